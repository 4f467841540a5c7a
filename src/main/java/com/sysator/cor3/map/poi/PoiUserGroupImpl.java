/*
 * User-created POI group, built by PoiGroupManagerImpl.createUserGroup, that adds category
 * creation to the container operations.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;

public final class PoiUserGroupImpl extends PoiCategoryContainer implements PoiUserGroup
{
	public PoiUserGroupImpl(@NonNull final JsonNamedValue parent, @NonNull final String name, @NonNull final Multiplexer cor3Mux)
	{
		super(parent, name, cor3Mux);
	}

	@Override
	@Nullable
	public final PoiCategory createCategory(@NonNull String name)
	{
		// Each successful call builds a new PoiCategoryImpl parented to this group; a failed call
		// yields null.
		if (callForSuccess("CreateCategory", new JsonString(name), 254))
		{
			return new PoiCategoryImpl(this, name, cor3Mux);
		}
		return null;
	}
}
