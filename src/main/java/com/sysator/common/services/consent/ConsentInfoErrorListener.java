package com.sysator.common.services.consent;

import com.google.android.ump.ConsentInformation;

import io.reactivex.SingleEmitter;

final class ConsentInfoErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    final SingleEmitter emitter;

    /**
     * An update failure completes the check with FALSE, never with an error.
     */
    public final void onConsentInfoUpdateFailure() {
        emitter.onSuccess(Boolean.FALSE);
    }

    ConsentInfoErrorListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }
}
