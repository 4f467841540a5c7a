/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted to a Handler; run throws if the action
 * returns null, which the Unit-returning reset action does not.
 */
package com.sysator.common.services.engine.render;

import kotlin.jvm.internal.Intrinsics;

final class InvokeRunnable implements Runnable {
    private final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }

    InvokeRunnable(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
