package com.sysator.common.services.routing;

/**
 * recalculateWhenRouteReady uses this to wait until the route has finished successfully.
 */
final class FinishedSuccessfulFilter<T> implements io.a.d.q {
    public static final FinishedSuccessfulFilter INSTANCE = new FinishedSuccessfulFilter<>();
    @Override
    public final boolean test(Object obj) {
        RoutingState state = (RoutingState) obj;
        e.f.b.i.d(state, "it");
        return state.isFinishedSuccessful();
    }
}
