/*
 * Names the JSON keys of a state result; StateFactory reads values by these exact strings, and the
 * STATE schema lists them in declaration order.
 */
package com.sysator.address.place;

public enum StateField implements FieldKey {
    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    ABBREVIATION("abbreviation"),
    POINT("point"),
    DISTANCE("distance"),
    AREA_ADDRESS("area_address"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country");

    final String key;

    StateField(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
