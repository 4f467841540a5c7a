/*
 * Shows a storage-shortage message for downloads. createArguments packs a byte count under
 * "total_size", and onViewCreated reads it back after the base dialog has built its views. It then
 * removes the title and cancel button, keeps a single OK button, and formats the size into the
 * call-to-action text. StoreProductsFragment opens it from showSavedSpace.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.util.BundleArgs;
import com.sysator.text.TextHelper;

public class NoSpaceDialog extends NDialogMessage {
    public static Bundle createArguments(Long totalSize) {
        return new BundleArgs.BundleBuilder()
                .putLong("total_size", totalSize)
                .bundle;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.DOWNLOADS_NO_SPACE_AVAILABLE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads 0 when the argument is missing, since Bundle.getLong defaults to zero.
        final long totalSize = getArguments().getLong("total_size");

        setTitle((CharSequence)null);
        setCancelText((CharSequence)null);
        setConfirmTextRes(R.string.ok_btn);
        setMessage(TextHelper.formatInvariant(getString(R.string.downloads_no_space_available_call_to_action),
                Formatter.formatShortFileSize(getContext(), totalSize)));
    }
}
