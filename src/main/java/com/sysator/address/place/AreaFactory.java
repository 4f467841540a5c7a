/*
 * Turns a JSON object of area fields into an AreaResult, and exposes the SearchFormat that lists
 * the keys it reads. getSchema returns the AREA format built from every AreaField constant.
 * createArea looks up each value by that enum's key, so the schema and the reader stay in step
 * through AreaField.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class AreaFactory {

    public static final AreaFactory INSTANCE = new AreaFactory();

    private AreaFactory() {
    }
    /**
     * Built from AreaField.values(), so a constant added to the enum joins the schema in
     * declaration order.
     */
    private static final SearchFormat AREA_SCHEMA = new SearchFormat(ResultType.AREA, (FieldKey[])AreaField.values());

    public static SearchFormat getSchema() {
        return AREA_SCHEMA;
    }

    public static AreaResult createArea(final String id, final JsonObject fields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        // A missing rank becomes Long.MAX_VALUE instead of causing a failure.
        long rank = fields.getLongOr(AreaField.RANK.key, Long.MAX_VALUE);
        String primaryName = fields.getString(AreaField.PRIMARY_NAME.key);
        // Primary name, point and area id are required: a null from any of these three lookups
        // throws before any result is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)primaryName);
        JsonPoint coordinate = fields.getPoint(AreaField.POINT.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
        Float distance = fields.getNonNegativeFloat(AreaField.DISTANCE.key);
        String areaId = fields.getString(AreaField.AREA_ID.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)areaId);
        JsonArray areaAddressArray = fields.getArray(AreaField.AREA_ADDRESS.key);
        // An absent area_address array gives a shared empty list, so the caller gets an empty list
        // rather than null.
        List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():kotlin.collections.EmptyList.INSTANCE;
        String formattedAddress = fields.getString(AreaField.FORMATTED_ADDRESS.key);
        String formattedAreaAddress = fields.getString(AreaField.FORMATTED_AREA_ADDRESS.key);
        String formattedAreaAddressShort = fields.getString(AreaField.FORMATTED_AREA_ADDRESS_SHORT.key);
        String formattedAddressShort = fields.getString(AreaField.FORMATTED_ADDRESS_SHORT.key);
        // Arguments are positional, and the four formatted strings share one type, so a swap would
        // still compile; keep this order in step with the AreaResult constructor.
        return new AreaResult(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAddress, formattedAreaAddress, formattedAreaAddressShort, formattedAddressShort);
    }
}
