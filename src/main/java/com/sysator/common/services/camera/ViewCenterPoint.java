/*
 * An immutable pair of fractional screen coordinates plus an optional camera displacement. It
 * gives the point the map view centers on, and equality compares all three values.
 */
package com.sysator.common.services.camera;

import com.sysator.camera.CameraControl;

import java.util.Objects;

public final class ViewCenterPoint {

	/**
	 * The only constructor fixes the center at half the width and 0.7 of the height, with no
	 * displacement. As a result, every instance built through it is equal to every other one.
	 */
	public ViewCenterPoint() {
		centerPercentageX = 0.5f;
		centerPercentageY = 0.7f;
		displacement = null;
	}

	final float centerPercentageX;
	final float centerPercentageY;
	final CameraControl.Displacement displacement;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ViewCenterPoint)) {
			return false;
		}
		ViewCenterPoint other = (ViewCenterPoint) o;
		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This agrees
		// with the floatToIntBits hashing below.
		return Float.compare(centerPercentageX, other.centerPercentageX) == 0 &&
				Float.compare(centerPercentageY, other.centerPercentageY) == 0 &&
				Objects.equals(displacement, other.displacement);
	}

	@Override
	public final int hashCode() {
		int hashCode = (Float.floatToIntBits(centerPercentageX) * 31 + Float.floatToIntBits(centerPercentageY)) * 31;
		return hashCode + (displacement != null ? displacement.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "ViewCenterPoint(centerPercentageX=" + centerPercentageX + ", centerPercentageY=" + centerPercentageY
				+ ", displacement=" + displacement + ")";
	}
}
