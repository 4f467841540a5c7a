/*
 * Holds a saved trip in the shape Moshi writes to and reads from JSON: a persisted destination
 * plus three route-option flags. The @Json annotations fix the key names, so renaming a Java field
 * leaves stored data readable. Changing a name value, however, stops it matching keys in trips
 * already stored. equals, hashCode and toString give the class value semantics over all four
 * fields.
 */
package com.sysator.automotive.trip;

import com.squareup.moshi.Json;

import com.sysator.persistence.PersistentSearchResult;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PersistentTripData implements Serializable {

    @Json(name = "destination")
    final PersistentSearchResult destination;
    @Json(name = "use_tolls")
    final boolean useTolls;
    @Json(name = "use_motorways")
    final boolean useMotorways;
    @Json(name = "use_ferries")
    final boolean useFerries;

    public PersistentTripData(final PersistentSearchResult destination,
                              final boolean useTolls,
                              final boolean useMotorways, final boolean useFerries) {
        // destination must be non-null; checkNotNullParameter throws at construction otherwise.
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.useTolls = useTolls;
        this.useMotorways = useMotorways;
        this.useFerries = useFerries;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PersistentTripData) {
                PersistentTripData other = (PersistentTripData) o;
                if (Intrinsics.areEqual(this.destination, other.destination)) {
                    if (this.useTolls == other.useTolls) {
                        if (this.useMotorways == other.useMotorways) {
                            if (this.useFerries == other.useFerries) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        PersistentSearchResult destination = this.destination;
        // Folds the fields in declaration order with multiplier 31. For a destination hash h and
        // all three flags true, the result is h*29791 + 993, with int overflow wrapping around.
        int result = (destination != null ? destination.hashCode() : 0) * 31;
        result = (result + (this.useTolls ? 1 : 0)) * 31;
        result = (result + (this.useMotorways ? 1 : 0)) * 31;
        return result + (this.useFerries ? 1 : 0);
    }

    public final String toString() {
        return "PersistentTripData(destination=" + this.destination + ", useTolls=" + this.useTolls + ", useMotorways=" + this.useMotorways + ", useFerries=" + this.useFerries + ")";
    }
}
