/*
 * Shows one image per slide, marking the slide at the current integer position with the active
 * drawable and the rest with the inactive one. init must be called before setCount, which rebuilds
 * the children. setPosition and setCount both redraw every image, and fractional progress is
 * ignored.
 */
package com.sysator.ui.common.views.indicators;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.common.views.TintableImageView;
import com.sysator.util.DisplayUtils;

public final class ImageIndicator implements Indicator {

  private ViewGroup container;
  private int activeDrawableRes;
  private int inactiveDrawableRes;
  private int spacing = 0;
  private int position = 0;
  private int tintColor = 0;

  @Override
  public final void init(ViewGroup container, AttributeSet attrs, int defStyle, int defStyleRes, boolean isInPlayerView) {
    Context context = container.getContext();
    this.container = container;

    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, AttributeIds.Styleable.indicatorAttrs, defStyle,
          defStyleRes);
      activeDrawableRes = ta.getResourceId(1,
          R.drawable.ic_circle_filled);
      inactiveDrawableRes = ta.getResourceId(4,
          R.drawable.ic_circle_empty);
      // In a player view spacing is not read and stays 0, so the images sit with no gap between
      // them.
      if (!isInPlayerView) {
        spacing = ta.getDimensionPixelSize(2,
            DisplayUtils.dpToPxRounded(2, context));
      }
      // A default of 0 means no tint: setCount skips the color filter for it, so a color whose int
      // value is 0 cannot be used as a tint.
      tintColor = ta.getColor(3, 0);
      ta.recycle();
    }
  }

  @Override @SuppressWarnings("ConstantConditions")
  public final void setCount(int slidesCount) {
    container.removeAllViews();

    for (int i = 0; i < slidesCount; i++) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      if (i > 0) {
        params.setMargins(spacing, 0, 0, 0);
      }
      TintableImageView view = new TintableImageView(container.getContext());
      if (tintColor != 0) {
        view.setColorFilter(ColorStateList.valueOf(tintColor));
      }

      container.addView(view, params);
    }

    updateImages();
  }

  @Override
  public final void setPosition(int position) {
    this.position = position;
    updateImages();
  }

  @Override
  public final void setProgress(float progress) {
    // nop
  }

  private void updateImages() {
    for (int i = 0; i < container.getChildCount(); i++) {
      // The cast assumes the container holds only the views added by setCount.
      ImageView image = (ImageView) container.getChildAt(i);
      // A position outside 0..count-1 leaves every image inactive. Each call reloads drawables
      // from resources for all children.
      int drawableRes = i == position ? activeDrawableRes : inactiveDrawableRes;
      image.setImageDrawable(ResourcesCompat.getDrawable(container.getResources(), drawableRes, null));
    }
  }
}
