package com.sysator.address.place;

import static com.sysator.address.place.CountryField.*;
import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;

/**
 * A factory for country search results.
 *
 */
public final class CountryParser {

    @NonNull
    public static final CountryParser INSTANCE = new CountryParser();

    /**
     * Built once from every CountryField constant, so adding a constant changes the descriptor
     * passed to SearchFormat.
     */
    @NonNull
    private static final SearchFormat descriptor =
            new SearchFormat(ResultType.COUNTRY, CountryField.values());

    private CountryParser() {
    }

    /**
     * Returns the search format for country results.
     *
     * @return the descriptor which defines expectations for country search results.
     */
    @NonNull
    public static SearchFormat getDescriptor() {
        return descriptor;
    }

    /**
     * Construct a typed country search result.
     *
     * @param id the identifier for the search result
     * @param fields a json object of fields with values
     * @return a search result from the given payload
     */
    @NonNull
    public static Country fromFields(@NonNull String id, @NonNull JsonObject fields) {

        // Supported fields for countries.
        @NonNull
        String primaryName = requireNonNull(fields.getString(PRIMARY_NAME.getKey()));

        // A missing rank falls back to Long.MAX_VALUE, the lowest rank, matching IndexObject and
        // MapObject.
        long rank = fields.getLongOr(RANK.getKey(), Long.MAX_VALUE);

        boolean hasPostalCodes = fields.getBooleanValue(HAS_POSTAL_CODES.getKey());
        boolean hasStates = fields.getBooleanValue(HAS_STATES.getKey());
        Float distance = fields.getNonNegativeFloat(DISTANCE.getKey());

        // Name and point are required: requireNonNull throws NullPointerException when either is
        // absent, so no Country is built. The formatted strings below may be null.
        @NonNull
        JsonPoint coordinate = requireNonNull(fields.getPoint(POINT.getKey()));

        String formattedAddress = fields.getString(FORMATTED_ADDRESS.getKey());
        String formattedAreaAddress = fields.getString(FORMATTED_AREA_ADDRESS.getKey());
        String formattedAddressShort = fields.getString(FORMATTED_ADDRESS_SHORT.getKey());

        return new Country(id, rank, primaryName, hasStates, hasPostalCodes, distance, coordinate,
                formattedAddress, formattedAreaAddress, formattedAddressShort);
    }

}
