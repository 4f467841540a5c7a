/*
 * Builds the Retrofit-backed UpdateApi on demand and serves as the initializer for a Kotlin lazy
 * value. It reuses the provider's shared OkHttp client, decodes JSON with Gson and returns RxJava
 * 2 types.
 */
package com.sysator.common.services.update;

import com.sysator.common.services.http.OkHttpClientProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class ApiInitializer extends Lambda implements Function0 {
    final OkHttpClientProvider okHttpClientProvider;

    public final Object invoke() {
        // Retrofit needs a base URL before it can build, even though each UpdateApi call passes
        // its own full URL.
        return new Retrofit.Builder().client(this.okHttpClientProvider.client).addConverterFactory(GsonConverterFactory.create()).baseUrl("http://www.navigation.example").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UpdateApi.class);
    }

    ApiInitializer(OkHttpClientProvider okHttpClientProvider2) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.okHttpClientProvider = okHttpClientProvider2;
    }
}
