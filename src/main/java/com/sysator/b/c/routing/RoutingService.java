/*
 * Declares creating named itineraries and named route profiles with their starting parameters.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.route.profile.RouteProfileParameters;

public interface RoutingService extends JsonNamedValue {
    Itinerary createItinerary(String itineraryName);

    RouteProfile createProfile(String name, RouteProfileParameters routeProfileParameters);
}
