/*
 * Adapts a one-argument function to an RxJava Consumer. Each accepted item is passed to the
 * function and its result is discarded.
 */
package com.sysator.common.services.routing;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
