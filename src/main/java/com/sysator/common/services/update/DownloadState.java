/*
 * Immutable pair of a download's byte count and an optional Restriction, compared by value.
 */
package com.sysator.common.services.update;

public final class DownloadState {
    /**
     * Null for a plain progress update; failure states carry NO_INTERNET, GENERIC or
     * INSUFFICIENT_SPACE.
     */
    final Restriction error;
    final long bytes;

    public DownloadState(long bytes, Restriction error) {
        this.bytes = bytes;
        this.error = error;
    }

    public DownloadState(long bytes) {
        this(bytes, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DownloadState)) {
                DownloadState other = (DownloadState) obj;
                return this.bytes == other.bytes && kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error adds nothing to the 31-based hash, so equal objects always hash alike.
        int hashCode = Long.hashCode(this.bytes) * 31;
        Restriction restriction = this.error;
        return restriction != null ? hashCode + restriction.hashCode() : hashCode;
    }

    @Override
    public final String toString() {
        return "DownloadState(bytes=" + this.bytes + ", error=" + this.error + ")";
    }
}
