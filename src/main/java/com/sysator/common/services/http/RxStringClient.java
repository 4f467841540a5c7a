/*
 * String requests that return an RxJava 1 rx.Single.
 */
package com.sysator.common.services.http;

public interface RxStringClient {
    rx.Single<String> requestStringRx(RequestBuilder requestParams);
}
