/*
 * Scan accumulator that appends each new value to the list built so far.
 */
package com.sysator.rx.util;

import io.reactivex.functions.BiFunction;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AccumulateToList<T1, T2, R> implements BiFunction {
    public static final AccumulateToList INSTANCE = new AccumulateToList();

    @Override
    public final Object apply(Object accumulated, Object value) {
        List list = (List) accumulated;
        // Kotlin's plus returns a new list with the value added at the end, for example [1, 2]
        // with 3 gives [1, 2, 3].
        return CollectionsKt.plus((Collection) list, value);
    }

    AccumulateToList() {
    }
}
