/*
 * Implements the group manager over remote calls and hands out group objects bound to this manager
 * and its multiplexer. The static group object is made once in the constructor. User and index
 * groups are new objects built only after their remote call succeeds, and null is returned
 * otherwise.
 */
package com.sysator.cor3.map.poi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PoiGroupManagerImpl extends ServiceBase implements PoiGroupManager
{
	/**
	 * Built once, so getStaticGroup returns the same instance every time.
	 */
	private final StaticPoisGroup staticGroup;

	public PoiGroupManagerImpl(
		@NonNull final JsonNamedValue parent,
		@NonNull final String name,
		@NonNull final Multiplexer cor3Mux
	)
	{
		super(parent, name, cor3Mux);
		staticGroup = new StaticPoisGroup(this, cor3Mux);
	}

	@Override
	@NonNull
	public final StaticPoisGroupApi getStaticGroup()
	{
		return staticGroup;
	}

	@Override
	@Nullable
	public final PoiUserGroup createUserGroup(@NonNull String name)
	{
		// The name "StaticPoisGroup" is refused because StaticPoisGroup already uses it; && skips
		// the remote call entirely in that case.
		if (!Intrinsics.areEqual(name, "StaticPoisGroup") && callForSuccess("CreateUserGroup", new JsonString(name), 254))
		{
			return new PoiUserGroupImpl(this, name, cor3Mux);
		}
		return null;
	}

	@Override
	@Nullable
	public final PoiIndex createIndexManagerGroup(@NonNull String indexId,
	                                              @NonNull String backgroundTexture)
	{
		if (callForSuccess("CreateIndexManagerGroup", new JsonString(indexId), 254, backgroundTexture))
		{
			return new PoiIndexImpl(this, indexId, cor3Mux);
		}
		return null;
	}

	@Override
	public final void destroyIndexManagerGroup(@NonNull String indexId)
	{
		callForSuccess("DestroyIndexManagerGroup", new JsonString(indexId));
	}

	@Override
	public final void setScalingMode(@NonNull PoiGroupManager.ScalingMode scalingMode)
	{
		// The enum's value string is sent wrapped in a JsonString; for example, LINEAR_ATTENUATED
		// goes out as "linear_attenuated".
		callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("depth_scaling_mode", new JsonString(scalingMode.value))));
	}
}
