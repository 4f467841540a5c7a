package com.sysator.common.services.http;

import io.reactivex.Single;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP Client used to perform REST requests with JSON responses
 */
public interface ApiClient extends HttpClient {
    /**
     * Returns null when the request fails or the body is not valid JSON.
     */
    JSONObject requestJson(RequestBuilder params);

    Single<JSONObject> requestJsonRx(RequestBuilder params);

    Single<JSONArray> requestJsonArrayRx(RequestBuilder params);
}
