/*
 * The same JSON and string requests as ApiClient, but with RxJava 1 rx.Single results.
 */
package com.sysator.common.services.http;

import org.json.JSONArray;
import org.json.JSONObject;

public interface RxClient extends RxStringClient {
    JSONObject requestJson(RequestBuilder params);

    rx.Single<JSONObject> requestJsonRx(RequestBuilder params);

    rx.Single<JSONArray> requestJsonArrayRx(RequestBuilder params);
}
