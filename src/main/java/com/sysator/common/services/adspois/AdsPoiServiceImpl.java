/*
 * Implements the POI service in two steps: it first asks the URL service for a request URL, which
 * it converts to an RxJava 2 Single, and then issues the HTTP call through a Retrofit client built
 * once in the constructor. The two steps are chained with flatMap, so an error from the URL step
 * ends the chain before any request is sent. Search results are unwrapped from their list
 * envelope, while detail results come back exactly as parsed. The debug flag is fixed at
 * construction and forwarded with every URL request.
 */
package com.sysator.common.services.adspois;

import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.rx.util.RxConverters;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AdsPoiServiceImpl implements AdsPoiService {
    private final ServiceUrls urlService;
    private final boolean debugEnabled;

    /**
     * Built with Gson parsing and the RxJava 2 call adapter, so its methods yield Singles of
     * parsed bodies.
     */
    final AdsPoiApi api;

    public AdsPoiServiceImpl(OkHttpClientProvider okHttpClientProvider,
                             ServiceUrls urlService,
                             boolean debugEnabled) {
        // The base URL is only a placeholder; every call passes its full URL via @Url
        this.api = new Retrofit.Builder().client(okHttpClientProvider.client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.navigation.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(AdsPoiApi.class);
        this.urlService = urlService;
        this.debugEnabled = debugEnabled;
    }

    @Override
    public final Single<List<AdsPoiSearchResult>> searchPois(GeoPoint coordinate, int radius) {
        // An error from the URL lookup or from the HTTP call reaches the subscriber as an error of
        // the returned Single.
        return RxConverters.Conversions.toV2SingleOrError(urlService.searchPoi(coordinate, radius, debugEnabled))
                .flatMap(new Function<String, SingleSource<AdsPoiSearchResultList>>() {
                    @Override
                    public final SingleSource<AdsPoiSearchResultList> apply(String it) {
                        return api.fetchPoiList(it);
                    }
                })
                .map(AdsPoiListExtractor.INSTANCE);
    }

    @Override
    public final Single<AdsPoiSearchResult> getPoiDetails(String id) {
        // Uses the same URL-then-request chain as searchPois, but with no unwrapping step.
        return RxConverters.Conversions.toV2SingleOrError(urlService.fetchPoiDetail(id, debugEnabled))
                .flatMap(new Function<String, SingleSource<AdsPoiSearchResult>>() {
                    @Override
                    public final SingleSource<AdsPoiSearchResult> apply(String it) {
                        return api.getAdsPoiDetails(it);
                    }
                });
    }
}
