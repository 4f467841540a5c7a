/*
 * Shows lane guidance as a row of tinted icons that is animated in and out. The presenter calls
 * setLanes, which rebuilds the icons and starts a show or hide animation. FadeAnimator then
 * reports fractions to applyLanesShown, which stores the progress in lanesShownPercentage, sets
 * visibility and moves the container. A one-time pre-draw check hides the whole row when the last
 * icon extends past the parent's drawing rect.
 */
package com.sysator.ui.navigation.presenters;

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
import com.sysator.util.DisplayUtils;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(LaneGuidancePresenter.class)
public class LanesFragment extends PresenterFragment<LaneGuidancePresenter> implements LaneGuidancePresenter.LaneView {
  private static final String TAG = LanesFragment.class.getSimpleName();
  @BindView(R.id.lanes_container) ViewGroup lanesContainer;

  /**
   * Last fraction reported to applyLanesShown. animateLanes hands it to FadeAnimator along with
   * each new target, and 0 or below means the row is invisible.
   */
  float lanesShownPercentage = 0;

  private int laneWidth;
  private int laneHeight;
  private int narrowLaneWidth;

  @Override
  public final int getLayoutResId() {
    return R.layout.lanes_widget;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Icon sizes are converted from dp once per creation: lanes are 32dp square, and dividers are
    // 5dp wide at the same height.
    laneWidth = laneHeight = DisplayUtils.dpToPxRounded(32f, getContext());
    narrowLaneWidth = DisplayUtils.dpToPxRounded(5f, getContext());
  }

  // Pre-draw listener to check if last lane icon fits on parent, if not hide them all
  private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    @Override
    public boolean onPreDraw() {
      if (lanesContainer != null) {
        // The listener removes itself on its first run, so the fit check happens once per
        // registration. Returning true lets the frame draw.
        lanesContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        View lastLaneImage = lanesContainer.getChildAt(lanesContainer.getChildCount() - 1);
        ViewGroup rootParent = (ViewGroup) lanesContainer.getParent();
        if (lastLaneImage != null && rootParent != null) {
          Rect lanesLayoutBounds = new Rect();
          rootParent.getDrawingRect(lanesLayoutBounds);
          // Compares the parent's right edge with the last icon's right edge. For example, a
          // parent right of 300 and an icon at x 280 with width 32 gives 312, so all lanes hide.
          if (lanesLayoutBounds.right < lastLaneImage.getX() + lastLaneImage.getWidth()) {
            animateLanes(false);
          }
        }
      }
      return true;
    }
  };

  @Override
  public final void setLanes(List<LaneGuidancePresenter.UiLane> lanes) {
    // An empty list starts a hide without clearing views here; applyLanesShown removes them once
    // the hide reaches zero.
    if (lanes.isEmpty()) {
      animateLanes(false);
    } else {
      lanesContainer.removeAllViews();
      for (LaneGuidancePresenter.UiLane lane : lanes) {
        final ImageView laneIcon = new ImageView(getContext());
        laneIcon.setImageResource(lane.resId);
        // Dividers get the narrow width, while every icon shares the lane height.
        ViewGroup.LayoutParams layoutParams = lane.isDivider ?
                new LinearLayout.LayoutParams(narrowLaneWidth, laneHeight) :
                new LinearLayout.LayoutParams(laneWidth, laneHeight);
        laneIcon.setLayoutParams(layoutParams);
        laneIcon.setColorFilter(ViewUtils.getThemeColor(getContext(),
                lane.isActive ? R.attr.lane_icon_color : R.attr.inactive_lane_icon_color),
                PorterDuff.Mode.SRC_IN);
        // A 180-degree rotation flips the same image rather than loading a different one.
        if (lane.shouldRotate) {
          laneIcon.setRotation(180f);
        }
        lanesContainer.addView(laneIcon);
      }
      if (lanesContainer.getChildCount() == 0) {
        animateLanes(false);
      } else {
        animateLanes(true);
        // The overflow check is registered only for two or more icons, so a single icon is never
        // hidden for not fitting.
        if (lanesContainer.getChildCount() > 1) {
          lanesContainer.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
      }
    }
  }

  private void animateLanes(final boolean lanesVisible) {
    FadeAnimator.animateAlpha(lanesVisible, lanesShownPercentage, this, fraction ->
        applyLanesShown(lanesVisible, fraction));
  }

  private void applyLanesShown(boolean lanesVisible, float percentage) {
    lanesShownPercentage = percentage;
    // At a fraction of 0 or below the row is INVISIBLE rather than GONE, so it keeps its layout
    // size and getHeight below stays meaningful.
    lanesContainer.setVisibility(lanesShownPercentage <= 0 ? View.INVISIBLE : View.VISIBLE);
    int offscreenTranslationY = -lanesContainer.getHeight();
    // The offset comes from minus the container's current height and the fraction through
    // ViewAnimations.scaleInt, so it follows the height measured at each frame.
    lanesContainer.setTranslationY(ViewAnimations.scaleInt(offscreenTranslationY, percentage));
    // Views are dropped only when a hide finishes, so the icons remain in place while the row
    // animates out.
    if (percentage <= 0 && !lanesVisible) {
      lanesContainer.removeAllViews();
    }
  }


}
