package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.renderscript.RenderScript;
import androidx.renderscript.a_2;
import androidx.renderscript.c_2;
import androidx.renderscript.e_2;
import androidx.renderscript.j;

import java.security.MessageDigest;

/**
 * Blurs the downscaled bitmap in place with RenderScript; equals, hashCode and the cache key all
 * depend only on radius and sampling.
 */
public final class RenderScriptBlurTransformation extends BaseBlurTransformation {

	public RenderScriptBlurTransformation() {
		super();
	}

	public RenderScriptBlurTransformation(int radius, int sampling) {
		super(radius, sampling);
	}

	@Override
	protected final void applyBlur(Context context, Bitmap bitmap) {
		RenderScript rs = RenderScript.a(context);

		a_2 input = a_2.a(rs, bitmap, a_2.a_3.MIPMAP_NONE);
		a_2 output = a_2.a(rs, input.a);
		c_2 element = c_2.c(rs);
		// verify the element type is usable by the blur script
		if(!element.a(c_2.c(rs))) {
			if(rs.n == null) {
				c_2.b_2 dataType = c_2.b_2.UNSIGNED_8;
				c_2.a_2 dataKind = c_2.a_2.USER;
				long elementId = rs.a(dataType.x, dataKind.i, false, 1);
				rs.n = new c_2(elementId, rs, dataType, dataKind, false, 1);
			}
			if(!element.a(rs.n)) {
				throw new e_2("Unsupported element type.");
			}
		}
		boolean useIncSupport;
		// The alternate path is taken only below API level 19 and when RenderScript.a() is true;
		// it changes how allocation ids are passed below.
		if(RenderScript.a() && Build.VERSION.SDK_INT < 19) {
			useIncSupport = true;
		} else {
			useIncSupport = false;
		}
		long scriptId = rs.a(element.a(rs), useIncSupport);
		j blur = new j(scriptId, rs);
		blur.a = useIncSupport;
		blur.a(5.f);
		// An allocation whose a.b is 0 is rejected as 1D; input and output both have to be 2D.
		if(input.a.b == 0) {
			throw new e_2("Input set to a 1D Allocation");
		}
		blur.b = input;
		if(blur.a) {
			long inputId = blur.a((a_2) input);
			blur.r.a(blur.a(blur.r), inputId, blur.a);
		} else {
			blur.r.a(blur.a(blur.r), input.a(blur.r), blur.a);
		}
		blur.a(radius);
		if(output.a.b == 0) {
			throw new e_2("Output is a 1D Allocation");
		}
		long outputId = output.a(blur.r);
		if(blur.a) {
			long incInputId = blur.a((a_2) null);
			long incOutputId = blur.a(output);
			blur.r.a(blur.a(blur.r), incInputId, incOutputId, blur.a);
		} else {
			blur.r.a(blur.a(blur.r), 0L, outputId, blur.a);
		}
		output.r.b();

		// copy the blurred allocation back into the bitmap
		Bitmap.Config config = bitmap.getConfig();
		// A null config throws; each listed config must match the allocation's kind and byte size
		// (ARGB_8888 RGBA 4, RGB_565 RGB 2, ARGB_4444 RGBA 2); other configs pass unchecked.
		if(config == null) {
			throw new e_2("Bitmap has an unsupported format for this operation");
		}
		switch(config) {
			case ALPHA_8:
				if(output.a.h.c != c_2.a_2.PIXEL_A) {
					throw new e_2("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case ARGB_8888:
				if(output.a.h.c != c_2.a_2.PIXEL_RGBA || output.a.h.a != 4) {
					throw new e_2("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case RGB_565:
				if(output.a.h.c != c_2.a_2.PIXEL_RGB || output.a.h.a != 2) {
					throw new e_2("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case ARGB_4444:
				if(output.a.h.c != c_2.a_2.PIXEL_RGBA || output.a.h.a != 2) {
					throw new e_2("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			default:
				break;
		}
		if(output.j != bitmap.getWidth() || output.k_3 != bitmap.getHeight()) {
			throw new e_2("Cannot update allocation from bitmap, sizes mismatch");
		}
		// The passed bitmap is overwritten with the result, so blur() returns that same object.
		output.r.a(output.a(output.r), bitmap);
		rs.c();
	}


	@Override
	public final void a(MessageDigest messageDigest) {
		// Radius 10 with sampling 2 hashes "BlurTransformation102"; keep this in step with equals
		// whenever a field that affects output is added.
		messageDigest.update(("BlurTransformation" + radius + sampling).getBytes(a));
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
		// Must stay consistent with equals: uses the same two fields.
		return (-119545200 + radius) * 31 + sampling;
	}
}
