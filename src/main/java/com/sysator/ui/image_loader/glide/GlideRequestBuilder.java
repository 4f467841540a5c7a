/*
 * Typed wrapper over Glide's RequestBuilder whose readable methods each call the inherited
 * short-named overload with the same argument and cast the result to GlideRequestBuilder, so
 * chained calls keep this type. Most inherited overloads are overridden in turn, either to route
 * into the matching readable method or to call super and cast again, so a chain started through
 * the base type also yields this builder. Both options overloads end in applyRequestOptions, and
 * instances are made by GlideRequestManager.a(Class), which is why the constructor is
 * package-private.
 */
package com.sysator.ui.image_loader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements
		Cloneable {

	GlideRequestBuilder(com.bumptech.glide.Glide glide,
	                    RequestManager requestManager,
	                    Class transcodeClass,
	                    Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		// This must call super and not this.a, because the a(DiskCacheStrategy) override below
		// calls back into this method and the two would recurse without end; the same holds for
		// every readable method that an override routes to.
		return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
	}

	public final GlideRequestBuilder<TranscodeType> errorDrawable(Drawable drawable) {
		// Error drawable and fallback differ only by overload letter: the b(Drawable) override
		// routes here, while a(Drawable) routes to fallback.
		return (GlideRequestBuilder<TranscodeType>) super.b(drawable);
	}

	public final GlideRequestBuilder<TranscodeType> placeholderResId(
			int id
	) {
		// a(int) and b(int) take the same type, so only the letter decides which resource is set:
		// the a(int) override maps here and b(int) maps to errorResId.
		return (GlideRequestBuilder<TranscodeType>) super.a(id);
	}

	public final GlideRequestBuilder<TranscodeType> errorResId(int id) {
		return (GlideRequestBuilder<TranscodeType>) super.b(id);
	}

	public final GlideRequestBuilder<TranscodeType> timeoutMillis(int timeoutMs) {
		// The c(int) override routes here, so a timeout given through the base type also returns
		// this builder.
		return (GlideRequestBuilder<TranscodeType>) super.c(timeoutMs);
	}

	public final GlideRequestBuilder<TranscodeType> decodeFormat(com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (GlideRequestBuilder<TranscodeType>) super.a(decodeFormat);
	}

	public final GlideRequestBuilder<TranscodeType> centerCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	public final GlideRequestBuilder<TranscodeType> fitCenter() {
		return (GlideRequestBuilder<TranscodeType>) super.f();
	}

	public final GlideRequestBuilder<TranscodeType> transformation(
			Transformation<Bitmap> transformation
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
	}

	@Deprecated
	public final GlideRequestBuilder<TranscodeType> transformations(
			Transformation<Bitmap>... transformations) {
		// Varargs arrive as an array, so this binds to the superclass a(Transformation[])
		// overload, which is overridden below to come back here.
		return (GlideRequestBuilder<TranscodeType>) super.a(transformations);
	}

	public final GlideRequestBuilder<TranscodeType> circleCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.h();
	}

	@Override
	public final BaseRequestOptions b(BaseRequestOptions requestOptions) {
		// Declared to return BaseRequestOptions to match the superclass signature, but it returns
		// the same builder as a(BaseRequestOptions).
		return applyRequestOptions(requestOptions);
	}

	/**
	 * Private because it is reached through both overrides a(BaseRequestOptions) and b(BaseRequestOptions), keeping one path for
	 * applying options.
	 */
	private GlideRequestBuilder<TranscodeType> applyRequestOptions(
			BaseRequestOptions<?> requestOptions
	) {
		return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
	}

	public final GlideRequestBuilder<TranscodeType> transitionOptions(TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequestBuilder<TranscodeType>) super.a(options);
	}

	public final GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
		return (GlideRequestBuilder<TranscodeType>) super.a(listener);
	}

	public final GlideRequestBuilder<TranscodeType> load(Object model) {
		// Overloads are chosen by static type, so a String held in an Object variable goes through
		// here to a(Object) and not through loadUrl.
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
		// Because id is a boxed Integer, the call binds to a(Integer) and not to the a(int)
		// overload that this class maps to placeholderResId.
		return (GlideRequestBuilder<TranscodeType>) super.a(id);
	}


	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Answers clone with super.a(), the same call the a() override makes; this body never
		// throws CloneNotSupportedException.
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	@Override
	public final RequestBuilder a() {
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	@Override
	public final RequestBuilder b(com.bumptech.glide.request.RequestListener listener) {
		// b(RequestListener) calls super and casts, while a(RequestListener) routes to listener;
		// the two overloads are kept apart by letter.
		return (GlideRequestBuilder<TranscodeType>) super.b(listener);
	}

	@Override
	public final BaseRequestOptions h() {
		return (GlideRequestBuilder<TranscodeType>) super.h();
	}

	@Override
	public final BaseRequestOptions g() {
		return (GlideRequestBuilder<TranscodeType>) super.g();
	}

	@Override
	public final BaseRequestOptions f() {
		return (GlideRequestBuilder<TranscodeType>) super.f();
	}

	@Override
	public final BaseRequestOptions e() {
		return (GlideRequestBuilder<TranscodeType>) super.e();
	}

	@Override
	public final BaseRequestOptions d() {
		return (GlideRequestBuilder<TranscodeType>) super.d();
	}

	@Override
	public final BaseRequestOptions c() {
		return (GlideRequestBuilder<TranscodeType>) super.c();
	}

	@Override
	public final BaseRequestOptions a(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public final BaseRequestOptions a(int id) {
		return placeholderResId(id);
	}

	@Override
	public final BaseRequestOptions b(int id) {
		return errorResId(id);
	}

	@Override
	public final BaseRequestOptions c(int timeoutMs) {
		return timeoutMillis(timeoutMs);
	}

	@Override
	public final BaseRequestOptions a(boolean value) {
		// Overloads with no readable counterpart, such as this one and b(boolean), call super and
		// cast so the declared type is still this builder.
		return (GlideRequestBuilder<TranscodeType>) super.a(value);
	}

	@Override
	public final BaseRequestOptions b(Drawable errorDrawable) {
		return errorDrawable(errorDrawable);
	}

	@Override
	public final BaseRequestOptions a(Option option,
	                   Object value) {
		return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
	}

	@Override
	public final BaseRequestOptions a(Class decodeClass) {
		return (GlideRequestBuilder<TranscodeType>) super.a(decodeClass);
	}

	@Override
	public final BaseRequestOptions a(com.bumptech.glide.load.DecodeFormat format) {
		return decodeFormat(format);
	}

	@Override
	public final BaseRequestOptions a(Transformation transformation) {
		return transformation(transformation);
	}

	@Override
	@Deprecated
	public final BaseRequestOptions a(Transformation[] transformations) {
		return transformations(transformations);
	}

	@Override
	public final BaseRequestOptions a(float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
	}

	@Override
	public final BaseRequestOptions b(boolean value) {
		return (GlideRequestBuilder<TranscodeType>) super.b(value);
	}

	@Override
	public final BaseRequestOptions a(int width, int height) {
		// The two-int overload is kept apart from a(int) and b(int) by its arity.
		return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
	}

	@Override
	public final BaseRequestOptions a(DownsampleStrategy downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
	}

	@Override
	public final BaseRequestOptions a(Key signature) {
		return (GlideRequestBuilder<TranscodeType>) super.a(signature);
	}

	@Override
	public final BaseRequestOptions a(com.bumptech.glide.Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.a(priority);
	}

	@Override
	public final BaseRequestOptions b() {
		// b() returns the result of super.a(), the same call that clone and a() make.
		return (GlideRequestBuilder<TranscodeType>) super.a();
	}

	/**
	 * Same target as b(BaseRequestOptions), so options applied through either superclass type behave alike.
	 */
	@Override
	public final RequestBuilder a(BaseRequestOptions requestOptions) {
		return applyRequestOptions(requestOptions);
	}

	@Override
	public final RequestBuilder a(Drawable drawable) {
		return fallback(drawable);
	}

	@Override
	public final RequestBuilder a(Integer id) {
		return loadResource(id);
	}

	@Override
	public final RequestBuilder a(String url) {
		return loadUrl(url);
	}

	@Override
	public final RequestBuilder a(TransitionOptions options) {
		return transitionOptions(options);
	}

	@Override
	public final RequestBuilder a(Object model) {
		return load(model);
	}

	@Override
	public final RequestBuilder a(com.bumptech.glide.request.RequestListener listener) {
		return listener(listener);
	}
}
