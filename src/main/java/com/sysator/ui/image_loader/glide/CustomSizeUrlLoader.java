/*
 * Lets Glide load an ImageKey by asking the key's urlGenerator for a URL sized to the target width
 * and height, and then fetching that URL with the GlideUrl to InputStream loader the Factory takes
 * from the registry.
 */
package com.sysator.ui.image_loader.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.sysator.ui.image_loader.ImageKey;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

/**
 * Turns an ImageKey into a URL built for the requested width and height and hands it to the loader
 * registered for GlideUrl to InputStream.
 */
public final class CustomSizeUrlLoader extends com.bumptech.glide.load.model.stream.BaseGlideUrlLoader {

	public CustomSizeUrlLoader(ModelLoader concreteLoader) {
		super(concreteLoader);
		Intrinsics.checkNotNullParameter(concreteLoader, "concreteLoader");
	}

	@Override
	public final boolean handles(Object model) {
		// The cast throws ClassCastException for a non-ImageKey model, and a null key fails the
		// Kotlin null check; any other ImageKey is accepted.
		Intrinsics.checkNotNullParameter((ImageKey) model, "customSizeUrl");
		return true;
	}

	@Override
	public final String getUrl(Object model,
	                      int width,
	                      int height,
	                      Options options) {
		ImageKey key = (ImageKey) model;
		Intrinsics.checkNotNullParameter(key, "customSizeUrl");
		Intrinsics.checkNotNullParameter(options, "options");
		// width and height are the target size Glide resolved for the request, so a 300 by 200
		// target invokes the generator with (300, 200), and the string it returns is the URL that
		// gets fetched.
		return key.urlGenerator.invoke(width, height);
	}

	public static final class Factory implements ModelLoaderFactory<ImageKey, InputStream> {

		@Override
		public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
			Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");

			// The GlideUrl loader is looked up each time the factory builds, so it is whichever
			// loader the registry holds for that pair at that moment, including the OkHttp one
			// that NlifeGlideModule puts in place with replace.
			ModelLoader loader = multiFactory.build(GlideUrl.class, InputStream.class);
			Intrinsics.checkNotNullExpressionValue(loader, "multiFactory.build(Glide\u2026 InputStream::class.java)");
			return new CustomSizeUrlLoader(loader);
		}

		/**
		 * The factory holds no state, so there is nothing to release.
		 */
		@Override
		public final void teardown() {
		}
	}
}
