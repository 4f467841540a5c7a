/*
 * Value type for one SD card entry: a title and a cid, plus a name that the constructor sets to
 * null and no shown code changes. Equality, hash and text form all cover the three fields and
 * treat nulls as ordinary values, so two records with the same nulls are equal.
 */
package com.sysator.common.services.deviceid;

import kotlin.jvm.internal.Intrinsics;

public final class SdCardRecord {
    /*package*/final String title;
    private String name;
    /*package*/final String cid;

    public SdCardRecord(String title, String cid) {
        super();
        this.title = title;
        this.name = null;
        this.cid = cid;
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof SdCardRecord) {

                final SdCardRecord sdCardRecord = (SdCardRecord) o;
                if(Intrinsics.areEqual(this.title, sdCardRecord.title) && Intrinsics.areEqual(this.name, sdCardRecord.name) && Intrinsics.areEqual(this.cid, sdCardRecord.cid)) {
                    return true;
                }

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes (h(title)*31 + h(name))*31 + h(cid), with 0 for any null; with name null this
        // is h(title)*961 + h(cid), and an all-null record hashes to 0.
        String title = this.title;
        int hashCode = (title != null?title.hashCode():0)*31;
        String name = this.name;
        hashCode = (hashCode + (name != null?name.hashCode():0))*31;
        String cid = this.cid;
        hashCode += (cid != null?cid.hashCode():0);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "SdCardRecord(title=" + this.title + ", name=" + this.name + ", cid=" + this.cid + ")";
    }
}
