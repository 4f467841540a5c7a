package com.sysator.address.place;

import androidx.annotation.NonNull;

/**
 * Defines the mapping of pre-defined keys to their corresponding enum values.
 */
public enum CountryField implements FieldKey {
    /**
     * Each string must match the payload key exactly; FORMATTED_ADDRESS_SHORT reads the address
     * without postal code and country. All constants reach the descriptor through values().
     */
    PRIMARY_NAME("primary_name"),
    RANK("rank"),
    HAS_STATES ("have_states"),
    HAS_POSTAL_CODES("have_postalcodes"),
    POINT("point"),
    DISTANCE("distance"),
    FORMATTED_ADDRESS("formatted_address"),
    FORMATTED_AREA_ADDRESS("formated_area_address"),
    FORMATTED_ADDRESS_SHORT("formatted_address_without_postalcode_and_country");

    @NonNull
    final String key;

    CountryField(@NonNull String key) {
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
