package com.sysator.ui.image_loader.glide;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.f.f_2;

/**
 * Overrides return this type so option chains keep it; GlideRequestManager copies other options
 * into one.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

	@Override
	public final a_2 b(a_2 options) {
		return applyOptions(options);
	}

	public final GlideRequestOptions applyOptions(a_2<?> options) {
		return (GlideRequestOptions) super.b(options);
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		return (GlideRequestOptions) super.b();
	}
}
