/*
 * An abstract scroll bar placed beside a scrolling view. From XML it reads a background color and
 * the id of a target view; on attach it looks that id up in its parent and passes the result to
 * bindTarget. Subclasses report the target's total range, visible extent and offset.
 * updateScrollBar turns these into the thumb's size and position and enables the top and bottom
 * buttons. Size changes, layout passes and subclass listeners all lead to updateScrollBar, which
 * keeps the last values to skip repeat work.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

public abstract class ScrollBarView extends BaseFrameLayout {
  private static final String TAG = ScrollBarView.class.getSimpleName();
  @BindView(R.id.thumbContainer) ViewGroup container;
  @BindView(R.id.top_scroll) View topScroll;
  @BindView(R.id.top_scroll_icon) TintableImageView topScrollIcon;
  @BindView(R.id.bottom_scroll) View bottomScroll;
  @BindView(R.id.bottom_scroll_icon) TintableImageView bottomScrollIcon;
  @BindView(R.id.thumb) ScrollBarViewThumb thumb;
  @BindView(R.id.scroll_container) View scrollContainer;

  private String caption;
  private int targetId;
  /**
   * Measured height of the thumb container. It stays 0 until the first size change, and until then
   * updateScrollBar only updates visibility.
   */
  private int containerHeight = 0;
  /**
   * Last visibility applied to the container and buttons; starting at INVISIBLE means the first
   * update that finds content shows them.
   */
  private int visibility = View.INVISIBLE;
  /**
   * Set once, on the first update, to 24 dp in pixels.
   */
  private int thumbMinSize = 0;
  /**
   * Values from the last update that reached the thumb math; an update with all three unchanged
   * stops early.
   */
  private float lastTotalRange = 0f;
  private float lastExtent = 0;
  private float lastOffset = 0;

  public ScrollBarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super.init(attrs, defStyleAttr, defStyleRes);
    if (attrs != null) {
      TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollBarView, defStyleAttr, defStyleRes);
      // Index 0 is the background color, defaulting to the theme's scroll background color, and
      // index 1 is the target id.
      int scrollBarBackgroundColor = styledAttributes.getColor(0, ViewUtils.getThemeColor(getContext(), R.attr.automotive_scroll_bkg_color));
      targetId = styledAttributes.getResourceId(1, 0);
      styledAttributes.recycle();

      // A layout that sets no target id fails here, while the view is being built.
      if (targetId == 0) {
        throw new RuntimeException("target not set");
      }
      scrollContainer.setBackgroundColor(scrollBarBackgroundColor);
    }
    caption = "";
  }

  protected abstract boolean hasTarget();
  protected abstract boolean hasScrollableContent();
  protected abstract void bindTarget(View findViewById);
  protected abstract void unbindTarget();
  protected abstract float getTotalRange();
  protected abstract float getExtent();
  protected abstract float getOffset();

  @OnClick protected abstract void onTopClicked();
  @OnClick protected abstract void onBottomClicked();

  @CallSuper @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Do not initialize on Editor
    if (isInEditMode()) return;

    // The target is looked up among the parent's descendants. If the id is not found, null reaches
    // bindTarget, and both subclasses throw for a view of the wrong type.
    ViewParent parent = getParent();
    if (parent instanceof View) {
      bindTarget(((View)parent).findViewById(targetId));
    }
  }

  @CallSuper @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching removes the listeners from the target, so it stops calling into the detached bar.
    unbindTarget();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (!isInEditMode()) {
      // The container's measured height is the track the thumb moves along.
      containerHeight = container.getMeasuredHeight();
      if (containerHeight > 0) {
        new StringBuilder().append("containerHeight:").append(containerHeight);
        updateScrollBar();
      }
    }
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (changed && !isInEditMode()) {
      updateScrollBar();
    }
  }

  protected void updateScrollBar() {

    if (thumbMinSize == 0) {
      thumbMinSize = DisplayUtils.dpToPxRounded(24f, getContext());
    }
    if (!hasTarget()) return;

    // Visibility is settled before the height and range checks, so the bar shows or hides even
    // before it has been measured.
    int newVisibility = hasScrollableContent() ? View.VISIBLE : View.INVISIBLE;
    if (visibility != newVisibility) {
      container.setVisibility(newVisibility);
      topScroll.setVisibility(newVisibility);
      bottomScroll.setVisibility(newVisibility);
      visibility = newVisibility;
      new StringBuilder().append("visibility:").append(visibility == View.VISIBLE ? "VISIBLE" : "INVISIBLE");
    }

    if (containerHeight == 0) return;

    float totalRange = getTotalRange();

    // A zero range would divide by zero below, so the thumb is left unchanged.
    if (totalRange == 0) return;

    float extent = getExtent();
    float offset = getOffset();
    if (lastTotalRange == totalRange && lastExtent == extent && lastOffset == offset) return;

    lastTotalRange = totalRange;
    lastExtent = extent;
    lastOffset = offset;

    // Example: container 400, range 2000, extent 500, offset 750 give calculatedHeight 100 and
    // newY 150; thumbHeight is calculatedHeight bounded by thumbMinSize and containerHeight.
    int calculatedHeight = (int) (containerHeight * (lastExtent / lastTotalRange));
    int thumbHeight = ViewAnimations.clampInt(thumbMinSize, containerHeight, calculatedHeight);
    float newY = containerHeight * (lastOffset / lastTotalRange);
    new StringBuilder().append("calculatedHeight: ").append(calculatedHeight).append(" thumbMinSize:").append(thumbMinSize);
    // A thumb enlarged to the minimum has less track left to travel, so the position is rescaled.
    // Example: container 400, calculated height 10, minimum 60; at full scroll newY is 390, which
    // becomes 390*340/390 = 340, so the thumb ends at 400.
    if (calculatedHeight < thumbMinSize && calculatedHeight > 0) {
      newY = newY * (containerHeight - thumbMinSize) / (containerHeight - calculatedHeight);
    }
    new StringBuilder().append("verticalScrollOffset: ").append(lastOffset)
        .append(" verticalScrollRange: ").append(lastTotalRange)
        .append(" verticalScrollExtent: ").append(lastExtent)
        .append(" containerHeight: ").append(containerHeight)
        .append(" newY: ").append(newY);

    // The thumb reads these fields in onDraw, so it is redrawn only when its position or size
    // actually changed.
    if (thumb.thumbOffset != newY || thumb.thumbHeight != thumbHeight) {
      thumb.thumbOffset = newY;
      thumb.thumbHeight = thumbHeight;
      thumb.invalidate();
    }

    // Top is enabled only when scrolled past the start while content overflows. Bottom is disabled
    // once the visible end reaches the range, or when everything fits.
    boolean iconsEnabled = (lastOffset > 0 && lastExtent < lastTotalRange);
    boolean bottomEnabled = true;

    if (lastOffset + lastExtent >= lastTotalRange || lastExtent >= lastTotalRange) {
      bottomEnabled = false;
    }

    topScroll.setEnabled(iconsEnabled);
    topScrollIcon.setEnabled(iconsEnabled);
    bottomScroll.setEnabled(bottomEnabled);
    bottomScrollIcon.setEnabled(bottomEnabled);
    // The thumb hides when all of the content fits in view.
    thumb.setVisibility(lastExtent < lastTotalRange ? View.VISIBLE : View.INVISIBLE);

    new StringBuilder().append("topScrollIcon: ").append(topScrollIcon.isEnabled() ? "enabled" : "disabled")
      .append(" bottomScrollIcon: ").append(bottomScrollIcon.isEnabled() ? "enabled" : "disabled");
  }

  @Override public int getLayout() {
    return R.layout.scrollbar_view;
  }
}
