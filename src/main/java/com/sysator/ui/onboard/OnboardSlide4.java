/*
 * The simplest onboarding slide: only its text reacts to the page offset. The text rises from 64dp
 * below its place and fades in as the offset approaches 0, then stays put.
 */
package com.sysator.ui.onboard;

import android.view.View;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.DisplayUtils;

import static com.sysator.util.ViewAnimations.getInterpolator;
import static com.sysator.util.ViewAnimations.interpolate;
import static com.sysator.util.ViewAnimations.lerp;

public class OnboardSlide4 extends NFragment
    implements OnboardSlidesFragment.SlideOffsetListener {

    @BindView(R.id.text)
    View text;

    @Override
    public final int getLayoutId() {
        return R.layout.onboard_slide_4;
    }

    @Override
    public final void onSlideOffset(float offset) {

        // With offset -1 the fraction is 0, giving a 64dp offset and alpha 0. Offset -0.25 gives
        // 0.75. The cap at 1 freezes both values for offsets of 0 and above.
        text.setTranslationY(interpolate(DisplayUtils.dpToPx(50 + 14, getContext()), 0, Math.min(1, 1 + offset), getInterpolator()));
        text.setAlpha(lerp(0, 1, Math.min(1, 1 + offset)));

    }

}
