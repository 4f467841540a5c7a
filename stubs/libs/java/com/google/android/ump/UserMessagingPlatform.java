// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served by
// Maven Central): only the members this app calls. No consent server is asked and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point. The consent state is answered locally from the request's debug geography: inside
 * the EEA consent is required, elsewhere (or with no geography given) it is not. No consent form
 * exists here, so loading one always fails.
 */
public final class UserMessagingPlatform {

    private static LocalConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new LocalConsentInformation();
        }
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (onFailure != null) {
            onFailure.onConsentFormLoadFailure(new FormError(FORM_UNAVAILABLE, "No consent form is available."));
        }
    }

    private static final int FORM_UNAVAILABLE = 3;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class LocalConsentInformation implements ConsentInformation {
        private int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public synchronized int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            int geography = params.consentDebugSettings == null
                    ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                    : params.consentDebugSettings.debugGeography;
            synchronized (this) {
                consentStatus = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                        ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
