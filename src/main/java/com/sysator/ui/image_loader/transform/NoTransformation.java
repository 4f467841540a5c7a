/*
 * Identity transformation that returns the source bitmap as given, with a fixed cache key and
 * class-only equality, so Glide treats any two instances as the same.
 */
package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public final class NoTransformation extends BitmapTransformation {
	private static final String ID = "NoTransformation";

	public NoTransformation() {

	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		messageDigest.update(ID.getBytes(CHARSET));
	}

	@Override
	public final boolean equals(Object o) {
		// Equality by type alone matches the constant cache key and constant hashCode.
		return o instanceof NoTransformation;
	}

	@Override
	public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return toTransform;
	}

	@Override
	public final int hashCode() {
		return 289442634;
	}
}
