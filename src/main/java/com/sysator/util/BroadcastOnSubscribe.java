/*
 * Registers a ReceiverCallback for every Flowable subscription and arranges for ReceiverDisposable
 * to unregister it from the same context when the subscription ends.
 */
package com.sysator.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import io.reactivex.FlowableOnSubscribe;

public final class BroadcastOnSubscribe<T> implements FlowableOnSubscribe<T> {
    /**
     * Context the receiver is registered on; ReceiverDisposable reads it to unregister from that
     * same context.
     */
    final Context context;
    final IntentFilter intentFilter;

    @Override
    public final void subscribe(io.reactivex.FlowableEmitter<T> emitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(emitter, "it");
        ReceiverCallback receiver = new ReceiverCallback(emitter);
        // Built before registering, so the emitter holds the unregister step before the receiver
        // is live; Disposables.fromAction runs the action at most once.
        io.reactivex.functions.Action unregisterAction = (io.reactivex.functions.Action) new ReceiverDisposable(receiver, this);
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unregisterAction, "run is null");
        // Unregister the receiver when the flow is cancelled
        emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(unregisterAction));
        this.context.registerReceiver((BroadcastReceiver) receiver, this.intentFilter);
    }

    public BroadcastOnSubscribe(Context context, IntentFilter intentFilter) {
        this.context = context;
        this.intentFilter = intentFilter;
    }
}
