/*
 * An OkHttp interceptor that gzips outgoing request bodies and marks them with a Content-Encoding:
 * gzip header.
 */
package com.sysator.common.services.wdw;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        // Requests with no body, or that already carry any Content-Encoding header, pass through
        // unchanged, so a body is never compressed twice. Example: a GET with no body is sent as
        // is.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            Response proceed = chain.proceed(originalRequest);
            Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(originalRequest)");
            return proceed;
        }
        // The HTTP method is kept; only the body and the header change.
        originalRequest = originalRequest.newBuilder().header("Content-Encoding", "gzip").method(originalRequest.method(), new GzipRequestBody(originalRequest.body())).build();
        Response proceed2 = chain.proceed(originalRequest);
        Intrinsics.checkNotNullExpressionValue(proceed2, "chain.proceed(compressedRequest)");
        return proceed2;
    }
}
