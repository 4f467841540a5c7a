/*
 * Turns an Android broadcast registration into an Rx source: every subscription gets its own
 * receiver, registered with the given filter and unregistered when that subscription ends.
 */
package com.sysator.rx.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;

final class BroadcastOnSubscribe implements Observable.OnSubscribe<Intent> {
    final Context context;
    final IntentFilter filter;

    BroadcastOnSubscribe(final Context context, final IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    @Override
    public final void call(final Subscriber<? super Intent> subscriber) {
        final BroadcastReceiver receiver = new BroadcastListener(this, subscriber);
        // Unregistration is attached to the subscriber before registration, so ending the
        // subscription removes exactly this receiver.
        subscriber.add(rx.subscriptions.Subscriptions.create(() -> unregister(context, receiver)));
        context.registerReceiver(receiver, filter);
    }

    private static void unregister(final Context context, final BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
