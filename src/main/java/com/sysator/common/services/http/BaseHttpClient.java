/*
 * Runs HTTP requests through OkHttp with per-request retries, pauses, cancellation and resumable
 * file downloads. Each call builds a fresh OkHttpClient from the shared one via createClient,
 * turns the RequestBuilder into an OkHttp Request with buildRequest, and runs it through
 * executeCall. Non-2xx codes are offered to the builder's requestBody handler, which can ask for a
 * full recursive retry. downloadFile streams the body through saveResponse and resumes from the
 * existing file length with a Range header, while downloadFileRx writes the whole body in one pass
 * without retries. The sync methods block and sleep on the calling thread.
 */
package com.sysator.common.services.http;

import android.os.Environment;
import android.os.StatFs;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.sysator.common.base.VoidTask;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.text.TextHelper;

/**
 * Base client implementation.
 * - Checks {@see NetworkMonitor} before executing the request
 * - Implements downloadFile and requestString
 */
public class BaseHttpClient implements HttpClient {
    private static final Logger2 LOG;

    private final static MediaType OCTET_STREAM;
    private final OkHttpClient client;
    protected final NetworkMonitor connectivity;

    static {
        final AppLogger.Builder loggerBuilder = AppLogger.forClass(BaseHttpClient.class);
        loggerBuilder.minLevel = 5;
        LOG = loggerBuilder.build();
        OCTET_STREAM = MediaType.parse("application/octet-stream");
    }

    public BaseHttpClient(final NetworkMonitor connectivity, final OkHttpClient client) {
        this.connectivity = connectivity;
        this.client = client;
    }

    /**
     * Derives a per-request client from the shared one; OkHttp's newBuilder shares the connection
     * pool and dispatcher and leaves the shared client's settings untouched. Example: cacheEnabled
     * true gives 15000 ms for the connect, read and write timeouts, and false gives 30000 ms.
     */
    private OkHttpClient createClient(final RequestBuilder request) {

        final int TIME_OUT_MS = request.cacheEnabled ? 15000 : 30000;
        final OkHttpClient.Builder clientBuilder = client.newBuilder()
                .connectTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT_MS, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(true);

        // The request's interceptors go onto this fresh builder as network interceptors each time,
        // so repeated attempts never pile them onto the shared client.
        clientBuilder.networkInterceptors().addAll(request.interceptors);

        if (request.authenticator != null) {
            clientBuilder.authenticator(request.authenticator);
        }

        return clientBuilder.build();
    }

    @Override
    public final HttpClient.DownloadResult downloadFile(final RequestBuilder request) {
        // Connectivity is checked once up front; later attempts do not re-check it, unlike in
        // requestString.
        if (!connectivity.isConnected()) {
            return HttpClient.DownloadResult.NETWORK_ERROR;
        }

        // retries is the total number of attempts, so retries 0 skips the loop and yields
        // NETWORK_ERROR. Only an IOException leads to another pass; any HTTP response ends the
        // loop.
        for (int failures = 0; failures < request.retries; failures++) {
            final OkHttpClient client = createClient(request);
            // errorStatus is used as a pause in milliseconds before each attempt after the first;
            // an interrupt ends the pause early and is swallowed.
            if (failures > 0 && request.errorStatus > 0) {
                try {
                    Thread.sleep(request.errorStatus);
                } catch (InterruptedException ignore) {
                }
            }
            // A cancelled download is reported as SUCCESS, both here and after the call returns.
            if (request.callback != null && request.callback.isCancelled()) {
                return HttpClient.DownloadResult.SUCCESS;
            }

            try {
                // The resume point is the current size of the target file; e.g. a 4096-byte
                // partial file gives the header Range: bytes=4096-.
                long startFrom = 0;
                if (request.downloadFile.exists() && request.downloadFile.isFile()) {
                    startFrom = request.downloadFile.length();
                }

                // When queryParams already exists, Range goes into that same map, so it stays on
                // the builder for later attempts and recursive retries; a new map is only stored
                // back when there is something to resume.
                final Map<String, String> headers = request.queryParams == null ? new HashMap<>() : request.queryParams;
                if (startFrom > 0) {
                    headers.put("Range", TextHelper.formatInvariant("bytes=%d-", startFrom));
                    request.queryParams = headers;
                }

                final Response response = executeCall(client, request);
                if (request.callback != null && request.callback.isCancelled()) {
                    return HttpClient.DownloadResult.SUCCESS;
                }

                // The 2xx range includes 206 Partial Content; saveResponse decides whether the
                // server actually resumed.
                if (isSuccessCode(response.code())) {
                    return saveResponse(request, response, startFrom);
                }
                // The failed response is closed before the handler runs and before any retry.
                response.close();
                // A true from handleCode starts a whole new download with the same builder, whose
                // handler may have changed its headers; only the handler's own state stops this
                // recursion.
                if (request.requestBody != null && request.requestBody.handleCode(response.code())) {
                    return downloadFile(request); //Retry with new parameters
                }
                return HttpClient.DownloadResult.UNKNOWN_ERROR;
            } catch (IOException e) {
                //No internet connection available maybe? Retry?
                LOG.debug(e, "downloadFile");
            }
        }
        return HttpClient.DownloadResult.NETWORK_ERROR;
    }

