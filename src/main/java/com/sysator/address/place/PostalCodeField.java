/*
 * Names the JSON keys a postal code result carries. Declaration order is the positional argument
 * order, so FORMATTED_AREA_ADDRESS comes before FORMATTED_ADDRESS here, the reverse of
 * SettlementField.
 */
package com.sysator.address.place;

public enum PostalCodeField implements FieldKey {
	PRIMARY_NAME("primary_name"),
	RANK("rank"),
	POINT("point"),
	DISTANCE("distance"),
	AREA_ID("area_id"),
	AREA_ADDRESS("area_address"),
	FORMATTED_AREA_ADDRESS("formated_area_address"),
	FORMATTED_ADDRESS("formatted_address"),
	FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country"),
	;

	@Override
	public String getKey() {
		return key;
	}
	final String key;

	private PostalCodeField(String key) {
		this.key = key;
	}
}
