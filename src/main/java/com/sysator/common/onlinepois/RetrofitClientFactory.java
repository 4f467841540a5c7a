/*
 * Builds the Retrofit implementation of OnlinePoisApi when invoked. It reuses the provider's
 * OkHttp client, decodes JSON bodies with Gson, and returns RxJava 2 types.
 */
package com.sysator.common.onlinepois;

import com.sysator.common.services.http.OkHttpClientProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitClientFactory extends Lambda implements Function0 {
    final OkHttpClientProvider okHttpClientProvider;

    @Override
    public final Object invoke() {
        // Retrofit's build fails without a base URL, so a fixed one is set here; the service
        // passes a fully expanded URL with every request.
        return  (OnlinePoisApi) (new Retrofit.Builder()).client(okHttpClientProvider.client).addConverterFactory((Converter.Factory) GsonConverterFactory.create())
                .baseUrl("http://www.navigation.example").addCallAdapterFactory((CallAdapter.Factory) RxJava2CallAdapterFactory.create()).build().create(OnlinePoisApi.class);
    }

    RetrofitClientFactory(OkHttpClientProvider okHttpClientProvider) {
        super(0);
        this.okHttpClientProvider = okHttpClientProvider;
    }
}
