package com.sysator.ui.navigation.dialogs;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.util.BundleArgs;

public class RetCodeDialog extends NDialogMessage {
    public static Bundle createArgs(String title, String message, String confirmText) {
        return createArgsWithRetCode(title, message, confirmText, null);
    }

    /**
     * A null or empty retCode leaves ret_code out of the args, and confirm then delivers no
     * result.
     */
    public static Bundle createArgsWithRetCode(String title, String message, String confirmText, String retCode) {
        Bundle args = NDialogMessage.buildArgs(title, message, confirmText, null, null);

        if (!TextUtils.isEmpty(retCode)) {
            args.putString("ret_code", retCode);
        }
        return args;
    }

    /**
     * Dismisses and removes the stop first: the route is calculated again without it, as
     * PlaceSelectorImpl does when a stop is chosen. A result whose key is the ret code, set to
     * true, is delivered only when a code was stored.
     */
    @Override
    public void onConfirm() {
        requestDismiss();

        routingView.setStop(null);
        routingView.stopRouting();
        final String retCode = getArguments().getString("ret_code");

        if (retCode != null) {
            final Bundle result = new BundleArgs.BundleBuilder().putBoolean(retCode, true).bundle;
            deliverResult(result);
        }
    }

}
