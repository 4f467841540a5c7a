/*
 * Wraps an engine amenity record as a PoiAmenity.
 */
package com.sysator.common.services.geocoding.model;


import org.jetbrains.annotations.NotNull;

public final class PoiAmenityFactory {
    public static final PoiAmenityFactory INSTANCE = new PoiAmenityFactory();

    private PoiAmenityFactory() { }

    @NotNull
    public static PoiAmenity fromRecord(@NotNull com.sysator.address.place.PoiAmenity poiAmenity) {
        // The record's name serves as both primary name and title, and the options list reference
        // is handed on as is.
        return new PoiAmenity(poiAmenity.id, poiAmenity.name, poiAmenity.name, poiAmenity.options);
    }
}
