/*
 * Implements MapControl over remote calls. A "Start" stream feeds updates through a filter, a
 * mapper and a parser, and property flags go out in one "Set" call.
 */
package com.sysator.camera;

import androidx.annotation.NonNull;

import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapControlImpl extends ServiceBase implements MapControl
{
	public MapControlImpl(@NonNull final CameraControl cor3Map, @NonNull final String name,
		@NonNull final Multiplexer cor3Mux)
	{
		super(cor3Map, name, cor3Mux);
	}

	@NonNull
	@Override
	public final io.reactivex.Flowable<MapUpdates> observeUpdates()
	{
		// The status check has to run before asDict, because after that stage only the dictionary
		// remains; each dictionary is then parsed into a MapUpdates.
		final io.reactivex.Flowable<MapUpdates> updates = callFlowable("Start")
			.filter(NotDoneFilter.INSTANCE)
			.map(ResultDataMapper.INSTANCE)
			.map(MapUpdatesParser.INSTANCE);
		return updates;
	}

	@Override
	public final void setProperties(@NonNull final Map<MapProperty, Boolean> map)
	{
		// each property is observed through its "observe_" prefixed key
		final Map<String, Boolean> converted = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
		// The LinkedHashMap keeps the caller's iteration order; for example, {ZOOM_LEVEL: true}
		// becomes {"observe_scale_level": true}.
		for (final Map.Entry<MapProperty, Boolean> entry : map.entrySet())
		{
			converted.put("observe_" + entry.getKey().key, entry.getValue());
		}
		callForSuccess("Set", converted);
	}
}
