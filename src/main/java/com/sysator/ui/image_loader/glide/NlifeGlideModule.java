/*
 * Glide app module that has Glide's GlideUrl network loads go through the injected
 * OkHttpClientProvider, and adds CustomSizeUrlLoader for ImageKey models. The constructor injects
 * factoryOkHttp. registerComponents then reads that field through getFactoryOkHttp inside a
 * Call.Factory, so the client is looked up again for every request rather than being captured
 * once.
 */
package com.sysator.ui.image_loader.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.sysator.app.AppInjector;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.ui.image_loader.ImageKey;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;

@GlideModule
public class NlifeGlideModule extends com.bumptech.glide.module.AppGlideModule {

	@Inject
	protected OkHttpClientProvider factoryOkHttp;

	public NlifeGlideModule() {
		// Injection in the constructor fills factoryOkHttp before registerComponents can use it.
		AppInjector.inject(this);
	}

	/**
	 * Works like a Kotlin lateinit getter: if injection left the field null, it throws
	 * UninitializedPropertyAccessException naming the field instead of returning null.
	 */
	protected final OkHttpClientProvider getFactoryOkHttp() {
		OkHttpClientProvider provider = factoryOkHttp;
		if(provider == null) {
			Intrinsics.throwUninitializedPropertyAccessException("factoryOkHttp");
		}
		return provider;
	}

	@Override
	public final void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(glide, "glide");
		Intrinsics.checkNotNullParameter(registry, "registry");

		// route Glide's network loads through the app's OkHttp client
		ModelLoaderFactory factory = new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(new Call.Factory() {
			@Override
			public final Call newCall(Request request) {
				// The client is read anew for each request, so each call uses whichever client the
				// provider holds at that moment.
				return getFactoryOkHttp().client.newCall(request);
			}
		});

		// replace drops the existing GlideUrl to InputStream loaders so that this OkHttp one
		// handles them, and CustomSizeUrlLoader then reaches it through multiFactory.build.
		registry.replace(GlideUrl.class, InputStream.class, factory);
		// append puts this factory after any loaders already registered for ImageKey to
		// InputStream.
		registry.append(ImageKey.class, InputStream.class, new CustomSizeUrlLoader.Factory());
	}

	@Override
	public final boolean isManifestParsingEnabled() {
		// Returning false stops Glide from also looking for GlideModule entries in the
		// AndroidManifest.
		return false;
	}
}
