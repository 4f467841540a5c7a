/*
 * Retrofit interface that sends a GET to a full URL supplied on each call.
 */
package com.sysator.common.services.update;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpdateApi {
    @GET
    Single<ApkUpdateResult> getUpdateData(@Url String str);
}
