/*
 * Describes how the camera map should look: whether the navigation style is on, which points of
 * interest show, an optional smoke layer color and where the view is centered. Any field may be
 * null, meaning "use the default". Instances are immutable value objects compared by all four
 * fields. The nested builder copies or sets fields and then creates a new style.
 */
package com.sysator.common.services.camera;

import com.sysator.common.base.optional.Optional;

import java.io.Serializable;
import java.util.Objects;

public final class MapStyle implements Serializable {

	public enum VisiblePois {
		DEFAULT,
		PEDESTRIAN,
		CAR,
		NONE
	}

	final Boolean isNavigationStyle;

	final VisiblePois visiblePois;

	final Optional<Integer> smokeLayerColor;

	final ViewCenterPoint viewCenterPoint;

	public MapStyle(Boolean isNavigationStyle, VisiblePois visiblePois, Optional<Integer> smokeLayerColor,
	                ViewCenterPoint viewCenterPoint) {
		this.isNavigationStyle = isNavigationStyle;
		this.visiblePois = visiblePois;
		this.smokeLayerColor = smokeLayerColor;
		this.viewCenterPoint = viewCenterPoint;
	}

	// Each set bit of defaultsMask replaces the matching argument with null; the view center point is always null.
	public MapStyle(Boolean isNavigationStyle, VisiblePois visiblePois, Optional smokeLayerColor, int defaultsMask) {
		// The mask is tested bit by bit: 1 clears the navigation flag, 2 clears the POI choice and
		// 4 clears the smoke color. For example, a mask of 5 keeps only visiblePois.
		this((defaultsMask & 1) != 0 ? null : isNavigationStyle, (defaultsMask & 2) != 0 ? null : visiblePois,
		     (defaultsMask & 4) != 0 ? null : smokeLayerColor, null);
	}

	public MapStyle() {
		// A mask of 15 sets bits 1, 2 and 4, so every field ends up null. That makes it equal to
		// any other all-default style.
		this(null, null, null, 15);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MapStyle)) {
			return false;
		}
		MapStyle other = (MapStyle) o;
		return Objects.equals(isNavigationStyle, other.isNavigationStyle) &&
				Objects.equals(visiblePois, other.visiblePois) &&
				Objects.equals(smokeLayerColor, other.smokeLayerColor) &&
				Objects.equals(viewCenterPoint, other.viewCenterPoint);
	}

	@Override
	public final int hashCode() {
		// The fields are chained as ((a*31 + b)*31 + c)*31 + d, with null counted as 0, so an
		// all-null style hashes to 0. This matches the null-tolerant equals above.
		int hashCode = (isNavigationStyle != null ? isNavigationStyle.hashCode() : 0) * 31;
		hashCode = (hashCode + (visiblePois != null ? visiblePois.hashCode() : 0)) * 31;
		hashCode = (hashCode + (smokeLayerColor != null ? smokeLayerColor.hashCode() : 0)) * 31;
		return hashCode + (viewCenterPoint != null ? viewCenterPoint.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "MapStyle(isNavigationStyle=" + isNavigationStyle + ", visiblePois=" + visiblePois + ", smokeLayerColor=" + smokeLayerColor
				+ ", viewCenterPoint=" + viewCenterPoint + ")";
	}

	/**
	 * The builder has no setter for the view center point. A builder made with the no-arg
	 * constructor therefore always builds with a null center point, and only the copy constructor
	 * carries one over.
	 */
	public static final class MapStyleBuilder {
		private Boolean navigationStyle;
		private VisiblePois visiblePois;
		private Optional<Integer> smokeLayerColor;
		private ViewCenterPoint viewCenterPoint;

		public MapStyleBuilder() {
		}

		public MapStyleBuilder(MapStyle mapStyle) {
			navigationStyle = mapStyle.isNavigationStyle;
			visiblePois = mapStyle.visiblePois;
			smokeLayerColor = mapStyle.smokeLayerColor;
			viewCenterPoint = mapStyle.viewCenterPoint;
		}

		public MapStyleBuilder setNavigationStyle(boolean navigationStyle) {
			this.navigationStyle = navigationStyle;
			return this;
		}

		public MapStyleBuilder setVisiblePois(VisiblePois visiblePois) {
			this.visiblePois = visiblePois;
			return this;
		}

		/**
		 * The int is boxed and wrapped, so a color set here can never be an empty Optional. Only a
		 * copied style can supply a null or empty value.
		 */
		public MapStyleBuilder setSmokeLayerColor(int smokeLayerColor) {
			this.smokeLayerColor = Optional.of(smokeLayerColor);
			return this;
		}

		public MapStyle build() {
			return new MapStyle(navigationStyle, visiblePois, smokeLayerColor, viewCenterPoint);
		}
	}
}
