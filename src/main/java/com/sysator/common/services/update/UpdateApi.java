package com.sysator.common.services.update;

import io.a.x;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpdateApi {
    @GET
    x<ApkUpdateResult> getUpdateData(@Url String str);
}
