/*
 * Base contract for string requests and file downloads, plus shared enums. DownloadResult folds
 * every outcome into three values, and BaseHttpClient reports a cancelled download as SUCCESS.
 * Defaults and RequestTag carry no members.
 */
package com.sysator.common.services.http;

import io.reactivex.Single;

/**
 * HTTP Client used to perform HTTP requests with String responses
 */
public interface HttpClient {
    final Defaults DEFAULTS = Defaults.INSTANCE;

    String requestString(RequestBuilder params);

    DownloadResult downloadFile(RequestBuilder params);

    Single<DownloadResult> downloadFileRx(RequestBuilder params);

    Single<String> requestStringRx(RequestBuilder params);

    enum HttpMethod {
        GET, POST, PUT
    }

    enum DownloadResult {
        SUCCESS, NETWORK_ERROR, UNKNOWN_ERROR
    }

    interface RequestTag {
    }

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
