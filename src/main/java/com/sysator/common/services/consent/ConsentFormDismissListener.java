package com.sysator.common.services.consent;

import com.google.android.a.b_2;

final class ConsentFormDismissListener implements b_2.a_2 {
    final ConsentFormLoadListener loadListener;

    /**
     * If TRUE was already emitted, the emitter drops this later FALSE.
     */
    public final void a() {
        loadListener.updateListener.emitter.onSuccess(Boolean.FALSE);
    }

    ConsentFormDismissListener(ConsentFormLoadListener consentFormLoadListener) {
        this.loadListener = consentFormLoadListener;
    }
}
