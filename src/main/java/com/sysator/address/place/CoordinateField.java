/*
 * Names the JSON keys of a coordinate result; each constant holds the exact key string that
 * CoordinateFactory passes to the lookups, and the schema lists them in this order.
 */
package com.sysator.address.place;

public enum CoordinateField implements FieldKey {

    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    POINT("point"),
    DISTANCE("distance"),
    AREA_ID("area_id"),
    AREA_ADDRESS("area_address"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country");

    final String key;

    CoordinateField(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
