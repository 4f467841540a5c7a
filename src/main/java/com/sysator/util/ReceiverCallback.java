package com.sysator.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Bound to a single subscription's emitter.
 */
public final class ReceiverCallback extends BroadcastReceiver {
    final io.a.g_2 emitter;

    ReceiverCallback(io.a.g_2 emitter) {
        this.emitter = emitter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent is never passed on.
        if (!this.emitter.b() && intent != null) {
            this.emitter.a(intent);
        }
    }
}
