/*
 * RxJava 1 Func1 used by rxSingleToOptional; it wraps the value with Optional.fromNullable.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import rx.functions.Func1;

final class RxFromNullableSingle<T, R> implements Func1 {
    public static final RxFromNullableSingle INSTANCE = new RxFromNullableSingle();

    @Override
    public final Object call(Object obj) {
        return Optional.fromNullable(obj);
    }
}
