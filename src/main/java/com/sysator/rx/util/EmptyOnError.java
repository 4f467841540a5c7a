/*
 * Error function that ignores the throwable and resumes with Flowable.empty(), so the stream
 * completes normally.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class EmptyOnError<T, R> implements Function {
    public static final EmptyOnError INSTANCE = new EmptyOnError();

    @Override
    public final Object apply(Object obj) {
        return Flowable.empty();
    }
}
