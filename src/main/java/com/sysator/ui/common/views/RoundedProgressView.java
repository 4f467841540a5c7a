/*
 * Horizontal progress bar drawn as two round-capped strokes as thick as the view's shorter side: a
 * full-length background track and a foreground segment whose length is the track length times the
 * progress fraction. Colours come from XML attributes or the setters, and onSizeChanged sets the
 * stroke width that onDraw relies on. The foreground grows from the left edge, except where
 * ViewUtils.isPhone reports a phone, where it grows from the right.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sysator.resources.R;
import com.sysator.util.ViewUtils;

public class RoundedProgressView extends View {

	private float progress = 0.0f;
	private float barWidth = 0.0f;
	private boolean fillFromLeft = true;
	private Paint backgroundPaint;
	private Paint foregroundPaint;

	public RoundedProgressView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		this.backgroundPaint.setStyle(Paint.Style.STROKE);
		this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

		this.foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		this.foregroundPaint.setStyle(Paint.Style.STROKE);
		this.foregroundPaint.setStrokeCap(Paint.Cap.ROUND);

		int backgroundCol = 0;
		int foregroundCol = Color.GRAY;
		if (attrs != null) {
			final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressView, 0, 0);

			backgroundCol = ta.getColor(0, 0);
			foregroundCol = ta.getColor(1, Color.GRAY);

			ta.recycle();
		}
		setBarBackgroundColor(backgroundCol);
		setBarForegroundColor(foregroundCol);

		// Decided once at construction from the context.
		this.fillFromLeft = !ViewUtils.isPhone(getContext());
	}

	public void setBarBackgroundColor(final int color) {
		this.backgroundPaint.setColor(color);
		invalidate();
	}

	public void setBarForegroundColor(final int color) {
		this.foregroundPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		this.barWidth = Math.min(width, height);
		this.backgroundPaint.setStrokeWidth(this.barWidth);
		this.foregroundPaint.setStrokeWidth(this.barWidth);
		invalidate();
	}

	public void setProgress(final float progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// x is the vertical centre the line runs along; the ends are inset by half the stroke
		// width so the round caps stay inside the view. Example: width 200 and height 10 give
		// barWidth 10, x0 5, x1 195 and a range of 190, so progress 0.5 ends a left-filled segment
		// at 100.
		float x = this.getHeight() / 2.0f;
		float x0 = barWidth / 2.0f;
		float x1 = this.getWidth() - barWidth / 2.0f;
		canvas.drawLine(x0, x, x1, x, backgroundPaint);

		// Zero or negative progress draws the track alone.
		if (this.progress > 0.0f) {
			float availableRange = Math.max(0.0f, x1 - x0);

			if (this.fillFromLeft) {
				canvas.drawLine(x0, x, x0 + availableRange * this.progress, x, foregroundPaint);
			} else {
				canvas.drawLine(x1 - availableRange * this.progress, x, x1, x, foregroundPaint);
			}
		}
	}
}
