package com.sysator.common.services.consent;

import androidx.annotation.NonNull;

import com.google.android.a.e_2;
import com.google.android.a.f_2;

final class ConsentFormErrorListener implements f_2.a_2 {
    final ConsentInfoUpdateListener updateListener;

    /**
     * A form load error is not propagated. formError is ignored and the check completes with
     * FALSE.
     */
    public final void a(@NonNull e_2 formError) {
        updateListener.emitter.onSuccess(Boolean.FALSE);
    }

    ConsentFormErrorListener(ConsentInfoUpdateListener consentInfoUpdateListener) {
        this.updateListener = consentInfoUpdateListener;
    }
}
