/*
 * Remote service fixed to the name "TrafficLayer" whose only operation toggles visibility with a
 * "Set" call carrying the key "visible", returning whether the call succeeded.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TrafficLayer extends ServiceBase implements StyleControl
{
	public TrafficLayer(@NonNull final JsonNamedValue parent, @NonNull final Multiplexer cor3Mux)
	{
		super(parent, "TrafficLayer", cor3Mux);
	}

	@Override
	public final boolean setVisible(boolean visible)
	{
		return callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("visible", visible)));
	}
}
