/*
 * No-argument task that calls RouteManager.reroute for its manager; onNavigationChanged hands it
 * to TaskRunner.run.
 */
package com.sysator.common.services.routing;

final class RerouteRunnable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final RouteManager routeManager;

    @Override
    public final Object invoke() {
        RouteManager.reroute(routeManager);
        return kotlin.Unit.INSTANCE;
    }

    RerouteRunnable(RouteManager routeManager) {
        super(0);
        this.routeManager = routeManager;
    }
}
