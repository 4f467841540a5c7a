/*
 * Immutable snapshot of an APK download, holding the fraction done, the local file path and an
 * optional Restriction error. It has value semantics through equals and hashCode and is
 * Serializable.
 */
package com.sysator.common.services.update;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ApkDownloadProgress implements Serializable {
    public final String apkPath;
    /**
     * A non-null Restriction must itself be Serializable, or serializing this object fails.
     */
    public final Restriction error;
    public final float percentage;

    /**
     * No checks are made: apkPath and restriction may be null, and the percentage range is not
     * enforced.
     */
    public ApkDownloadProgress(float percentage, String apkPath, Restriction restriction) {
        this.percentage = percentage;
        this.apkPath = apkPath;
        this.error = restriction;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApkDownloadProgress) {
                ApkDownloadProgress apkDownloadProgress = (ApkDownloadProgress) obj;
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f,
                // unlike ==.
                if (Float.compare(this.percentage, apkDownloadProgress.percentage) == 0 && Intrinsics.areEqual((Object) this.apkPath, (Object) apkDownloadProgress.apkPath) && Intrinsics.areEqual(this.error, apkDownloadProgress.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded into the running hash as hash*31 plus the field's hash, and a null
        // field adds 0.
        int floatToIntBits = Float.floatToIntBits(this.percentage) * 31;
        String str = this.apkPath;
        int hashCode = (floatToIntBits + (str != null ? str.hashCode() : 0)) * 31;
        Restriction restriction = this.error;
        return hashCode + (restriction != null ? restriction.hashCode() : 0);
    }

    public final String toString() {
        return "ApkDownloadProgress(percentage=" + this.percentage + ", apkPath=" + this.apkPath + ", error=" + this.error + ")";
    }
}
