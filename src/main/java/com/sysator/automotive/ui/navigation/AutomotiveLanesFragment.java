/*
 * Shows lane guidance as a row of tinted icons rebuilt each time the presenter calls setLanes.
 * Showing and hiding go through one alpha animation whose progress is kept in
 * lanesShownPercentage. Each new animation receives that progress, and applyLanesShown uses it to
 * slide the row and toggle its visibility. When more than one icon is added, a one-shot pre-draw
 * check hides the whole row if the last icon ends past the parent's right edge.
 */
package com.sysator.automotive.ui.navigation;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenter;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(LaneGuidancePresenter.class)
public class AutomotiveLanesFragment extends PresenterFragment<LaneGuidancePresenter> implements LaneGuidancePresenter.LaneView {

    private static final String TAG = AutomotiveLanesFragment.class.getSimpleName();

    @BindView(R.id.lanes_container)
    ViewGroup lanesContainer;

    /**
     * Progress last reported by the visibility animation. It is handed to every new animateAlpha
     * call, and it is also the value applyLanesShown compares against zero.
     */
    float lanesShownPercentage = 0.0f;

    private int laneWidthWithMargin;
    private int laneHeight;
    private int laneMargin;
    private int laneWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Regular lanes are 32dp squares. Dividers use laneWidthWithMargin (5dp wide) plus a 1dp
        // margin on each side.
        laneHeight = laneWidth = DisplayUtils.dpToPxRounded(32, getContext());
        laneWidthWithMargin = DisplayUtils.dpToPxRounded(5, getContext());
        laneMargin = DisplayUtils.dpToPxRounded(1, getContext());
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_lanes_widget;
    }

    @Override
    public final void setLanes(List<LaneGuidancePresenter.UiLane> lanes) {
        // An empty list keeps the current icons and only starts hiding them. They are removed
        // later, in applyLanesShown, once the hide reaches zero.
        if (lanes.isEmpty()) {
            animateLanesVisibility(false);
        } else {
            // The previous lanes are dropped so the row always mirrors the latest list exactly.
            lanesContainer.removeAllViews();

            for (LaneGuidancePresenter.UiLane uiLane : lanes) {
                ImageView laneIcon = new ImageView(getContext());
                laneIcon.setImageResource(uiLane.resId);
                final LinearLayout.LayoutParams params;
                if (uiLane.isDivider) {
                    params = new LinearLayout.LayoutParams(laneWidthWithMargin, laneHeight);
                    params.setMargins(laneMargin, 0, laneMargin, 0);
                } else {
                    params = new LinearLayout.LayoutParams(laneWidth, laneHeight);
                }
                laneIcon.setLayoutParams(params);
                // Active lanes use one theme color and inactive lanes another. SRC_IN paints the
                // icon's opaque pixels in that color.
                int colorAttr = uiLane.isActive ? R.attr.automotive_lane_icon_color :
                                R.attr.automotive_inactive_lane_icon_color;
                laneIcon.setColorFilter(ViewUtils.getThemeColor(getContext(), colorAttr), PorterDuff.Mode.SRC_IN);
                if (uiLane.shouldRotate)
                    laneIcon.setRotation(180);

                lanesContainer.addView(laneIcon);
            }

            if (lanesContainer.getChildCount() == 0) {
                animateLanesVisibility(false);
            } else {
                animateLanesVisibility(true);
                // The overflow check needs laid-out positions, so it waits for the next pre-draw.
                // It is skipped for a single icon.
                if (lanesContainer.getChildCount() > 1)
                    lanesContainer.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }
    }


    private void animateLanesVisibility(final boolean show) {
        ViewAnimations.animateAlpha(show, lanesShownPercentage, this, p -> applyLanesShown(show, p));
    }

    /**
     * Stores the progress and keeps the row invisible while progress is zero or below. It then
     * shifts the row vertically by a value scaled from its negative height. Views are cleared only
     * when a hide finishes, so a show never loses its icons.
     */
    private void applyLanesShown(final boolean show, float percent) {
        lanesShownPercentage = percent;
        lanesContainer.setVisibility(percent <= 0 ? View.INVISIBLE : View.VISIBLE);
        lanesContainer.setTranslationY(ViewAnimations.scaleInt(-lanesContainer.getHeight(), percent));

        if (percent <= 0 && !show)
            lanesContainer.removeAllViews();
    }

    /**
     * Removes itself before measuring, so each registration runs once. It compares the last
     * child's right edge (x plus width) with the parent's drawing rect. For example, a parent
     * right edge of 300 and a last lane at x 280 with width 32 give 312 > 300, which hides the
     * row. It always returns true so the frame still draws.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        public boolean onPreDraw() {
            // The binding may already be cleared when this fires after the view is gone.
            if (lanesContainer == null)
                return true;

            lanesContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            final View firstLane = lanesContainer.getChildAt(lanesContainer.getChildCount() - 1);
            ViewGroup lanesParent = (ViewGroup) lanesContainer.getParent();

            if (firstLane == null || lanesParent == null) {
                return true;
            }
            Rect lanesParentRect = new Rect();
            lanesParent.getDrawingRect(lanesParentRect);
            float laneLeft = firstLane.getX();
            int laneRight = firstLane.getWidth();
            if (lanesParentRect.right < laneLeft + laneRight) {
                animateLanesVisibility(false);
                return true;
            }
            return true;
        }
    };
}
