/*
 * Shows the speed-limit sign, sized and coloured by a SpeedLimitMode passed in the arguments. The
 * presenter sends the text through showRemaining and the visible and exceeded flags; the exceeded
 * flag fades and slides the sign in or out. Hiding through setVisible zeroes the alpha, so after
 * being shown again the sign stays invisible until setExceeded(true) raises it.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

@nucleus5.factory.RequiresPresenter(RemainingDistancePresenter.class)
public class SpeedLimitFragment extends PresenterFragment<RemainingDistancePresenter> implements RemainingDistancePresenter.RemainingDistanceView {

    @BindView(R.id.speed_limit) View speedLimitContainer;
    @BindView(R.id.speed_limit_text) TextView speedLimitText;

    /**
     * Stays NORMAL when no arguments are set; if arguments lack "argMode", onCreate sets it to
     * null.
     */
    private SpeedLimitMode mode = SpeedLimitMode.NORMAL;

    public enum SpeedLimitMode {MINIMIZED, NORMAL, AUTOMOTIVE}

    public static Bundle newArguments(SpeedLimitMode mode) {
        return new BundleArgs.BundleBuilder().putSerializable("argMode", mode).bundle;
    }

    /** The same as newArguments. */
    public static Bundle createArguments(SpeedLimitMode mode) {
        return newArguments(mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null mode is harmless: onViewCreated compares constants against it, so it gets NORMAL
        // styling.
        if (this.getArguments() != null)
            this.mode = (SpeedLimitMode) this.getArguments().getSerializable("argMode");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MINIMIZED uses 20 dp text and AUTOMOTIVE 25 dp with a theme colour; NORMAL keeps the
        // layout's own style.
        if (SpeedLimitMode.MINIMIZED == mode) {
            speedLimitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (SpeedLimitMode.AUTOMOTIVE == mode) {
            speedLimitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            speedLimitText.setTextColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_map_speed_limit_text_color));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible)
            speedLimitContainer.setVisibility(View.VISIBLE);
        else {
            // Alpha is reset to 0 so a later setExceeded(true) sees a change and animates the sign
            // back in.
            speedLimitContainer.setAlpha(0);
            speedLimitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.speed_limit_widget;
    }

    @Override
    public final void showRemaining(String formatted) {
        speedLimitText.setText(formatted);
    }

    @Override
    public final void setExceeded(boolean exceeded) {
        // Guards calls that arrive while no view is bound.
        if (speedLimitContainer == null) return;

        // If alpha is already exactly 0 or 1 and matches the target, it is set without animation
        // or slide; a mid-fade value such as 0.5 always takes the animated path.
        if ((exceeded ? 1 : 0) == (speedLimitContainer.getAlpha())) {
            speedLimitContainer.setAlpha(exceeded ? 1 : 0);
        } else {
            // On exceeding, the sign jumps 10 dp down and slides up to 0 while fading in; on
            // clearing, it slides from 0 down to 10 dp while fading out.
            speedLimitContainer.animate().alpha(exceeded ? 1 : 0).start();

            float translateTo = DisplayUtils.dpToPx(10, getContext());
            speedLimitContainer.setTranslationY(exceeded ? translateTo : 0);
            speedLimitContainer.animate().translationY(exceeded ? 0 : translateTo).setInterpolator(ViewAnimations.getInterpolator());
        }
    }
}
