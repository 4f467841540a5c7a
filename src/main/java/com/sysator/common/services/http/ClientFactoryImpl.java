/*
 * Builds the two clients on first request and caches them, so each factory hands out one
 * BaseHttpClient and one JsonApiClient for its lifetime. Both wrap the provider's OkHttpClient and
 * the same NetworkMonitor, so they share OkHttp's connection pool. The JsonApiClient is a separate
 * BaseHttpClient instance, not layered on the plain one. The initializers are zero-arity Kotlin
 * Lambda subclasses given to LazyKt.lazy, whose default mode synchronizes the first creation.
 */
package com.sysator.common.services.http;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import com.sysator.common.services.NetworkMonitor;

public final class ClientFactoryImpl implements ClientFactory {
    final OkHttpClient httpClient;

    private final Lazy lazyHttpClient;
    private final Lazy lazyApiClient;

    public ClientFactoryImpl(final NetworkMonitor connectivityService,
                             final OkHttpClientProvider okHttpClientProvider) {
        this.httpClient = okHttpClientProvider.client;

        final class HttpClientInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new BaseHttpClient(connectivityService, httpClient);
            }

            HttpClientInitializer() {
                super(0);
            }
        }
        lazyHttpClient = LazyKt.lazy(new HttpClientInitializer());

        final class ApiClientInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new JsonApiClient(connectivityService, httpClient);

            }

            ApiClientInitializer() {
                super(0);
            }
        }
        lazyApiClient = LazyKt.lazy(new ApiClientInitializer());
    }

    @Override
    public final HttpClient getHttpClient() {
        return (HttpClient) lazyHttpClient.getValue();
    }

    @Override
    public final ApiClient getApiClient() {
            return (ApiClient) lazyApiClient.getValue();
    }
}
