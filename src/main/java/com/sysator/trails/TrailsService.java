/*
 * Registers a service named Trails on the given multiplexer through ServiceBase and rejects a null
 * multiplexer.
 */
package com.sysator.trails;

import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.jvm.internal.Intrinsics;

public final class TrailsService extends ServiceBase implements AppModule {
    public TrailsService(Multiplexer cor3Mux) {
        super("Trails", cor3Mux);
        Intrinsics.checkParameterIsNotNull(cor3Mux, "cor3Mux");
    }
}
