/*
 * Draws a row of ring-shaped dots, one CircleView per slide, and animates them from a fractional
 * scroll progress instead of a discrete position. init must run first to capture the container and
 * read dot size, color and spacing. setCount then rebuilds the children, and each setProgress call
 * splits the fill between the current dot and the next one.
 */
package com.sysator.ui.common.views.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

public final class CircleIndicator implements Indicator {

  private ViewGroup container;
  private int dotSize;
  private int dotColor;
  private int dotSpacing;

  private float progress = 0f;

  @Override
  public final void init(ViewGroup container, AttributeSet attrs, int defStyle, int defStyleRes, boolean isInPlayerView) {
    Context context = container.getContext();
    this.container = container;

    // Without attributes, size, color and spacing all stay 0 unless the player-view branch below
    // sets the size.
    if (attrs != null) {
      // read in layout_height property
      TypedArray taLayout = context.obtainStyledAttributes(attrs,
          new int[]{android.R.attr.layout_height});
      // Dot size comes from the container's own layout_height, so the dots are as tall as the
      // indicator; it falls back to 10dp.
      dotSize = taLayout.getDimensionPixelSize(0, DisplayUtils.dpToPxRounded(10, context));
      taLayout.recycle();

      TypedArray ta = context.obtainStyledAttributes(attrs, AttributeIds.Styleable.indicatorAttrs, defStyle,
          defStyleRes);
      dotColor = ta.getColor(3,
          ViewUtils.getThemeColor(context, R.attr.primary_color));
      dotSpacing = ta.getDimensionPixelSize(2,
          DisplayUtils.dpToPxRounded(8, context));
      ta.recycle();
    }

    // Set after the attributes are read, so it overrides any layout_height; the value is in
    // pixels, the unit LayoutParams takes.
    if (isInPlayerView) {
      dotSize = 48;
    }
  }

  @Override @SuppressWarnings("ConstantConditions")
  public final void setCount(int slidesCount) {
    container.removeAllViews();

    for (int i = 0; i < slidesCount; i++) {
      CircleView view = new CircleView(container.getContext());
      view.setColor(dotColor);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
      if (i > 0) {
        params.setMargins(dotSpacing, 0, 0, 0);
      }

      container.addView(view, params);
    }

    updateDots();
  }

  @Override
  public final void setPosition(int position) {
    // nop
  }

  @Override
  public final void setProgress(float progress) {
    this.progress = progress;
    updateDots();
  }

  private void updateDots() {
    for (int i = 0; i < container.getChildCount(); i++) {
      CircleView circle = (CircleView) container.getChildAt(i);

      // The condition reads the field; the local declared in each branch shadows it only inside
      // that branch. For progress 2.25, dot 2 gets inverseLerp(1, 0, 0.25), dot 3 gets 0.25 and
      // every other dot gets 0.
      if (i == (int) progress) {
        float progress = ViewAnimations.inverseLerp(1, 0, this.progress - (int) this.progress);
        circle.setProgress(progress);
      } else if (i == (int) progress + 1) {
        float progress = this.progress - (int) this.progress;
        circle.setProgress(progress);
      } else {
        circle.setProgress(0);
      }
    }
  }
}
