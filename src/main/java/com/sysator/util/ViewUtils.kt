/*
 * Helpers for view geometry, layout params, touch and visibility streams, menu and toolbar
 * tinting, and theme attribute lookup. The geometry helpers read a view's bounds in its parent
 * and, by walking up the parent chain, relative to an ancestor. The layout setters change layout
 * params only when a value differs, and request a layout only then. Theme lookups resolve an
 * attribute through the context's theme and throw Resources.NotFoundException when it is missing.
 * The resolve functions forward to these lookups, and toolbar tinting relies on getThemeColor.
 */
@file:JvmName("ViewUtils")

package com.sysator.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ViewUtils
import androidx.core.content.ContextCompat
import com.sysator.app.Application
import com.kartatech.kartaauto.acr.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

val isPhoneDevice: Boolean
    get() = isPhone(Application.getInstance())

fun getRect(view: View): Rect {
    // Bounds in the parent's coordinate space, as set by the last layout pass.
    return Rect(view.left, view.top, view.right, view.bottom)
}

/*
In given view, locate a innerView and return its bounds
  * replacing coordinates with coords relative to TOP-LEFT of container param

 */
fun getRectRelativeTo(innerView: View, container: View): Rect {
    // Base case: the view's own bounds are already relative to container. container must be an
    // ancestor of innerView, because the cast below fails once the parent chain leaves the view
    // tree.
    if (innerView.parent === container) {
        return getRect(innerView)
    }

    val innerViewParent = innerView.parent as View
    val intermediate = getRectRelativeTo(innerViewParent, container)   // RECURSION

    // Offsets the parent's rect by this view's position inside the parent. For example, a parent
    // at (100,50) and a child at (10,20) sized 30x40 give (110,70,140,110).
    intermediate.left += innerView.left
    intermediate.right = intermediate.left + innerView.width
    intermediate.top += innerView.top
    intermediate.bottom = intermediate.top + innerView.height

    return intermediate

}

fun setTopMargin(view: View, marginTop: Int) {
    setMargins(view, marginTop, null, null, null)
}

fun setBottomMargin(view: View, marginBottom: Int) {
    setMargins(view, null, null, marginBottom, null)
}

fun setMargins(
    view: View,
    marginTop: Int?,
    marginRight: Int?,
    marginBottom: Int?,
    marginLeft: Int?
) {
    // Throws ClassCastException when the params are not margin params. A null argument leaves that
    // margin as it is.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

    var requestLayout = false

    if (marginTop != null && marginTop != layoutParams.topMargin) {
        layoutParams.topMargin = marginTop
        requestLayout = true
    }
    if (marginRight != null && marginRight != layoutParams.rightMargin) {
        layoutParams.rightMargin = marginRight
        requestLayout = true
    }
    if (marginBottom != null && marginBottom != layoutParams.bottomMargin) {
        layoutParams.bottomMargin = marginBottom
        requestLayout = true
    }
    if (marginLeft != null && marginLeft != layoutParams.leftMargin) {
        layoutParams.leftMargin = marginLeft
        requestLayout = true
    }
    if (requestLayout) {
        view.requestLayout()
    }
}

fun setLinearGravity(view: View, gravity: Int) {
    // Does nothing for a view whose params are not LinearLayout params.
    if (view.layoutParams !is LinearLayout.LayoutParams) return
    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
    if (layoutParams.gravity != gravity) {
        layoutParams.gravity = gravity
        view.requestLayout()
    }
}

fun setHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

    if (layoutParams.height != height) {
        layoutParams.height = height
        view.requestLayout()
    }
}

/*
  * sets width and height
  */
fun setSize(view: View, len: Int) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

    // Makes the view a square with side len, and skips the layout pass when both sides already
    // match.
    if (layoutParams.height != len || layoutParams.width != len) {
        layoutParams.height = len
        layoutParams.width = len
        view.requestLayout()
    }
}

fun touchEvents(view: View): Observable<MotionEvent> {
    val onUnSubscribe = TouchOnSubscribe<View>(view)
    // subscribeOn the main thread makes the listener be installed on the UI thread, whichever
    // thread subscribes.
    return Observable.create(onUnSubscribe).subscribeOn(AndroidSchedulers.mainThread())
}

fun visibleRects(view: View): Observable<Rect> {
    val onUnSubscribe = VisibleRectOnSubscribe<View>(view)
    return Observable.create(onUnSubscribe).subscribeOn(AndroidSchedulers.mainThread())
}

