/*
 * Android receiver that forwards each received intent to one Rx subscriber, until that subscriber
 * unsubscribes.
 */
package com.sysator.rx.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Subscriber;

final class BroadcastListener extends BroadcastReceiver {
    final Subscriber<? super Intent> subscriber;
    final BroadcastOnSubscribe outer;

    BroadcastListener(final BroadcastOnSubscribe outer, final Subscriber<? super Intent> subscriber) {
        super();
        this.outer = outer;
        this.subscriber = subscriber;
    }

    /**
     * Intents that arrive after unsubscription and before the receiver is unregistered are dropped
     * here.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if(!subscriber.isUnsubscribed()) {
            subscriber.onNext(intent);
        }
    }
}
