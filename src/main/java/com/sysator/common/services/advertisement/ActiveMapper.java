package com.sysator.common.services.advertisement;

import com.sysator.common.base.optional.Optional;

import e.f.b.i;

import io.a.d.h;

import org.reactivestreams.Publisher;

/**
 * Maps the container option to its active stream. No container, or a null stream, yields a single
 * false.
 */
final class ActiveMapper<T,R> implements h {
    @Override public final Object apply(Object o) {
        Optional containerOpt = (Optional) o;

        i.d(containerOpt, "containerOpt");

        NBanner.ActiveObserver container = (NBanner.ActiveObserver) containerOpt.orNull();
        if(container != null) {
            io.a.f_2<Boolean> activeObserver = container.observeActive();
            if(activeObserver != null) {
                return (Publisher) activeObserver;
            }
        }

        return (Publisher) io.a.f_2.a(Boolean.FALSE);
    }
    ActiveMapper() {
        super();
    }

    public static final ActiveMapper INSTANCE = new ActiveMapper();

}
