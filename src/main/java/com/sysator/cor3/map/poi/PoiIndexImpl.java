/*
 * Index manager group, built by PoiGroupManagerImpl.createIndexManagerGroup with the index id as
 * its name, that inherits the container operations. Its overlap override sends the same
 * asynchronous Set with max_zoom_level added.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PoiIndexImpl extends PoiCategoryContainer implements PoiIndex
{
	public PoiIndexImpl(@NonNull final JsonNamedValue parent, @NonNull final String indexId,
	                    @NonNull final Multiplexer cor3Mux)
	{
		super(parent, indexId, cor3Mux);
	}

	@Override
	public final void setOverlapParameters(final boolean hideContent, final boolean allowPoiOverlaps, final boolean allowNonPoiOverlaps, final float overlapDetectionScale, final @Nullable Integer maxZoomLevel)
	{
		// mapOf accepts a null maxZoomLevel, so the key is still present in the map, with a null
		// value.
		callAsync("Set", MapsKt.mapOf(
			TuplesKt.to("hide_content", hideContent),
			TuplesKt.to("allow_poi_overlaps", allowPoiOverlaps),
			TuplesKt.to("allow_non_poi_overlaps", allowNonPoiOverlaps),
			TuplesKt.to("overlap_detection_scale", overlapDetectionScale),
			TuplesKt.to("max_zoom_level", maxZoomLevel)));
	}
}
