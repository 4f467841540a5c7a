/*
 * Exposes a view's touch events as an RxJava 1 stream. Each subscription installs a touch listener
 * on the view, and unsubscribing clears the view's touch listener on the main thread.
 */
package com.sysator.util

import android.view.MotionEvent
import android.view.View
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class TouchOnSubscribe<T>(
    val view: View
): Observable.OnSubscribe<MotionEvent> {

    override fun call(subscriber: Subscriber<in MotionEvent>) {

        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                // Remove the listener when subscription disposed
                view.setOnTouchListener(null)
            }
        })
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(event)
                }
                // Returning false leaves the event unconsumed, so the view still handles it as
                // usual.
                return false
            }
        })
    }

}
