/*
 * Creates routing objects under the Routing service name. Each create method first sends the
 * matching engine call with the new name. It then returns a local object that addresses that name
 * as a child of this service over the same multiplexer.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.navigation.instruction.SignpostParser2;
import com.sysator.route.profile.RouteProfileParameters;

import kotlin.jvm.internal.Intrinsics;

public final class RoutingServiceImpl extends ServiceBase implements RoutingService {
    @Override
    public final RouteProfile createProfile(String name, RouteProfileParameters routeProfileParameters) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(routeProfileParameters, "routeProfileParameters");
        // Parameters go in the form built by RouteProfileImpl's companion, the same form a later
        // setParameters sends.
        callChecked("CreateProfile", new JsonString(name), RouteProfileImpl.Companion.toMessageParameters(routeProfileParameters));
        return new RouteProfileImpl(this, name, this.cor3Mux);
    }

    @Override
    public final Itinerary createItinerary(String itineraryName) {
        Intrinsics.checkNotNullParameter(itineraryName, "itineraryName");
        callChecked("CreateItinerary", new JsonString(itineraryName));
        // Each itinerary gets its own new SignpostParser2.
        return new RoutePlanner(this, itineraryName, this.cor3Mux, new SignpostParser2());
    }

    public RoutingServiceImpl(Multiplexer multiplexer) {
        super("Routing", multiplexer);
        Intrinsics.checkNotNullParameter(multiplexer, "cor3Mux");
    }
}
