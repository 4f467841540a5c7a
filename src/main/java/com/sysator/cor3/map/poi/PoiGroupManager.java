/*
 * Declares the POI group manager: a fixed static group, creation of user groups and index manager
 * groups, removal of index groups, and the depth scaling mode.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;

public interface PoiGroupManager extends JsonNamedValue
{
	@NonNull
	StaticPoisGroupApi getStaticGroup();

	@Nullable
	PoiUserGroup createUserGroup(@NonNull String name);

	@Nullable
	PoiIndex createIndexManagerGroup(@NonNull String indexId, @NonNull String backgroundTexture);

	void destroyIndexManagerGroup(@NonNull String indexId);

	void setScalingMode(@NonNull ScalingMode scalingMode);

	enum ScalingMode
	{
		LINEAR("linear"),
		LINEAR_ATTENUATED("linear_attenuated");

		/**
		 * The string that PoiGroupManagerImpl sends as depth_scaling_mode.
		 */
		final String value;

		ScalingMode(String value)
		{
			this.value = value;
		}
	}
}
