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
}
