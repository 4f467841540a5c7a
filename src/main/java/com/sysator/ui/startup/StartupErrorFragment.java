/*
 * Shows a connection error during start-up with a retry button. A tap on retry swaps the button
 * for a "retrying" indicator and restarts the start flow through startupFlowController. The
 * retrying flag decides which of the two views is visible and blocks repeated restarts. The
 * analytics view name depends on whether onboarding has been completed.
 */
package com.sysator.ui.startup;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;

public class StartupErrorFragment extends NFragment {

    @BindView(R.id.retry) View retryView;
    @BindView(R.id.retrying) View retryingView;

    /**
     * Nothing in this class sets this back to false. A recreated fragment starts at false again,
     * so the retry button shows again.
     */
    boolean retrying = false;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        // Example: with onboardingDone true this reports BOOT_CONNECTION_ERROR; on a first launch
        // before onboarding it reports ONBOARDING_CONNECTION_ERROR_FIRST_LAUNCH.
        if (preferenceGroups.startup().onboardingDone().get()) {
            return AnalyticsKeys.ViewName.BOOT_CONNECTION_ERROR;
        } else {
            return AnalyticsKeys.ViewName.ONBOARDING_CONNECTION_ERROR_FIRST_LAUNCH;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateRetryViews();
    }

    private void updateRetryViews() {
        // Exactly one of the two views is visible at a time, chosen by the retrying flag.
        retryView.setVisibility(retrying ? View.GONE : View.VISIBLE);
        retryingView.setVisibility(retrying ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.retry)
    void onRetryClicked() {
        // Ignores further taps once a retry is under way, so runStartFlow starts only once per
        // fragment instance.
        if (!retrying) {
            retrying = true;
            updateRetryViews();
            startupFlowController.runStartFlow();
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back closes the whole activity instead of returning to an earlier start-up step.
        getActivity().finish();
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.startup_network_error;
    }
}
