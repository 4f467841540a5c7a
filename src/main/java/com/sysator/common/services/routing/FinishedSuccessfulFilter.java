/*
 * Predicate that passes only successful routing states; recalculateWhenRouteReady applies it to
 * the current state to decide whether navigation is stopped first.
 */
package com.sysator.common.services.routing;

final class FinishedSuccessfulFilter<T> implements io.reactivex.functions.Predicate {
    public static final FinishedSuccessfulFilter INSTANCE = new FinishedSuccessfulFilter<>();
    @Override
    public final boolean test(Object obj) {
        RoutingState state = (RoutingState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        return state.isSuccess();
    }
}
