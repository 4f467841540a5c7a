/*
 * A message dialog for boot failures: its arguments hold only the message, an empty cancel string
 * hides the cancel button, and confirming ends the process.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;

import com.sysator.common.services.analytics.AnalyticsKeys;

public class BootErrorDialogFragment extends NDialogMessage {

    public static Bundle buildArgs(String message) {
        return NDialogMessage.buildArgs(null, message, null,"", null);
    }

    @Override public void onConfirm() {
        // Exits with status -1 without dismissing first, since the process ends anyway.
        System.exit(-1);
    }

    @Override protected final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.BOOT_ERROR;
    }
}
