/*
 * Handles the go-to-map button after a successful license check. It switches the fragment into
 * waiting mode, then starts the startup flow held by its LicenseCheckFragment presenter.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;

import com.sysator.common.services.startup.StartupFlowController;

import kotlin.jvm.internal.Intrinsics;

final class GoToMapClickListener implements View.OnClickListener {
    final AutomotiveTokenVerifyFragment tokenVerifyFragment;

    GoToMapClickListener(AutomotiveTokenVerifyFragment fragment) {
        this.tokenVerifyFragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The flag is set and the views refreshed before the flow starts, so the loading view
        // replaces the button first.
        this.tokenVerifyFragment.isWaiting = true;
        AutomotiveTokenVerifyFragment.refreshWaitingState(this.tokenVerifyFragment);
        StartupFlowController startupFlowController = ((LicenseCheckFragment) this.tokenVerifyFragment.getPresenter()).startupFlowController;
        if (startupFlowController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startupFlowController");
        }
        startupFlowController.runStartFlow();
    }
}