fun isLayoutRtl(view: View): Boolean {
    return ViewUtils.isLayoutRtl(view)
}

fun isPhone(context: Context): Boolean {
    return !context.getResources().getBoolean(R.bool.is_tablet)
}

private fun getMenuItems(menu: Menu): List<MenuItem> {
    return 0.until(menu.size()).map(menu::getItem)
}

/**
 * Visits all items in the menu, and tints menu item icons with the color of the given theme attribute.
 *
 * @param menu menu to be tinted.
 */
fun tintMenuIcons(menu: Menu, context: Context, colorResId: Int) {
    for (item in getMenuItems(menu)) {
        tintMenuItem(item, context, colorResId)
    }
}

private fun tintMenuItem(item: MenuItem, context: Context, color: Int) {
    item.icon?.let {
        DrawableTints.tintWithThemeColor(context, it, color)
    }
}

fun tintToolbarIcons(toolbar: Toolbar, color: Int) {
    // color is a theme attribute, which tintDrawable resolves through getThemeColor. A missing
    // navigation or overflow icon is skipped.
    toolbar.navigationIcon?.let {
        tintDrawable(toolbar.context, it, color)
    }
    toolbar.overflowIcon?.let {
        tintDrawable(toolbar.context, it, color)
    }
}

private fun tintDrawable(context: Context, drawable: Drawable, color: Int) {
    // mutate gives this drawable its own state, so the color filter does not tint other drawables
    // loaded from the same resource.
    drawable.mutate()
    drawable.setColorFilter(getThemeColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

fun getThemeDrawable(context: Context, drawableId: Int): Drawable {
    val resId = resolveThemeDrawableId(context, drawableId)
    // A null drawable from ContextCompat becomes a NotFoundException.
    return ContextCompat.getDrawable(context, resId)
        ?: throw Resources.NotFoundException("Drawable not found")
}

private fun resolveThemeDrawableId(context: Context, drawableId: Int): Int {
    val attrs = intArrayOf(drawableId)
    val ta = context.getTheme().obtainStyledAttributes(attrs)
    val resId = ta.getResourceId(0, 0)
    // 0 means the theme has no such attribute, or its value is not a resource reference.
    if (resId == 0) {
        throw Resources.NotFoundException()
    }
    ta.recycle()
    return resId
}

fun getThemeColorStateList(context: Context, colorId: Int): ColorStateList {
    val attrs = intArrayOf(colorId)
    val ta = context.getTheme().obtainStyledAttributes(attrs)
    // Throws when the theme has no value for the attribute.
    val colorStateList = ta.getColorStateList(0) ?: throw Resources.NotFoundException()
    ta.recycle()
    return colorStateList
}

@ColorInt
fun getThemeColor(context: Context, colorId: Int): Int {
    val attrs = intArrayOf(colorId)
    val ta = context.getTheme().obtainStyledAttributes(attrs)

    // Two sentinel defaults tell a missing attribute apart from a real color equal to the first
    // one. If the attribute is absent, the two reads give -7 and -9, which differ, so it throws.
    // If the attribute really holds -7, both reads return -7.
    val color1 = ta.getColor(0, -7)

    // A missing attribute returns whatever default is passed in
    if (color1 == -7 && color1 != ta.getColor(0, -9)) {
        throw Resources.NotFoundException()
    }

    ta.recycle()

    return color1
}

@ColorInt
fun getThemeColorOrNull(context: Context, colorId: Int): Int? {
    // 0 is not a valid attribute id, so it yields null instead of a lookup.
    return if (colorId == 0) null else getThemeColor(context, colorId)
}

fun cancelAllAnimations(view: View) {
    // Stops both the property animations started through animate() and any Animation set on the
    // view.
    view.animate().cancel()
    view.clearAnimation()
}

/** The same as [getThemeColor]. */
@ColorInt
fun resolveColorAttr(context: Context, colorId: Int): Int = getThemeColor(context, colorId)

/** The same as [getThemeColor]. */
@ColorInt
fun resolveAttrColor(context: Context, colorId: Int): Int = getThemeColor(context, colorId)

/** The same as [getThemeDrawable]. */
fun resolveDrawableAttr(context: Context, drawableId: Int): Drawable = getThemeDrawable(context, drawableId)
