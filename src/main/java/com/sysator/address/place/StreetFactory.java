/*
 * Builds a Street from a JSON object of street fields plus a caller-given edge id, and exposes the
 * STREET SearchFormat made from every StreetField constant. Each value is read by its StreetField
 * key, and required values are null-checked as they are read, so the first missing one throws and
 * nothing is built. Unlike the other factories, this one also demands formatted_address and
 * have_house_numbers, and it maps the raw shield priority before storing it.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class StreetFactory {

    public static final StreetFactory INSTANCE = new StreetFactory();

    private StreetFactory() {
    }
    private static final SearchFormat STREET_SCHEMA = new SearchFormat(ResultType.STREET, (FieldKey[])StreetField.values());

    public static SearchFormat getSchema() {
        return STREET_SCHEMA;
    }

    /**
     * edgeId is not checked; it goes into the Street as given, null included.
     */
    public static Street createStreet(final String id, final JsonObject fields, final String edgeId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        String primaryName = fields.getString(StreetField.PRIMARY_NAME.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)primaryName);
        // A missing rank defaults to Long.MAX_VALUE.
        long rank = fields.getLongOr(StreetField.RANK.key, Long.MAX_VALUE);
        JsonPoint coordinate = fields.getPoint(StreetField.POINT.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
        Float distance = fields.getNonNegativeFloat(StreetField.DISTANCE.key);
        String areaId = fields.getString(StreetField.AREA_ID.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)areaId);
        JsonArray areaAddressArray = fields.getArray(StreetField.AREA_ADDRESS.key);
        // When there is no area_address array, the result is an empty list rather than null.
        List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():kotlin.collections.EmptyList.INSTANCE;
        String formattedAreaAddress = fields.getString(StreetField.FORMATTED_AREA_ADDRESS.key);
        String formattedAreaAddressPostalCode = fields.getString(StreetField.FORMATTED_AREA_ADDRESS_POSTAL_CODE.key);
        String formattedAddressShort = fields.getString(StreetField.FORMATTED_ADDRESS_SHORT.key);
        Boolean hasHouseNumbersBoxed = fields.getBoolean(StreetField.HAS_HOUSE_NUMBERS.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(hasHouseNumbersBoxed);
        // Unboxing happens only after the check above has ruled out null, so a missing flag fails
        // at that check.
        boolean hasHouseNumbers = (boolean)hasHouseNumbersBoxed;
        String formattedAddress = fields.getString(StreetField.FORMATTED_ADDRESS.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)formattedAddress);
        String formattedAreaAddressWithoutCountry = fields.getString(StreetField.FORMATTED_AREA_ADDRESS_WITHOUT_COUNTRY.key);
        Long shieldPriorityValue = fields.getLong(StreetField.SHIELD_PRIORITY.key);
        // Stays null unless a value other than -1 is present: 7 gives 7L, while -1 or a missing
        // key gives null.
        Long shieldPriority = null;
        // -1 means the street has no shield priority
        if (shieldPriorityValue != null) {
            long longValue = shieldPriorityValue.longValue();
            if (longValue != -1L) {
                shieldPriority = longValue;
            }
        }
        return new Street(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAreaAddress, formattedAreaAddressPostalCode, formattedAddress, formattedAddressShort, formattedAreaAddressWithoutCountry, hasHouseNumbers, edgeId, shieldPriority);
    }

}
