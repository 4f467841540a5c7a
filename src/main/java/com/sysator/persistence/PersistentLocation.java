/*
 * Holds one latitude and longitude pair as floats for storage, read and written by Moshi under the
 * JSON keys latitude and longitude and also Serializable. Equality, hashing and text form all go
 * by the two values.
 */
package com.sysator.persistence;

import com.squareup.moshi.Json;

import java.io.Serializable;

public final class PersistentLocation implements Serializable {
    /**
     * Package-private, so PersistentLocationMapper in the same package can read both coordinates
     * directly.
     */
    @Json(name = "latitude")
    final float latitude;
    @Json(name = "longitude")
    final float longitude;

    public PersistentLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PersistentLocation) {
                PersistentLocation persistentLocation = (PersistentLocation) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches the floatToIntBits values that hashCode uses.
                if (Float.compare(this.latitude, persistentLocation.latitude) == 0 && Float.compare(this.longitude, persistentLocation.longitude) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.latitude) * 31) + Float.floatToIntBits(this.longitude);
    }

    @Override
    public final String toString() {
        return "PersistentLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
