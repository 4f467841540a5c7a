/*
 * Shows a no-connection screen during startup with a retry button. A click hides the button, shows
 * a loading view and runs the startup flow again. The retrying flag decides which of the two views
 * is visible, is kept across recreation by the state saver, and blocks repeated retries.
 * Dependencies are injected on attach, before the view exists, so updateViews can use the
 * illustrations once the view is created.
 */
package com.sysator.automotive.ui.startup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.ui.common.fragments.NFragment;

import javax.inject.Inject;

public final class AutomotiveStartupErrorFragment extends NFragment {
    @Inject public AutomotiveIllustrations automotiveIllustrations;
    @BindView(R.id.ase_button) public Button button;
    @BindView(R.id.ase_loading_map) public View waitingButton;
    @BindView(R.id.ase_no_connection_image) public ImageView noConnectionImage;

    /**
     * Package-private so the state saver can read and write it. Nothing in this class resets it to
     * false, so once set the button stays hidden.
     */
    boolean retrying;

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_startup_error_layout;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        Application.getComponent().inject(this);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    @Override
    public final boolean onBackPressed() {
        // Back closes the whole activity rather than returning to an earlier startup screen.
        requireActivity().finish();
        return false;
    }

    private void updateViews() {
        button.setVisibility(retrying ? View.GONE : View.VISIBLE);
        waitingButton.setVisibility(retrying ? View.VISIBLE : View.GONE);
        noConnectionImage.setImageResource(automotiveIllustrations.getMapNoConnectionIllustration());
    }

    @OnClick public final void onRetryClicked() {
        if (!retrying) {
            retrying = true;
            updateViews();

            // Runs only on the first click, because later clicks see retrying already true.
            startupFlowController.runStartFlow();
        }
    }
}
