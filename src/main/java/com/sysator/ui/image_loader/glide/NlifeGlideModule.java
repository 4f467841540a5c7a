package com.sysator.ui.image_loader.glide;

import android.content.Context;

import com.bumptech.glide.load.c.g_2;
import com.bumptech.glide.load.c.o;
import com.sysator.app.AppInjector;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.ui.image_loader.ImageKey;

import e.f.b.i;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Registers the app's loaders with Glide; the OkHttp provider must be injected before registration
 * runs.
 */
public class NlifeGlideModule extends com.bumptech.glide.d.a_2 {

	@Inject
	protected OkHttpClientProvider factoryOkHttp;

	public NlifeGlideModule() {
		// Injection in the constructor fills factoryOkHttp before a(...) can use it.
		AppInjector.inject(this);
	}

	protected final OkHttpClientProvider getFactoryOkHttp() {
		OkHttpClientProvider provider = factoryOkHttp;
		if(provider == null) {
			i.a("factoryOkHttp");
		}
		return provider;
	}

	@Override
	public final void a(Context context, com.bumptech.glide.c_2 glide, com.bumptech.glide.i registry) {
		i.d(context, "context");
		i.d(glide, "glide");
		i.d(registry, "registry");

		// route Glide's network loads through the app's OkHttp client
		o factory = new com.bumptech.glide.integration.okhttp3.c_2.a_2(new Call.Factory() {
			@Override
			public final Call newCall(Request request) {
				// The client is read on every request, so each call uses whatever client the
				// provider holds at that moment.
				return getFactoryOkHttp().client.newCall(request);
			}
		});

		registry.b(g_2.class, InputStream.class, factory);
		// ImageKey models are turned into sized URLs by CustomSizeUrlLoader and then loaded as
		// InputStreams.
		registry.a(ImageKey.class, InputStream.class, new CustomSizeUrlLoader.Factory());
	}

	@Override
	public final boolean c() {
		return false;
	}
}
