package com.sysator.common.services.consent;

import com.google.android.a.c_2;

import io.reactivex.SingleEmitter;

final class ConsentInfoErrorListener implements c_2.a_2 {
    final SingleEmitter emitter;

    /**
     * An update failure completes the check with FALSE, never with an error.
     */
    public final void a() {
        emitter.onSuccess(Boolean.FALSE);
    }

    ConsentInfoErrorListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }
}
