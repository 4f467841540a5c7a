/*
 * Broadcast receiver that forwards each received Intent to a Flowable emitter.
 */
package com.sysator.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverCallback extends BroadcastReceiver {
    final io.reactivex.FlowableEmitter emitter;

    ReceiverCallback(io.reactivex.FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Null intents are dropped, and so are intents that arrive after cancellation but before
        // the receiver is unregistered.
        if (!this.emitter.isCancelled() && intent != null) {
            this.emitter.onNext(intent);
        }
    }
}
