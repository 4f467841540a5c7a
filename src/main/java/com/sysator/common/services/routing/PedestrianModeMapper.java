/*
 * Maps route options to true when the mode is not pedestrian; observeDrivingMode combines this
 * with navigation and dashboard modes in CarModeCombiner.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.RouteOptions;

final class PedestrianModeMapper<T, R> implements io.reactivex.functions.Function {
    public static final PedestrianModeMapper INSTANCE = new PedestrianModeMapper<>();
    @Override
    public final Object apply(Object obj) {
        RouteOptions routeOptions = (RouteOptions) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routeOptions, "it");
        return !routeOptions.isPedestrian;
    }
}
