/*
 * Sets the dialog's title, button texts and message once its view exists. Each of its three exits
 * becomes a result bundle that is delivered before dismissal is requested.
 */
package com.sysator.ui.navigation.dialogs;

import android.os.Bundle;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.util.BundleArgs;

/**
 * Dialog shown when location services are disabled. Reports whether the user chose to open the settings.
 */
public class LocationServicesDialog extends NDialogMessage {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.location_services_disabled_title);
        setCancelTextRes(R.string.cancel_btn_uppercase);
        setConfirmTextRes(R.string.settings_android_btn);
        messageView.setText(R.string.location_services_disabled_msg);
    }

    /**
     * Tapping the dialog root counts the same as cancelling: the result is false.
     */
    @Override
    public void onDialogRootClick() {
        sendGpsDisabledResult(false);
        requestDismiss();
    }

    @Override
    public void onCancel() {
        sendGpsDisabledResult(false);
        requestDismiss();
    }

    @Override
    public void onConfirm() {
        sendGpsDisabledResult(true);
        requestDismiss();
    }

    /**
     * Every exit stores its choice under the single key gpsDisabledWarning, so whoever reads the
     * result checks that key. Each handler delivers the result before calling requestDismiss.
     */
    private void sendGpsDisabledResult(boolean resultCode) {
        final Bundle result =
            new BundleArgs.BundleBuilder().putBoolean("gpsDisabledWarning", resultCode).bundle;

        deliverResult(result);
    }
}
