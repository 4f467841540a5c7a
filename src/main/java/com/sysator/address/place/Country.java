/*
 * Holds one country search result as an immutable value. CountryParser.fromFields reads a JSON
 * field object and calls the constructor; after that, the object changes only by being copied
 * through withRank. The parser requires primaryName and coordinate, defaults rank to
 * Long.MAX_VALUE and may pass null for the formatted strings. Every field feeds toString, hashCode
 * and equals, so two results for one id with different ranks are unequal.
 */
package com.sysator.address.place;

import androidx.annotation.NonNull;
import com.sysator.json.JsonPoint;
import java.util.Objects;

/**
 * A search result of type country.
 */
public final class Country extends SearchResult {

    public final String id;
    public final String primaryName;
    private final boolean hasStates;
    private final boolean hasPostalCodes;
    /**
     * Boxed Float, so a result with no distance can hold null, which hashCode and equals accept
     * through Objects.
     */
    public final Float distance;
    public final JsonPoint coordinate;
    public final String formattedAddress;
    public final String formattedAreaAddress;
    public final String formattedAddressShort;
    /**
     * Parsed results without a rank carry Long.MAX_VALUE here; withRank is the only way to obtain
     * a copy with another value.
     */
    public final long rank;


    /**
     * Arguments follow this order, not the field order: rank comes second and the two booleans sit
     * between primaryName and distance; swapping two adjacent String arguments still compiles, so
     * callers must keep in step.
     */
    public Country(String id,
                          long rank,
                          String primaryName,
                          boolean hasStates,
                          boolean hasPostalCodes,
                          Float distance,
                          JsonPoint coordinate,
                          String formattedAddress,
                          String formattedAreaAddress,
                          String formattedAddressShort) {
        this.id = id;
        this.rank = rank;
        this.primaryName = primaryName;
        this.hasStates = hasStates;
        this.hasPostalCodes = hasPostalCodes;
        this.distance = distance;
        this.coordinate = coordinate;
        this.formattedAddress = formattedAddress;
        this.formattedAreaAddress = formattedAreaAddress;
        this.formattedAddressShort = formattedAddressShort;
    }

    @NonNull
    @Override
    public String getResultId() {
        return id;
    }

    @NonNull
    @Override
    public SearchResult withRank(long rank) {
        // Builds a new object that reuses every other field's reference, leaving the receiver
        // unchanged, so callers must use the returned value.
        return new Country(id, rank, primaryName, hasStates, hasPostalCodes, distance, coordinate, formattedAddress, formattedAreaAddress, formattedAddressShort);
    }

    @Override
    public String toString() {
        return "Country(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", hasStates=" + hasStates
                + ", hasPostalCodes=" + hasPostalCodes + ", distance=" + distance + ", coordinate=" + coordinate
                + ", formattedAddress=" + formattedAddress + ", formattedAreaAddress=" + formattedAreaAddress
                + ", formattedAddressShort=" + formattedAddressShort + ")";
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(id);
        // The parser default Long.MAX_VALUE hashes to Integer.MIN_VALUE, because its halves XOR to
        // 0x7FFFFFFF80000000 and the int cast keeps the low half; each multiplication by 31 wraps
        // silently on overflow.
        result = result * 31 + Long.hashCode(rank);
        result = result * 31 + Objects.hashCode(primaryName);
        result = result * 31 + (hasStates ? 1 : 0);
        result = result * 31 + (hasPostalCodes ? 1 : 0);
        result = result * 31 + Objects.hashCode(distance);
        result = result * 31 + Objects.hashCode(coordinate);
        result = result * 31 + Objects.hashCode(formattedAddress);
        result = result * 31 + Objects.hashCode(formattedAreaAddress);
        result = result * 31 + Objects.hashCode(formattedAddressShort);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Country)) {
            return false;
        }
        Country other = (Country) o;
        // distance goes through Float.equals, under which NaN equals NaN but 0.0f and -0.0f
        // differ.
        return Objects.equals(id, other.id) && rank == other.rank && Objects.equals(primaryName, other.primaryName)
                && hasStates == other.hasStates && hasPostalCodes == other.hasPostalCodes
                && Objects.equals(distance, other.distance) && Objects.equals(coordinate, other.coordinate)
                && Objects.equals(formattedAddress, other.formattedAddress)
                && Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
                && Objects.equals(formattedAddressShort, other.formattedAddressShort);
    }
}
