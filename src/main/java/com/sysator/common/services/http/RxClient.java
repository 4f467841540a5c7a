package com.sysator.common.services.http;

import org.json.JSONArray;
import org.json.JSONObject;

public interface RxClient extends RxStringClient {
    JSONObject requestJson(RequestBuilder params);

    rx.j<JSONObject> requestJsonRx(RequestBuilder params);

    rx.j<JSONArray> requestJsonArrayRx(RequestBuilder params);
}
