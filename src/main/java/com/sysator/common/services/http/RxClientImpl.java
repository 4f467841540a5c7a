package com.sysator.common.services.http;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sysator.rx.util.RxConverters;

/**
 * Adapts an ApiClient to the rx.Single return types. Plain JSON calls delegate directly, and Rx results
 * pass through RxConverters.
 */
public class RxClientImpl extends RxStringClientImpl implements RxClient {

    private final ApiClient client;

    public RxClientImpl(ApiClient clientV2) {
        super(clientV2);
        this.client = clientV2;
    }

    @Override
    public final JSONObject requestJson(RequestBuilder params) {
        return client.requestJson(params);
    }

    @Override
    public final rx.Single<JSONObject> requestJsonRx(RequestBuilder params) {
        return RxConverters.instance.toV1SingleFromSingle(client.requestJsonRx(params));
    }

    @Override
    public final rx.Single<JSONArray> requestJsonArrayRx(RequestBuilder params) {
        return RxConverters.instance.toV1SingleFromSingle(client.requestJsonArrayRx(params));
    }
}
