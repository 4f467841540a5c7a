/*
 * Handles a failure to load the consent form by completing the consent Single with FALSE, so
 * subscribers get a normal negative result instead of an error.
 */
package com.sysator.common.services.consent;

import androidx.annotation.NonNull;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

final class ConsentFormErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    final ConsentInfoUpdateListener updateListener;

    public final void onConsentFormLoadFailure(@NonNull FormError formError) {
        updateListener.emitter.onSuccess(Boolean.FALSE);
    }

    ConsentFormErrorListener(ConsentInfoUpdateListener consentInfoUpdateListener) {
        this.updateListener = consentInfoUpdateListener;
    }
}
