/*
 * Builds Settlement results from two kinds of engine record: settlement results and area results.
 * The two overloads read identical field names and map them identically; only the record type
 * differs.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.address.place.AreaResult;
import com.sysator.address.place.SettlementResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SettlementFactory {
    public static final SettlementFactory INSTANCE = new SettlementFactory();

    private SettlementFactory() { }

    /**
     * The title repeats the primary name. The formatted address fills postalCode and
     * formattedAreaAddress fills countryCode.
     */
    @NotNull
    public static Settlement fromRecord(@NotNull SettlementResult r, boolean abbreviated) {
                String id = r.id;
        String primaryName = r.primaryName;
        String title = r.primaryName;
        String areaId = r.areaId;
        List areaAddress = r.areaAddress;
        String postalCode = abbreviated
                ? r.formattedAddressShort
                : r.formattedAddress;
        // Only abbreviated text goes through StringsKt.replace, and only when it is present. A null short
        // address stays null.
        if (abbreviated && null != postalCode)
            postalCode = kotlin.text.StringsKt.replace(postalCode, "\n", ", ", false);

        String countryCode = r.formattedAreaAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;

                return new Settlement(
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

    /**
     * Area records become Settlements too, with ResultType.SETTLEMENT and SearchResultType.CITY,
     * so their result type does not tell them apart from settlement records.
     */
    @NotNull
    public static Settlement fromRecord(@NotNull AreaResult r, boolean abbreviated) {
                String id = r.id;
        String primaryName = r.primaryName;
        String title = r.primaryName;
        String areaId = r.areaId;
        List areaAddress = r.areaAddress;
        String postalCode = abbreviated
                ? r.formattedAddressShort
                : r.formattedAddress;
        // Same flattening as in the other overload: abbreviated Line1\nLine2 becomes "Line1,
        // Line2", a null short address stays null, and full text is untouched.
        if (abbreviated && null != postalCode)
            postalCode = kotlin.text.StringsKt.replace(postalCode, "\n", ", ", false);

        String countryCode = r.formattedAreaAddress;
        Long rank = r.rank;
        GeoPoint mapCoordinate = new GeoPoint(r.coordinate);
        Float distance = r.distance;

                return new Settlement(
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
