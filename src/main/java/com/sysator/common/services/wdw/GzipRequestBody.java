/*
 * Wraps a request body and gzips its bytes as they are written, keeping the wrapped body's content
 * type.
 */
package com.sysator.common.services.wdw;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;
import okio.Sink;

final class GzipRequestBody extends RequestBody {
    final RequestBody body;

    GzipRequestBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    // The compressed length is not known in advance.
    @Override
    public final long contentLength() {
        // Returning -1 tells OkHttp the length is unknown, so no Content-Length header is set for
        // this body.
        return -1;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        BufferedSink gzipSink = Okio.buffer((Sink) new GzipSink((Sink) sink));
        this.body.writeTo(gzipSink);
        // Closing finishes the gzip stream and writes its trailer; without it the compressed body
        // would be incomplete.
        gzipSink.close();
    }
}
