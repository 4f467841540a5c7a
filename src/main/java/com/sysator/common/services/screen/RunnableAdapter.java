/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted to an Android Handler; run
 * invokes it and ignores the result.
 */
package com.sysator.common.services.screen;

import kotlin.jvm.functions.Function0;

final class RunnableAdapter implements Runnable {
    private final Function0 function;

    RunnableAdapter(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
