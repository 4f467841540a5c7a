/*
 * Click handler for the retry button in the no-network state; like the failure handler, it calls
 * requestDismiss on the fragment.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;

final class NoNetRetryClickListener implements View.OnClickListener {
    final AutomotiveTokenVerifyFragment tokenVerifyFragment;

    NoNetRetryClickListener(AutomotiveTokenVerifyFragment fragment) {
        this.tokenVerifyFragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.tokenVerifyFragment.requestDismiss();
    }
}
