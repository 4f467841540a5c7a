/*
 * On subscription, asks the User Messaging Platform to update consent information for the given
 * activity, and lets listeners complete the Single. The request parameters carry debug settings
 * built from the application context and mark the user as not under the age of consent. Success
 * goes to ConsentInfoUpdateListener, which may load a form. A failure goes to
 * ConsentInfoErrorListener, which emits FALSE, so a failed update reaches subscribers as a
 * negative result rather than an error.
 */
package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ConsentEmitter<T> implements SingleOnSubscribe<Boolean> {
    final ActivityConsentMapper mapper;
    final Activity activity;

    @Override
    public final void subscribe(@NonNull SingleEmitter<Boolean> emitter) {
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(mapper.manager.appContext);
        // The debug geography is set on every request, with no condition around it.
        debugSettingsBuilder.setDebugGeography(2);
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setConsentDebugSettings(debugSettings);
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(mapper.manager.appContext);
        consentInformation.requestConsentInfoUpdate(activity, params, (ConsentInformation.OnConsentInfoUpdateSuccessListener) new ConsentInfoUpdateListener(this, consentInformation, emitter), (ConsentInformation.OnConsentInfoUpdateFailureListener) new ConsentInfoErrorListener(emitter));
    }

    ConsentEmitter(ActivityConsentMapper mapper, Activity activity) {
        this.mapper = mapper;
        this.activity = activity;
    }
}
