package com.sysator.ui.wdw;

import com.sysator.util.FadeAnimator;

import e.f.b.i;

/**
 * Adapts a Kotlin function to the fade animation callback.
 */
final class WdwAnimationCallback implements FadeAnimator.AlphaCallback {

   private final e.f.a.b_2 function;

    WdwAnimationCallback(e.f.a.b_2 function) {
        this.function = function;
    }

    @Override public final void animate(float alpha) {
        // The float is autoboxed to Float before reaching the function.
        Object unit = function.invoke(alpha);
        i.b(unit, "invoke(...)");
    }
}
