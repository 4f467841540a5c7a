/*
 * Wraps an ApiClient so that each request carries the session token and app uid as headers and can
 * recover from a 401. Each request method first changes the caller's RequestBuilder through
 * addAuthHeaders, then hands that same builder to the delegate. The headers and the retry handler
 * therefore travel with the builder into the delegate's request loop. When the delegate reports a
 * status code to the handler in requestBody, RetryOnUnauthorized refreshes the session in the
 * shared SessionService. It then writes the new token into the builder before the delegate
 * retries.
 */
package com.sysator.common.services.http;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sysator.common.services.session.SessionService;

public final class AuthorizedClientImpl implements AuthorizedClient {
    private final SessionService session;
    private final ApiClient delegate;

    public AuthorizedClientImpl(final ApiClient apiClient,
                                final SessionService session) {
        this.delegate = apiClient;
        this.session = session;
    }

    @Override
    public final String requestString(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.requestString(params);
    }

    @Override
    public final HttpClient.DownloadResult downloadFile(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.downloadFile(params);
    }

    @Override
    public final Single<HttpClient.DownloadResult> downloadFileRx(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.downloadFileRx(params);
    }

    @Override
    public final Single<String> requestStringRx(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.requestStringRx(params);
    }

    @Override
    public final JSONObject requestJson(final RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.requestJson(params);
    }

    @Override
    public final Single<JSONObject> requestJsonRx(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.requestJsonRx(params);
    }

    @Override
    public final Single<JSONArray> requestJsonArrayRx(RequestBuilder params) {
        addAuthHeaders(params);
        return delegate.requestJsonArrayRx(params);
    }

    @Override
    public final Single<Map<String, JSONObject>> fetchJsonObjects(List<String> urls) {
        // concatMapSingle subscribes to one request at a time, so requests never overlap, and the
        // pair carries each URL with its JSON so collect can key the map. A URL listed twice is
        // fetched twice: its later result replaces the earlier value but keeps the first position
        // in the LinkedHashMap. An empty list yields an empty map.
        return Flowable.fromIterable(urls)
                .concatMapSingle(url -> requestJsonRx(RequestBuilder.create(url))
                        .map(json -> new androidx.core.util.Pair<>(url, json)))
                .collect(LinkedHashMap<String, JSONObject>::new, (map, pair) -> map.put(pair.first, pair.second))
                .map(map -> (Map<String, JSONObject>) map);
    }

    /**
     * Changes the builder in place. Calling it again on the same builder keeps the existing
     * handler and overwrites both header values, so handlers never stack. A builder that already
     * holds a requestBody handler gets no 401 retry from this class.
     */
    private void addAuthHeaders(final RequestBuilder params) {
        if(params.requestBody == null) {
            params.requestBody = new RetryOnUnauthorized(params);
        }

        // BaseHttpClient sends queryParams entries as HTTP headers, which is why the session
        // values go here; an existing map is modified in place rather than replaced.
        Map<String, String> queryParams = params.queryParams != null ? params.queryParams : new HashMap<>();
        queryParams.put("X-Authentication", session.getSessionToken());
        queryParams.put("X-APP-UID", session.getUid());

        params.queryParams = queryParams;
    }

    /**
     * On a 401 it clears and re-establishes the session, puts the new token on the request, then
     * allows one retry. The counter lives on the request, so a second 401 stops.
     */
    final class RetryOnUnauthorized extends ResponseCodeHandler {
        /**
         * Never reset. The first 401 makes it 1 and returns true if the refresh works. A second
         * 401 makes it 2 and returns false, though the session is still cleared and refreshed
         * before that.
         */
        int attempts =  0;
        private final RequestBuilder params;

        RetryOnUnauthorized(final RequestBuilder params) {
            this.params = params;
        }

        @Override
        public final boolean handleCode(int code) {
            super.handleCode(code);
            if (code != 401) return false;
            attempts++;

            session.clearSession();
            try {
                // Blocks the calling thread until ensureSession yields; a failure in the refresh
                // or in the header update lands in the catch and ends with no retry.
                session.ensureSession().toBlocking().value();
                // queryParams is non-null here because addAuthHeaders stored a map before any
                // request could produce a code.
                params.queryParams.put("X-Authentication", session.getSessionToken());
                return attempts <= 1;
            } catch (Throwable ignored) {}

            return false;
        }
    }
}
