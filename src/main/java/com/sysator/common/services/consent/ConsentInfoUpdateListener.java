package com.sysator.common.services.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import io.reactivex.SingleEmitter;

/**
 * Success listener for the update started in ConsentEmitter. It shares that emitter with the form
 * listeners it creates.
 */
final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    final ConsentEmitter consentEmitter;
    final ConsentInformation consentInformation;
    final SingleEmitter emitter;

    public final void onConsentInfoUpdateSuccess() {
        // When a consent form is available, the form is loaded with the application context and
        // the form listeners decide the result. Otherwise FALSE is emitted at once.
        if (consentInformation.isConsentFormAvailable())
            UserMessagingPlatform.loadConsentForm(consentEmitter.mapper.manager.appContext, (UserMessagingPlatform.OnConsentFormLoadSuccessListener) new ConsentFormLoadListener(this), (UserMessagingPlatform.OnConsentFormLoadFailureListener) new ConsentFormErrorListener(this));
        else
            emitter.onSuccess(Boolean.FALSE);
    }

    ConsentInfoUpdateListener(ConsentEmitter consentEmitter, ConsentInformation consentInformation, SingleEmitter emitter) {
        this.consentEmitter = consentEmitter;
        this.consentInformation = consentInformation;
        this.emitter = emitter;
    }
}
