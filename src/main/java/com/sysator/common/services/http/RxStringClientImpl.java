/*
 * Converts the wrapped client's RxJava 2 string Single into an rx.Single via RxConverters.
 * Threading and null-to-error handling come from the wrapped client.
 */
package com.sysator.common.services.http;

import com.sysator.rx.util.RxConverters;

public class RxStringClientImpl implements RxStringClient {

    private final HttpClient client;

    public RxStringClientImpl(HttpClient clientV2) {
        this.client = clientV2;
    }

    @Override
    public final rx.Single<String> requestStringRx(RequestBuilder requestParams) {
        return RxConverters.instance.toV1SingleFromSingle(client.requestStringRx(requestParams));
    }
}
