/*
 * Function used by toUnitsFlowable; it replaces every value with Unit.INSTANCE.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class ToUnitFlowable<T, R> implements Function {
    public static final ToUnitFlowable INSTANCE = new ToUnitFlowable();

    @Override
    public final Object apply(Object obj) {
        return Unit.INSTANCE;
    }
}
