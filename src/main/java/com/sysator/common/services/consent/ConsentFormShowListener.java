/*
 * Shows a loaded consent form on the activity captured at construction, with no dismiss listener,
 * so nothing is reported back when the form closes.
 */
package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

final class ConsentFormShowListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    final Activity activity;

    public final void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
        form.show(activity, null);
    }

    ConsentFormShowListener(Activity activity) {
        this.activity = activity;
    }
}
