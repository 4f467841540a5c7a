/*
 * City-level search result that pairs ResultType.SETTLEMENT with SearchResultType.CITY and the
 * ADDRESS category.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class Settlement extends Cor3SearchResult {

    /**
     * Takes area id and area address as non-null, unlike Country and HouseNumber, which pass null
     * for both.
     */
    public Settlement(@NonNull String id,
                      @NonNull String primaryName,
                      @NonNull String title,
                      @NonNull String areaId,
                      @NonNull List<String> areaAddress,
                      String postalCode,
                      String countryCode,
                      Long rank,
                      @NonNull GeoPoint mapCoordinate,
                      Float distance) {
        // Both SettlementFactory overloads end here, so settlement and area records yield the same
        // fixed types.
        super(
                id,
                primaryName,
                title,
                ResultType.SETTLEMENT,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.CITY,
                com.sysator.common.services.search2.SearchResult.Category.ADDRESS,
                mapCoordinate,
                distance
        );
    }
}
