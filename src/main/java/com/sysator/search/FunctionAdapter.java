/*
 * Adapts a Kotlin Function1 to RxJava's Function: apply passes each value to invoke and returns
 * whatever it gives back.
 */
package com.sysator.search;

import io.reactivex.functions.Function;

final class FunctionAdapter implements Function {

    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) { this.function = function; }

    @Override
    public Object apply(Object t) { return this.function.invoke(t); }
}
