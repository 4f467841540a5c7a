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
    ItineraryPoint createPoint(String name, JsonPoint position, String title);

    ItineraryPoint addPoint(ItineraryPoint point);

    /**
     * Each calculation is a stream of outcomes, not a single result.
     */
    Flowable<CalculationOutcome> calculateRoute(int index, NavigationMonitor navigationMonitor, RouteProfile routeProfile, List<? extends RoutingConstraint> constraints);

    Flowable<CalculationOutcome> calculateFromItinerary(Itinerary itinerary, int index);

    Flowable<CalculationOutcome> recalculateRoute(NavigationMonitor navigationMonitor);

    ManeuverInstructions createManeuverInstructions(String name);

    boolean hasRoute();

    boolean removePoint(String name);

    RouteSuggestion createRouteSuggestion(String name);
}
