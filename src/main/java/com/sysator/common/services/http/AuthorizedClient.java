package com.sysator.common.services.http;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * ApiClient type whose implementation adds session credentials to each request.
 */
public interface AuthorizedClient extends ApiClient {

    /**
     * Fetches each URL as a JSON object, one after another, keyed by its URL in the order given.
     * The first failing request fails the whole result.
     */
    Single<Map<String, JSONObject>> fetchJsonObjects(List<String> urls);
}
