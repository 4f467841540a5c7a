/*
 * One onboarding slide whose text moves and fades exactly as in the other text slides. Its radar
 * line fades in over offsets -0.33 to 0 and fades out again over 0 to 0.33, so it is fully visible
 * only near offset 0.
 */
package com.sysator.ui.onboard;

import android.view.View;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;

import static com.sysator.util.DisplayUtils.dpToPx;
import static com.sysator.util.ViewAnimations.getInterpolator;
import static com.sysator.util.ViewAnimations.interpolate;
import static com.sysator.util.ViewAnimations.inverseLerp;
import static com.sysator.util.ViewAnimations.lerp;

public class OnboardSlide3 extends NFragment
    implements OnboardSlidesFragment.SlideOffsetListener {

    @BindView(R.id.radar_line)
    View radarLine;

    @BindView(com.batch.android.R.id.text)
    View text;

    @Override
    public final int getLayoutId() {
        return R.layout.onboard_slide_3;
    }

    @Override
    public final void onSlideOffset(float offset) {

        // The fraction 1 + offset is capped at 1. For example, offset -0.25 gives 0.75, and any
        // positive offset gives 1.
        text.setTranslationY(interpolate(dpToPx(50 + 14, getContext()), 0, Math.min(1, 1 + offset), getInterpolator()));
        text.setAlpha(lerp(0, 1, Math.min(1, 1 + offset)));

        // Both branches use a third of a page, so the fade in and the fade out mirror each other
        // around offset 0.
        if (offset > 0) {
            radarLine.setAlpha(lerp(1, 0, inverseLerp(0, 0.33f, offset)));
        } else {
            radarLine.setAlpha(lerp(0, 1, inverseLerp(-0.33f, 0, offset)));
        }
    }
}
