package com.sysator.common.services.routing;

/**
 * Runs RouteManager.reroute() when TaskRunner invokes it, and returns nothing useful.
 */
final class RerouteRunnable extends e.f.b.j implements e.f.a.a_2 {
    final RouteManager routeManager;

    @Override
    public final Object invoke() {
        RouteManager.reroute(routeManager);
        return e.u.a;
    }

    RerouteRunnable(RouteManager routeManager) {
        super(0);
        this.routeManager = routeManager;
    }
}
