package com.sysator.common.services.tts;

import java.util.concurrent.Callable;

/**
 * Adapts the given object to Callable; call returns the result of its invoke.
 */
final class FunctionCallable implements Callable {

    private final e.f.a.a_2 function;

    FunctionCallable(e.f.a.a_2 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
