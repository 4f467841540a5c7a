/*
 * Builds a State from a JSON object of state fields, and exposes the STATE SearchFormat that lists
 * every StateField constant. createState reads each value by its StateField key and throws on the
 * first required value that is missing: primary name, abbreviation or point. There is no area id
 * to read.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class StateFactory {

    public static final StateFactory INSTANCE = new StateFactory();

    private StateFactory() {
    }
    private static final SearchFormat STATE_SCHEMA = new SearchFormat(ResultType.STATE, (FieldKey[])StateField.values());

    public static SearchFormat getSchema() {
        return STATE_SCHEMA;
    }

    public static State createState(final String id, final JsonObject fields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        String primaryName = fields.getString(StateField.PRIMARY_NAME.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)primaryName);
        // An absent rank becomes Long.MAX_VALUE.
        long rank = fields.getLongOr(StateField.RANK.key, Long.MAX_VALUE);
        String abbreviation = fields.getString(StateField.ABBREVIATION.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object)abbreviation);
        JsonPoint coordinate = fields.getPoint(StateField.POINT.key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
        Float distance = fields.getNonNegativeFloat(StateField.DISTANCE.key);
        JsonArray areaAddressArray = fields.getArray(StateField.AREA_ADDRESS.key);
        // An absent area_address array gives a shared empty list instead of null.
        List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():kotlin.collections.EmptyList.INSTANCE;
        String formattedAreaAddress = fields.getString(StateField.FORMATTED_AREA_ADDRESS.key);
        String formattedAddress = fields.getString(StateField.FORMATTED_ADDRESS.key);
        String formattedAddressShort = fields.getString(StateField.FORMATTED_ADDRESS_SHORT.key);
        // Arguments are positional; the three formatted Strings must stay in the State constructor
        // order: area address, full address, short address.
        return new State(id, rank, primaryName, abbreviation, coordinate, distance, areaAddress, formattedAreaAddress, formattedAddress, formattedAddressShort);
    }
}
