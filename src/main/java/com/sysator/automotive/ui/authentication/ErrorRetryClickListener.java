/*
 * Click handler for the retry button in the license-failure state; it holds the fragment and asks
 * it to requestDismiss.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    final AutomotiveTokenVerifyFragment tokenVerifyFragment;

    ErrorRetryClickListener(AutomotiveTokenVerifyFragment fragment) {
        this.tokenVerifyFragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.tokenVerifyFragment.requestDismiss();
    }
}
