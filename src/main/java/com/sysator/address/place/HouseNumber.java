/*
 * Holds one house-number search result as an immutable value. HouseNumberParser.fromFields creates
 * it from a JSON field object, and afterwards it is replaced only by withRank copies. The parser
 * insists on primaryName, coordinate and formattedStreet, defaults rank to Long.MAX_VALUE, and
 * leaves distance, streetName and the other formatted strings nullable. All twelve fields, rank
 * included, enter toString, hashCode and equals.
 */
package com.sysator.address.place;

import androidx.annotation.NonNull;
import com.sysator.json.JsonPoint;
import java.util.Objects;

/**
 * A search result of type house number.
 */
public final class HouseNumber extends SearchResult {

	public final String id;
	public final long rank;
	public final String primaryName;
	@NonNull public final JsonPoint coordinate;
	public final Float distance;
	public final String formattedAreaAddress;
	private final String formattedAreaAddressPostalcode;
	public final String formattedAddress;
	/**
	 * Non-null because the parser rejects a payload without it via requireNonNull; the constructor
	 * itself performs no check.
	 */
	@NonNull public final String formattedStreet;
	private final String formattedAddressShort;
	public final String formattedAreaAddressWithoutCountry;
	public final String streetName;


	/**
	 * Parameter order differs from field order: formattedAreaAddress and its postal-code variant
	 * precede formattedAddress, and formattedStreet comes before formattedAddressShort; swapped
	 * Strings still compile, so callers must match this list.
	 */
	public HouseNumber(String id,
						long rank,
						String primaryName,
						@NonNull JsonPoint coordinate,
						Float distance,
						String formattedAreaAddress,
						String formattedAreaAddressPostalcode,
						String formattedAddress,
						@NonNull String formattedStreet,
						String formattedAddressShort,
						String formattedAreaAddressWithoutCountry,
						String streetName) {

		this.id = id;
		this.rank = rank;
		this.primaryName = primaryName;
		this.coordinate = coordinate;
		this.distance = distance;
		this.formattedAreaAddress = formattedAreaAddress;
		this.formattedAreaAddressPostalcode = formattedAreaAddressPostalcode;
		this.formattedAddress = formattedAddress;
		this.formattedStreet = formattedStreet;
		this.formattedAddressShort = formattedAddressShort;
		this.formattedAreaAddressWithoutCountry = formattedAreaAddressWithoutCountry;
		this.streetName = streetName;
	}

	@NonNull
	@Override
	public String getResultId() {
		return id;
	}

	@NonNull
	@Override
	public SearchResult withRank(long rank) {
		// Returns a fresh HouseNumber that reuses every other field, so the receiver keeps its old
		// rank.
		return new HouseNumber(id, rank, primaryName, coordinate, distance, formattedAreaAddress,
				formattedAreaAddressPostalcode, formattedAddress, formattedStreet, formattedAddressShort,
				formattedAreaAddressWithoutCountry, streetName);
	}

	@Override
	public String toString() {
		return "HouseNumber(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", coordinate=" + coordinate
				+ ", distance=" + distance + ", formattedAreaAddress=" + formattedAreaAddress
				+ ", formattedAreaAddressPostalcode=" + formattedAreaAddressPostalcode
				+ ", formattedAddress=" + formattedAddress + ", formattedStreet=" + formattedStreet
				+ ", formattedAddressShort=" + formattedAddressShort
				+ ", formattedAreaAddressWithoutCountry=" + formattedAreaAddressWithoutCountry
				+ ", streetName=" + streetName + ")";
	}

	@Override
	public int hashCode() {
		// With a null id and the default rank, the running value after the next step is 0 * 31 +
		// Integer.MIN_VALUE, and later steps wrap silently in int arithmetic.
		int result = Objects.hashCode(id);
		result = result * 31 + Long.hashCode(rank);
		result = result * 31 + Objects.hashCode(primaryName);
		result = result * 31 + Objects.hashCode(coordinate);
		result = result * 31 + Objects.hashCode(distance);
		result = result * 31 + Objects.hashCode(formattedAreaAddress);
		result = result * 31 + Objects.hashCode(formattedAreaAddressPostalcode);
		result = result * 31 + Objects.hashCode(formattedAddress);
		result = result * 31 + Objects.hashCode(formattedStreet);
		result = result * 31 + Objects.hashCode(formattedAddressShort);
		result = result * 31 + Objects.hashCode(formattedAreaAddressWithoutCountry);
		result = result * 31 + Objects.hashCode(streetName);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof HouseNumber)) {
			return false;
		}
		HouseNumber other = (HouseNumber) o;
		// The instanceof test rejects null and every other result type, so a Crossing never equals
		// a HouseNumber even when the id and rank are identical.
		return Objects.equals(id, other.id) && rank == other.rank && Objects.equals(primaryName, other.primaryName)
				&& Objects.equals(coordinate, other.coordinate) && Objects.equals(distance, other.distance)
				&& Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
				&& Objects.equals(formattedAreaAddressPostalcode, other.formattedAreaAddressPostalcode)
				&& Objects.equals(formattedAddress, other.formattedAddress)
				&& Objects.equals(formattedStreet, other.formattedStreet)
				&& Objects.equals(formattedAddressShort, other.formattedAddressShort)
				&& Objects.equals(formattedAreaAddressWithoutCountry, other.formattedAreaAddressWithoutCountry)
				&& Objects.equals(streetName, other.streetName);
	}
}
