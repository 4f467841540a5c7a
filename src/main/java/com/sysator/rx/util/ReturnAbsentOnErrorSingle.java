/*
 * Error function used by onErrorReturnAbsent on Flowable; it replaces any throwable with
 * Optional.absent().
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

final class ReturnAbsentOnErrorSingle<T, R> implements Function {
    public static final ReturnAbsentOnErrorSingle INSTANCE = new ReturnAbsentOnErrorSingle();

    @Override
    public final Object apply(Object obj) {
        return Optional.absent();
    }
}
