package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.a.a_2;
import com.google.android.a.c_2;
import com.google.android.a.d_2;
import com.google.android.gms.internal.e.ba;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Starts a consent information update for the activity. Every listener installed here ends with
 * onSuccess, so this Single never fails. A failed update or form counts as FALSE.
 */
final class ConsentEmitter<T> implements SingleOnSubscribe<Boolean> {
    final ActivityConsentMapper mapper;
    final Activity activity;

    @Override
    public final void subscribe(@NonNull SingleEmitter<Boolean> emitter) {
        // Settings and consent information come from the application context. Only the update call
        // itself uses the activity.
        a_2.a_3 debugSettingsBuilder = new a_2.a_3(mapper.manager.appContext);
        debugSettingsBuilder.a = 2;
        a_2 debugSettings = debugSettingsBuilder.a();
        d_2.a_2 paramsBuilder = new d_2.a_2();
        paramsBuilder.c = debugSettings;
        paramsBuilder.a = false;
        d_2 params = new d_2(paramsBuilder, (byte) 0);
        c_2 consentInformation = ba.a(mapper.manager.appContext).a();
        consentInformation.a(activity, params, (c_2.b_2) new ConsentInfoUpdateListener(this, consentInformation, emitter), (c_2.a_2) new ConsentInfoErrorListener(emitter));
    }

    ConsentEmitter(ActivityConsentMapper mapper, Activity activity) {
        this.mapper = mapper;
        this.activity = activity;
    }
}
