/*
 * Tints a drawable with a color state list taken from a theme attribute of the given context, and
 * returns a wrapped drawable that carries the tint.
 */
package com.sysator.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTints {
    public static final Drawable tintWithThemeColor(Context $this$tintDrawableWithThemeColor, Drawable drawable, int themeAttributeId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$tintDrawableWithThemeColor, "$this$tintDrawableWithThemeColor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");
        // ThemeUtils resolves the attribute against the context's theme; a null result fails the
        // colors check in tintWithColorStateList.
        return tintWithColorStateList($this$tintDrawableWithThemeColor, drawable, ThemeUtils.getThemeAttrColorStateList($this$tintDrawableWithThemeColor, themeAttributeId));
    }

    private static Drawable tintWithColorStateList(Context $this$tintDrawableWithColorStateList, Drawable drawable, ColorStateList colors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$tintDrawableWithColorStateList, "$this$tintDrawableWithColorStateList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, "colors");
        // DrawableCompat.wrap may return a different object, so callers must use the returned
        // drawable, not the one they passed in.
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
        // which share state until mutated.
        DrawableCompat.setTintList(tintedDrawable.mutate(), colors);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tintedDrawable, "tintedDrawable");
        return tintedDrawable;
    }
}
