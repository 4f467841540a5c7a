/*
 * Function used by toOptionalSingle; it wraps each value with Optional.of.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

final class ToOptionalNullable<T, R> implements Function {
    public static final ToOptionalNullable INSTANCE = new ToOptionalNullable();

    @Override
    public final Object apply(Object obj) {
        return Optional.of(obj);
    }
}
