/*
 * Builds a ZipCode from an engine postal-code record.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.address.place.PostalCodeResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ZipCodeFactory {
    public static final ZipCodeFactory INSTANCE = new ZipCodeFactory();

    private ZipCodeFactory() { }

    @NotNull
    public static ZipCode fromRecord(@NotNull PostalCodeResult r, boolean abbreviated) {
                String id = r.id;
        String primaryName = r.primaryName;
        String title = r.primaryName;
        String areaId = r.areaId;
        List areaAddress = r.areaAddress;
        // Unlike in the other factories, the full form here is formattedAreaAddress, and
        // formattedAddress goes to the countryCode slot instead.
        String postalCode = abbreviated
                ? r.formattedAddressShort
                : r.formattedAreaAddress;
        // Only abbreviated text is flattened: Line1\nLine2 becomes "Line1, Line2", and null stays
        // null.
        if (abbreviated && null != postalCode)
            postalCode = kotlin.text.StringsKt.replace(postalCode, "\n", ", ", false);

        String countryCode = r.formattedAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;

                return new ZipCode(
                id,
                primaryName,
                title,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                rank,
                mapCoordinate,
                distance
        );
    }
}
