/*
 * Postal code search result that pairs ResultType.ZIP_CODE with SearchResultType.POSTAL_CODE and
 * the ADDRESS category.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class ZipCode extends Cor3SearchResult {

    public ZipCode(@NonNull String id,
                   @NonNull String primaryName,
                   @NonNull String title,
                   @NonNull String areaId,
                   @NonNull List<String> areaAddress,
                   String postalCode,
                   String countryCode,
                   Long rank,
                   @NonNull GeoPoint mapCoordinate,
                   Float distance) {
        // Keeps area id and area address. The postalCode parameter carries whichever text
        // ZipCodeFactory chose, the short address or the area address.
        super(
                id,
                primaryName,
                title,
                ResultType.ZIP_CODE,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.POSTAL_CODE,
                com.sysator.common.services.search2.SearchResult.Category.ADDRESS,
                mapCoordinate,
                distance
        );
    }
}
