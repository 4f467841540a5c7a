package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.route.profile.CalculationOutcome;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Named route plan that holds points, calculates routes and creates maneuver instructions and
 * route suggestions by name.
 */
public interface Itinerary extends JsonNamedValue {
    Waypoint addWaypoint(String name, JsonPoint coordinate, String searchId);

    Waypoint updateItinerary(Waypoint waypoint);

    /**
     * Each calculation is a stream of outcomes, not a single result.
     */
    Flowable<CalculationOutcome> calculateRoute(int alternatives, NavigationMonitor monitor, RouteProfile routeProfile, List<GeoAvoid> geoAvoids);

    Flowable<CalculationOutcome> appendItinerary(Itinerary itinerary, int alternative);

    Flowable<CalculationOutcome> calculateRouteFrom(NavigationMonitor navigationMonitor);

    ManeuverInstructions getManeuverInstructions(String name);

    /**
     * Clears the itinerary's waypoints (engine "Clear").
     */
    boolean isReady();

    /**
     * Removes the named waypoint (engine "RemoveWaypoint").
     */
    boolean hasItinerary(String name);

    RouteSuggestion getSuggestion(String name);
}
