/*
 * Value object for one street search result, built by StreetFactory from JSON fields plus a
 * separately supplied edge id. It carries more than the other results: postal-code and
 * country-less address forms, a house-number flag and an optional shield priority. withRank copies
 * it with a new rank, and equals, hashCode and toString each take in all fifteen fields. Three
 * fields, the postal-code area address, the short address and the house-number flag, are private
 * with no accessor here, so outside code sees them only through these three methods.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import java.util.List;
import java.util.Objects;

public final class Street extends SearchResult {

    public final String id;
    public final long rank;
    public final String primaryName;
    public final JsonPoint coordinate;
    /**
     * May be null, since the factory does not check it.
     */
    public final Float distance;
    public final String areaId;
    /**
     * Held by reference; copies made by withRank share the same list.
     */
    public final List<String> areaAddress;

    public final String formattedAreaAddress;

    /**
     * Set from the "formatted_area_address_postalcode" key, and may be null.
     */
    private final String formattedAreaAddressPostalCode;

    public final String formattedAddress;

    private final String formattedAddressShort;
    /**
     *As"formated_area_address", but without country name
     */
    public final String formattedAreaAddressWithoutCountry;

    /**
     * Comes from a required JSON boolean, so the factory always supplies a real value.
     */
    private final boolean hasHouseNumbers;

    /**
     * Supplied by the caller of StreetFactory.createStreet, not read from the JSON fields, and not
     * null-checked there.
     */
    public final String edgeId;
    /**
     * Null when the JSON value is absent or -1; otherwise it holds the stored number.
     */
    public final Long shieldPriority;

    /**
     * Fifteen positional parameters, many of them Strings, so a swapped pair still compiles;
     * StreetFactory and withRank must pass them in exactly this order.
     */
    public Street(final String id,
            final long rank,
            final String primaryName,
            final JsonPoint coordinate,
            final Float distance,
            final String areaId,
            final List<String> areaAddress,
            final String formattedAreaAddress,
            final String formattedAreaAddressPostalCode,
            final String formattedAddress,
            final String formattedAddressShort,
            final String formattedAreaAddressWithoutCountry,
            final boolean hasHouseNumbers,
            final String edgeId,
            final Long shieldPriority) {
        this.id = id;
        this.rank = rank;
        this.primaryName = primaryName;
        this.coordinate = coordinate;
        this.distance = distance;
        this.areaId = areaId;
        this.areaAddress = areaAddress;
        this.formattedAreaAddress = formattedAreaAddress;
        this.formattedAreaAddressPostalCode = formattedAreaAddressPostalCode;
        this.formattedAddress = formattedAddress;
        this.formattedAddressShort = formattedAddressShort;
        this.formattedAreaAddressWithoutCountry = formattedAreaAddressWithoutCountry;
        this.hasHouseNumbers = hasHouseNumbers;
        this.edgeId = edgeId;
        this.shieldPriority = shieldPriority;
    }

    @Override
    public final String getResultId() {
        return id;
    }

    @Override
    public final SearchResult withRank(final long rank) {
        // Passes every field except rank through unchanged, in constructor order.
        return new Street(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAreaAddress,
                formattedAreaAddressPostalCode, formattedAddress, formattedAddressShort, formattedAreaAddressWithoutCountry, hasHouseNumbers,
                edgeId, shieldPriority);
    }

    @Override
    public final String toString() {
        return "Street(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", coordinate=" + coordinate
                + ", distance=" + distance + ", areaId=" + areaId + ", areaAddress=" + areaAddress
                + ", formattedAreaAddress=" + formattedAreaAddress
                + ", formattedAreaAddressPostalCode=" + formattedAreaAddressPostalCode
                + ", formattedAddress=" + formattedAddress + ", formattedAddressShort=" + formattedAddressShort
                + ", formattedAreaAddressWithoutCountry=" + formattedAreaAddressWithoutCountry
                + ", hasHouseNumbers=" + hasHouseNumbers + ", edgeId=" + edgeId
                + ", shieldPriority=" + shieldPriority + ")";
    }

    @Override
    public final int hashCode() {
        // A 31-multiply chain over all fields, with wrapping int overflow; the flag adds 1 or 0,
        // and the default rank Long.MAX_VALUE contributes Integer.MIN_VALUE.
        int result = Objects.hashCode(id);
        result = result * 31 + Long.hashCode(rank);
        result = result * 31 + Objects.hashCode(primaryName);
        result = result * 31 + Objects.hashCode(coordinate);
        result = result * 31 + Objects.hashCode(distance);
        result = result * 31 + Objects.hashCode(areaId);
        result = result * 31 + Objects.hashCode(areaAddress);
        result = result * 31 + Objects.hashCode(formattedAreaAddress);
        result = result * 31 + Objects.hashCode(formattedAreaAddressPostalCode);
        result = result * 31 + Objects.hashCode(formattedAddress);
        result = result * 31 + Objects.hashCode(formattedAddressShort);
        result = result * 31 + Objects.hashCode(formattedAreaAddressWithoutCountry);
        result = result * 31 + (hasHouseNumbers ? 1 : 0);
        result = result * 31 + Objects.hashCode(edgeId);
        return result * 31 + Objects.hashCode(shieldPriority);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Street)) {
            return false;
        }
        Street other = (Street) o;
        // The boxed shieldPriority and the Strings compare by value through Objects.equals, so two
        // null priorities match; distance uses Float.equals, where NaN matches NaN.
        return Objects.equals(id, other.id)
                && rank == other.rank
                && Objects.equals(primaryName, other.primaryName)
                && Objects.equals(coordinate, other.coordinate)
                && Objects.equals(distance, other.distance)
                && Objects.equals(areaId, other.areaId)
                && Objects.equals(areaAddress, other.areaAddress)
                && Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
                && Objects.equals(formattedAreaAddressPostalCode, other.formattedAreaAddressPostalCode)
                && Objects.equals(formattedAddress, other.formattedAddress)
                && Objects.equals(formattedAddressShort, other.formattedAddressShort)
                && Objects.equals(formattedAreaAddressWithoutCountry, other.formattedAreaAddressWithoutCountry)
                && hasHouseNumbers == other.hasHouseNumbers
                && Objects.equals(edgeId, other.edgeId)
                && Objects.equals(shieldPriority, other.shieldPriority);
    }

}
