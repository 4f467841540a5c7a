/*
 * Converts between density-independent pixels and pixels using the context's display density, and
 * exposes the application's default display through the window manager service.
 */
@file:JvmName("DisplayUtils")

package com.sysator.util

import android.content.Context
import android.view.Display
import android.view.WindowManager
import com.sysator.app.Application

val display: Display
    get() = (Application.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

fun dpToPx(dp: Float, context: Context): Float {
    val metrics = context.getResources().getDisplayMetrics()
    // With density 2.0, 8dp becomes 16px.
    return dp * metrics.density
}

fun dpToPxRounded(dp: Float, context: Context): Int {
    // Math.round rounds halves up, so 1.5 × 3dp = 4.5px becomes 5.
    return Math.round(dpToPx(dp, context))
}

fun pxToDp(px: Float, context: Context): Float {
    val metrics = context.getResources().getDisplayMetrics()
    return px / metrics.density
}
