/*
 * Fades a fragment's content by feeding alpha values, running from opacity toward fully visible or
 * fully hidden, to a callback that applies them. When the fragment is resumed and the duration is
 * positive, a ValueAnimator calls the callback on each frame. Otherwise the callback gets the
 * final alpha at once. Nothing happens if the fragment has no view.
 */
package com.sysator.util;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Interpolator;

import com.sysator.ui.common.fragments.NFragment;

public final class FadeAnimator {

    public static void animateAlpha(boolean visible, float opacity, @NonNull NFragment fragment, AlphaCallback callback) {
        // Uses a fixed 300 ms duration.
        animateAlphaDuration(visible, opacity, fragment, 300, callback);
    }

    /**
     * The same as {@link #animateAlpha(boolean, float, NFragment, AlphaCallback)}.
     */
    public static void animate(boolean visible, float opacity, @NonNull NFragment fragment, AlphaCallback callback) {
        animateAlpha(visible, opacity, fragment, callback);
    }

    public static void animateAlphaDuration(boolean visible, float opacity, @NonNull NFragment fragment,
                                            long duration, AlphaCallback callback) {
        animateAlphaWith(visible, opacity, fragment, duration, ViewAnimations.getInterpolator(), callback);
    }

    private static void animateAlphaWith(boolean visible, float opacity, @NonNull NFragment fragment, long duration,
                                         @NonNull Interpolator interpolator, AlphaCallback callback) {
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        final float targetAlpha = visible ? 1f : 0f;
        if (fragment.isResumed() && duration > 0) {
            // Starts from the given opacity, not from the view's current alpha. For example,
            // opacity 0.5 with visible true yields values rising from 0.5 to 1.
            ValueAnimator animator = ValueAnimator.ofFloat(opacity, targetAlpha);
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(anim -> onAlphaUpdate(fragment, callback, anim));
            animator.start();
        } else {
            callback.animate(targetAlpha);
        }
    }

    private static void onAlphaUpdate(@NonNull NFragment fragment, AlphaCallback callback,
                                      ValueAnimator animation) {
        // Checked on every frame because the animator is not cancelled when the view is destroyed;
        // frames after that point are dropped.
        if (fragment.getView() == null) {
            // View has been destroyed already
            return;
        }

        callback.animate((float) animation.getAnimatedValue());
    }

    /**
     * Receives each alpha value; the implementer chooses which view to apply it to.
     */
    public interface AlphaCallback {
        void animate(float newAlpha);
    }
}
