/*
 * Wraps getRect so that a view's bounds in its parent can be read through a Callable.
 */
package com.sysator.util

import android.graphics.Rect
import android.view.View
import java.util.concurrent.Callable

class ViewRectCallable(private val view: View) : Callable<Rect> {

    override fun call(): Rect {
        return getRect(view)
    }
}
