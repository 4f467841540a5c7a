/*
 * BiFunction that joins its two arguments into a Pair, keeping the order (t1, t2).
 */
package com.sysator.rx.util;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

public final class PairCreator<T1, T2, R> implements BiFunction {
    public static final PairCreator INSTANCE = new PairCreator();

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair(t1, t2);
    }

    PairCreator() {
    }
}
