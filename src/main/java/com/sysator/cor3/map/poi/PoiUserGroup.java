package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PoiUserGroup extends PoiCategories
{
	/**
	 * Null when the remote side does not create the category.
	 */
	@Nullable
	PoiCategory createCategory(@NonNull String name);

	/**
	 * The group's category of that name (engine {@code CreateCategory}), or null; the same as
	 * {@link #createCategory(String)}.
	 */
	@Nullable
	default PoiCategory findCategory(@NonNull String name)
	{
		return createCategory(name);
	}
}
