package com.sysator.ui.image_loader.glide;

import com.bumptech.glide.load.c.g_2;
import com.bumptech.glide.load.c.n;
import com.bumptech.glide.load.c.o;
import com.bumptech.glide.load.c.r;
import com.bumptech.glide.load.j;
import com.sysator.ui.image_loader.ImageKey;

import e.f.b.i;

import java.io.InputStream;

/**
 * Turns an ImageKey into a URL built for the requested width and height and hands it to the loader
 * registered for g_2 to InputStream.
 */
public final class CustomSizeUrlLoader extends com.bumptech.glide.load.c.a.a_2 {

	public CustomSizeUrlLoader(n concreteLoader) {
		super(concreteLoader);
		i.d(concreteLoader, "concreteLoader");
	}

	@Override
	public final boolean a(Object model) {
		i.d((ImageKey) model, "customSizeUrl");
		return true;
	}

	@Override
	public final String b(Object model,
	                      int width,
	                      int height,
	                      j options) {
		ImageKey key = (ImageKey) model;
		i.d(key, "customSizeUrl");
		i.d(options, "options");
		// The URL depends on the target size, so one key loaded at two sizes requests two
		// different URLs.
		return key.urlBuilder.build(width, height);
	}

	public static final class Factory implements o<ImageKey, InputStream> {

		@Override
		public final n a(r multiFactory) {
			i.d(multiFactory, "multiFactory");

			n loader = multiFactory.a(g_2.class, InputStream.class);
			i.b(loader, "multiFactory.build(Glide\u2026 InputStream::class.java)");
			return new CustomSizeUrlLoader(loader);
		}
	}
}
