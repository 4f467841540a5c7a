/*
 * First map in MonitorLaneSource's pipeline: it pulls the lanes list out of each
 * RouteObserverState and throws if the state itself is null.
 */
package com.sysator.common.services.lane;

import com.sysator.common.services.roadbook.RouteObserverState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class LanesExtractor<T, R> implements Function {
    public static final LanesExtractor instance = new LanesExtractor();

    @Override
    public final Object apply(Object o) {
        RouteObserverState it = (RouteObserverState) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.lanes;
    }
}
