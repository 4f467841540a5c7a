/*
 * Function used by toUnitsObservable; it replaces every value with Unit.INSTANCE.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class ToUnitObservable<T, R> implements Function {
    public static final ToUnitObservable INSTANCE = new ToUnitObservable();

    @Override
    public final Object apply(Object obj) {
        return Unit.INSTANCE;
    }
}
