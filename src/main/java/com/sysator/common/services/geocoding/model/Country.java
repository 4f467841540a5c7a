/*
 * Country-level search result with SearchResultType.COUNTRY and the ADDRESS category; it carries
 * no area id or area address.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

public final class Country extends Cor3SearchResult {

    /**
     * Passes null for areaId and areaAddress, which the other address constructors take as
     * non-null arguments.
     */
    public Country(@NonNull String id,
                   @NonNull String primaryName,
                   @NonNull String title,
                   String postalCode,
                   String countryCode,
                   Long rank,
                   @NonNull GeoPoint mapCoordinate,
                   Float distance) {
        super(
                id,
                primaryName,
                title,
                ResultType.COUNTRY,
                null,
                null,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.COUNTRY,
                com.sysator.common.services.search2.SearchResult.Category.ADDRESS,
                mapCoordinate,
                distance
        );
    }

    /**
     * Always null for a country, overriding the inherited method.
     */
    @Override
    @Nullable
    public String getFullName() {
        return null;
    }

    /**
     * Likewise null, so a country exposes neither a full nor a display name through these methods.
     */
    @Nullable
    @Override
    public String getDisplayName() {
        return null;
    }
}
