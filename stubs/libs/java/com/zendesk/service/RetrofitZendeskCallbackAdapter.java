// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a Retrofit call's outcome to a ZendeskCallback: the body on success, else an error. */
public class RetrofitZendeskCallbackAdapter<E> implements Callback<E> {

    private final ZendeskCallback<E> callback;

    public RetrofitZendeskCallbackAdapter(ZendeskCallback<E> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<E> call, Response<E> response) {
        if (callback == null) {
            return;
        }
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onError(new ErrorResponseAdapter("HTTP " + response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<E> call, Throwable t) {
        if (callback != null) {
            callback.onError(new ErrorResponseAdapter(String.valueOf(t.getMessage())));
        }
    }
}
