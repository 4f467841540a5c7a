/*
 * Turns one routing request into the engine's calculation stream for the main roadbook. It is the
 * concatMap step of RouteManager's calculation pipeline, so it runs once for each item that
 * reaches that step, after the profile and waypoints have been set. The stream it returns updates
 * the roadbook's options on each outcome, switches the renderer to SLOW on subscribe and back to
 * DEFAULT at the end, and passes through the calculation line's transformer.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.OptionsUpdater;

import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.RouteProfile;
import com.sysator.route.profile.CalculationOutcome;


import java.util.List;

import org.reactivestreams.Publisher;

final class CalculationStarter <T, R> implements io.reactivex.functions.Function {
    final RouteManager routeManager;
    final RoutingParameters parameters;

    @Override
    public final Object apply(Object obj) {
        // The incoming state is only checked for null; its value is not used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RoutingState) obj, "it");
        // Without an origin the route starts from the navigation monitor's position
        NavigationMonitor navigationMonitor = parameters.origin == null ? RouteManager.getNavigationMonitor(routeManager) : null;
        // Pedestrian and quick-route requests calculate with flags 0; all others use the flags
        // given to RouteManager's constructor.
        int routeFlags = !parameters.routeOptions.isPedestrian && !parameters.quickRoute ? RouteManager.getRouteFlags(routeManager) : 0;
        Roadbook roadbook = RouteManager.getMainItinerary(routeManager);
        // Both the main roadbook and the profile are created by initItineraryLayers, which an
        // earlier pipeline step calls; if either is still null these checks fail.
        kotlin.jvm.internal.Intrinsics.checkNotNull(roadbook);
        RouteProfile routeProfile = RouteManager.getRouteProfile(routeManager);
        kotlin.jvm.internal.Intrinsics.checkNotNull(routeProfile);
        // No areas are avoided: an empty list is passed on every calculation.
        List geoAvoids = (List) kotlin.collections.CollectionsKt.emptyList();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routeProfile, "profile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geoAvoids, "geoAvoids");
        // OptionsUpdater is applied to the main roadbook for each outcome the engine emits.
        io.reactivex.Flowable<CalculationOutcome> calculation = roadbook.itinerary.calculateRoute(routeFlags, navigationMonitor, routeProfile, geoAvoids).doOnNext((io.reactivex.functions.Consumer) new OptionsUpdater(roadbook));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calculation, "cor3Itinerary.calculate(\u2026      }\n                }");
        return (Publisher) calculation.doOnSubscribe((io.reactivex.functions.Consumer) new CalculationStartConsumer(this)).doFinally((io.reactivex.functions.Action) new CalculationEndAction(this)).compose(RouteManager.getCalculationLine(routeManager).transformer());
    }

    CalculationStarter(RouteManager routeManager, RoutingParameters parameters) {
        this.routeManager = routeManager;
        this.parameters = parameters;
    }
}
