/*
 * Builds a HouseNumber from an engine house-number record.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;

import org.jetbrains.annotations.NotNull;

public final class HouseNumberFactory {
    public static final HouseNumberFactory INSTANCE = new HouseNumberFactory();

    private HouseNumberFactory() { }

    @NotNull
    public static HouseNumber fromRecord(@NotNull com.sysator.address.place.HouseNumber r, boolean abbreviated) {
                String id = r.id;
        String primaryName = r.primaryName;
        // The title is the formatted street rather than the primary name, which here is the number
        // itself.
        String title = r.formattedStreet;
        // Abbreviated results use the area address without country, and full ones use the full
        // formatted address. Neither form has its line breaks replaced.
        String postalCode = abbreviated ? r.formattedAreaAddressWithoutCountry : r.formattedAddress;
        String countryCode = r.formattedAreaAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;
        // Same value as primaryName, stored again as the house number.
        String number = r.primaryName;
                return new HouseNumber(
                id,
                primaryName,
                title,
                postalCode,
                countryCode,
                rank,
                mapCoordinate,
                distance,
                number
        );
    }
}
