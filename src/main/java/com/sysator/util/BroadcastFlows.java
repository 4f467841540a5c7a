/*
 * Turns broadcasts that match an IntentFilter into a Flowable of Intents. Each subscription
 * registers its own receiver through BroadcastOnSubscribe and unregisters it when cancelled.
 */
package com.sysator.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.FlowableOnSubscribe;

public final class BroadcastFlows {
    public static final io.reactivex.Flowable<Intent> broadcastFlow(Context $this$createBroadcastReceiver, IntentFilter intentFilter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$createBroadcastReceiver, "$this$createBroadcastReceiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentFilter, "intentFilter");
        io.reactivex.rxkotlin.Flowables flowables = io.reactivex.rxkotlin.Flowables.INSTANCE;
        // BUFFER queues every intent for a slow consumer instead of dropping intents or failing.
        io.reactivex.BackpressureStrategy mode = io.reactivex.BackpressureStrategy.BUFFER;
        io.reactivex.Flowable<Intent> flowable = io.reactivex.Flowable.create((FlowableOnSubscribe<Intent>) new BroadcastOnSubscribe<Intent>($this$createBroadcastReceiver, intentFilter), mode);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.create({ source(it) }, mode)");
        // Delivery moves to a newly created thread per subscriber, so downstream work does not run
        // on the thread that called onReceive.
        io.reactivex.Flowable<Intent> threadedFlowable = flowable.observeOn(io.reactivex.schedulers.Schedulers.newThread());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(threadedFlowable, "Flowables.create<Intent>\u2026n(Schedulers.newThread())");
        return threadedFlowable;
    }
}
