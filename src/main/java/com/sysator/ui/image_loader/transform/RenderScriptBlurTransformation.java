/*
 * Blurs the downscaled bitmap from BaseBlurTransformation in place with RenderScript's
 * ScriptIntrinsicBlur. radius and sampling together decide the cache key, equality and hash, so
 * two instances built with the same pair share cached results.
 */
package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import android.renderscript.RenderScript;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.security.MessageDigest;

public final class RenderScriptBlurTransformation extends BaseBlurTransformation {

	public RenderScriptBlurTransformation() {
		super();
	}

	public RenderScriptBlurTransformation(int radius, int sampling) {
		super(radius, sampling);
	}

	@Override
	protected final void applyBlur(Context context, Bitmap bitmap) {
		// A new RenderScript context is made for each call and destroyed at the end, so no context
		// outlives a blur.
		RenderScript rs = RenderScript.create(context);

		Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		Allocation output = Allocation.createTyped(rs, input.getType());
		// the blur script works on 8-bit RGBA elements
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		blur.setInput(input);
		// ScriptIntrinsicBlur accepts a radius above 0 and up to 25, which the base class keeps to
		// by capping at 25 and skipping this call for 0 or less.
		blur.setRadius(radius);
		blur.forEach(output);

		// The result is copied back into the same bitmap, because the base blur returns that
		// object.
		output.copyTo(bitmap);
		rs.destroy();
	}


	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// The numbers are appended as text, so radius 25 with sampling 2 gives
		// "BlurTransformation252".
		messageDigest.update(("BlurTransformation" + radius + sampling).getBytes(CHARSET));
	}

	@Override
	public final boolean equals(Object o) {
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;

		RenderScriptBlurTransformation that = (RenderScriptBlurTransformation) o;

		return radius == that.radius && sampling == that.sampling;
	}

	@Override
	public final int hashCode() {
		// Mixes both fields, so a change to either one changes the hash.
		return (-119545200 + radius) * 31 + sampling;
	}
}
