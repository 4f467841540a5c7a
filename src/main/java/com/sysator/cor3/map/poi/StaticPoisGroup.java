/*
 * The manager's built-in POI group, always named "StaticPoisGroup", with only the inherited
 * container operations.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;

public final class StaticPoisGroup extends PoiCategoryContainer implements StaticPoisGroupApi
{
	public StaticPoisGroup(@NonNull final JsonNamedValue parent, @NonNull final Multiplexer cor3Mux)
	{
		super(parent, "StaticPoisGroup", cor3Mux);
	}
}
