/*
 * One onboarding slide that animates its text and a warning icon from the page offset reported
 * through OnboardSlidesFragment.SlideOffsetListener. The text slides up and fades in as the offset
 * rises toward 0. The icon grows and turns in with an overshoot on the negative side, then shrinks
 * and fades out over the first half page on the positive side.
 */
package com.sysator.ui.onboard;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;

import static com.sysator.util.DisplayUtils.dpToPx;
import static com.sysator.util.ViewAnimations.getInterpolator;
import static com.sysator.util.ViewAnimations.interpolate;
import static com.sysator.util.ViewAnimations.inverseLerp;
import static com.sysator.util.ViewAnimations.lerp;
import static com.sysator.util.ViewAnimations.setScale;

public class OnboardSlide2 extends NFragment
    implements OnboardSlidesFragment.SlideOffsetListener {

    @BindView(R.id.warning_icon)
    View warningIcon;

    @BindView(com.batch.android.R.id.text)
    View text;

    /**
     * The overshoot makes the icon's scale and rotation pass their targets briefly before
     * settling; it is used only for the icon's entry.
     */
    private final Interpolator interpolator = new OvershootInterpolator();

    @Override
    public final int getLayoutId() {
        return R.layout.onboard_slide_2;
    }

    @Override
    public final void onSlideOffset(float offset) {

        // The fraction 1 + offset is capped at 1. Offset -0.5 gives 0.5, and every offset of 0 or
        // more gives 1, so the text holds still while the slide leaves.
        text.setTranslationY(interpolate(dpToPx(50 + 14, getContext()), 0, Math.min(1, 1 + offset), getInterpolator()));
        text.setAlpha(lerp(0, 1, Math.min(1, 1 + offset)));

        // The positive branch keeps rotation at 15 degrees, the value the entry branch's rotation
        // ends at, so the icon does not jump at offset 0.
        if (offset > 0) {
            setScale(warningIcon, lerp(1, 0, inverseLerp(0, 0.5f, offset)));
            warningIcon.setAlpha(lerp(1, 0, inverseLerp(0, 0.5f, offset)));
            warningIcon.setRotation(15);
        } else {
            // Entry starts only once offset passes -0.33: scale goes from 0 to 1 and rotation from
            // -50 to 15, while alpha stays fully opaque.
            setScale(warningIcon, interpolate(0, 1, inverseLerp(-0.33f, 0.0f, offset), interpolator));
            warningIcon.setAlpha(1);
            warningIcon.setRotation(interpolate(-50, 15, inverseLerp(-0.33f, 0.0f, offset), interpolator));
        }
    }

}
