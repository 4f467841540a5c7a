package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.RouteProfile;
import com.sysator.route.profile.CalculationOutcome;

import e.a.w;

import java.util.List;

import org.reactivestreams.Publisher;

/**
 * Starts the main itinerary's calculation for fixed parameters. The incoming state only triggers
 * the start. The outcomes update the roadbook's options as they arrive.
 */
final class CalculationStarter <T, R> implements io.a.d.h {
    final RouteManager routeManager;
    final RoutingParameters parameters;

    @Override
    public final Object apply(Object obj) {
        e.f.b.i.d((RoutingState) obj, "it");
        // Without an origin the route starts from the navigation monitor's position
        NavigationMonitor navigationMonitor = parameters.origin == null ? RouteManager.getNavigationMonitor(routeManager) : null;
        // Route flags apply only to car routes that are not quick routes. For example, a
        // pedestrian or quick route calculates with 0.
        int routeFlags = !parameters.routeOptions.isPedestrian && !parameters.quickRoute ? RouteManager.getRouteFlags(routeManager) : 0;
        Roadbook roadbook = RouteManager.getMainItinerary(routeManager);
        e.f.b.i.a(roadbook);
        RouteProfile routeProfile = RouteManager.getRouteProfile(routeManager);
        e.f.b.i.a(routeProfile);
        List geoAvoids = (List) w.a;
        e.f.b.i.d(routeProfile, "profile");
        e.f.b.i.d(geoAvoids, "geoAvoids");
        io.a.f_2<CalculationOutcome> calculation = roadbook.itinerary.calculateRoute(routeFlags, navigationMonitor, routeProfile, geoAvoids).b((io.a.d.g_2) new Roadbook.OptionsUpdater(roadbook));
        e.f.b.i.b(calculation, "cor3Itinerary.calculate(\u2026      }\n                }");
        return (Publisher) calculation.c((io.a.d.g_2) new CalculationStartConsumer(this)).a((io.a.d.a_2) new CalculationEndAction(this)).a(RouteManager.getCalculationLine(routeManager).transformer());
    }

    CalculationStarter(RouteManager routeManager, RoutingParameters parameters) {
        this.routeManager = routeManager;
        this.parameters = parameters;
    }
}
