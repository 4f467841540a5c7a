/*
 * When the owning Flowable subscription is disposed, unregisters a ReceiverCallback from the
 * BroadcastOnSubscribe context it was registered on.
 */
package com.sysator.util;

final class ReceiverDisposable implements io.reactivex.functions.Action {
    final ReceiverCallback receiver;
    final BroadcastOnSubscribe subscriber;

    ReceiverDisposable(ReceiverCallback receiver, BroadcastOnSubscribe subscriber) {
        this.receiver = receiver;
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        this.subscriber.context.unregisterReceiver(this.receiver);
    }
}
