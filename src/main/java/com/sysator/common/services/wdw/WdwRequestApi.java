/*
 * Retrofit interface that POSTs a string body to a full URL and yields the response body as a
 * string.
 */
package com.sysator.common.services.wdw;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WdwRequestApi {
    @POST
    Single<String> post(@Url String url, @Body String jsonBody);
}
