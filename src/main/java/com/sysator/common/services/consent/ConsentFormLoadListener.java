/*
 * Receives a loaded consent form and decides the consent Single's result from the current consent
 * status, showing the form on the main activity that ConsentManager last recorded.
 */
package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.sysator.common.base.optional.Optional;

final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    final ConsentInfoUpdateListener updateListener;

    public final void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
        Activity activity;
        ConsentInformation consentInfo = updateListener.consentInformation;
        // Only REQUIRED (2) shows the form and emits TRUE. Any other value emits FALSE without
        // showing it.
        if (consentInfo.getConsentStatus() == 2) {
            // The activity is the processor's latest value. If there is no value yet, it is null
            // and show() gets null; if get() throws a RuntimeException, FALSE is emitted and
            // nothing is shown.
            Optional<Activity> optional = updateListener.consentEmitter.mapper.manager.activityProcessor.getValue();
            if (optional != null) {
                try {
                    activity = optional.get();
                } catch (RuntimeException e) {
                    updateListener.emitter.onSuccess(Boolean.FALSE);
                    return;
                }
            } else
                activity = null;
            form.show(activity, (ConsentForm.OnConsentFormDismissedListener) new ConsentFormDismissListener(this));
            // TRUE is emitted right after show() returns, before the user closes the form, so the
            // dismiss listener's later FALSE is dropped by the already finished emitter.
            updateListener.emitter.onSuccess(Boolean.TRUE);
        } else {
            updateListener.emitter.onSuccess(Boolean.FALSE);
        }
    }

    ConsentFormLoadListener(ConsentInfoUpdateListener consentInfoUpdateListener) {
        this.updateListener = consentInfoUpdateListener;
    }
}
