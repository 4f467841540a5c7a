/*
 * Holds one area hit from an address search as an immutable value: the constructor rejects a null
 * id, primaryName, coordinate, areaId or areaAddress, while distance and the four formatted
 * strings may be null. The rank can change only through withRank, which builds a new AreaResult
 * that passes every other field reference through unchanged. equals and hashCode cover all eleven
 * fields, so two results that differ only in rank are unequal, and toString prints them under the
 * label Area.
 */
package com.sysator.address.place;

import com.sysator.json.JsonPoint;
import java.util.List;

public final class AreaResult extends SearchResult {
	public final String id;
	public final long rank;
	public final String primaryName;
	public final JsonPoint coordinate;
	/**
	 * Nullable; equals compares it as a boxed Float, so equality follows Float.equals rather than
	 * the == of primitive floats.
	 */
	public final Float distance;
	public final String areaId;
	/**
	 * Unlike the other fields it is private, so outside this class it is reachable only through
	 * toString, equals and hashCode.
	 */
	private final String formattedAreaAddressShort;
	/**
	 * Required non-null by the constructor, but an empty list is accepted.
	 */
	public final List<String> areaAddress;
	public final String formattedAddress;
	public final String formattedAreaAddress;
	public final String formattedAddressShort;

	@Override
	public String getResultId() {
		// The id alone identifies the result here; rank and the other fields play no part.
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
		String formattedAddress = this.formattedAddress;
		String formattedAreaAddress = this.formattedAreaAddress;
		String formattedAreaAddressShort = this.formattedAreaAddressShort;
		String formattedAddressShort = this.formattedAddressShort;
		
		// These checks fail the same way as the constructor's would, before the new object exists.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryName, "primaryName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinate, "coordinate");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaId, "areaId");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAddress, "areaAddress");
		
		return new AreaResult(id, rank, primaryName, coordinate, distance, areaId, areaAddress, formattedAddress, formattedAreaAddress, formattedAreaAddressShort, formattedAddressShort);
	}

	public AreaResult(String id, long rank, String primaryName, JsonPoint coordinate, Float distance, String areaId, List<String> areaAddress, String formattedAddress, String formattedAreaAddress, String formattedAreaAddressShort, String formattedAddressShort) {
		// A null in any of the five required parameters fails here before any field is assigned.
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
		this.formattedAddress = formattedAddress;
		this.formattedAreaAddress = formattedAreaAddress;
		this.formattedAreaAddressShort = formattedAreaAddressShort;
		this.formattedAddressShort = formattedAddressShort;
	}

	public String toString() {
		return "Area(id=" + this.id + ", rank=" + this.rank + ", primaryName=" + this.primaryName + ", coordinate=" + this.coordinate + ", distance=" + this.distance + ", areaId=" + this.areaId + ", areaAddress=" + this.areaAddress + ", formattedAddress=" + this.formattedAddress + ", formattedAreaAddress=" + this.formattedAreaAddress + ", formattedAreaAddressShort=" + this.formattedAreaAddressShort + ", formattedAddressShort=" + this.formattedAddressShort + ")";
	}

	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field's hash; int
		// overflow wraps silently, and a null field adds 0.
		int result = this.id != null ? this.id.hashCode() : 0;
		// Long.hashCode folds the 64-bit rank as (int)(rank ^ (rank >>> 32)); for rank
		// Long.MAX_VALUE this gives 0x80000000, which is Integer.MIN_VALUE.
		result = result * 31 + Long.hashCode(this.rank);
		result = result * 31 + (this.primaryName != null ? this.primaryName.hashCode() : 0);
		result = result * 31 + (this.coordinate != null ? this.coordinate.hashCode() : 0);
		result = result * 31 + (this.distance != null ? this.distance.hashCode() : 0);
		result = result * 31 + (this.areaId != null ? this.areaId.hashCode() : 0);
		result = result * 31 + (this.areaAddress != null ? this.areaAddress.hashCode() : 0);
		result = result * 31 + (this.formattedAddress != null ? this.formattedAddress.hashCode() : 0);
		result = result * 31 + (this.formattedAreaAddress != null ? this.formattedAreaAddress.hashCode() : 0);
		result = result * 31 + (this.formattedAreaAddressShort != null ? this.formattedAreaAddressShort.hashCode() : 0);
		result = result * 31 + (this.formattedAddressShort != null ? this.formattedAddressShort.hashCode() : 0);
		return result;
	}

	public boolean equals(Object other) {
		// An identical reference returns true at once, without comparing fields.
		if(this != other) {
			if(other instanceof AreaResult) {
				AreaResult that = (AreaResult)other;
				// areEqual treats two nulls as equal and otherwise calls equals, so for distance
				// NaN equals NaN while 0.0f and -0.0f differ, matching the Float hash used in
				// hashCode.
				if(kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id) && this.rank == that.rank && kotlin.jvm.internal.Intrinsics.areEqual(this.primaryName, that.primaryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.coordinate, that.coordinate) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.distance, (Object) that.distance) && kotlin.jvm.internal.Intrinsics.areEqual(this.areaId, that.areaId) && kotlin.jvm.internal.Intrinsics.areEqual(this.areaAddress, that.areaAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAddress, that.formattedAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAreaAddress, that.formattedAreaAddress) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAreaAddressShort, that.formattedAreaAddressShort) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAddressShort, that.formattedAddressShort)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}
}
