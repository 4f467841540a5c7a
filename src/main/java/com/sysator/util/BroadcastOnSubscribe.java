package com.sysator.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import io.a.h_2;

/**
 * Registers a new receiver on context for intentFilter each time a subscriber arrives.
 */
public final class BroadcastOnSubscribe<T> implements h_2<T> {
    final Context context;
    final IntentFilter intentFilter;

    @Override
    public final void a(io.a.g_2<T> emitter) {
        e.f.b.i.c(emitter, "it");
        // A fresh receiver per subscription, so cancelling one subscriber never unregisters
        // another subscriber's receiver.
        ReceiverCallback receiver = new ReceiverCallback(emitter);
        io.a.d.a_2 unregisterAction = (io.a.d.a_2) new ReceiverDisposable(receiver, this);
        io.a.e.b.b_2.a(unregisterAction, "run is null");
        // Unregister the receiver when the flow is cancelled
        emitter.a(new io.a.b.a_2(unregisterAction));
        this.context.registerReceiver((BroadcastReceiver) receiver, this.intentFilter);
    }

    public BroadcastOnSubscribe(Context context, IntentFilter intentFilter) {
        this.context = context;
        this.intentFilter = intentFilter;
    }
}
