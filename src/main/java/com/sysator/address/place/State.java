/*
 * Value object for one state search result, made by StateFactory, with every field final. Unlike
 * the street and coordinate results, it carries an abbreviation but no area id. withRank copies
 * the object with a new rank, and equals, hashCode and toString all cover the same ten fields in
 * the same order.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import java.util.List;
import java.util.Objects;

public final class State extends SearchResult {

    public final String id;
    public final long rank;

    public final String primaryName;

    /**
     * Never null when built by StateFactory, which rejects a missing abbreviation.
     */
    public final String abbreviation;
    public final JsonPoint coordinate;
    /**
     * Can be null, since no factory check applies to it.
     */
    public final Float distance;
    /**
     * Kept by reference and shared with any copy made by withRank.
     */
    public final List<String> areaAddress;
    public final String formattedAreaAddress;

    /**
     * Assigns all ten fields, including the two declared below this constructor; declaration order
     * does not matter for final fields set here.
     */
    public State(final String id, final long rank, final String primaryName, final String abbreviation, final JsonPoint coordinate, final Float distance, final List<String> areaAddress,
        final String formattedAreaAddress, final String formattedAddress, final String formattedAddressShort) {
        this.id = id;
        this.rank = rank;
        this.primaryName = primaryName;
        this.abbreviation = abbreviation;
        this.coordinate = coordinate;
        this.distance = distance;
        this.areaAddress = areaAddress;
        this.formattedAreaAddress = formattedAreaAddress;
        this.formattedAddress = formattedAddress;
        this.formattedAddressShort = formattedAddressShort;
    }

    public final String formattedAddress;

    /**
     * Private with no accessor in this class, so it is visible only through toString, equals and
     * hashCode.
     */
    private final String formattedAddressShort;

    @Override
    public final String getResultId() {
        return id;
    }

    @Override
    public final SearchResult withRank(final long rank) {
        // Copies every field except rank, so ranks can change without touching the source object.
        return new State(id, rank, primaryName, abbreviation, coordinate, distance, areaAddress, formattedAreaAddress, formattedAddress, formattedAddressShort);
    }

    @Override
    public final String toString() {
        return "State(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", abbreviation=" + abbreviation
                + ", coordinate=" + coordinate + ", distance=" + distance + ", areaAddress=" + areaAddress
                + ", formattedAreaAddress=" + formattedAreaAddress + ", formattedAddress=" + formattedAddress
                + ", formattedAddressShort=" + formattedAddressShort + ")";
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(id);
        // For the default rank Long.MAX_VALUE this term is Integer.MIN_VALUE, because the high and
        // low halves XOR to 0x80000000; the 31-multiply chain then wraps on overflow.
        result = result * 31 + Long.hashCode(rank);
        result = result * 31 + Objects.hashCode(primaryName);
        result = result * 31 + Objects.hashCode(abbreviation);
        result = result * 31 + Objects.hashCode(coordinate);
        result = result * 31 + Objects.hashCode(distance);
        result = result * 31 + Objects.hashCode(areaAddress);
        result = result * 31 + Objects.hashCode(formattedAreaAddress);
        result = result * 31 + Objects.hashCode(formattedAddress);
        return result * 31 + Objects.hashCode(formattedAddressShort);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof State)) {
            return false;
        }
        State other = (State) o;
        // distance uses Float.equals, so NaN matches NaN and 0.0f differs from -0.0f; rank must
        // match exactly.
        return Objects.equals(id, other.id)
                && rank == other.rank
                && Objects.equals(primaryName, other.primaryName)
                && Objects.equals(abbreviation, other.abbreviation)
                && Objects.equals(coordinate, other.coordinate)
                && Objects.equals(distance, other.distance)
                && Objects.equals(areaAddress, other.areaAddress)
                && Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
                && Objects.equals(formattedAddress, other.formattedAddress)
                && Objects.equals(formattedAddressShort, other.formattedAddressShort);
    }

}
