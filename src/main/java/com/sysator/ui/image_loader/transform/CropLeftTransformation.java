/*
 * Scales the source so it covers the output size and pins it to the left edge. A source wider in
 * proportion than the output is scaled to the output height and drawn from x = 0, so only its
 * right side is cut; any other source is scaled to the output width and centred vertically.
 * Drawing goes into a pooled bitmap when the pool has one, and a pooled bitmap that is not
 * returned goes back to the pool. The fixed ID, equals and hashCode make every instance
 * interchangeable for caching.
 */
package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public final class CropLeftTransformation extends BitmapTransformation {
	private static final String ID = "LeftCrop.com.ndrive.ui.image_loader.transformations";

	@Override
	public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
		Bitmap bitmap = pool.get(outWidth, outHeight, config);
		// When the source already has the output size, this block is skipped and the source itself
		// is returned.
		if(toTransform != null && (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight)) {
			float scale;
			float dx = 0.f, dy = 0.f;
			Matrix m = new Matrix();
			// Comparing cross products compares aspect ratios without dividing: a 400 by 200
			// source into 100 by 100 gives 40000 > 20000, so scale is 0.5 and the 200 by 100 image
			// loses its right 100 pixels.
			if(toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
				scale = (float) outHeight / (float) toTransform.getHeight();
				dx = 0;
			} else {
				scale = (float) outWidth / (float) toTransform.getWidth();
				// For a 100 by 400 source into 100 by 100, the scale is 1 and dy is (100 - 400) *
				// 0.5 = -150, so the middle 100 rows show.
				dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
			}
			m.setScale(scale, scale);
			// Adding 0.5 before the int cast rounds the offsets, so the image lands on whole
			// pixels.
			m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
			Bitmap result = bitmap;
			if(result == null) {
				config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
				result = Bitmap.createBitmap(outWidth, outHeight, config);
			}
			// Copies the source's alpha setting onto the result, so transparency in the source is
			// kept.
			TransformationUtils.setAlpha(toTransform, result);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			canvas.drawBitmap(toTransform, m, paint);
			toTransform = result;
		}
		// In the size-match case the pooled bitmap goes unused, so it is given back to the pool
		// instead of being kept.
		if(bitmap != toTransform)
			pool.put(bitmap);
		return toTransform;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// The constant string is the whole cache key, matching equals, which treats all instances
		// as one.
		messageDigest.update(ID.getBytes(CHARSET));
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof CropLeftTransformation;
	}

	@Override
	public final int hashCode() {
		return -1813638369;
	}

}
