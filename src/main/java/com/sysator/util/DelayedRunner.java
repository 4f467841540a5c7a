/*
 * Runs a task after a delay on an Android Handler, merging repeated requests into a single run.
 * While a run is pending, further schedule() calls do nothing, and cancel() drops the pending run.
 * The scheduled flag is guarded by the instance lock.
 */
package com.sysator.util;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class DelayedRunner {
    public final Handler handler;
    public final Runnable postTask;
    private final long delay;
    private final TimeUnit unit;
    private boolean scheduled = false;

    public DelayedRunner(Handler handler, long delay, TimeUnit unit, Runnable onRun) {
        this.handler = handler;
        postTask = () -> runAndClear(onRun);
        this.delay = delay;
        this.unit = unit;
    }

    private void runAndClear(Runnable onRun) {
        synchronized (this) {
            // Cleared before onRun executes, so onRun can itself call schedule() to queue the next
            // run.
            scheduled = false;
        }
        onRun.run();
    }

    public final void schedule() {
        synchronized (this) {
            if (!scheduled) {
                scheduled = true;
                handler.postDelayed(postTask, unit.toMillis(delay));
            }
        }
    }

    public final void cancel() {
        synchronized (this) {
            scheduled = false;
            handler.removeCallbacks(postTask);
        }
    }
}
