/*
 * Implements map creation and the GPU-extension lookup as named calls over the shared multiplexer.
 * createMap sends CreateMap and then returns a MapController bound to the same map name and
 * multiplexer.
 */
package com.sysator.b.c.map;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.camera.CameraControl;
import com.sysator.camera.MapController;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapServiceImpl extends ServiceBase implements MapService {
    @Override
    public final CameraControl createMap(String name, int width, int height) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The size goes as a four-number list whose first two entries are fixed at zero: width 800
        // and height 600 send [0, 0, 800, 600].
        callChecked("CreateMap", new JsonString(name), CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(width), Integer.valueOf(height)}));
        return new MapController(name, this.cor3Mux);
    }

    @Override
    public final String getGpuExtension() {
        ConfigParser status = callForStatus("GetGpuExtension");
        // Any status other than no-error gives null rather than a string.
        return status.isErrNone() ? status.asString() : null;
    }

    public MapServiceImpl(Multiplexer multiplexer) {
        super("", multiplexer);
        Intrinsics.checkNotNullParameter(multiplexer, "cor3Mux");
    }
}
