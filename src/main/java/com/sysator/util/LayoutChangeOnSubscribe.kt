/*
 * Turns a view's layout changes into an RxJava 1 stream of its new bounds in the parent's
 * coordinates. Each subscription registers its own layout-change listener and emits a Rect of the
 * new left, top, right and bottom on every change. The listener is removed on the main thread when
 * the subscriber unsubscribes, and the stream never completes on its own.
 */
package com.sysator.util

import android.graphics.Rect
import android.view.View
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class LayoutChangeOnSubscribe<T> (
    private val view: View
): Observable.OnSubscribe<Rect> {
    override fun call(subscriber: Subscriber<in Rect>) {
        val layoutListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int,
                bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (!subscriber.isUnsubscribed) {
                    val rect = Rect(left, top, right, bottom)
                    subscriber.onNext(rect)
                }
            }
        }
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                view.removeOnLayoutChangeListener(layoutListener)
            }
        })
        view.addOnLayoutChangeListener(layoutListener)
    }
}
