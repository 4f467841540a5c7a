/*
 * Called when the shown consent form is closed; it emits FALSE through the shared emitter, which
 * has no effect once TRUE was already emitted.
 */
package com.sysator.common.services.consent;

import com.google.android.ump.ConsentForm;

final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    final ConsentFormLoadListener loadListener;

    public final void onConsentFormDismissed() {
        loadListener.updateListener.emitter.onSuccess(Boolean.FALSE);
    }

    ConsentFormDismissListener(ConsentFormLoadListener consentFormLoadListener) {
        this.loadListener = consentFormLoadListener;
    }
}
