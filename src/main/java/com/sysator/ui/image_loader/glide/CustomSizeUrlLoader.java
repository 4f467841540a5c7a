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
		Intrinsics.d(concreteLoader, "concreteLoader");
	}

	@Override
	public final boolean a(Object model) {
		Intrinsics.d((ImageKey) model, "customSizeUrl");
		return true;
	}

	@Override
	public final String b(Object model,
	                      int width,
	                      int height,
	                      Options options) {
		ImageKey key = (ImageKey) model;
		Intrinsics.d(key, "customSizeUrl");
		Intrinsics.d(options, "options");
		// The URL depends on the target size, so one key loaded at two sizes requests two
		// different URLs.
		return key.urlBuilder.build(width, height);
	}

	public static final class Factory implements ModelLoaderFactory<ImageKey, InputStream> {

		@Override
		public final ModelLoader a(MultiModelLoaderFactory multiFactory) {
			Intrinsics.d(multiFactory, "multiFactory");

			ModelLoader loader = multiFactory.a(GlideUrl.class, InputStream.class);
			Intrinsics.b(loader, "multiFactory.build(Glide\u2026 InputStream::class.java)");
			return new CustomSizeUrlLoader(loader);
		}
	}
}
