/*
 * Maps an optional container to its active-state Flowable, for use with switchMap in NBanner. An
 * absent container, or one whose observeActive returns null, yields a single false instead. A null
 * Optional fails the Kotlin parameter check with an exception.
 */
package com.sysator.common.services.advertisement;

import com.sysator.common.base.optional.Optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class ActiveMapper<T,R> implements Function {
    @Override public final Object apply(Object o) {
        Optional containerOpt = (Optional) o;

        Intrinsics.checkNotNullParameter(containerOpt, "containerOpt");

        NBanner.ActiveObserver container = (NBanner.ActiveObserver) containerOpt.orNull();
        if(container != null) {
            io.reactivex.Flowable<Boolean> activeObserver = container.observeActive();
            if(activeObserver != null) {
                return (Publisher) activeObserver;
            }
        }

        return (Publisher) io.reactivex.Flowable.just(Boolean.FALSE);
    }
    ActiveMapper() {
        super();
    }

    public static final ActiveMapper INSTANCE = new ActiveMapper();

}
