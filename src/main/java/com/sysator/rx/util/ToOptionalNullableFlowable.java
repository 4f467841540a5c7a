/*
 * Function used by toOptional on Flowable; it wraps each value with Optional.of.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

final class ToOptionalNullableFlowable<T, R> implements Function {
    public static final ToOptionalNullableFlowable INSTANCE = new ToOptionalNullableFlowable();

    @Override
    public final Object apply(Object obj) {
        return Optional.of(obj);
    }
}
