/*
 * Pairs an amenity id with an option id as a serializable value. Both fields are package-private
 * and there is only the default constructor, so they start null and are set from within this
 * package. Equality and hashing use both ids, null-safely.
 */
package com.sysator.search;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AmenityFilter implements Serializable {

    String amenityId;
    String optionId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AmenityFilter)) return false;
        AmenityFilter that = (AmenityFilter) other;
        return Intrinsics.areEqual(this.amenityId, that.amenityId) && Intrinsics.areEqual(this.optionId, that.optionId);
    }

    @Override
    public int hashCode() {
        int result = amenityId != null ? amenityId.hashCode() : 0;
        result = result * 31 + (optionId != null ? optionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AmenityFilter(amenityId=" + amenityId + ", optionId=" + optionId + ")";
    }
}
