/*
 * Implements one POI category over remote calls named by the category; instances are created by
 * PoiUserGroupImpl.createCategory. Object ids come back as strings and are passed back to destroy
 * objects. Parameters go out as one "Set" dictionary built from CategoryParameters.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonPoint;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.Single;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PoiCategoryImpl extends ServiceBase implements PoiCategory
{
	public PoiCategoryImpl(@NonNull final JsonNamedValue parent,
	                       @NonNull final String name,
	                       @NonNull final Multiplexer cor3Mux)
	{
		super(parent, name, cor3Mux);
	}

	@Nullable
	@Override
	public final String createObject(@NonNull final JsonPoint coordinate)
	{
		// Only an error-free status yields the response string as the id; any other status gives
		// null.
		final ConfigParser response = callForStatus("CreateObject", coordinate, 254);
		if (response.isErrNone()) {
			return response.asString();
		}
		return null;
	}

	@NonNull
	@Override
	public final Single<String> createObjectFromFile(@NonNull final JsonPoint coordinate,
	                                            @NonNull final String path,
	                                            final int zoomLevel,
	                                            @NonNull final String statsInfo)
	{
		// Asynchronous variant: ObjectIdMapper maps the Single's response to the id string.
		final Single<String> result = callForResponse("CreateObjectFromFile", coordinate, path, zoomLevel, statsInfo)
			.map(ObjectIdMapper.INSTANCE);
		return result;
	}

	@Override
	public final boolean destroyObject(@NonNull final String objectId)
	{
		// The blocking form reports success; destroyObjectAsync below sends the same call without
		// returning a result.
		return callForSuccess("DestroyObject", new JsonString(objectId));
	}

	@Override
	public final void destroyObjectAsync(@NonNull final String objectId)
	{
		callAsync("DestroyObject", new JsonString(objectId));
	}

	@Override
	public final boolean setParameters(@NonNull final CategoryParameters parameters)
	{
		// Keys use the wire names; for example, highlightTextureId goes out as
		// base_highlighted_texture_id. Null fields are put into the map as null values.
		return callForSuccess("Set", JsonObject.factory.of(MapsKt.mapOf(
			TuplesKt.to("hide_content", parameters.hideContent),
			TuplesKt.to("base_texture_id", parameters.baseTextureId),
			TuplesKt.to("base_highlighted_texture_id", parameters.highlightTextureId),
			TuplesKt.to("max_zoom_level", parameters.maxZoomLevel))));
	}
}
