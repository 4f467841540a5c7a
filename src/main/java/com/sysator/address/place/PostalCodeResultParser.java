/*
 * Builds PostalCodeResult objects from a keyed JsonObject and publishes the postal code
 * SearchFormat. The format lists PostalCodeField in declaration order, which ResultFieldsFactory
 * uses to key positional arguments, and parse then reads the values back by the same keys.
 */
package com.sysator.address.place;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import java.util.List;

public final class PostalCodeResultParser {
	public static final PostalCodeResultParser INSTANCE;
	private static final SearchFormat POSTAL_CODE_FORMAT;

	private PostalCodeResultParser() {
	}

	public static final SearchFormat getPostalCodeFormat() {
		return POSTAL_CODE_FORMAT;
	}

	public static final PostalCodeResult parse(String id, JsonObject fields) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
		String primaryName = fields.getString(PostalCodeField.PRIMARY_NAME.key);
		// A missing primary_name fails here rather than reaching the constructor.
		kotlin.jvm.internal.Intrinsics.checkNotNull((Object) primaryName);
		// A missing rank becomes Long.MAX_VALUE, the largest long value.
		long rank = fields.getLongOr(PostalCodeField.RANK.key, Long.MAX_VALUE);
		JsonPoint coordinate = fields.getPoint(PostalCodeField.POINT.key);
		// A missing point fails at this check.
		kotlin.jvm.internal.Intrinsics.checkNotNull(coordinate);
		// The distance may be null and is passed on without a check.
		Float distance = fields.getNonNegativeFloat(PostalCodeField.DISTANCE.key);
		String areaId = fields.getString(PostalCodeField.AREA_ID.key);
		// area_id is required; a missing one fails here.
		kotlin.jvm.internal.Intrinsics.checkNotNull((Object) areaId);
		JsonArray areaAddressArray = fields.getArray(PostalCodeField.AREA_ADDRESS.key);
		// When area_address is absent, getStrings is not called and kotlin.collections.EmptyList.INSTANCE is passed instead.
		List areaAddress = areaAddressArray != null?areaAddressArray.getStrings():(List) kotlin.collections.EmptyList.INSTANCE;
		String formattedAreaAddress = fields.getString(PostalCodeField.FORMATTED_AREA_ADDRESS.key);
		String formattedAddress = fields.getString(PostalCodeField.FORMATTED_ADDRESS.key);
		String formattedAddressShort = fields.getString(PostalCodeField.FORMATTED_ADDRESS_SHORT.key);
		return new PostalCodeResult(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAreaAddress, formattedAddress, formattedAddressShort);
	}

	static {
		PostalCodeResultParser parser = new PostalCodeResultParser();
		INSTANCE = parser;
		// values() yields the constants in declaration order, so this list fixes which argument
		// position feeds each key.
		POSTAL_CODE_FORMAT = new SearchFormat(ResultType.POSTAL_CODE, PostalCodeField.values());
	}
}
