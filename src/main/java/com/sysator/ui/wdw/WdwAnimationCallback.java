/*
 * Wraps a Kotlin one-argument function as a FadeAnimator alpha callback, so every animation step
 * hands its alpha value to that function.
 */
package com.sysator.ui.wdw;

import com.sysator.util.FadeAnimator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to the fade animation callback.
 */
final class WdwAnimationCallback implements FadeAnimator.AlphaCallback {

   private final kotlin.jvm.functions.Function1 function;

    WdwAnimationCallback(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final void animate(float alpha) {
        Object unit = function.invoke(alpha);
        // Throws if the wrapped function returned null; otherwise its result is discarded.
        Intrinsics.checkNotNullExpressionValue(unit, "invoke(...)");
    }
}
