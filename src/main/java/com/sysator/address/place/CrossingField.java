package com.sysator.address.place;

import androidx.annotation.NonNull;

/**
 * Defines the mapping of pre-defined keys to their corresponding enum values.
 */
public enum CrossingField implements FieldKey {
    /**
     * Key strings must match the payload exactly; changing one reads a different entry. All
     * constants reach the descriptor through values(), so adding one changes the crossing
     * SearchFormat.
     */
    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    POINT("point"),
    DISTANCE("distance"),
    AREA_ID("area_id"),
    AREA_ADDRESS("area_address"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_AREA_ADDRESS_POSTAL_CODE("formatted_area_address_postalcode"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country"),
    FORMATTED_AREA_ADDRESS_WITHOUT_COUNTRY("formatted_area_address_without_country"),
    STREET_ID("street_id");

    @NonNull
    final String key;

    CrossingField(@NonNull String key) {
        this.key = key;
    }

    /**
     * The string key from the JSON payload that matches this enum type.
     *
     * @return the string value which serializes this enum.
     */
    @NonNull
    @Override
    public String getKey() {
        return key;
    }
}
