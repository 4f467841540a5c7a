// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call answered on the device: its work runs when the call is executed or enqueued
 * (on the calling thread), or it answers an HTTP error status.
 */
final class LocalCall<T> implements Call<T> {

    private final Callable<T> work;
    private final int errorCode;
    private final String errorMessage;
    private boolean executed;
    private volatile boolean canceled;

    private LocalCall(Callable<T> work, int errorCode, String errorMessage) {
        this.work = work;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    static <T> LocalCall<T> of(Callable<T> work) {
        return new LocalCall<>(work, 0, null);
    }

    static <T> LocalCall<T> error(int errorCode, String errorMessage) {
        return new LocalCall<>(null, errorCode, errorMessage);
    }

    @Override
    public Response<T> execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        if (work == null) {
            return Response.error(errorCode, ResponseBody.create(MediaType.parse("text/plain"), errorMessage));
        }
        try {
            return Response.success(work.call());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void enqueue(Callback<T> callback) {
        Response<T> response;
        try {
            response = execute();
        } catch (IOException e) {
            callback.onFailure(this, e);
            return;
        }
        callback.onResponse(this, response);
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new LocalCall<>(work, errorCode, errorMessage);
    }

    /** A local call is not made over HTTP. */
    @Override
    public Request request() {
        throw new UnsupportedOperationException("A local call has no HTTP request");
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
