/*
 * Declares the operations shared by POI category containers: visibility per category name,
 * creation of stats observers, and overlap and zoom display settings.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;

import java.util.Map;

public interface PoiCategories extends JsonNamedValue
{
	/**
	 * Keys are category names, and values are their visibility.
	 */
	void setCategoriesVisibility(@NonNull Map<String, Boolean> categoryVisibilityMap);

	/**
	 * PoiCategoryContainer throws instead of returning null when creation fails.
	 */
	@NonNull
	PoiStatsObserver createStatsObserver(@NonNull String name);

	void setOverlapParameters(boolean hideContent, boolean allowPoiOverlaps, boolean allowNonPoiOverlaps, float overlapDetectionScale, @Nullable Integer maxZoomLevel);

	/**
	 * The same as {@link #setOverlapParameters(boolean, boolean, boolean, float, Integer)}.
	 */
	default void setDisplayOptions(boolean hideContent, boolean allowPoiOverlaps, boolean allowNonPoiOverlaps, float overlapDetectionScale, @Nullable Integer maxZoomLevel)
	{
		setOverlapParameters(hideContent, allowPoiOverlaps, allowNonPoiOverlaps, overlapDetectionScale, maxZoomLevel);
	}
}
