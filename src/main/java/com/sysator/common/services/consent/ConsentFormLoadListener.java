package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.a.b_2;
import com.google.android.a.c_2;
import com.google.android.a.f_2;
import com.sysator.common.base.optional.Optional;

final class ConsentFormLoadListener implements f_2.b_2 {
    final ConsentInfoUpdateListener updateListener;

    public final void a(@NonNull b_2 form) {
        Activity activity;
        c_2 consentInfo = updateListener.consentInformation;
        // Only a value of 2 shows the form and emits TRUE. Any other value emits FALSE without
        // showing it.
        if (consentInfo.a() == 2) {
            // The form is shown on activityProcessor's latest activity, not the one the check
            // started with. A null Optional passes a null activity.
            Optional<Activity> optional = updateListener.consentEmitter.mapper.manager.activityProcessor.t();
            if (optional != null)
                activity = optional.get();
            else
                activity = null;
            form.a(activity, (b_2.a_2) new ConsentFormDismissListener(this));
            updateListener.emitter.onSuccess(Boolean.TRUE);
        } else {
            updateListener.emitter.onSuccess(Boolean.FALSE);
        }
    }

    ConsentFormLoadListener(ConsentInfoUpdateListener consentInfoUpdateListener) {
        this.updateListener = consentInfoUpdateListener;
    }
}
