/*
 * Remote service fixed to the name "SmokeLayer" that sets the smoke color and the layer's
 * visibility, each call returning whether it succeeded.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;

import com.sysator.json.JsonColor;
import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SmokeLayer extends ServiceBase implements CameraControl2
{
	public SmokeLayer(@NonNull final JsonNamedValue parent, final @NonNull Multiplexer cor3Mux)
	{
		super(parent, "SmokeLayer", cor3Mux);
	}

	@Override
	public final boolean setSmokeColor(final int color)
	{
		// The int color goes out wrapped in a JsonColor.
		return callForSuccess("SetSmokeColor", new JsonColor(color));
	}

	@Override
	public final boolean setVisible(final boolean visible)
	{
		// Same single-key "Set" form as the other layers' visibility setters.
		return callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("visible", visible)));
	}
}
