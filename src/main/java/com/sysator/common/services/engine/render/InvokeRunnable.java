package com.sysator.common.services.engine.render;

import e.f.b.i;

/**
 * Adapts action to Runnable for Handler posting. The invoke result is discarded.
 */
final class InvokeRunnable implements Runnable {
    private final e.f.a.a_2 action;

    @Override
    public final void run() {
        i.b(this.action.invoke(), "invoke(...)");
    }

    InvokeRunnable(final e.f.a.a_2 action) {
        this.action = action;
    }
}
