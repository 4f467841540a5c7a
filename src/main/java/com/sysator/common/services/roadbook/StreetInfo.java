/*
 * Immutable, serializable value describing a street: a name, a house number id, a route type and a
 * shield number. None of the four fields is checked, so any may be null. equals, hashCode and
 * toString cover all of them, the private one included.
 */
package com.sysator.common.services.roadbook;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StreetInfo implements Serializable {

	public final String name;
	/**
	 * Private with no accessor here, but still part of equals, hashCode and toString.
	 */
	private final String houseNumberId;
	public final Integer routeType;
	public final String shieldNumber;

	/**
	 * No null checks, unlike SignpostContents; every argument may be null.
	 */
	public StreetInfo(String name, String houseNumberId, Integer routeType, String shieldNumber) {
		this.name = name;
		this.houseNumberId = houseNumberId;
		this.routeType = routeType;
		this.shieldNumber = shieldNumber;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof StreetInfo) {
				StreetInfo streetInfo = (StreetInfo) other;
				// routeType is compared by Integer value, so two separately boxed equal numbers
				// match.
				if (Intrinsics.areEqual(this.name, streetInfo.name) && Intrinsics.areEqual(this.houseNumberId, streetInfo.houseNumberId) && Intrinsics.areEqual(this.routeType, streetInfo.routeType) && Intrinsics.areEqual(this.shieldNumber, streetInfo.shieldNumber)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the four fields with multiplier 31, null as 0. Example: name "A" (65) with the
		// rest null gives 65*31*31*31 = 1936415.
		String originalString = this.name;
		int i = (originalString != null) ? originalString.hashCode() : 0;
		int result = i * 31;
		String originalString2 = this.houseNumberId;
		i = result + ((originalString2 != null) ? originalString2.hashCode() : 0);
		result = i * 31;
		Object integerObj = this.routeType;
		i = result + ((integerObj != null) ? integerObj.hashCode() : 0);
		result = i * 31;
		String originalString3 = this.shieldNumber;
		i = result + ((originalString3 != null) ? originalString3.hashCode() : 0);
		return i;
	}

	@Override
	public final String toString() {
		return "StreetInfo(name=" + this.name + ", houseNumberId=" + this.houseNumberId + ", routeType=" + this.routeType + ", shieldNumber=" + this.shieldNumber + ")";
	}
}
