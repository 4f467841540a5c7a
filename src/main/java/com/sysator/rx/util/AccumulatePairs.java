/*
 * Scan accumulator that keeps the latest two values as a Pair.
 */
package com.sysator.rx.util;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class AccumulatePairs<T1, T2, R> implements BiFunction {
    public static final AccumulatePairs INSTANCE = new AccumulatePairs();

    @Override
    public final Object apply(Object accumulated, Object t2) {
        Pair previous = (Pair) accumulated;
        // Drops the old first element, so (a, b) with c gives (b, c); from a seed of (null, null),
        // inputs 1 then 2 yield (null, 1) then (1, 2).
        return TuplesKt.to(previous.getSecond(), t2);
    }

    AccumulatePairs() {
    }
}
