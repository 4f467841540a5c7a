/*
 * Holds one crossing search result as an immutable value. CrossingParser.fromFields builds it from
 * a JSON field object, and afterwards it is only copied through withRank with a new rank. The
 * parser guarantees that primaryName, coordinate, areaId and streetId are non-null, turns a
 * missing area address into an empty list and falls back to Long.MAX_VALUE for rank. All thirteen
 * fields feed toString, hashCode and equals, so a re-ranked copy is unequal to the original unless
 * the rank matches.
 */
package com.sysator.address.place;

import androidx.annotation.NonNull;
import com.sysator.json.JsonPoint;
import java.util.List;
import java.util.Objects;

/**
 * A search result of type crossing.
 */
public final class Crossing extends SearchResult {

	public final String id;
	public final long rank;
	public final String primaryName;
	@NonNull public final JsonPoint coordinate;
	public final Float distance;
	public final String areaId;
	/**
	 * Stored as the reference passed in, without copying; withRank hands the same list to the new
	 * object, so both instances share it.
	 */
	@NonNull public final List<String> areaAddress;
	public final String formattedAddress;
	public final String formattedAreaAddress;
	private final String formattedAreaAddressPostalcode;
	public final String formattedAddressShort;
	public final String formattedAreaAddressWithoutCountry;
	public final String streetId;


	/**
	 * Eight String parameters sit side by side here, and the compiler will not flag two swapped
	 * ones, so CrossingParser's call must keep exactly this order.
	 */
	public Crossing(String id,
					 long rank,
					 String primaryName,
					 @NonNull JsonPoint coordinate,
					 Float distance,
					 String areaId,
					 @NonNull List<String> areaAddress,
					 String formattedAddress,
					 String formattedAreaAddress,
					 String formattedAreaAddressPostalcode,
					 String formattedAddressShort,
					 String formattedAreaAddressWithoutCountry,
					 String streetId) {

		this.id = id;
		this.rank = rank;
		this.primaryName = primaryName;
		this.coordinate = coordinate;
		this.distance = distance;
		this.areaId = areaId;
		this.areaAddress = areaAddress;
		this.formattedAddress = formattedAddress;
		this.formattedAreaAddress = formattedAreaAddress;
		this.formattedAreaAddressPostalcode = formattedAreaAddressPostalcode;
		this.formattedAddressShort = formattedAddressShort;
		this.formattedAreaAddressWithoutCountry = formattedAreaAddressWithoutCountry;
		this.streetId = streetId;
	}

	@NonNull
	@Override
	public String getResultId() {
		return id;
	}

	@NonNull
	@Override
	public SearchResult withRank(long rank) {
		// Copies every field except rank into a new Crossing and leaves this one untouched, so the
		// result must be used in place of the old instance.
		return new Crossing(id, rank, primaryName, coordinate, distance, areaId, areaAddress,
				formattedAddress, formattedAreaAddress, formattedAreaAddressPostalcode, formattedAddressShort,
				formattedAreaAddressWithoutCountry, streetId);
	}

	@Override
	public String toString() {
		return "Crossing(id=" + id + ", rank=" + rank + ", primaryName=" + primaryName + ", coordinate=" + coordinate
				+ ", distance=" + distance + ", areaId=" + areaId + ", areaAddress=" + areaAddress
				+ ", formattedAddress=" + formattedAddress + ", formattedAreaAddress=" + formattedAreaAddress
				+ ", formattedAreaAddressPostalcode=" + formattedAreaAddressPostalcode
				+ ", formattedAddressShort=" + formattedAddressShort
				+ ", formattedAreaAddressWithoutCountry=" + formattedAreaAddressWithoutCountry
				+ ", streetId=" + streetId + ")";
	}

	@Override
	public int hashCode() {
		int result = Objects.hashCode(id);
		result = result * 31 + Long.hashCode(rank);
		result = result * 31 + Objects.hashCode(primaryName);
		result = result * 31 + Objects.hashCode(coordinate);
		result = result * 31 + Objects.hashCode(distance);
		result = result * 31 + Objects.hashCode(areaId);
		// List hashing runs element by element, so two list instances with equal contents hash
		// alike; the empty list the parser substitutes contributes 1.
		result = result * 31 + Objects.hashCode(areaAddress);
		result = result * 31 + Objects.hashCode(formattedAddress);
		result = result * 31 + Objects.hashCode(formattedAreaAddress);
		result = result * 31 + Objects.hashCode(formattedAreaAddressPostalcode);
		result = result * 31 + Objects.hashCode(formattedAddressShort);
		result = result * 31 + Objects.hashCode(formattedAreaAddressWithoutCountry);
		result = result * 31 + Objects.hashCode(streetId);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Crossing)) {
			return false;
		}
		Crossing other = (Crossing) o;
		// areaAddress is compared by List.equals: the same elements in the same order, whatever
		// the concrete list class.
		return Objects.equals(id, other.id) && rank == other.rank && Objects.equals(primaryName, other.primaryName)
				&& Objects.equals(coordinate, other.coordinate) && Objects.equals(distance, other.distance)
				&& Objects.equals(areaId, other.areaId) && Objects.equals(areaAddress, other.areaAddress)
				&& Objects.equals(formattedAddress, other.formattedAddress)
				&& Objects.equals(formattedAreaAddress, other.formattedAreaAddress)
				&& Objects.equals(formattedAreaAddressPostalcode, other.formattedAreaAddressPostalcode)
				&& Objects.equals(formattedAddressShort, other.formattedAddressShort)
				&& Objects.equals(formattedAreaAddressWithoutCountry, other.formattedAreaAddressWithoutCountry)
				&& Objects.equals(streetId, other.streetId);
	}
}
