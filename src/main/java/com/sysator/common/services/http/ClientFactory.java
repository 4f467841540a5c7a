/*
 * Supplies the shared plain HTTP client and JSON API client.
 */
package com.sysator.common.services.http;

public interface ClientFactory {
    HttpClient getHttpClient();

    ApiClient getApiClient();
}
