/*
 * Names the JSON keys of a street result; StreetFactory uses them as exact strings, and the STREET
 * schema lists them in this order.
 */
package com.sysator.address.place;

public enum StreetField implements FieldKey{
    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    POINT("point"),
    DISTANCE("distance"),
    AREA_ID("area_id"),
    AREA_ADDRESS("area_address"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_AREA_ADDRESS_POSTAL_CODE("formatted_area_address_postalcode"),
    /**
     * The key differs from the constant name: lookups use "have_house_numbers", so renaming the
     * constant leaves the key unchanged.
     */
    HAS_HOUSE_NUMBERS("have_house_numbers"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country"),
    FORMATTED_AREA_ADDRESS_WITHOUT_COUNTRY("formatted_area_address_without_country"),
    SHIELD_PRIORITY("shield_priority");


    final String key;

    StreetField(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
