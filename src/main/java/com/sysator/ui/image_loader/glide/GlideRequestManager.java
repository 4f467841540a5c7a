package com.sysator.ui.image_loader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.f.f_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

public final class GlideRequestManager extends k {

	public GlideRequestManager(com.bumptech.glide.c_2 glide, h lifecycle,
	                           m treeNode,
	                           Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public final j a(Class cls) {
		// Every builder created here is a GlideRequestBuilder, which the casts inside that class
		// depend on.
		return new GlideRequestBuilder<>(a, this,
				cls, b);
	}

	public final GlideRequestBuilder<Bitmap> asBitmap() {
		return (GlideRequestBuilder<Bitmap>) super.d();
	}

	@Override
	public final void a(f_2 options) {
		// Stored options are always GlideRequestOptions: any other options object is copied into a
		// new one first.
		if(options instanceof GlideRequestOptions) {
			super.a(options);
		} else {
			super.a(new GlideRequestOptions().applyOptions(options));
		}
	}
}
