/*
 * POI amenity result holding the amenity's options. Only the id, the names and
 * ResultType.POI_AMENITY reach the base, along with SearchResultType.UNKNOWN.
 */
package com.sysator.common.services.geocoding.model;

import android.support.annotation.NonNull;

import com.sysator.common.services.search2.SearchResultType;

import java.util.List;

public final class PoiAmenity extends Cor3SearchResult {

    /**
     * Kept as the engine's own option objects, unconverted.
     */
    private final List<com.sysator.address.place.PoiAmenity.Option> options;

    public PoiAmenity(@NonNull String id, @NonNull String primaryName, @NonNull String title, @NonNull List<com.sysator.address.place.PoiAmenity.Option> options) {
        super(id, primaryName, title, ResultType.POI_AMENITY, null, null, null, null, null, null, SearchResultType.UNKNOWN, null, null, null);
        this.options = options;
    }

    @Override
    public String toString() {
        // Prints only the key and title; the options are left out.
        return "Cor3PoiAmenity{" +
                "poiAmenity=" + getKey() +
                ", title=" + title +
                '}';
    }
}
