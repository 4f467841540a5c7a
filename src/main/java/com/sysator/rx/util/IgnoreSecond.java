/*
 * BiFunction that returns its first argument and discards the second.
 */
package com.sysator.rx.util;

import io.reactivex.functions.BiFunction;

final class IgnoreSecond<T1, T2, R> implements BiFunction {
    public static final IgnoreSecond INSTANCE = new IgnoreSecond();

    @Override
    public final Object apply(Object t1, Object t2) {
        return t1;
    }
}
