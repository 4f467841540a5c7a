/*
 * Exposes an AuthorizedClient through the RxJava 1 RxClient methods, so each call gets the session
 * headers and the 401 retry.
 */
package com.sysator.common.services.http;

public final class AuthorizedRxClientImpl extends RxClientImpl implements AuthorizedRxClient {

    private final AuthorizedClient client;

    public AuthorizedRxClientImpl(AuthorizedClient clientV2) {
        super(clientV2);
        this.client = clientV2;
    }
}
