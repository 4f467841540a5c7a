/*
 * Base ServiceBase for POI groups and indexes that sends category visibility and overlap settings
 * and creates stats observers under this container. PoiUserGroupImpl, PoiIndexImpl and
 * StaticPoisGroup extend it. setOverlapParameters can be overridden, while the other methods it
 * declares are final.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public class PoiCategoryContainer extends ServiceBase implements PoiCategories
{
	public PoiCategoryContainer(@NonNull final JsonNamedValue parent,
	                            @NonNull final String name,
	                            @NonNull final Multiplexer cor3Mux)
	{
		super(parent, name, cor3Mux);
	}

	@Override
	public final void setCategoriesVisibility(@NonNull final Map<String, Boolean> map)
	{
		// Sent with callAsync, so the caller gets no success result.
		callAsync("SetCategoriesVisibility", map);
	}

	@NonNull
	@Override
	public final PoiStatsObserver createStatsObserver(@NonNull final String name)
	{
		// The observer object is built only after the remote CreateStatsObserver succeeds; on
		// failure a RuntimeException is thrown, so the method never returns null.
		if (!callForSuccess("CreateStatsObserver", new JsonString(name)))
		{
			throw (new RuntimeException("Unable to create pois stats observer"));
		}
		return new ReportingClient(this, name, cor3Mux);
	}

	@Override
	public void setOverlapParameters(final boolean hideContent, final boolean allowPoiOverlaps,
	                                 final boolean allowNonPoiOverlaps,
	                                 final float overlapDetectionScale,
	                                 final @Nullable Integer maxZoomLevel)
	{
		// Sends four keys in one asynchronous Set call; PoiIndexImpl overrides this method to add
		// max_zoom_level.
		callAsync("Set", MapsKt.mapOf(
			TuplesKt.to("hide_content", hideContent),
			TuplesKt.to("allow_poi_overlaps", allowPoiOverlaps),
			TuplesKt.to("allow_non_poi_overlaps", allowNonPoiOverlaps),
			TuplesKt.to("overlap_detection_scale", overlapDetectionScale)));
	}
}
