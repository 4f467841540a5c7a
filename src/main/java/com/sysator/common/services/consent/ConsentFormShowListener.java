package com.sysator.common.services.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.a.b_2;
import com.google.android.a.f_2;

final class ConsentFormShowListener implements f_2.b_2 {
    final Activity activity;

    /**
     * Shows the form on the captured activity. With no listener, dismissal goes unobserved.
     */
    public final void a(@NonNull b_2 form) {
        form.a(activity, null);
    }

    ConsentFormShowListener(Activity activity) {
        this.activity = activity;
    }
}
