/*
 * Holds one postal code hit from an address search as an immutable value built by
 * PostalCodeResultParser. The constructor rejects a null id, primaryName, coordinate, areaId or
 * areaAddress; distance and the three formatted strings may be null. withRank returns a copy with
 * a new rank, and equals and hashCode cover all ten fields, so a re-ranked copy is not equal to
 * its source.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import java.util.List;

public final class PostalCodeResult extends SearchResult {
	public final String id;
	/**
	 * Set by the parser to Long.MAX_VALUE when the source carries no rank.
	 */
	public final long rank;
	public final String primaryName;
	public final JsonPoint coordinate;
	/**
	 * Null when the source gives no distance; compared as a boxed Float in equals.
	 */
	public final Float distance;
	public final String areaId;
	/**
	 * Empty rather than null when the source had no area_address array.
	 */
	public final List<String> areaAddress;
	public final String formattedAreaAddress;
	public final String formattedAddress;
	public final String formattedAddressShort;
	
	@Override
	public String getResultId() {
		// Only the id is returned, so results with the same id but different ranks share a result
		// id.
		return this.id;
	}
	@Override
	public SearchResult withRank(long rank) {
		String id = this.id;
		String primaryName = this.primaryName;
		JsonPoint coordinate = this.coordinate;
		Float distance = this.distance;
		String areaId = this.areaId;
		List<String> areaAddress = this.areaAddress;
		String formattedAreaAddress = this.formattedAreaAddress;
		String formattedAddress = this.formattedAddress;
		String formattedAddressShort = this.formattedAddressShort;
		
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryName, "primaryName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinate, "coordinate");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaId, "areaId");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAddress, "areaAddress");
		
		// Argument order matters: formattedAreaAddress goes before formattedAddress, as in the
		// constructor's signature.
		return new PostalCodeResult(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAreaAddress, formattedAddress, formattedAddressShort);
	}
	

	public PostalCodeResult(String id, long rank, String primaryName, JsonPoint coordinate, Float distance, String areaId, List<String> areaAddress, String formattedAreaAddress, String formattedAddress, String formattedAddressShort) {
		// Fails on a null required parameter before any field is assigned, so no half-built
		// instance is ever returned.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryName, "primaryName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinate, "coordinate");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaId, "areaId");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAddress, "areaAddress");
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


	public String toString() {
		return "PostalCode(id=" + this.id + ", rank=" + this.rank + ", primaryName=" + this.primaryName + ", coordinate=" + this.coordinate + ", distance=" + this.distance + ", areaId=" + this.areaId + ", areaAddress=" + this.areaAddress + ", formattedAreaAddress=" + this.formattedAreaAddress + ", formattedAddress=" + this.formattedAddress + ", formattedAddressShort=" + this.formattedAddressShort + ")";
	}

	public int hashCode() {
		// Starts from the id hash, then for each later field multiplies by 31 and adds that
		// field's hash, or 0 for null; overflow wraps.
		int result = this.id != null?this.id.hashCode():0;
		// Long.hashCode is (int)(rank ^ (rank >>> 32)); the parser's default rank Long.MAX_VALUE
		// hashes to Integer.MIN_VALUE.
		result = result * 31 + Long.hashCode(this.rank);
		result = result * 31 + (this.primaryName != null?this.primaryName.hashCode():0);
		result = result * 31 + (this.coordinate != null?this.coordinate.hashCode():0);
		result = result * 31 + (this.distance != null?this.distance.hashCode():0);
		result = result * 31 + (this.areaId != null?this.areaId.hashCode():0);
		result = result * 31 + (this.areaAddress != null?this.areaAddress.hashCode():0);
		result = result * 31 + (this.formattedAreaAddress != null?this.formattedAreaAddress.hashCode():0);
		result = result * 31 + (this.formattedAddress != null?this.formattedAddress.hashCode():0);
		result = result * 31 + (this.formattedAddressShort != null?this.formattedAddressShort.hashCode():0);
		return result;
	}

	public boolean equals(Object other) {
		// The same reference returns true without checking fields.
		if(this != other) {
			if(other instanceof PostalCodeResult) {
				PostalCodeResult that = (PostalCodeResult)other;
				// areEqual is true for two nulls and otherwise delegates to equals, so distance
				// equality follows Float.equals: NaN matches NaN, 0.0f does not match -0.0f.
				if(kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id) && this.rank == that.rank && kotlin.jvm.internal.Intrinsics.areEqual(this.primaryName, that.primaryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.coordinate, that.coordinate) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.distance, (Object) that.distance) && kotlin.jvm.internal.Intrinsics.areEqual(this.areaId, that.areaId) && kotlin.jvm.internal.Intrinsics.areEqual(this.areaAddress, that.areaAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAreaAddress, that.formattedAreaAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAddress, that.formattedAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAddressShort, that.formattedAddressShort)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}
	
}
