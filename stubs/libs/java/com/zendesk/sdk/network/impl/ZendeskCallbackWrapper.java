// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

/** A step of a provider call: errors go straight to the caller's callback (if any). */
abstract class ZendeskCallbackWrapper<T> extends ZendeskCallback<T> {

    private final ZendeskCallback<?> callback;

    ZendeskCallbackWrapper(ZendeskCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorResponse error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
