package com.sysator.rx.util;

import io.reactivex.functions.Function3;

import kotlin.Triple;

final class ToTriple<T1, T2, T3, R> implements Function3 {
    public static final ToTriple INSTANCE = new ToTriple();

    @Override
    public final Object apply(Object t1, Object t2, Object t3) {
        // Used by combineLatestToTriple; arguments keep source order as first, second, third.
        return new Triple(t1, t2, t3);
    }
}
