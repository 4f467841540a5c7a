/*
 * Adapts a Kotlin no-argument function to a Callable; call returns whatever the function returns.
 */
package com.sysator.common.services.tts;

import java.util.concurrent.Callable;

final class FunctionCallable implements Callable {

    private final kotlin.jvm.functions.Function0 function;

    FunctionCallable(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
