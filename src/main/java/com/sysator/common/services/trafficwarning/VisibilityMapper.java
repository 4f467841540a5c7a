/*
 * Reduces a pair of booleans to their logical OR for the visibility pipeline in
 * TrafficLayerPresenter.
 */
package com.sysator.common.services.trafficwarning;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class VisibilityMapper<T, R> implements Function {
    public static final VisibilityMapper INSTANCE = new VisibilityMapper();

    @Override
    public final Object apply(Object o) {
        Pair t = (Pair) o;
        boolean visible = (Boolean) t.component1();
        Boolean forced = (Boolean) t.component2();
        // The second value is unboxed only when the first is false, so a null there then throws;
        // for example, (false, true) yields true.
        if (visible) return visible;
        else {
            return forced.booleanValue();
        }
    }

    VisibilityMapper() {
    }
}
