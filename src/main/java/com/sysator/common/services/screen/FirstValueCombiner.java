/*
 * Combines two latest values by returning only the first one, cast to Boolean, and discarding the
 * second; the brightness controller uses it with combineLatest.
 */
package com.sysator.common.services.screen;

import rx.functions.Func2;

final class FirstValueCombiner<T1, T2, R> implements Func2 {
    public static final FirstValueCombiner INSTANCE = new FirstValueCombiner();

    FirstValueCombiner() {
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return (Boolean) obj;
    }
}
