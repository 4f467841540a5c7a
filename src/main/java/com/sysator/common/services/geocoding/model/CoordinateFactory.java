/*
 * Turns an engine CoordinatePlace into a Coordinate result, choosing short or full address text by
 * the abbreviated flag.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.address.place.CoordinatePlace;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CoordinateFactory {
    public static final CoordinateFactory INSTANCE = new CoordinateFactory();

    private CoordinateFactory() { }

    @NotNull
    public static Coordinate fromCor3Coordinate(@NotNull CoordinatePlace cor3Coordinate, boolean abbreviated) {
                        String id = cor3Coordinate.id;
        String primaryName = cor3Coordinate.primaryName;
        // The title is the coordinate as printed by GeoPoint.formatCoordinates, not a name. A
        // second GeoPoint built from the same value serves as the map position.
        String title = new GeoPoint(cor3Coordinate.coordinate).formatCoordinates();
        Long rank = cor3Coordinate.rank;
        GeoPoint mapCoordinate = new GeoPoint(cor3Coordinate.coordinate);
        Float distance = cor3Coordinate.distance;
        String areaId = cor3Coordinate.areaId;
        List areaAddress = cor3Coordinate.areaAddress;
        String areaAddress2 = abbreviated
                ? cor3Coordinate.formattedAddressShort
                : cor3Coordinate.formattedAddress;
        // Only a non-null abbreviated address is passed through StringsKt.replace.
        if (abbreviated && null != areaAddress2)
            areaAddress2 = kotlin.text.StringsKt.replace(areaAddress2, "\n", ", ", false);

        String postalCode = cor3Coordinate.formattedAreaAddress;
        // Argument order matters here. areaAddress2 lands in the postalCode parameter, and the
        // postalCode variable, which holds formattedAreaAddress, lands in countryCode. For
        // abbreviated input Line1\nLine2, the postalCode slot gets "Line1, Line2".
        return new Coordinate(
                id,
                primaryName,
                title,
                rank,
                mapCoordinate,
                distance,
                areaId,
                areaAddress,
                areaAddress2,
                postalCode
        );
    }
}
