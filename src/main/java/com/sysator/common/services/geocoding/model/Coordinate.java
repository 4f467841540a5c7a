/*
 * Search result for a bare coordinate, built by CoordinateFactory, with ResultType.COORDINATE and
 * SearchResultType.COORDINATE fixed.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class Coordinate extends Cor3SearchResult {
    public Coordinate(@NonNull String id,
                      @NonNull String primaryName,
                      @NonNull String title,
                      Long rank,
                      @NonNull GeoPoint coordinate,
                      Float distance,
                      @NonNull String areaId,
                      @NonNull List<String> areaAddress,
                      String postalCode,
                      String countryCode) {
        // Unlike the address types, no category is set (null). It keeps area id and area address,
        // and its ninth base argument is null, as in every subclass here.
        super(
                id,
                primaryName,
                title,
                ResultType.COORDINATE,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                null,
                rank,
                SearchResultType.COORDINATE,
                null,
                coordinate,
                distance
        );
    }
}
