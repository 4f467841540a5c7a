/*
 * Retrofit interface with two GET calls that take the full URL through @Url and request headers
 * through @HeaderMap, each returning an RxJava Single of the parsed body: a list of search hits or
 * one details object.
 */
package com.sysator.common.onlinepois;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface OnlinePoisApi {

    @GET
    Single<List<OnlinePoisSearchResult>> searchPois(@HeaderMap Map<String, String> requestParams,
                                                    @Url String searchUrl);

    @GET
    Single<OnlinePoisDetailsResult> loadPoi(@HeaderMap Map<String, String> requestParams, @Url String s);

}
