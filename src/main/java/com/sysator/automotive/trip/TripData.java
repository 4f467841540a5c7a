/*
 * Carries a restored trip in memory, as produced by PersistentTripStore.loadTripData: the
 * destination as a CustomSearchResult plus whether tolls, motorways and ferries may be used. The
 * destination is required at construction. equals, hashCode and toString cover all four fields, so
 * instances with equal destinations and flags compare equal.
 */
package com.sysator.automotive.trip;

import com.sysator.common.services.search2.CustomSearchResult;

import kotlin.jvm.internal.Intrinsics;

public final class TripData {

    public final CustomSearchResult destination;
    public final boolean useTolls;
    public final boolean useMotorways;
    public final boolean useFerries;

    public TripData(final CustomSearchResult destination,
                    final boolean useTolls,
                    final boolean useMotorways,
                    final boolean useFerries) {

        // Throws when destination is null, so every instance has one.
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.useTolls = useTolls;
        this.useMotorways = useMotorways;
        this.useFerries = useFerries;
    }

    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TripData) {
                TripData other = (TripData) o;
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

    public int hashCode() {
        CustomSearchResult destination = this.destination;
        // Uses the same 31-based fold as the persisted form. With destination hash h and only
        // tolls true, the result is h*29791 + 961.
        int result = (destination != null ? destination.hashCode() : 0) * 31;
        result = (result + (this.useTolls ? 1 : 0)) * 31;
        result = (result + (this.useMotorways ? 1 : 0)) * 31;
        return result + (this.useFerries ? 1 : 0);
    }

    public String toString() {
        return "TripData(destination=" + this.destination + ", useTolls=" + this.useTolls + ", useMotorways=" + this.useMotorways + ", useFerries=" + this.useFerries + ")";
    }
}
