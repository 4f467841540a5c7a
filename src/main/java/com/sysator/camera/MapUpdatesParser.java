/*
 * Converts one report dictionary into a MapUpdates by reading each property under its MapProperty
 * key; this is the last stage of MapControlImpl.observeUpdates. The style type string is matched
 * against the DisplayTheme labels.
 */
package com.sysator.camera;

import com.sysator.json.JsonObject;
import com.sysator.camera.CameraControl.DisplayTheme;
import com.sysator.camera.MapControl.MapProperty;
import com.sysator.camera.MapControl.MapUpdates;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class MapUpdatesParser<T, R> implements Function
{
	public static final MapUpdatesParser INSTANCE;

	static
	{
		INSTANCE = new MapUpdatesParser();
	}

	@Override
	public final Object apply(Object o)
	{
		final JsonObject d = (JsonObject)o;
		final String styleType = d.getString(MapProperty.STYLE_TYPE.key);
		DisplayTheme displayTheme = null;
		// With no style string, or one that matches no theme label, styleType stays null in the
		// result.
		if (styleType != null)
		{
			// pick the theme whose label matches the reported style type
			final DisplayTheme[] values = DisplayTheme.values();
			int length = values.length;
			int i = 0;
			// Linear scan that stops at the first theme whose label equals the string, so if two
			// labels were equal, the earlier constant would win.
			while (true)
			{
				if (i >= length)
				{
					break;
				}
				final DisplayTheme displayTheme2 = values[i];
				if (Intrinsics.areEqual(displayTheme2.label.value, styleType))
				{
					displayTheme = displayTheme2;
					break;
				}
				++i;
			}
		}
		return new MapUpdates(
			d.getFloat(MapProperty.ROTATION.key),
			d.getFloat(MapProperty.ZOOM.key),
			d.getInt(MapProperty.ZOOM_LEVEL.key),
			d.getFloat(MapProperty.TILT.key),
			d.getBoolean(MapProperty.PERSPECTIVE_3D.key),
			d.getBoolean(MapProperty.ANIMATIONS_RUNNING.key),
			displayTheme,
			d.getPoint(MapProperty.POSITION.key),
			d.getFloat(MapProperty.METERS_PER_PIXEL_SCALE.key),
			d.getString(MapProperty.DEBUG_INFO.key)
		);
	}
}
