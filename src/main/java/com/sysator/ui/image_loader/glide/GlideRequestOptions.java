/*
 * RequestOptions subclass whose merge and clone results are cast to GlideRequestOptions, so
 * GlideRequestManager can keep options as this type.
 */
package com.sysator.ui.image_loader.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

	@Override
	public final BaseRequestOptions b(BaseRequestOptions options) {
		// Routes the inherited b(BaseRequestOptions) into applyOptions, which in turn calls
		// super.b, so both entry points merge the same way without recursing.
		return applyOptions(options);
	}

	public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
		return (GlideRequestOptions) super.b(options);
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		return (GlideRequestOptions) super.b();
	}
}
