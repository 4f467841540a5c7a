/*
 * Immutable value holding a POI category's display settings, which PoiCategoryImpl.setParameters
 * sends as one "Set" call. copy builds a changed instance field by field under a bit mask.
 * Equality, hashing and the text form cover all four fields.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryParameters
{
	final boolean hideContent;
	final String baseTextureId;
	final String highlightTextureId;
	/**
	 * These three fields may be null; setParameters puts them into its map as they are.
	 */
	final Integer maxZoomLevel;

	public CategoryParameters(boolean hideContent, String baseTextureId, String highlightTextureId, Integer maxZoomLevel)
	{
		this.hideContent = hideContent;
		this.baseTextureId = baseTextureId;
		this.highlightTextureId = highlightTextureId;
		this.maxZoomLevel = maxZoomLevel;
	}

	private CategoryParameters()
	{
		this(false, null, null, null);
	}

	/**
	 * Gives the all-default instance: hideContent is false and the three other fields are null.
	 */
	public CategoryParameters(byte b)
	{
		this();
	}

	/**
	 * Each set bit of mask takes that field from parameters instead of from the argument: 1 is
	 * hideContent, 2 is baseTextureId, 4 is highlightTextureId and 8 is maxZoomLevel. For example,
	 * mask 6 keeps both texture ids from parameters and uses the passed hideContent and
	 * maxZoomLevel, while mask 0 uses all arguments.
	 */
	public static CategoryParameters copy(CategoryParameters parameters, boolean hideContent, String baseTextureId, String highlightTextureId, Integer maxZoomLevel, int mask)
	{
		if ((mask & 1) != 0) {
			hideContent = parameters.hideContent;
		}
		if ((mask & 2) != 0) {
			baseTextureId = parameters.baseTextureId;
		}
		if ((mask & 4) != 0) {
			highlightTextureId = parameters.highlightTextureId;
		}
		if ((mask & 8) != 0) {
			maxZoomLevel = parameters.maxZoomLevel;
		}
		return create(hideContent, baseTextureId, highlightTextureId, maxZoomLevel);
	}

	private static CategoryParameters create(boolean hideContent, String baseTextureId, String highlightTextureId, Integer maxZoomLevel)
	{
		return new CategoryParameters(hideContent, baseTextureId, highlightTextureId, maxZoomLevel);
	}

	@Override
	public final boolean equals(final Object other)
	{
		if (this != other)
		{
			if (other instanceof CategoryParameters)
			{
				final CategoryParameters categoryParameters = (CategoryParameters)other;
				return hideContent == categoryParameters.hideContent &&
					Intrinsics.areEqual(baseTextureId, categoryParameters.baseTextureId) &&
					Intrinsics.areEqual(highlightTextureId, categoryParameters.highlightTextureId) &&
					Intrinsics.areEqual(maxZoomLevel, categoryParameters.maxZoomLevel);
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// true counts as 1 and each null as 0, so hideContent true with the rest null gives 1,
		// then 31, 961 and 29791.
		int result = (hideContent ? 1 : 0);
		result = 31 * result + (baseTextureId != null ? baseTextureId.hashCode() : 0);
		result = 31 * result + (highlightTextureId != null ? highlightTextureId.hashCode() : 0);
		result = 31 * result + (maxZoomLevel != null ? maxZoomLevel.hashCode() : 0);
		return result;
	}

	@NonNull
	@Override
	public final String toString()
	{
		return "CategoryParameters(hideContent=" + hideContent + ", baseTextureId=" + baseTextureId + ", highlightTextureId=" + highlightTextureId + ", maxZoomLevel=" + maxZoomLevel + ")";
	}
}
