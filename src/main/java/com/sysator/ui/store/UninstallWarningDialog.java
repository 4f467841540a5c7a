/*
 * Confirmation dialog for uninstalling offers. createArguments stores a copy of the offers in the
 * argument bundle, and onConfirm reads them back and passes each one to
 * installationManager.enqueueFirst before the base confirm runs.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.fragments.NDialogMessage;

import java.util.ArrayList;
import java.util.List;

public class UninstallWarningDialog extends NDialogMessage {

    @Override
    public final ViewName getScreen() {
        return ViewName.DOWNLOADS_UNINSTALL_WARNING;
    }

    public static Bundle createArguments(final String title, final String message, final String okButtonLabel, final List<Offer> products) {
        final Bundle args = buildArgs(null, title, message, okButtonLabel, "popup_uninstall_single_warning");
        // Copied into an ArrayList so the bundle holds its own serializable list; the offers
        // themselves must be serializable for the bundle to be written.
        args.putSerializable("products_to_uninstall", new ArrayList<>(products));
        return args;
    }

    @Override
    public void onConfirm() {
        // A missing key gives null, which skips the loop, as does an empty list; super.onConfirm
        // runs in every case.
        final List<Offer> list = (List<Offer>)getArguments().getSerializable("products_to_uninstall");
        if (list != null && !list.isEmpty()) {
            // enqueueFirst uninstalls each product (stopping only its own install); other queued
            // installs go on.
            for (final Offer p : list) {
                installationManager.enqueueFirst(p);
            }
        }

        super.onConfirm();
    }
}
