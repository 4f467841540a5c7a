/*
 * Builds a CoordinatePlace from a JSON object of coordinate fields, and exposes the COORDINATE
 * SearchFormat that lists those fields. Both sides rely on CoordinateField: the schema takes all
 * its constants, and createCoordinate reads each value by a constant's key.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class CoordinateFactory {

    public static final CoordinateFactory INSTANCE = new CoordinateFactory();

    private CoordinateFactory() {
    }
    /**
     * Holds every CoordinateField constant, in declaration order, so adding a constant widens the
     * schema.
     */
    private static final SearchFormat COORDINATE_SCHEMA = new SearchFormat(ResultType.COORDINATE, (FieldKey[])CoordinateField.values());

    public static SearchFormat getSchema() {
        return COORDINATE_SCHEMA;
    }

    public static CoordinatePlace createCoordinate(final String id, final JsonObject fields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        // An absent rank defaults to Long.MAX_VALUE instead of throwing.
        long rank = fields.getLongOr(CoordinateField.RANK.key, Long.MAX_VALUE);
        String primaryName = fields.getString(CoordinateField.PRIMARY_NAME.key);
        // Primary name, point and area id are required, so a null from any of these lookups throws
        // before anything is built; the other values, distance included, may stay null.
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)primaryName);
        JsonPoint coordinate = fields.getPoint(CoordinateField.POINT.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
        Float distance = fields.getNonNegativeFloat(CoordinateField.DISTANCE.key);
        String areaId = fields.getString(CoordinateField.AREA_ID.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)areaId);
        JsonArray areaAddressArray = fields.getArray(CoordinateField.AREA_ADDRESS.key);
        // A missing area_address array gives a shared empty list instead of null.
        List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():kotlin.collections.EmptyList.INSTANCE;
        String formattedAreaAddress = fields.getString(CoordinateField.FORMATTED_AREA_ADDRESS.key);
        String formattedAddress = fields.getString(CoordinateField.FORMATTED_ADDRESS.key);
        String formattedAddressShort = fields.getString(CoordinateField.FORMATTED_ADDRESS_SHORT.key);
        // Arguments are positional: after areaAddress come formatted area address, formatted
        // address and short address, matching the CoordinatePlace constructor order, which differs
        // from the AreaResult call.
        return new CoordinatePlace(
                id,
                rank,
                primaryName,
                coordinate,
                distance,
                areaId,
                areaAddress,
                formattedAreaAddress,
                formattedAddress,
                formattedAddressShort);
    }
}
