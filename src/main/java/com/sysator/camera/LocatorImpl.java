/*
 * Implements the locator operations by sending named remote calls through the ServiceBase helpers;
 * every method returns whether the call succeeded.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LocatorImpl extends ServiceBase implements LocatorApi
{
	public LocatorImpl(@NonNull final JsonNamedValue parent, @NonNull final String name,
		@NonNull final Multiplexer cor3Mux)
	{
		super(parent, name, cor3Mux);
	}

	@Override
	public final boolean setVisible(boolean visible)
	{
		return callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("visible", visible)));
	}

	@Override
	public final boolean setCompassVisible(boolean compassVisible)
	{
		// Uses the same "Set" call as setVisible, with the key "compass" in place of "visible".
		return callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("compass", compassVisible)));
	}

	@Override
	public final boolean selectProduct(@NonNull String sku, @Nullable String imei)
	{
		// A null IMEI is sent as an empty string, so the call always carries two arguments.
		return callForSuccess("SelectLocatorProduct", sku, imei != null ? imei : "");
	}

	@Override
	public final boolean setScale(float scale)
	{
		return callForSuccess("SetLocatorScale", scale);
	}
}
