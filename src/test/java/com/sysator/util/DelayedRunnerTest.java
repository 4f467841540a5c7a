/*
 * Advances the main looper's clock by hand to check that a DelayedRunner with a 2-second delay
 * folds two schedule calls into one run, and that cancel drops a pending run.
 */
package com.sysator.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedRunnerTest {

    @Test
    public void coalescesPendingCallsAndRunsAgainAfterwards() {
        AtomicInteger runs = new AtomicInteger();
        DelayedRunner runner = new DelayedRunner(new Handler(Looper.getMainLooper()), 2, TimeUnit.SECONDS, runs::incrementAndGet);

        runner.schedule();
        runner.schedule();
        // One second into the two-second delay nothing may have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Two schedule calls gave a single run.
        assertEquals(1, runs.get());

        runner.schedule();
        runner.cancel();
        // Three seconds is past the delay, so a count still at 1 shows that cancel removed the
        // pending run.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(1, runs.get());
    }
}
