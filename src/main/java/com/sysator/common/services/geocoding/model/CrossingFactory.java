/*
 * Builds a Crossing from an engine crossing record, keeping its street id.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CrossingFactory {
    public static final CrossingFactory INSTANCE = new CrossingFactory();

    private CrossingFactory() { }

    @NotNull
    public static Crossing fromRecord(@NotNull com.sysator.address.place.Crossing r, boolean abbreviated) {
        String id = r.id;
        String primaryName = r.primaryName;
        String title = r.primaryName;
        String areaId = r.areaId;
        List areaAddress = r.areaAddress;
        // Despite its name, this holds the short or full formatted address. Abbreviated text keeps
        // its line breaks here, unlike in the other factories.
        String countryCode = abbreviated ? r.formattedAddressShort : r.formattedAddress;
        String postalCode = r.formattedAreaAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;
        String streetId = r.streetId;
                // The countryCode and postalCode variables are passed swapped relative to their
                // names. As a result, the formatted address fills the postalCode parameter and
                // formattedAreaAddress fills countryCode, as in the other factories.
                return new Crossing(
                id,
                primaryName,
                title,
                areaId,
                areaAddress,
                countryCode,
                postalCode,
                rank,
                mapCoordinate,
                distance,
                streetId
        );
    }
}
