package com.sysator.common.services.consent;

import com.google.android.a.c_2;
import com.google.android.a.f_2;

import io.reactivex.SingleEmitter;

/**
 * Success listener for the update started in ConsentEmitter. It shares that emitter with the form
 * listeners it creates.
 */
final class ConsentInfoUpdateListener implements c_2.b_2 {
    final ConsentEmitter consentEmitter;
    final c_2 consentInformation;
    final SingleEmitter emitter;

    public final void a() {
        // When consentInformation.b() holds, the form is loaded with the application context and
        // the form listeners decide the result. Otherwise FALSE is emitted at once.
        if (consentInformation.b())
            f_2.a(consentEmitter.mapper.manager.appContext, (f_2.b_2) new ConsentFormLoadListener(this), (f_2.a_2) new ConsentFormErrorListener(this));
        else
            emitter.onSuccess(Boolean.FALSE);
    }

    ConsentInfoUpdateListener(ConsentEmitter consentEmitter, c_2 consentInformation, SingleEmitter emitter) {
        this.consentEmitter = consentEmitter;
        this.consentInformation = consentInformation;
        this.emitter = emitter;
    }
}
