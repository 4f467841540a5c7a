/*
 * Names the JSON keys an area result carries; each constant keeps its key string exactly as
 * written, because lookups match on that string.
 */
package com.sysator.address.place;

public enum AreaField implements FieldKey{

    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    POINT("point"),
    DISTANCE("distance"),
    AREA_ID("area_id"),
    AREA_ADDRESS("area_address"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_AREA_ADDRESS_SHORT("formatted_area_address_without_country");

    /**
     * AreaFactory reads this directly through package access, besides through getKey.
     */
    final String key;

    AreaField(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
