package com.sysator.common.services.routing;

/**
 * Passes only states that finished successfully. calculateQuickRoute uses it to pick its first
 * such state.
 */
final class IsRoutingFinished extends e.f.b.j implements e.f.a.b_2 {
    public static final IsRoutingFinished INSTANCE = new IsRoutingFinished();
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        e.f.b.i.d(state, "it");
        return state.isFinishedSuccessful();
    }

    IsRoutingFinished() {
        super(1);
    }
}
