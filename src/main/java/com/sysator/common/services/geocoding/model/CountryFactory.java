/*
 * Builds a Country from an engine country record, with the title copied from the primary name.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;

import org.jetbrains.annotations.NotNull;

public final class CountryFactory {
    public static final CountryFactory INSTANCE = new CountryFactory();

    private CountryFactory() { }

    @NotNull
    public static Country fromRecord(@NotNull com.sysator.address.place.Country r, boolean abbreviated) {
                // The formatted address fills the postalCode slot and the formatted area address
                // the countryCode slot.
                String id = r.id;
        String primaryName = r.primaryName;
        String title = r.primaryName;
        // abbreviated picks the short formatted address, and only that text has its line breaks
        // flattened: Line1\nLine2 becomes "Line1, Line2". A null short address stays null, and the
        // full form passes unchanged.
        String postalCode = abbreviated
                ? r.formattedAddressShort
                : r.formattedAddress;
        if (abbreviated && null != postalCode)
            postalCode = kotlin.text.StringsKt.replace(postalCode, "\n", ", ", false);

        String countryCode = r.formattedAreaAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;

                return new Country(id, primaryName, title, postalCode, countryCode, rank, mapCoordinate, distance);
    }
}
