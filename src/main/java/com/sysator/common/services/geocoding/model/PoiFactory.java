/*
 * Builds a bare Poi from an engine POI record. Its category object and details are left null, and
 * only the category id is kept.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.text.NonEmptyStringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PoiFactory {
    public static final PoiFactory INSTANCE = new PoiFactory();

    private PoiFactory() { }

    @NotNull
    public static Poi fromRecord(@NotNull com.sysator.address.place.Poi poi, boolean abbreviated) {
                String id = poi.id;
        String primaryName = poi.primaryName;
        String title = poi.primaryName;
        String areaId = poi.areaId;
        List areaAddress = poi.areaAddress;
        // Abbreviated results prefer the short description when there is one
        String postalCode;
        // There are three cases for the address text. Abbreviated with a description that
        // NonEmptyStringsKt.isNotEmpty accepts: the description is used as is. Abbreviated
        // otherwise: the short formatted address is used, with Line1\nLine2 turned into "Line1,
        // Line2" and null staying null. Full: formattedAddress is used unchanged.
        if (abbreviated && NonEmptyStringsKt.isNotEmpty(poi.addressShortDescription)) {
            postalCode = poi.addressShortDescription;
        } else if (abbreviated) {
            String shortAddress = poi.formattedAddressShort;
            postalCode = shortAddress != null ? kotlin.text.StringsKt.replace(shortAddress, "\n", ", ", false) : null;
        } else {
            postalCode = poi.formattedAddress;
        }
        // As in the other factories, formattedAreaAddress fills the countryCode slot.
        String countryCode = poi.formattedAreaAddress;
        Long rank = poi.rank;
        GeoPoint mapCoordinate = new GeoPoint(poi.coordinate);
        Float distance = poi.distance;
        String categoryId = poi.categoryId;

                return new Poi(
                id,
                primaryName,
                title,
                areaId,
                areaAddress,
                postalCode,
                countryCode,
                rank,
                mapCoordinate,
                distance,
                null,
                null,
                categoryId
        );
    }
}
