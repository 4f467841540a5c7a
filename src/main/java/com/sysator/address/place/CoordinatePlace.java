/*
 * Value object for one coordinate search result, as built by CoordinateFactory, with every field
 * final. Rank changes only by copying through withRank. equals and hashCode cover all ten fields,
 * so two results are equal only when every field matches, rank included.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import java.util.List;
import java.util.Objects;

public final class CoordinatePlace extends SearchResult {

    public final String id;
    public final long rank;
    public final String primaryName;
    public final JsonPoint coordinate;
    /**
     * May be null, since the factory does not require a distance.
     */
    public final Float distance;
    public final String areaId;
    /**
     * Stored by reference rather than copied, so a caller that mutates the list it passed in also
     * changes this result.
     */
    public final List<String> areaAddress;
    public final String formattedAreaAddress;
    public final String formattedAddress;
    public final String formattedAddressShort;

    public CoordinatePlace(final String id,
            final long rank,
            final String primaryName,
            final JsonPoint coordinate,
            final Float distance,
            final String areaId,
            final List<String> areaAddress,
            final String formattedAreaAddress,
            final String formattedAddress,
            final String formattedAddressShort){
        this.id = id;
        this.rank = rank;
        this.primaryName = primaryName;
        this.coordinate = coordinate;
        this.distance = distance;
        this.areaId = areaId;
        this.areaAddress = areaAddress;
        this.formattedAreaAddress = formattedAreaAddress;
        this.formattedAddress = formattedAddress;
        this.formattedAddressShort = formattedAddressShort;
    }

    @Override
    public final String getResultId() {
        return id;
    }

    @Override
    public final SearchResult withRank(final long rank) {
        return new CoordinatePlace(
                id,
                rank,
                primaryName,
                coordinate,
                distance,
                areaId,
                areaAddress,
                formattedAreaAddress,
                formattedAddress,
                formattedAddressShort);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Coordinate(" rather than the class name.
        return "Coordinate(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", coordinate=" + coordinate
                + ", distance=" + distance + ", areaId=" + areaId + ", areaAddress=" + areaAddress
                + ", formattedAreaAddress=" + formattedAreaAddress + ", formattedAddress=" + formattedAddress
                + ", formattedAddressShort=" + formattedAddressShort + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier and lets int overflow wrap. For the
        // default rank Long.MAX_VALUE, Long.hashCode computes (int)(rank ^ rank >>> 32), which is
        // 0x80000000, that is Integer.MIN_VALUE.
        int result = Objects.hashCode(id);
        result = result * 31 + Long.hashCode(rank);
        result = result * 31 + Objects.hashCode(primaryName);
        result = result * 31 + Objects.hashCode(coordinate);
        result = result * 31 + Objects.hashCode(distance);
        result = result * 31 + Objects.hashCode(areaId);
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
        // The class is final, so this instanceof test accepts only CoordinatePlace itself, and
        // equals stays symmetric.
        if (!(o instanceof CoordinatePlace)) {
            return false;
        }
        CoordinatePlace other = (CoordinatePlace) o;
        // rank is compared with ==. distance goes through Float.equals, which treats two NaN
        // values as equal and treats 0.0f and -0.0f as different.
        return Objects.equals(id, other.id)
                && rank == other.rank
                && Objects.equals(primaryName, other.primaryName)
                && Objects.equals(coordinate, other.coordinate)
                && Objects.equals(distance, other.distance)
                && Objects.equals(areaId, other.areaId)
                && Objects.equals(areaAddress, other.areaAddress)
                && Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
                && Objects.equals(formattedAddress, other.formattedAddress)
                && Objects.equals(formattedAddressShort, other.formattedAddressShort);
    }
}
