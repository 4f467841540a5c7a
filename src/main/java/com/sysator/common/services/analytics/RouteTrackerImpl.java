/*
 * Turns the routing state stream into route analytics. initialize subscribes to observeRouteState
 * and keeps only finished states. A finished state equal to the previous one is dropped, so a
 * repeated result is not counted twice. Each state that is kept records either a calculated route
 * or no route found.
 */
package com.sysator.common.services.analytics;

import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;

/**
 * Reports each finished route calculation of the routing session: a route found, or none.
 */
public final class RouteTrackerImpl implements UserStoreService {

    private final LocationSource locationService;
    private final RoutingView routingView;
    private final TrackingService trackingService;

    public RouteTrackerImpl(LocationSource locationService, RoutingView routingView, TrackingService trackingService) {
        this.locationService = locationService;
        this.routingView = routingView;
        this.trackingService = trackingService;
    }

    @Override
    public void initialize() {
        // Each call adds another subscription, so this must be called once.
        routingView.observeRouteState()
                .filter(RoutingState::isDone)
                .distinctUntilChanged()
                .subscribe(this::onRouteDone);
    }

    private void onRouteDone(RoutingState state) {
        if (state.isSuccess()) {
            trackingService.trackRouteCalculated();
        } else {
            trackingService.trackNoRoutesFound();
        }
    }
}
