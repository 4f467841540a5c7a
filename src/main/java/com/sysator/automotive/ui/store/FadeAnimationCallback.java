/*
 * Adapts a Kotlin Function1 to FadeAnimator.AlphaCallback by boxing each alpha float and passing
 * it to the function.
 */
package com.sysator.automotive.ui.store;

import com.sysator.util.FadeAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FadeAnimationCallback implements FadeAnimator.AlphaCallback {
    private final Function1<? super Float, Unit> function;

    FadeAnimationCallback(Function1<? super Float, Unit> function) {
        this.function = function;
    }

    @Override
    public final void animate(float f) {
        this.function.invoke(Float.valueOf(f));
    }
}
