/*
 * Custom view that strokes one anti-aliased ring whose inner radius is interpolated between
 * maxRadius and 0 by the current progress.
 */
package com.sysator.ui.common.views.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;

public final class CircleView extends View {

  private float progress = 0;
  private Paint paint;
  private int strokePadding;

  public CircleView(Context context) {
    super(context);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    paint.setStyle(Paint.Style.STROKE);

    strokePadding = DisplayUtils.dpToPxRounded(1, context);
  }

  public final void setColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  public final void setProgress(float progress) {
    // Skips the redraw when the value is unchanged, since the indicator resets every dot on each
    // progress update.
    if (progress != this.progress) {
      this.progress = progress;
      invalidate();
    }
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float width = Math.min(getWidth(), getHeight());
    float minRadius = width / 2.0f - strokePadding;
    float maxRadius = minRadius - width / 16.0f;
    float innerRadius = ViewAnimations.lerp(maxRadius, 0, ViewAnimations.inverseLerp(0, 1, progress));
    // A stroke centered at (minRadius + innerRadius) / 2 with this width spans from innerRadius -
    // pad/2 to minRadius + pad/2. For example, a 40px view with a 2px pad gives minRadius 18 and
    // maxRadius 15.5, and innerRadius 15.5 gives a 4.5px stroke at radius 16.75.
    paint.setStrokeWidth((minRadius - innerRadius) + strokePadding);
    canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
        (minRadius + innerRadius) / 2.0f, paint);
  }
}
