/*
 * RxJava 1 Func1 used by rxToOptional; it wraps each value with Optional.fromNullable.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import rx.functions.Func1;

final class RxFromNullable<T, R> implements Func1 {
    public static final RxFromNullable INSTANCE = new RxFromNullable();

    @Override
    public final Object call(Object obj) {
        return Optional.fromNullable(obj);
    }
}
