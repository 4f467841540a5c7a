/*
 * Consent operations on a given activity, added to the Checker contract that ConsentManager
 * implements.
 */
package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.sysator.common.intent.Checker;

public interface ConsentGate extends Checker {
    boolean isConsentRequired(@NonNull Activity activity);

    void showConsentForm(@NonNull Activity activity);

}
