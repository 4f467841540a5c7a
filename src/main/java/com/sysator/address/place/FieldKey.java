package com.sysator.address.place;

import androidx.annotation.NonNull;

/**
 * Defines the mapping of pre-defined keys to their corresponding enum values.
 */
public interface FieldKey {
    /**
     * The string key from the JSON payload that matches this enum type.
     *
     * @return the string value which serializes this enum.
     */
    @NonNull
    String getKey();
}
