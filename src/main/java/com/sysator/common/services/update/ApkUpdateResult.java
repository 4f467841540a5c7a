/*
 * Holds the latest-update metadata that Gson decodes from JSON: version, download URL, CRC and
 * size. No constructor or setter assigns the fields; Gson fills them, and equality compares every
 * field.
 */
package com.sysator.common.services.update;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApkUpdateResult {
    /**
     * With no constructor, Gson leaves absent keys at their defaults: 0 for crc and size, null for
     * the strings.
     */
    @SerializedName("crc")
    long crc;
    @SerializedName("size")
    long size;
    @SerializedName("url")
    String url;
    @SerializedName("version")
    String version;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApkUpdateResult) {
                ApkUpdateResult apkUpdateResult = (ApkUpdateResult) obj;
                // All four fields must match, and the strings are compared null-safely.
                if (Intrinsics.areEqual((Object) this.version, (Object) apkUpdateResult.version) && Intrinsics.areEqual((Object) this.url, (Object) apkUpdateResult.url) && this.crc == apkUpdateResult.crc && this.size == apkUpdateResult.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.version;
        int urlHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        if (str2 != null) {
            urlHash = str2.hashCode();
        }
        // The fields combine in the order version, url, crc, size with multiplier 31, and null
        // strings contribute 0.
        return ((((hashCode + urlHash) * 31) + Long.hashCode(this.crc)) * 31) + Long.hashCode(this.size);
    }

    public final String toString() {
        return "ApkUpdateResult(version=" + this.version + ", url=" + this.url + ", crc=" + this.crc + ", size=" + this.size + ")";
    }
}
