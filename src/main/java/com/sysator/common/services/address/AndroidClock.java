/*
 * Supplies time readings and minute ticks from Android. The constructor subscribes to the system
 * time-tick broadcast and passes each one to minuteTicks through RxUtilsKt.sendEvent. The two
 * Clock methods read the platform clocks directly.
 */
package com.sysator.common.services.address;

import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.sysator.util.BroadcastFlows;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import kotlin.Unit;

public final class AndroidClock implements Clock {

    /**
     * A PublishProcessor does not replay, so a subscriber sees only the ticks that arrive after it
     * subscribes.
     */
    final PublishProcessor<Unit> minuteTicks;

    public AndroidClock(@NonNull Context appContext) {
        PublishProcessor<Unit> processor = PublishProcessor.create();
        minuteTicks = processor;
        // Emits an event on every system minute tick
        BroadcastFlows.broadcastFlow(appContext, new IntentFilter("android.intent.action.TIME_TICK"))
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        RxUtilsKt.sendEvent(minuteTicks);
                    }
                });
    }

    @Override
    public long elapsedMillis() {
        // Counts from boot, including deep sleep, and does not jump when the user changes the wall
        // clock.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
