/*
 * Fills a right triangle in one colour over the lower-right half of the view, with the right angle
 * at the bottom-right corner. onSizeChanged rebuilds the path from the new size, and onDraw fills
 * it with the paint whose colour comes from XML or setTriangleColor.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sysator.resources.R;

public class TriangleView extends View {

	private Paint paint;
	private Path path;

	public TriangleView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setStyle(Paint.Style.FILL);

		int triangleColor = Color.WHITE;
		if (attrs != null) {
			final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);

			triangleColor = ta.getColor(0, Color.WHITE);

			ta.recycle();
		}

		setTriangleColor(triangleColor);
	}

	public void setTriangleColor(final int color) {
		this.paint.setColor(color);
		invalidate();
	}

	@Override
	protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		// Example: a 100 by 40 view gives corners (100,0), (100,40) and (0,40).
		this.path = new Path();
		this.path.setFillType(Path.FillType.EVEN_ODD);
		this.path.moveTo(width, 0);
		this.path.lineTo(width, height);
		this.path.lineTo(0, height);
		this.path.close();
		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// The path stays null until the first size change, so nothing is drawn before layout.
		if (this.path != null) {
			canvas.drawPath(this.path, this.paint);
		}
	}
}
