/*
 * View animation helpers: clamp and interpolation math, a 200 ms fade-and-scale show and hide, a
 * swipe end decision, a lazily loaded shared interpolator, and listener wrappers that report a
 * finished flag. The math helpers take no view; the view helpers start ViewPropertyAnimator
 * animations and return at once.
 */
package com.sysator.util;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.sysator.app.Application;
import com.sysator.ui.common.fragments.NFragment;

import kotlin.Pair;

public final class ViewAnimations {
    private static Interpolator interpolator;

    public interface Range {
        int getEnd();

        int getStart();
    }

    public abstract static class SimpleAnimatorListener implements Animator.AnimatorListener {
        protected abstract void onFinished(boolean completed);

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animation) {
            onFinished(true);
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animation) {
            onFinished(false);
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationRepeat(Animator animation) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationStart(Animator animation) {
        }
    }

    /**
     * Returns value limited to [min, max]; for example clampInt(0, 10, 15) is 10 and clampInt(0,
     * 10, -3) is 0.
     */
    public static int clampInt(int min, int max, int value) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The upper bound is fixed at 1, so clampFraction(0, 1.4f) is 1 and clampFraction(0, -0.2f) is
     * 0.
     */
    public static float clampFraction(float min, float value) {
        return Math.max(min, Math.min(value, 1.0f));
    }

    /**
     * Moves value toward 0 by fraction and truncates: scaleInt(200, 0.25f) is 150, and
     * scaleInt(-5, 0.5f) is -2.5 truncated to -2.
     */
    public static int scaleInt(int value, float fraction) {
        return (int) ((0 - value) * fraction + value);
    }

    public static float lerp(float start, float end, float fraction) {
        return ((end - start) * fraction) + start;
    }

    /**
     * With end equal to start, the quotient is infinite and clamps to 0 or 1; when value also
     * equals start it is NaN, which passes through the clamp unchanged.
     */
    public static float inverseLerp(float start, float end, float value) {
        return clampFraction(0.0f, (value - start) / (end - start));
    }

    public static int lerpRange(Range range, float fraction) {
        // Truncates toward zero: start 10, end 20 and fraction 0.55 give 15.5, then 15.
        return (int) ((range.getEnd() - range.getStart()) * fraction + range.getStart());
    }

    public static float progressOf(Range range, int value) {
        int start = range.getStart();
        // Casting to float first avoids integer division: start 0, end 3 and value 1 give 0.333,
        // not 0.
        return clampFraction(0.0f, ((float) (value - start)) / (range.getEnd() - start));
    }

    /**
     * Moves value toward 0 by fraction, like {@link #scaleInt(int, float)} without truncation:
     * interpolate(-200, 0.25f) is -150.
     */
    public static float interpolate(float value, float fraction) {
        return lerp(value, 0.0f, fraction);
    }

    public static float interpolate(float min, float max, float fraction, Interpolator interpolator) {
        // Applies the interpolator's curve to fraction before mapping onto [min, max]; fraction
        // itself is not clamped here.
        return ((max - min) * interpolator.getInterpolation(fraction)) + min;
    }

    /**
     * Fades the fragment's content in or out; see {@link FadeAnimator#animateAlpha}.
     */
    public static void animateAlpha(boolean visible, float opacity, NFragment fragment, FadeAnimator.AlphaCallback callback) {
        FadeAnimator.animateAlpha(visible, opacity, fragment, callback);
    }

    public static void showWithScale(View $this$showWithScale, View scaleTarget) {
        animateFadeAndScale($this$showWithScale, 0.0f, 1.0f, scaleTarget, 0.8f, 1.0f, null);
    }

    public static void hideWithScale(View $this$hideWithScale, View scaleTarget, Animator.AnimatorListener listener) {
        animateFadeAndScale($this$hideWithScale, 1.0f, 0.0f, scaleTarget, 1.0f, 0.8f, listener);
    }

    /**
     * Start values are set right away, so the animation never begins from an earlier alpha or
     * scale; both animations last 200 ms. The listener is set on this view's animator before
     * scaleTarget's animator gets a null listener.
     */
    private static void animateFadeAndScale(View $this$animateFadeAndScale, float alphaStart, float alphaEnd, View scaleTarget, float scaleStart, float scaleEnd, Animator.AnimatorListener listener) {
        $this$animateFadeAndScale.setAlpha(alphaStart);
        $this$animateFadeAndScale.animate().alpha(alphaEnd).setDuration(200).setListener(listener);
        scaleTarget.setScaleX(scaleStart);
        scaleTarget.setScaleY(scaleStart);
        scaleTarget.animate().scaleX(scaleEnd).scaleY(scaleEnd).setDuration(200).setListener(null);
    }

    public static Pair<Boolean, Long> calculateSwipeOutcome(Context $this$calculateSwipeOutcome, float rawFinalSpeedOfXInPixelPerSecond, float currentPosition) {
        boolean swipeOutcome;
        long duration;
        float finalSpeedOfX = DisplayUtils.pxToDp(rawFinalSpeedOfXInPixelPerSecond, $this$calculateSwipeOutcome);
        float absSpeed = Math.abs(finalSpeedOfX);
        // Slow release: the outcome follows whether the position is past the 0.5 midpoint, and the
        // duration is the full 300.
        if (absSpeed <= 0.3f) {
            swipeOutcome = currentPosition > 0.5f;
            duration = 300;
        } else {
            boolean swipeOutcome2 = finalSpeedOfX > 0.0f;
            // Fast release: the sign of the speed decides. The duration is 300 times the remaining
            // distance to the target divided by the speed, clamped to [0, 300]; speed 2 at
            // position 0.4 heading to 1 gives 300 * 0.6 / 2 = 90.
            duration = Math.max(0, Math.min((long) (0.0f + (300.0f * Math.abs(((swipeOutcome2 ? 1.0f : 0.0f) - currentPosition) / finalSpeedOfX))), 300L));
            swipeOutcome = swipeOutcome2;
        }
        return new Pair<>(Boolean.valueOf(swipeOutcome), Long.valueOf(duration));
    }

    public static synchronized Interpolator getInterpolator() {
        if (interpolator == null) {
            // Needs Application.getInstance() to return the application by the first call;
            // synchronized, so concurrent first calls load only one instance.
            interpolator = AnimationUtils.loadInterpolator(Application.getInstance(), android.R.interpolator.fast_out_slow_in);
        }
        return interpolator;
    }

    public static void setScale(View $this$setScale, float value) {
        $this$setScale.setScaleX(value);
        $this$setScale.setScaleY(value);
    }

    public static void attachListener(final ViewPropertyAnimator $this$attachListener, final SimpleAnimatorListener listener) {
        $this$attachListener.setListener(new SimpleAnimatorListener() {
            @Override
            protected final void onFinished(boolean completed) {
                listener.onFinished(completed);
                // Clears itself after the first finish, because the view's animator keeps its
                // listener and would otherwise call this one again for later animations.
                $this$attachListener.setListener(null);
            }
        });
    }
}
