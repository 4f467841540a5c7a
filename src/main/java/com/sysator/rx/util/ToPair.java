package com.sysator.rx.util;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

final class ToPair<T1, T2, R> implements BiFunction {
    public static final ToPair INSTANCE = new ToPair();

    @Override
    public final Object apply(Object t1, Object t2) {
        // Used by combineLatestToPair; the first source fills first and the second fills second.
        return new Pair(t1, t2);
    }
}
