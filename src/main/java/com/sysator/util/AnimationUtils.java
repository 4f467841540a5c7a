package com.sysator.util;

import android.animation.Animator;
import android.view.View;

/**
 * Show/hide animations under the name the details screens use; see {@link ViewAnimations}.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static void showWithScale(View view, View scaleTarget) {
        ViewAnimations.showWithScale(view, scaleTarget);
    }

    public static void hideWithScale(View view, View scaleTarget, Animator.AnimatorListener listener) {
        ViewAnimations.hideWithScale(view, scaleTarget, listener);
    }
}
