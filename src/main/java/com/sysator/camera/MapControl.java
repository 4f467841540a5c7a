/*
 * Defines a map control that chooses which map properties are reported and streams those reports
 * as MapUpdates values. MapProperty ties each property to its wire key. setProperties takes a
 * property-to-flag map, and observeUpdates yields one MapUpdates per report. Every MapUpdates
 * field is nullable, so a report may carry any subset of the properties.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public interface MapControl extends JsonNamedValue
{
	/**
	 * Each entry turns reporting of one property on or off; the implementation sends it under the
	 * key prefixed with "observe_".
	 */
	void setProperties(@NonNull Map<MapProperty, Boolean> propertyMap);

	@NonNull
	io.reactivex.Flowable<MapUpdates> observeUpdates();

	/**
	 * Immutable snapshot of one map report; equality and hashing cover all ten fields, so two
	 * updates with equal values compare equal.
	 */
	final class MapUpdates
	{
		@Nullable
		public final Float rotation;

		@Nullable
		public final Float zoom;

		@Nullable
		public final Integer zoomLevel;

		@Nullable
		public final Float tilt;

		@Nullable
		public final Boolean perspective3d;

		@Nullable
		public final Boolean animationsRunning;

		@Nullable
		public final CameraControl.DisplayTheme styleType;

		@Nullable
		public final JsonPoint position;

		@Nullable
		public final Float metersPerPixelScale;

		@Nullable
		public final String debugInfo;

		public MapUpdates(
			@Nullable Float rotation,
			@Nullable Float zoom,
			@Nullable Integer zoomLevel,
			@Nullable Float tilt,
			@Nullable Boolean perspective3d,
			@Nullable Boolean animationsRunning,
			@Nullable CameraControl.DisplayTheme styleType,
			@Nullable JsonPoint position,
			@Nullable Float metersPerPixelScale,
			@Nullable String debugInfo
		)
		{
			this.rotation = rotation;
			this.zoom = zoom;
			this.zoomLevel = zoomLevel;
			this.tilt = tilt;
			this.perspective3d = perspective3d;
			this.animationsRunning = animationsRunning;
			this.styleType = styleType;
			this.position = position;
			this.metersPerPixelScale = metersPerPixelScale;
			this.debugInfo = debugInfo;
		}

		@Override
		public final boolean equals(Object other)
		{
			if (this == other)
			{
				return true;
			}
			if (other instanceof MapUpdates)
			{
				final MapUpdates mapUpdates = (MapUpdates)other;
				// Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the boxed
				// equals decides. Float fields therefore compare by bit pattern, which makes NaN
				// equal to NaN but 0.0f unequal to -0.0f.
				return Intrinsics.areEqual((Object)rotation, (Object)mapUpdates.rotation) &&
					Intrinsics.areEqual((Object)zoom, (Object)mapUpdates.zoom) &&
					Intrinsics.areEqual(zoomLevel, mapUpdates.zoomLevel) &&
					Intrinsics.areEqual((Object)tilt, (Object)mapUpdates.tilt) &&
					Intrinsics.areEqual(perspective3d, mapUpdates.perspective3d) &&
					Intrinsics.areEqual(animationsRunning, mapUpdates.animationsRunning) &&
					Intrinsics.areEqual(styleType, mapUpdates.styleType) &&
					Intrinsics.areEqual(position, mapUpdates.position) &&
					Intrinsics.areEqual((Object)metersPerPixelScale, (Object)mapUpdates.metersPerPixelScale) &&
					Intrinsics.areEqual(debugInfo, mapUpdates.debugInfo);
			}
			return false;
		}

		@Override
		public final int hashCode()
		{
			// Standard 31-multiplier fold that uses 0 for each null field; an update with every
			// field null hashes to 0.
			int result = rotation != null ? rotation.hashCode() : 0;
			result = 31 * result + (zoom != null ? zoom.hashCode() : 0);
			result = 31 * result + (zoomLevel != null ? zoomLevel.hashCode() : 0);
			result = 31 * result + (tilt != null ? tilt.hashCode() : 0);
			result = 31 * result + (perspective3d != null ? perspective3d.hashCode() : 0);
			result = 31 * result + (animationsRunning != null ? animationsRunning.hashCode() : 0);
			result = 31 * result + (styleType != null ? styleType.hashCode() : 0);
			result = 31 * result + (position != null ? position.hashCode() : 0);
			result = 31 * result + (metersPerPixelScale != null ? metersPerPixelScale.hashCode() : 0);
			result = 31 * result + (debugInfo != null ? debugInfo.hashCode() : 0);
			return result;
		}

		@NonNull
		@Override
		public final String toString()
		{
			return "MapUpdates(rotation=" + rotation + ", zoom=" + zoom + ", zoomLevel=" + zoomLevel + ", tilt=" + tilt + ", perspective3d=" + perspective3d + ", animationsRunning=" + animationsRunning + ", styleType=" + styleType + ", position=" + position + ", metersPerPixelScale=" + metersPerPixelScale + ", debugInfo=" + debugInfo + ")";
		}
	}

	/**
	 * Names each observable map property with its wire key, used both for reading reports and for
	 * building the "observe_" flags.
	 */
	enum MapProperty
	{
		ROTATION("rotation"),
		ZOOM("zoom"),
		/**
		 * The key differs from the constant name: zoom level travels as "scale_level".
		 */
		ZOOM_LEVEL("scale_level"),
		TILT("tilt"),
		PERSPECTIVE_3D("perspective_3d"),
		ANIMATIONS_RUNNING("animations_running"),
		STYLE_TYPE("style_type"),
		POSITION("position"),
		/**
		 * Likewise, this one is sent and read as "meter_pixel_scale".
		 */
		METERS_PER_PIXEL_SCALE("meter_pixel_scale"),
		DEBUG_INFO("debug_info");

		final String key;

		MapProperty(String key)
		{
			this.key = key;
		}
	}
}
