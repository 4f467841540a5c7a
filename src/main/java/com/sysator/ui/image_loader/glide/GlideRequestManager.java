/*
 * Glide request manager that makes every typed request builder a GlideRequestBuilder and makes
 * sure the options it receives are GlideRequestOptions before they reach the superclass.
 */
package com.sysator.ui.image_loader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequestManager extends RequestManager {

	public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
	                           RequestManagerTreeNode treeNode,
	                           Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public final RequestBuilder a(Class cls) {
		// Passes this manager, the requested class and the inherited fields a and b in the Glide
		// and Context slots of the GlideRequestBuilder constructor.
		return new GlideRequestBuilder<>(a, this,
				cls, b);
	}

	public final GlideRequestBuilder<Bitmap> asBitmap() {
		return (GlideRequestBuilder<Bitmap>) super.d();
	}

	@Override
	public final void a(RequestOptions options) {
		// Options that are already GlideRequestOptions pass through untouched; any other
		// RequestOptions are applied onto a fresh GlideRequestOptions, so the superclass only ever
		// receives that subtype.
		if(options instanceof GlideRequestOptions) {
			super.a(options);
		} else {
			super.a(new GlideRequestOptions().applyOptions(options));
		}
	}
}
