/*
 * Turns a failed consent-information update into a FALSE result on the consent Single, so
 * subscribers see no error and no form is loaded.
 */
package com.sysator.common.services.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import io.reactivex.SingleEmitter;

final class ConsentInfoErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    final SingleEmitter emitter;

    public final void onConsentInfoUpdateFailure(FormError formError) {
        emitter.onSuccess(Boolean.FALSE);
    }

    ConsentInfoErrorListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }
}
