/*
 * Function that wraps a single value as a one-item Flowable, for operators that expect a
 * Publisher.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ToPublisher<T, R> implements Function {
    public static final ToPublisher INSTANCE = new ToPublisher();

    @Override
    public final Object apply(Object obj) {
        return Flowable.just(obj);
    }

    ToPublisher() {
    }
}
