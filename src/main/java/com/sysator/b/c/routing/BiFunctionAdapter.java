/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, so RouteSuggestionImpl can hand it
 * to scan; both arguments pass through unchanged.
 */
package com.sysator.b.c.routing;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class BiFunctionAdapter implements BiFunction {
    private final Function2 function;

    BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return this.function.invoke(t1, t2);
    }
}
