package com.sysator.address.place;

import static com.sysator.address.place.HouseNumberField.*;
import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;

/**
 * A factory for typed house number search results.
 *
 */
public final class HouseNumberParser {

    @NonNull
    public static final HouseNumberParser INSTANCE = new HouseNumberParser();

    /**
     * Built once, from every HouseNumberField constant.
     */
    @NonNull
    private static final SearchFormat descriptor =
            new SearchFormat(ResultType.HOUSE_NUMBER, HouseNumberField.values());

    private HouseNumberParser() {
    }

    /**
     * Returns the search format for HouseNumber results.
     *
     * @return the descriptor which defines expectations for HouseNumber search results.
     */
    @NonNull
    public static SearchFormat getDescriptor() {
        return descriptor;
    }

    /**
     * Construct a single typed HouseNumber search result from a JsonObject.
     *
     * @param id the identifier for the search result
     * @param fields a json object of fields with values
     * @return a search result from the given payload
     */
    @NonNull
    public static HouseNumber fromFields(@NonNull String id, @NonNull JsonObject fields) {

        // Supported fields for HouseNumber objects.
        @NonNull
        String primaryName = requireNonNull(fields.getString(PRIMARY_NAME.getKey()));

        // A missing rank falls back to Long.MAX_VALUE, the lowest rank.
        long rank = fields.getLongOr(RANK.getKey(), Long.MAX_VALUE);

        // Point is required like the primary name: requireNonNull throws NullPointerException when
        // it is absent, and no HouseNumber is built.
        @NonNull
        JsonPoint coordinate = requireNonNull(fields.getPoint(POINT.getKey()));

        Float distance = fields.getNonNegativeFloat(DISTANCE.getKey());

        String formattedAreaAddress = fields.getString(FORMATTED_AREA_ADDRESS.getKey());

        String formattedAreaAddressPostalcode = fields.getString(FORMATTED_AREA_ADDRESS_POSTAL_CODE.getKey());
        String formattedAddressShort = fields.getString(FORMATTED_ADDRESS_SHORT.getKey());
        String formattedAddress = fields.getString(FORMATTED_ADDRESS.getKey());

        String formattedAreaAddressWithoutCountry = fields.getString(FORMATTED_AREA_ADDRESS_WITHOUT_COUNTRY.getKey());

        // The only required formatted string; a payload without it fails even when every other
        // field is present.
        @NonNull
        String formattedStreet = requireNonNull(fields.getString(FORMATTED_STREET.getKey()));

        String streetName = fields.getString(STREET_NAME.getKey());

        // Read order differs from argument order; follow the HouseNumber constructor, where
        // formattedAreaAddress comes before formattedAddress.
        return new HouseNumber(id, rank, primaryName, coordinate, distance, formattedAreaAddress,
                formattedAreaAddressPostalcode, formattedAddress, formattedStreet, formattedAddressShort, formattedAreaAddressWithoutCountry, streetName);
    }
}
