// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.service;

/** Forwards results to the wrapped callback until cancel() is called. */
public class SafeZendeskCallback<T> extends ZendeskCallback<T> {

    private final ZendeskCallback<T> callback;
    private volatile boolean cancelled;

    public SafeZendeskCallback(ZendeskCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        if (!cancelled && callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(ErrorResponse error) {
        if (!cancelled && callback != null) {
            callback.onError(error);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
