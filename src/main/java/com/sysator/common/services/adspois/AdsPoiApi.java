/*
 * Retrofit interface with two GET calls, each taking a full request URL and returning its parsed
 * response as a Single.
 */
package com.sysator.common.services.adspois;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AdsPoiApi {
    /**
     * Parses the response body into the list wrapper; callers unwrap it separately.
     */
    @GET
    Single<AdsPoiSearchResultList> fetchPoiList(@Url String url);

    @GET
    Single<AdsPoiSearchResult> getAdsPoiDetails(@Url String url);
}
