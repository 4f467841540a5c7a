/*
 * Error function used by onErrorOrEmptyReturnAbsent; it replaces any throwable with
 * Optional.absent().
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

final class ReturnAbsentOnError<T, R> implements Function {
    public static final ReturnAbsentOnError INSTANCE = new ReturnAbsentOnError();

    @Override
    public final Object apply(Object obj) {
        return Optional.absent();
    }
}
