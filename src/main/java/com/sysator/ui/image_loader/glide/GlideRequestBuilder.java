package com.sysator.ui.image_loader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.d.a.m;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.n;

/**
 * Each method forwards to the superclass and casts the result, which holds only while the
 * superclass returns this builder or an instance of this class.
 */
public final class GlideRequestBuilder<TranscodeType> extends j implements
		Cloneable {

	/**
	 * Package-private; instances come from GlideRequestManager.a(Class), so every builder it hands
	 * out has this type.
	 */
	GlideRequestBuilder(com.bumptech.glide.c_2 glide,
	                    k requestManager,
	                    Class transcodeClass,
	                    Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.b.j diskCacheStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
	}

	public final GlideRequestBuilder<TranscodeType> errorDrawable(Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.b(drawable);
	}

	public final GlideRequestBuilder<TranscodeType> placeholderResId(
			int id
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(id);
	}

	public final GlideRequestBuilder<TranscodeType> errorResId(int id) {
		return (GlideRequestBuilder<TranscodeType>) super.b(id);
	}

	public final GlideRequestBuilder<TranscodeType> timeoutMillis(int timeoutMs) {
		return (GlideRequestBuilder<TranscodeType>) super.c(timeoutMs);
	}

	public final GlideRequestBuilder<TranscodeType> decodeFormat(com.bumptech.glide.load.b_2 decodeFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.a(decodeFormat);
	}

	public final GlideRequestBuilder<TranscodeType> centerCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	public final GlideRequestBuilder<TranscodeType> fitCenter() {
		return (GlideRequestBuilder<TranscodeType>) super.f();
	}

	public final GlideRequestBuilder<TranscodeType> transformation(
			n<Bitmap> transformation
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
	}

	/**
	 * Varargs form kept for callers but marked deprecated; transformation() takes a single
	 * transformation.
	 */
	@Deprecated
	public final GlideRequestBuilder<TranscodeType> transformations(
			n<Bitmap>... transformations) {
		return (GlideRequestBuilder<TranscodeType>) super.a(transformations);
	}

	public final GlideRequestBuilder<TranscodeType> circleCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.h();
	}

	@Override
	public final a_2 b(a_2 requestOptions) {
		return applyRequestOptions(requestOptions);
	}

	/**
	 * Private because it is reached through both overrides a(a_2) and b(a_2), keeping one path for
	 * applying options.
	 */
	private GlideRequestBuilder<TranscodeType> applyRequestOptions(
			a_2<?> requestOptions
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
	}

	public final GlideRequestBuilder<TranscodeType> transitionOptions(l<?, ? super TranscodeType> options) {
		return (GlideRequestBuilder<TranscodeType>) super.a(options);
	}

	public final GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.f.e_2<TranscodeType> listener) {
		return (GlideRequestBuilder<TranscodeType>) super.a(listener);
	}

	public final GlideRequestBuilder<TranscodeType> load(Object model) {
		return (GlideRequestBuilder<TranscodeType>) super.a(model);
	}

	public final GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
	}

	public final GlideRequestBuilder<TranscodeType> loadUrl(String url) {
		return (GlideRequestBuilder<TranscodeType>) super.a(url);
	}

	public final GlideRequestBuilder<TranscodeType> loadResource(
			Integer id
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(id);
	}


	/**
	 * The copy comes from super.a(), the same call the a() override uses, so both return the same
	 * kind of copy.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	@Override
	public final j a() {
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	@Override
	public final j b(com.bumptech.glide.f.e_2 listener) {
		return (GlideRequestBuilder<TranscodeType>) super.b(listener);
	}

	@Override
	public final a_2 h() {
		return (GlideRequestBuilder<TranscodeType>) super.h();
	}

	@Override
	public final a_2 g() {
		return (GlideRequestBuilder<TranscodeType>) super.g();
	}

	@Override
	public final a_2 f() {
		return (GlideRequestBuilder<TranscodeType>) super.f();
	}

	@Override
	public final a_2 e() {
		return (GlideRequestBuilder<TranscodeType>) super.e();
	}

	@Override
	public final a_2 d() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	@Override
	public final a_2 c() {
		return (GlideRequestBuilder<TranscodeType>) super.c();
	}

	/**
	 * These overrides of the superclass's one-letter methods route into the named methods above,
	 * so a call through either type runs the same code and returns this builder type.
	 */
	@Override
	public final a_2 a(com.bumptech.glide.load.b.j diskCacheStrategy) {
		return diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public final a_2 a(int id) {
		return placeholderResId(id);
	}

	@Override
	public final a_2 b(int id) {
		return errorResId(id);
	}

	@Override
	public final a_2 c(int timeoutMs) {
		return timeoutMillis(timeoutMs);
	}

	@Override
	public final a_2 a(boolean value) {
		return (GlideRequestBuilder<TranscodeType>) super.a(value);
	}

	@Override
	public final a_2 b(Drawable errorDrawable) {
		return errorDrawable(errorDrawable);
	}

	@Override
	public final a_2 a(i option,
	                   Object value) {
		return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
	}

	@Override
	public final a_2 a(Class decodeClass) {
		return (GlideRequestBuilder<TranscodeType>) super.a(decodeClass);
	}

	@Override
	public final a_2 a(com.bumptech.glide.load.b_2 format) {
		return decodeFormat(format);
	}

	@Override
	public final a_2 a(n transformation) {
		return transformation(transformation);
	}

	@Override
	@Deprecated
	public final a_2 a(n[] transformations) {
		return transformations(transformations);
	}

	@Override
	public final a_2 a(float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
	}

	@Override
	public final a_2 b(boolean value) {
		return (GlideRequestBuilder<TranscodeType>) super.b(value);
	}

	@Override
	public final a_2 a(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
	}

	@Override
	public final a_2 a(m downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
	}

	@Override
	public final a_2 a(g_2 signature) {
		return (GlideRequestBuilder<TranscodeType>) super.a(signature);
	}

	@Override
	public final a_2 a(com.bumptech.glide.g_2 priority) {
		return (GlideRequestBuilder<TranscodeType>) super.a(priority);
	}

	@Override
	public final a_2 b() {
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	/**
	 * Same target as b(a_2), so options applied through either superclass type behave alike.
	 */
	@Override
	public final j a(a_2 requestOptions) {
		return applyRequestOptions(requestOptions);
	}

	@Override
	public final j a(Drawable drawable) {
		return fallback(drawable);
	}

	@Override
	public final j a(Integer id) {
		return loadResource(id);
	}

	@Override
	public final j a(String url) {
		return loadUrl(url);
	}

	@Override
	public final j a(l options) {
		return transitionOptions(options);
	}

	/**
	 * Routes through load(Object) so a model given through the superclass type is handled the same
	 * way.
	 */
	@Override
	public final j a(Object model) {
		return load(model);
	}

	@Override
	public final j a(com.bumptech.glide.f.e_2 listener) {
		return listener(listener);
	}
}