    @Override
    public final Single<HttpClient.DownloadResult> downloadFileRx(final RequestBuilder request) {

        // Connectivity is checked when the Single is built, not when it is subscribed, so a Single
        // built while offline always yields NETWORK_ERROR.
        if (!connectivity.isConnected()) {
            return Single.just(HttpClient.DownloadResult.NETWORK_ERROR);
        }

        // Any exception from performDownload becomes UNKNOWN_ERROR rather than an error signal.
        // Without subscribeOn, the blocking download runs on the subscribing thread.
        return Single.create((SingleOnSubscribe<HttpClient.DownloadResult>) emitter -> performDownload(request, emitter))
                .onErrorReturnItem(HttpClient.DownloadResult.UNKNOWN_ERROR);
    }

    /**
     * Single-shot download with no Range header, no retries, no requestBody handler and no
     * listeners. Disposing the subscription cancels the OkHttp call through setCancellable.
     */
    private void performDownload(RequestBuilder request, SingleEmitter<DownloadResult> emitter) throws Exception {
        final OkHttpClient client = createClient(request);
        final Call call = client.newCall(buildRequest(request));

        emitter.setCancellable(call::cancel);

        Response rawResponse = call.execute();

        if (isSuccessCode(rawResponse.code())) {
            ResponseBody responseBody = rawResponse.body();
            // Okio.sink on a File truncates it, so any earlier partial file is overwritten by the
            // full body.
            okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(request.downloadFile));
            long size = sink.writeAll(responseBody.source());
            LOG.debug("downloadFileRx complete, size " + size);
            sink.close();
            emitter.onSuccess(HttpClient.DownloadResult.SUCCESS);
        } else {
            rawResponse.close();
            emitter.onSuccess(HttpClient.DownloadResult.UNKNOWN_ERROR);
        }

    }

    @Override
    public final Single<String> requestStringRx(final RequestBuilder params) {
        // The blocking requestString runs on the io scheduler; requestStringSync turns its null
        // into an error because a Single cannot emit null.
        return Single.fromCallable(() -> requestStringSync(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private String requestStringSync(final RequestBuilder params) throws Exception {
        String response = requestString(params);

        if (response == null) {
            throw new RuntimeException("Error performing request");
        }

        return response;
    }

    @Override
    public final String requestString(final RequestBuilder request) {
        // Same attempt loop as downloadFile, but every failure path returns null: cancellation, a
        // non-2xx code the handler does not retry, lost connectivity before a retry, or all
        // attempts used up.
        for (int failures = 0; failures < request.retries; failures++) {
            // Connectivity is only checked before retries, so the first attempt is made even when
            // offline.
            if (failures > 0) {
                if (!connectivity.isConnected()) {
                    return null;
                }
                if (request.errorStatus > 0) {
                    try {
                        Thread.sleep(request.errorStatus);
                    } catch (InterruptedException ignore) {
                    }
                }
            }
            if (request.callback != null && request.callback.isCancelled()) {
                return null;
            }
            final OkHttpClient client = createClient(request);
            try {
                final Response response = executeCall(client, request);

                if (request.callback != null && request.callback.isCancelled()) return null;

                if (isSuccessCode(response.code())) return readBody(response);
                response.close();
                // A true from the handler restarts the whole method with the same builder and a
                // fresh attempt counter.
                if (request.requestBody != null && request.requestBody.handleCode(response.code())) {
                    return requestString(request); //Retry
                }
                return null;
            } catch (IOException e) {
                //No internet connection available maybe? Retry?
            }
        }
        return null;
    }

    /**
     * Reads the whole body into a String and closes it even when reading throws; a response
     * without a body yields null, which callers treat as failure.
     */
    private static String readBody(final Response response) throws IOException {
        if (response == null) return null;
        final ResponseBody body = response.body();
        if (body == null) return null;
        try {
            return body.string();
        } finally {
            body.close();
        }
    }

    /**
     * Runs the call synchronously, wiring cancellation first so that a cancel during execute
     * aborts the request in flight. An IllegalStateException from OkHttp is rethrown as
     * IOException, so the retry loops treat it like a network failure.
     */
    private Response executeCall(final OkHttpClient client, final RequestBuilder request) throws IOException {
        try {
            final Call call = client.newCall(buildRequest(request));
            // Only a CancellationToken has an onCancel hook; other callbacks are only polled
            // through isCancelled by the callers.
            if (request.callback instanceof CancellationToken) {
                //If we can be cancelled, configure the call
                ((CancellationToken) request.callback).onCancel = () -> cancelCall(call);
            }
            final Response response = call.execute();
            if (request.responseType != null) {
                final Map<String, List<String>> headers = new HashMap<>();
                if (response.headers() != null) {
                    for (final String key : response.headers().names()) {
                        headers.put(key, response.headers().values(key));
                    }
                }
            }
            return response;
        } catch (final IOException e) {
            LOG.debug(e, "ioException");
            throw e;
        } catch (final IllegalStateException e) {
            LOG.info(e, "IllegalStateException");
            throw new IOException();
        }
    }

    /**
     * Runs the cancel through a VoidTask rather than directly on the thread that called cancel().
     */
    private void cancelCall(final Call call) {
        new VoidTask() {
            @Override
            public void run() {
                call.cancel();
            }
        }.execute();
    }

    /**
     * Maps the builder onto an OkHttp Request: params.headers become URL query parameters and
     * params.queryParams become HTTP headers. Only POST and PUT get a body; GET or a null method
     * keeps OkHttp's default GET.
     */
    private static Request buildRequest(final RequestBuilder params) throws UnsupportedEncodingException {


        final Request.Builder builder = new Request.Builder();

        final String url;
        if (params.headers == null) {
            url = params.url;
        } else {
            // E.g. url "/items" with headers {page=2} becomes "/items?page=2".
            url = UrlQueryBuilder.appendQuery(params.url, params.headers);
        }
        builder.url(url);


        final HttpMethod method = params.method;
        if (HttpMethod.POST == method) {
            builder.post(buildRequestBody(params));
        } else if (HttpMethod.PUT == method) {
            builder.put(buildRequestBody(params));
        }

        if (params.queryParams != null) {
            for (final String key : params.queryParams.keySet()) {
                builder.addHeader(key, params.queryParams.get(key));
            }
        }
        LOG.debug("request: %s %s", params.method, url);
        return builder.build();
    }

    /**
     * A POST with formParams becomes a URL-encoded form, or a multipart form with the file as part
     * "source" when cacheFile is set. Anything else, including a PUT with formParams, sends
     * params.body or cacheFile, and formParams are then ignored.
     */
    private static RequestBody buildRequestBody(final RequestBuilder params) {
        if (params.method == HttpMethod.POST && params.formParams != null) {
            if (params.cacheFile == null) {
                final FormBody.Builder formBuilder = new FormBody.Builder();
                for (final String key : params.formParams.keySet()) {
                    formBuilder.add(key, params.formParams.get(key));
                }
                return formBuilder.build();
            } else {
                final MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                for (final String key : params.formParams.keySet()) {
                    multiPartBuilder.addFormDataPart(key, params.formParams.get(key));
                }
                multiPartBuilder.addFormDataPart("source", params.cacheFile.getName(), RequestBody.create(OCTET_STREAM, params.cacheFile));

                return multiPartBuilder.build();
            }
        }

        // tag is used as the media type; a null tag gives a body with no Content-Type.
        final MediaType mediaType = params.tag == null ? null : MediaType.parse(params.tag);
        if (params.cacheFile == null) {
            return RequestBody.create(mediaType, params.body);
        } else {
            return RequestBody.create(mediaType, params.cacheFile);
        }
    }

    /**
     * Tries sizes from 1 MiB down to 1 KiB, halving each time, and keeps the first that allocates.
     * E.g. if 1048576 bytes fails and 524288 succeeds, the buffer is 512 KiB. It throws only when
     * all eleven sizes fail.
     */
    private static byte[] allocateBuffer() {
        final int[] bufferSize = new int[] {
                1048576, 524288, 262144, 131072, 65536, 32768, 16384, 8192, 4096, 2048, 1024
        };

        byte[] buffer = null;
        for (final int size : bufferSize) {
            try {
                buffer = new byte[size];
            } catch (final OutOfMemoryError e) {
                LOG.debug("OutOfMemoryError when allocating %d bytes", size);
            }
            if (buffer != null) {
                break;
            }
        }
        if (buffer == null) {
            throw new OutOfMemoryError("Unable to allocate a buffer to download files");
        }
        return buffer;
    }

    /**
     * Streams the body to the download file, appending when a resume succeeded. It returns
     * UNKNOWN_ERROR for a missing body or too little space. It returns SUCCESS when finished or
     * when cancelled midway, and in the cancelled case the partial file stays for a later resume.
     */
    private static HttpClient.DownloadResult saveResponse(final RequestBuilder params, final Response resp, final long startFrom) throws IOException {
        final ResponseBody body = resp.body();
        if (body == null) return HttpClient.DownloadResult.UNKNOWN_ERROR;

        long downloadedLength = startFrom;
        // A resumed request that got anything but 206 means the server sent the whole file, so the
        // partial file is deleted and counting restarts. Example: startFrom 4096 with code 200
        // gives restarted true, downloadedLength 0 and a fresh write; startFrom 0 is never a
        // restart.
        boolean restarted = resp.code() != 206 && startFrom > 0;
        if (restarted) {
            //The HTTP call did not resume the file, so we need to reset the download
            downloadedLength = 0;
            params.downloadFile.delete();
            if (params.errorHandler != null) {
                params.errorHandler.onStart();
            }
        }

        // contentLength is -1 when unknown, which skips the space check. The space checked is that
        // of external storage, whatever volume downloadFile is on; when storage is not mounted,
        // available stays 0 and any known length fails.
        final long contentLength = body.contentLength();
        if (contentLength > 0) {
            long available = 0;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                final long blockSize = stat.getBlockSize();
                final long availableBlocks = stat.getAvailableBlocks();
                available = blockSize * availableBlocks;
            }
            if (available < contentLength) {
                //The external storage does not have enough space to cache the file
                body.close();
                return HttpClient.DownloadResult.UNKNOWN_ERROR;
            }
        }

        final DownloadListener downloadErrorHandler = params.errorHandler;
        final DownloadProgressListener progressListener = params.progressListener;
        final byte[] buffer = allocateBuffer();
        int readCount;

        BufferedOutputStream out = null;
        try {
            // Append mode follows downloadedLength, so a fresh or restarted download truncates the
            // file.
            out = new BufferedOutputStream(new FileOutputStream(params.downloadFile, downloadedLength > 0));

            // The same buffer is reused for every read, so onData receivers must copy any bytes
            // they keep. Each chunk is flushed, and progress reports the cumulative length
            // including the resumed part, e.g. 4096 + 8192 = 12288 after a first 8 KiB chunk.
            while ((readCount = body.source().read(buffer)) != -1) {
                if (downloadErrorHandler != null) {
                    downloadErrorHandler.onData(buffer, readCount);
                }
                downloadedLength += readCount;
                out.write(buffer, 0, readCount);
                out.flush();

                if (progressListener != null) {
                    progressListener.onDataDownloaded(downloadedLength);
                }

                if (params.callback != null && params.callback.isCancelled()) {
                    return HttpClient.DownloadResult.SUCCESS;
                }
            }
        } finally {
            // On every exit, including cancellation and exceptions, the body is closed and the
            // stream is flushed and closed; close errors are swallowed.
            body.close();
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException ignore) {
            }
        }

        return HttpClient.DownloadResult.SUCCESS;
    }

    /**
     * Inclusive 2xx: 200 and 299 pass, 300 does not.
     */
    private static boolean isSuccessCode(final int code) {
        return 200 <= code && code < 300;
    }
}
