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

    /**
     * The itinerary's full engine name, as navigation and the map overview refer to it.
     */
    default String getId() {
        return getTargetName();
    }

    /**
     * The name the itinerary was created with.
     */
    default String getName() {
        return getTarget().value;
    }

    /**
     * Removes every waypoint (engine {@code Clear}); the same as {@link #isReady()}.
     */
    default boolean clear() {
        return isReady();
    }

    /**
     * Creates the roadbook (engine {@code CreateRoadbook}); the same as
     * {@link #getManeuverInstructions(String)}.
     */
    default ManeuverInstructions createInstructions(String name) {
        return getManeuverInstructions(name);
    }

    /**
     * Creates the route suggestion observer (engine {@code CreateSuggestionObserver}); the same as
     * {@link #getSuggestion(String)}.
     */
    default RouteSuggestion createSuggestionObserver(String name) {
        return getSuggestion(name);
    }

    /**
     * Recalculates from the monitor's position (engine {@code ReRoute}); the same as
     * {@link #calculateRouteFrom(NavigationMonitor)}.
     */
    default Flowable<CalculationOutcome> reroute(NavigationMonitor navigationMonitor) {
        return calculateRouteFrom(navigationMonitor);
    }
}
