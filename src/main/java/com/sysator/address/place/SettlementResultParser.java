/*
 * Builds SettlementResult objects from a keyed JsonObject and publishes the settlement
 * SearchFormat. The format lists SettlementField in declaration order, which ResultFieldsFactory
 * uses to key positional arguments, and parse then reads the values back by the same keys.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class SettlementResultParser {
	public static final SettlementResultParser INSTANCE;
	private static final SearchFormat SETTLEMENT_FORMAT;

	private SettlementResultParser() {
	}

	public static final SearchFormat getSettlementFormat() {
		return SETTLEMENT_FORMAT;
	}

	public static final SettlementResult parse(String id, JsonObject fields) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
		String primaryName = fields.getString(SettlementField.PRIMARY_NAME.key);
		// A missing primary_name fails here rather than reaching the constructor.
		kotlin.jvm.internal.Intrinsics.checkNotNull((Object) primaryName);
		// A missing rank becomes Long.MAX_VALUE, the largest long value.
		long rank = fields.getLongOr(SettlementField.RANK.key, Long.MAX_VALUE);
		JsonPoint coordinate = fields.getPoint(SettlementField.POINT.key);
		// A missing point fails at this check.
		kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
		// The distance may be null and is passed on without a check.
		Float distance = fields.getNonNegativeFloat(SettlementField.DISTANCE.key);
		String areaId = fields.getString(SettlementField.AREA_ID.key);
		// area_id is required; a missing one fails here.
		kotlin.jvm.internal.Intrinsics.checkNotNull((Object) areaId);
		JsonArray areaAddressArray = fields.getArray(SettlementField.AREA_ADDRESS.key);
		// When area_address is absent, getStrings is not called and kotlin.collections.EmptyList.INSTANCE is passed instead.
		List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():(List) kotlin.collections.EmptyList.INSTANCE;
		String formattedAddress = fields.getString(SettlementField.FORMATTED_ADDRESS.key);
		String formattedAreaAddress = fields.getString(SettlementField.FORMATTED_AREA_ADDRESS.key);
		String formattedAddressShort = fields.getString(SettlementField.FORMATTED_ADDRESS_SHORT.key);
		return new SettlementResult(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAddress, formattedAreaAddress, formattedAddressShort);
	}

	static {
		SettlementResultParser parser = new SettlementResultParser();
		INSTANCE = parser;
		// values() yields the constants in declaration order, so this list fixes which argument
		// position feeds each key.
		SETTLEMENT_FORMAT = new SearchFormat(ResultType.SETTLEMENT, SettlementField.values());
	}
}
