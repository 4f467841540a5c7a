/*
 * Uploads JSON through Retrofit. Each call first gets a string from ServiceUrls.fetchWdwSdk, then
 * passes it with the JSON to the API's post call. Requests go through an OkHttp client carrying
 * the gzip interceptor, so request bodies are compressed.
 */
package com.sysator.common.services.wdw;

import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class WdwServiceImpl implements WdwService {
    private final ServiceUrls urlService;
    private OkHttpClient okHttpClient;
    final WdwRequestApi api;

    public WdwServiceImpl(ServiceUrls urlService) {
        Intrinsics.checkNotNullParameter(urlService, "urlService");
        this.urlService = urlService;
        OkHttpClient build = new OkHttpClient.Builder().addInterceptor(new GzipRequestInterceptor()).build();
        Intrinsics.checkNotNullExpressionValue(build, "OkHttpClient.Builder()\n \u2026r())\n            .build()");
        this.okHttpClient = build;
        // The scalars converter lets plain String bodies and responses pass without JSON mapping,
        // and the RxJava2 adapter lets API methods return Single.
        Object create = new Retrofit.Builder().client(this.okHttpClient).addConverterFactory(ScalarsConverterFactory.create()).baseUrl("http://www.api-host.example").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(WdwRequestApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "Retrofit.Builder()\n     \u2026dwServiceApi::class.java)");
        this.api = (WdwRequestApi) create;
    }

    @Override
    public final Single<String> uploadData(final String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Nothing runs until the returned Single is subscribed. Each subscription fetches the
        // string again and then posts; if that fetch fails, no post is made.
        return RxConverters.Conversions.toV2SingleOrError(this.urlService.fetchWdwSdk()).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public final Single<String> apply(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return WdwServiceImpl.this.api.post(it, json);
            }
        });
    }
}
