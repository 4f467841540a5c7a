/*
 * Runs a Kotlin action and then opens a ConditionVariable, so a thread blocked on it continues
 * only after the action has finished; onPause uses it to wait for the GL thread.
 */
package com.sysator.common.services.engine.render;

import android.os.ConditionVariable;

final class BlockingRunnable implements Runnable {
    final kotlin.jvm.functions.Function0 action;
    final ConditionVariable variable;

    @Override
    public final void run() {
        this.action.invoke();
        this.variable.open();
    }

    BlockingRunnable(final kotlin.jvm.functions.Function0 action, final ConditionVariable variable) {
        this.action = action;
        this.variable = variable;
    }
}
