package com.sysator.address.place;

import static com.sysator.address.place.CrossingField.*;
import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.Collections;
import java.util.List;

/**
 * A factory for typed crossing search results.
 *
 */
public final class CrossingParser {

    @NonNull
    public static final CrossingParser INSTANCE = new CrossingParser();

    @NonNull
    private static final SearchFormat descriptor =
            new SearchFormat(ResultType.CROSSING, CrossingField.values());

    private CrossingParser() {
    }

    /**
     * Returns the search format for crossing results.
     *
     * @return the descriptor which defines expectations for crossing search results.
     */
    @NonNull
    public static SearchFormat getDescriptor() {
        return descriptor;
    }

    /**
     * Construct a typed crossing search result.
     *
     * @param id the identifier for the search result
     * @param fields a json object of fields with values
     * @return a search result from the given payload
     */
    @NonNull
    public static Crossing fromFields(@NonNull String id, @NonNull JsonObject fields) {

        // Supported fields for Crossing objects.
        @NonNull
        String primaryName = requireNonNull(fields.getString(PRIMARY_NAME.getKey()));

        // A missing rank falls back to Long.MAX_VALUE, the lowest rank.
        long rank = fields.getLongOr(RANK.getKey(), Long.MAX_VALUE);

        // Required fields are primary name, point, area id and street id; requireNonNull throws
        // NullPointerException on the first absent one, and no Crossing is returned.
        @NonNull
        JsonPoint coordinate = requireNonNull(fields.getPoint(POINT.getKey()));

        Float distance = fields.getNonNegativeFloat(DISTANCE.getKey());

        @NonNull
        String areaId = requireNonNull(fields.getString(AREA_ID.getKey()));

        // a missing area address becomes an empty list
        JsonArray areaAddressArray = fields.getArray(AREA_ADDRESS.getKey());
        // Guarantees a non-null list. Collections.emptyList() is immutable, so adding to
        // areaAddress fails for results that had no area address.
        @NonNull
        List<String> areaAddress = areaAddressArray != null ? areaAddressArray.getStrings() : Collections.emptyList();

        String formattedAddress = fields.getString(FORMATTED_ADDRESS.getKey());
        String formattedAreaAddress = fields.getString(FORMATTED_AREA_ADDRESS.getKey());
        String formattedAreaAddressPostalcode = fields.getString(FORMATTED_AREA_ADDRESS_POSTAL_CODE.getKey());
        String formattedAddressShort = fields.getString(FORMATTED_ADDRESS_SHORT.getKey());
        String formattedAreaAddressWithoutCountry = fields.getString(FORMATTED_AREA_ADDRESS_WITHOUT_COUNTRY.getKey());

        @NonNull
        String streetId = requireNonNull(fields.getString(STREET_ID.getKey()));

        // Argument order follows the Crossing constructor, not the order the fields were read.
        return new Crossing(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAddress,
                formattedAreaAddress, formattedAreaAddressPostalcode, formattedAddressShort, formattedAreaAddressWithoutCountry, streetId);
    }

}
