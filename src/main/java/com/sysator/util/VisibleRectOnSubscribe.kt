/*
 * Emits a view's visible region, in its own coordinates, as an RxJava 1 stream before every draw
 * pass, even when the region has not changed. Each subscription adds a pre-draw listener to the
 * view tree observer captured at subscribe time. The listener is removed on the main thread when
 * the subscriber unsubscribes, and the stream never completes on its own.
 */
package com.sysator.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class VisibleRectOnSubscribe<T>(
    private val view: View
): Observable.OnSubscribe<Rect> {

    override fun call(subscriber: Subscriber<in Rect>) {
        val viewTreeObserver = view.viewTreeObserver

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!subscriber.isUnsubscribed) {
                    val rect = Rect()

                    // getLocalVisibleRect returns false when no part of the view is on screen.
                    if (view.visibility != View.GONE && view.getLocalVisibleRect(rect)) {
                        subscriber.onNext(rect)
                    } else {  // rect = 0x0
                        subscriber.onNext(Rect(0, 0, 0, 0))
                    }
                }
                // Returning true lets the draw proceed.
                return true
            }
        }

        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                // A dead observer throws on removal, so removal is skipped once the view tree has
                // replaced it.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
        })

        viewTreeObserver.addOnPreDrawListener(listener)
    }
}
