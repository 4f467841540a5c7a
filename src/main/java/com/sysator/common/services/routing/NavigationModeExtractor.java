/*
 * Reads reroutingRecommended from each route observer state; init follows it with
 * distinctUntilChanged and onlyTrue, so each switch to true triggers one reroute.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.RouteObserverState;

final class NavigationModeExtractor<T, R> implements io.reactivex.functions.Function {
    public static final NavigationModeExtractor INSTANCE = new NavigationModeExtractor<>();
    @Override
    public final Object apply(Object obj) {
        RouteObserverState state = (RouteObserverState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        return state.reroutingRecommended;
    }
}
