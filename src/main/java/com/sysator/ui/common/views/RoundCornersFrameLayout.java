/*
 * Clips its drawing to a rounded rectangle whose four corner radii come from XML dimension
 * attributes or from the setters. The radii sit in an eight-value array of x/y pairs, in the order
 * Path.addRoundRect expects: top-left, top-right, bottom-right, bottom-left. onDraw rebuilds the
 * clip path from the canvas clip bounds on each draw. If the canvas rejects clipPath, clipping is
 * switched off.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.sysator.attributes.AttributeIds;

public class RoundCornersFrameLayout extends BaseFrameLayout {
	private float[] cornerRadii;
	private boolean clipEnabled;
	private Path clipPath = new Path();
	private final Rect clipBounds = new Rect();
	private final RectF bounds = new RectF();

	public RoundCornersFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0, 0);
	}

	@Override
	protected final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super.init(attrs, defStyleAttr, defStyleRes);

		cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};


		clipEnabled = true;

		if (attrs != null) {
			// Without this, a FrameLayout keeps willNotDraw set and onDraw is skipped, so a view
			// without attributes gets no clipping. Attribute indexes are 0 bottom-left, 1
			// bottom-right, 2 top-left and 3 top-right.
			setWillNotDraw(false);
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.Styleable.roundCornersFrameLayout, defStyleAttr, defStyleRes);
			setTopLeftCornerRadius(typedArray.getDimensionPixelSize(2, 0));
			setTopRightCornerRadius(typedArray.getDimensionPixelSize(3, 0));
			setBottomLeftCornerRadius(typedArray.getDimensionPixelSize(0, 0));
			setBottomRightCornerRadius(typedArray.getDimensionPixelSize(1, 0));
			typedArray.recycle();
		}
	}

	/**
	 * Each setter writes the same radius to both the x and y slot of its corner. It only stores
	 * the value, so the new shape shows on the next draw.
	 */
	public void setTopLeftCornerRadius(int radius) {
		cornerRadii[0] = radius;
		cornerRadii[1] = radius;
	}

	public void setTopRightCornerRadius(int radius) {
		cornerRadii[2] = radius;
		cornerRadii[3] = radius;
	}

	/**
	 * Bottom-left is the last pair, indexes 6 and 7, following the clockwise corner order.
	 * Bottom-right takes 4 and 5.
	 */
	public void setBottomLeftCornerRadius(int radius) {
		cornerRadii[6] = radius;
		cornerRadii[7] = radius;
	}

	public void setBottomRightCornerRadius(int radius) {
		cornerRadii[4] = radius;
		cornerRadii[5] = radius;
	}


	@Override
	public void onDraw(Canvas canvas) {
		if (!isInEditMode() && this.clipEnabled) {
			canvas.getClipBounds(this.clipBounds);
			bounds.set(clipBounds);
			clipPath.reset();
			clipPath.addRoundRect(bounds, this.cornerRadii, Path.Direction.CW);
			// Once clipPath has thrown, clipEnabled stays false, and later draws skip building the
			// path.
			try {
				canvas.clipPath(this.clipPath);
			} catch (UnsupportedOperationException e) {
				this.clipEnabled = false;
			}
		}

		super.onDraw(canvas);
	}
}
