/*
 * Turns each Notification into a one-item Flowable that is delivered on the Android main thread.
 */
package com.sysator.rx.util;

import android.os.Looper;

import io.reactivex.Flowable;
import io.reactivex.Notification;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveOnMainThread<T, R> implements Function {
    public static final ObserveOnMainThread INSTANCE = new ObserveOnMainThread();

    @Override
    public final Object apply(Object obj) {
        Notification notification = (Notification) obj;
        Thread currentThread = Thread.currentThread();
        Looper mainLooper = Looper.getMainLooper();
        // On the main looper's thread, the item is returned with no scheduler hop, so delivery
        // stays synchronous; otherwise observeOn queues it to AndroidSchedulers.mainThread(). The
        // check is made each time apply runs, on whichever thread delivers the notification.
        if (Intrinsics.areEqual((Object) currentThread, (Object) mainLooper.getThread())) {
            return Flowable.just(notification);
        }
        return Flowable.just(notification).observeOn(AndroidSchedulers.mainThread());
    }

    ObserveOnMainThread() {
    }
}
