/*
 * Draws the scroll bar thumb as a pill in the theme's foreground color: a circle at each end
 * joined by a rectangle. thumbOffset and thumbHeight place it, and ScrollBarView sets them before
 * invalidating.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.ViewUtils;

public class ScrollBarViewThumb extends View {
  private static final String TAG = ScrollBarViewThumb.class.getSimpleName();
  float thumbOffset = 0;
  float thumbHeight = 0;
  private Paint paint;

  public ScrollBarViewThumb(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_scroll_bar_foreground_color));
    paint.setStyle(Paint.Style.FILL);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The radius is half the width, so the end caps span the full width. Example: width 8, offset
    // 100 and height 60 center the caps at 104 and 156, with the rectangle between them.
    float radius = getWidth() / 2f;
    canvas.drawCircle(radius, thumbOffset + radius, radius, paint);
    canvas.drawRect(0, thumbOffset + radius, getWidth(), thumbOffset + thumbHeight - radius, paint);
    canvas.drawCircle(radius, thumbOffset + thumbHeight - radius, radius, paint);
  }
}
