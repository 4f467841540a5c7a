/*
 * Draws the whole source stretched into a rectangle zoomFactor times the output size, centred on a
 * pooled bitmap of the output size. Factors above 1 cut the edges and factors below 1 leave a
 * border, and zoomFactor alone sets the cache key, equality and hash.
 */
package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public final class ZoomToTransformation extends BitmapTransformation {

	private float zoomFactor;

	public ZoomToTransformation(float zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	@Override
	public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
		Bitmap original = pool.get(outWidth, outHeight, config);

		float newWidth = outWidth * zoomFactor;
		float newHeight = outHeight * zoomFactor;

		// For an output of 200 by 100 at factor 1.5, the zoomed size is 300 by 150 and the offsets
		// are -50 and -25, which gives the rectangle (-50, -25, 250, 125).
		float centerOffsetX = (outWidth - newWidth) / 2;
		float centerOffsetY = (outHeight - newHeight) / 2;

		RectF zoomedRect = new RectF(centerOffsetX, centerOffsetY, centerOffsetX + newWidth, centerOffsetY + newHeight);

		Canvas canvas = new Canvas(original);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		// A null source rectangle means the whole source, and it is stretched to the rectangle's
		// proportions, which are the output's and not necessarily the source's.
		canvas.drawBitmap(toTransform, null, zoomedRect, paint);

		return original;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// The key appends the float as text, so factor 1.5 gives "ZoomToTransformation1.5".
		messageDigest.update(("ZoomToTransformation" + zoomFactor).getBytes(CHARSET));
	}

	@Override
	public final boolean equals(Object o) {
		// Floats are compared exactly, so 1.5 and 1.5000001 are different transformations.
		return o instanceof ZoomToTransformation && ((ZoomToTransformation) o).zoomFactor == zoomFactor;
	}

	@Override
	public final int hashCode() {
		// Derived from the same string that the cache key uses.
		return ("ZoomToTransformation" + zoomFactor).hashCode();
	}
}
