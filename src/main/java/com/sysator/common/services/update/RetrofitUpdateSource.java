/*
 * Fetches update metadata in two steps: it asks ServiceUrls for the latest-version URL, then
 * requests that URL through UpdateApi. The Retrofit API object sits behind a Kotlin lazy value, so
 * it is built only when the first URL arrives.
 */
package com.sysator.common.services.update;

import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.rx.util.RxConverters;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RetrofitUpdateSource implements UpdateSource {
    final Lazy api;
    private final ServiceUrls urlService;

    public RetrofitUpdateSource(ServiceUrls urlService, OkHttpClientProvider okHttpClientProvider) {
        this.urlService = urlService;
        // LazyKt.lazy uses synchronized initialization by default, so concurrent first fetches
        // build the API only once.
        this.api = LazyKt.lazy((Function0) new ApiInitializer(okHttpClientProvider));
    }

    public final Single<ApkUpdateResult> fetchLatestUpdate() {
        RxConverters.Conversions converters = RxConverters.instance;
        // fetchLatestVersion returns an RxJava 1 Single, which is converted to RxJava 2 before
        // chaining.
        rx.Single<String> latestVersionUrl = this.urlService.fetchLatestVersion();
        Single single = RxConverters.Conversions.toV2SingleOrError(latestVersionUrl).flatMap((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object o) {
                String url = (String) o;
                // flatMap passes an error from the update request on to the returned Single.
                return (SingleSource) ((UpdateApi) RetrofitUpdateSource.this.api.getValue()).getUpdateData(url);
            }
        });
        return single;
    }
}
