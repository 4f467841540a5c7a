/*
 * House number search result with SearchResultType.HOUSE_NUMBER and the ADDRESS category. It
 * stores its number separately and, like Country, has no area id or area address.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

public final class HouseNumber extends Cor3SearchResult {
    /**
     * HouseNumberFactory fills this with the record's primary name, so as built there it equals
     * getPrimaryName().
     */
    private final String number;

    public HouseNumber(@NonNull String id,
                       @NonNull String primaryName,
                       @NonNull String title,
                       String postalCode,
                       String countryCode,
                       Long rank,
                       @NonNull GeoPoint mapCoordinate,
                       Float distance,
                       String number) {
        super(
                id,
                primaryName,
                title,
                ResultType.HOUSE_NUMBER,
                null,
                null,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.HOUSE_NUMBER,
                com.sysator.common.services.search2.SearchResult.Category.ADDRESS,
                mapCoordinate,
                distance
        );
        this.number = number;
    }

    public String getHouseNumber() {
        return number;
    }

    /**
     * Exposes the inherited mPrimaryName and is marked nullable, though the constructor takes
     * primaryName as non-null.
     */
    @Nullable
    public String getPrimaryName() {
        return mPrimaryName;
    }
}
