/*
 * Function used by flattenToFlowable; it turns an Iterable into a Flowable that emits its elements
 * in iteration order.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class FlattenIterable<T, R> implements Function {
    public static final FlattenIterable INSTANCE = new FlattenIterable();

    @Override
    public final Object apply(Object obj) {
        Iterable iterable = (Iterable) obj;
        return Flowable.fromIterable(iterable);
    }
}
