/*
 * Exposes one RxClient to callers that use RxJava 1 types.
 */
package com.sysator.common.services.http;

public interface RxClientProvider {
    RxClient getRxClient();
}
