/*
 * Holds the filters passed to nearby, related and category searches: a maximum distance,
 * result-type lists mapped to integers, a list of ids, amenity filters and an on-route distance.
 * The public constructors set only the first three and null any whose mask bit is set. amenities
 * and poiOnRouteMaxDistance start null in every constructor.
 */
package com.sysator.search;

import com.sysator.address.place.ResultType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchFilters {

    final Integer maxDistance;
    final Map<List<ResultType>, Integer> recordTypes;
    final List<String> ids;
    final Set<AmenityFilter> amenities;
    final Integer poiOnRouteMaxDistance;

    // Arguments whose bits are set in mask are replaced with null.
    public SearchFilters(Integer maxDistance, Map recordTypes, List ids, int mask) {
        // Bit 1 clears maxDistance, bit 2 clears recordTypes and bit 4 clears ids, and higher bits
        // change nothing. Example: mask 5 keeps only recordTypes. The raw Map and List are handed
        // on unchecked to the typed constructor.
        this(
                (mask & 1) != 0 ? null : maxDistance,
                (mask & 2) != 0 ? null : recordTypes,
                (mask & 4) != 0 ? null : ids);
    }

    public SearchFilters() {
        // Mask 31 includes bits 1, 2 and 4, so all three fields end up null.
        this(null, null, null, 31);
    }

    private SearchFilters(Integer maxDistance, Map<List<ResultType>, Integer> recordTypes, List<String> ids) {
        this.maxDistance = maxDistance;
        this.recordTypes = recordTypes;
        this.ids = ids;
        this.amenities = null;
        this.poiOnRouteMaxDistance = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchFilters)) return false;
        SearchFilters that = (SearchFilters) other;
        return Intrinsics.areEqual(this.maxDistance, that.maxDistance) &&
                Intrinsics.areEqual(this.recordTypes, that.recordTypes) &&
                Intrinsics.areEqual(this.ids, that.ids) &&
                Intrinsics.areEqual(this.amenities, that.amenities) &&
                Intrinsics.areEqual(this.poiOnRouteMaxDistance, that.poiOnRouteMaxDistance);
    }

    @Override
    public int hashCode() {
        int result = maxDistance != null ? maxDistance.hashCode() : 0;
        result = result * 31 + (recordTypes != null ? recordTypes.hashCode() : 0);
        result = result * 31 + (ids != null ? ids.hashCode() : 0);
        result = result * 31 + (amenities != null ? amenities.hashCode() : 0);
        result = result * 31 + (poiOnRouteMaxDistance != null ? poiOnRouteMaxDistance.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchFilters(maxDistance=" + maxDistance + ", recordTypes=" + recordTypes + ", ids=" + ids
                + ", amenities=" + amenities + ", poiOnRouteMaxDistance=" + poiOnRouteMaxDistance + ")";
    }
}
