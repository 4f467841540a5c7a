package com.sysator.common.services.adspois;

import io.a.x;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AdsPoiApi {
    /**
     * The annotations carry no path, so each call must supply its full URL, which takes the place
     * of the Retrofit base URL.
     */
    @GET
    x<AdsPoiSearchResultList> fetchPoiList(@Url String url);

    @GET
    x<AdsPoiSearchResult> getAdsPoiDetails(@Url String url);
}
