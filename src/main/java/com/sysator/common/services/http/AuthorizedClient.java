package com.sysator.common.services.http;

/**
 * ApiClient type whose implementation adds session credentials to each request.
 */
public interface AuthorizedClient extends ApiClient {
}
