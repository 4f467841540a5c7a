/*
 * Shared downscale-then-blur step for bitmap transformations. blur makes a bitmap smaller than the
 * output by the sampling factor, draws the source into it scaled down with filtering, then hands
 * it to the subclass's applyBlur when radius is above zero and returns that same bitmap.
 */
package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public abstract class BaseBlurTransformation extends BitmapTransformation {
	private static int DEFAULT_SAMPLING = 2;
	protected int radius;
	protected int sampling;

	public BaseBlurTransformation() {
		this(25, DEFAULT_SAMPLING);
	}

	public BaseBlurTransformation(int radius, int sampling) {
		// The radius is capped at 25, so 40 becomes 25, while zero or a negative value is kept and
		// later skips the blur.
		this.radius = Math.min(radius, 25);
		this.sampling = sampling;
	}

	@Override
	public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return blur(context, pool, toTransform, outWidth, outHeight);
	}

	public final Bitmap blur(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// Integer division rounds down: an output of 301 by 200 with sampling 2 gives 150 by 100,
		// and a sampling of 0 throws ArithmeticException.
		int width = outWidth / sampling;
		int height = outHeight / sampling;

		Bitmap bitmap;
		if(pool != null) {
			Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig()
					: Bitmap.Config.ARGB_8888;
			bitmap = pool.get(width, height, config);
		} else {
			bitmap = Bitmap.createBitmap(width, height, toTransform.getConfig());
		}

		// draw the source downscaled by the sampling factor before blurring
		Canvas canvas = new Canvas(bitmap);
		// With an output of 400 by 300 and sampling 2 the bitmap is 200 by 150, and the 0.5 scale
		// lets a 400 by 300 source fill it exactly; a source larger than the output is clipped at
		// the right and bottom.
		canvas.scale(1 / (float) sampling, 1 / (float) sampling);
		Paint paint = new Paint();
		// Bitmap filtering smooths the downscaled draw, which the blur then spreads further.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(toTransform, 0, 0, paint);

		if(radius > 0) {
			applyBlur(context, bitmap);
		}
		return bitmap;
	}

	/**
	 * Implementations must write the result into bitmap in place, because blur returns that same
	 * object.
	 */
	protected abstract void applyBlur(Context context, Bitmap bitmap);

}
