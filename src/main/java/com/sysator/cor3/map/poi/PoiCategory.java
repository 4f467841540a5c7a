/*
 * Declares operations on one POI category: creating objects at a point (directly or from a file),
 * destroying them by id, and setting CategoryParameters.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;

import io.reactivex.Single;

public interface PoiCategory extends JsonNamedValue
{
	/**
	 * Returns the new object's id, or null when creation fails.
	 */
	@Nullable
	String createObject(@NonNull JsonPoint coordinate);

	@NonNull
	Single<String> createObjectFromFile(@NonNull JsonPoint coordinate, @NonNull String filePath,
	                               int loadingPriority,
	                               @NonNull String statsInfo);

	boolean destroyObject(@NonNull String objectId);

	void destroyObjectAsync(@NonNull String objectId);

	boolean setParameters(@NonNull CategoryParameters parameters);
}
