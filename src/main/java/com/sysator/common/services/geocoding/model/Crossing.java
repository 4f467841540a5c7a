/*
 * Road crossing search result that adds the id of its street to the base fields, with
 * SearchResultType.CROSSING and the ADDRESS category. Equality and hashing take the street id into
 * account on top of the base comparison.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class Crossing extends Cor3SearchResult {
    /**
     * Part of equality: two crossings that match in every base field but carry different street
     * ids are unequal.
     */
    private final String streetId;

    public Crossing(@NonNull String id,
                    @NonNull String primaryName,
                    @NonNull String title,
                    @NonNull String areaId,
                    @NonNull List<String> areaAddress,
                    String postalCode,
                    String countryCode,
                    Long rank,
                    @NonNull GeoPoint mapCoordinate,
                    Float distance,
                    @NonNull String streetId) {
        super(
                id,
                primaryName,
                title,
                ResultType.CROSSING,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.CROSSING,
                com.sysator.common.services.search2.SearchResult.Category.ADDRESS,
                mapCoordinate,
                distance
        );
        this.streetId = streetId;
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            Crossing cor3Crossing = null;
            if (o instanceof Crossing) {
            cor3Crossing = (Crossing) o;
            }
            // If o passes super.equals but is not a Crossing, streetId is compared against null
            // and the result is false.
            if (streetId.equals(cor3Crossing != null ? cor3Crossing.streetId : null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the street id, so equal crossings, which share both, hash
        // alike.
        return streetId.hashCode() + (super.hashCode() * 31);
    }
}
