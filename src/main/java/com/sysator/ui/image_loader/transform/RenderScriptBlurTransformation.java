package com.sysator.ui.image_loader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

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

		Allocation input = Allocation.a(rs, bitmap, Allocation.a_3.MIPMAP_NONE);
		Allocation output = Allocation.a(rs, input.a);
		Element element = Element.c(rs);
		// verify the element type is usable by the blur script
		if(!element.a(Element.c(rs))) {
			if(rs.n == null) {
				Element.b_2 dataType = Element.b_2.UNSIGNED_8;
				Element.a_2 dataKind = Element.a_2.USER;
				long elementId = rs.a(dataType.x, dataKind.i, false, 1);
				rs.n = new Element(elementId, rs, dataType, dataKind, false, 1);
			}
			if(!element.a(rs.n)) {
				throw new RenderScript("Unsupported element type.");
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
		ScriptIntrinsicBlur blur = new ScriptIntrinsicBlur(scriptId, rs);
		blur.a = useIncSupport;
		blur.a(5.f);
		// An allocation whose a.b is 0 is rejected as 1D; input and output both have to be 2D.
		if(input.a.b == 0) {
			throw new RenderScript("Input set to a 1D Allocation");
		}
		blur.b = input;
		if(blur.a) {
			long inputId = blur.a((Allocation) input);
			blur.r.a(blur.a(blur.r), inputId, blur.a);
		} else {
			blur.r.a(blur.a(blur.r), input.a(blur.r), blur.a);
		}
		blur.a(radius);
		if(output.a.b == 0) {
			throw new RenderScript("Output is a 1D Allocation");
		}
		long outputId = output.a(blur.r);
		if(blur.a) {
			long incInputId = blur.a((Allocation) null);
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
			throw new RenderScript("Bitmap has an unsupported format for this operation");
		}
		switch(config) {
			case ALPHA_8:
				if(output.a.h.c != Element.a_2.PIXEL_A) {
					throw new RenderScript("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case ARGB_8888:
				if(output.a.h.c != Element.a_2.PIXEL_RGBA || output.a.h.a != 4) {
					throw new RenderScript("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case RGB_565:
				if(output.a.h.c != Element.a_2.PIXEL_RGB || output.a.h.a != 2) {
					throw new RenderScript("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			case ARGB_4444:
				if(output.a.h.c != Element.a_2.PIXEL_RGBA || output.a.h.a != 2) {
					throw new RenderScript("Allocation kind is " + output.a.h.c + ", type " + output.a.h.b
							+ " of " + output.a.h.a + " bytes, passed bitmap was " + config);
				}
				break;
			default:
				break;
		}
		if(output.j != bitmap.getWidth() || output.k_3 != bitmap.getHeight()) {
			throw new RenderScript("Cannot update allocation from bitmap, sizes mismatch");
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
