/*
 * Condition that is true only for successful routing states; calculateQuickRoute wraps it in a
 * PredicateAdapter to wait for the first success before starting navigation.
 */
package com.sysator.common.services.routing;

final class IsRoutingFinished extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IsRoutingFinished INSTANCE = new IsRoutingFinished();
    @Override
    public final Object invoke(Object obj) {
        RoutingState state = (RoutingState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        return state.isSuccess();
    }

    IsRoutingFinished() {
        super(1);
    }
}
