package com.sysator.b.c.routing;

import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Named child of an Itinerary exposed as a Waypoint; it adds nothing beyond the ServiceBase
 * wiring.
 */
public final class ItineraryImpl extends ServiceBase implements Waypoint {
    public ItineraryImpl(Itinerary parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cor3Mux, "cor3Mux");
    }
}
