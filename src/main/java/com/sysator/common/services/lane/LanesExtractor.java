package com.sysator.common.services.lane;

import com.sysator.common.services.roadbook.RouteObserverState;

import e.f.b.i;

import io.a.d.h;

/**
 * Maps each route state to its lanes field and reads nothing else.
 */
final class LanesExtractor<T, R> implements h {
    public static final LanesExtractor instance = new LanesExtractor();

    @Override
    public final Object apply(Object o) {
        RouteObserverState it = (RouteObserverState) o;
        i.d(it, "it");
        return it.lanes;
    }
}
