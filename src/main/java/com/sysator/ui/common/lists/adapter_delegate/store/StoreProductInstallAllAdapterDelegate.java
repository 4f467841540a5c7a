/*
 * Install-all row: runs the base bind, then labels the button with install_all_btn and sets its
 * background from the selector_store_install_all theme attribute.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import androidx.core.view.ViewCompat;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.ViewUtils;

public final class StoreProductInstallAllAdapterDelegate extends StoreProductInstallOrUpdateAllAdapterDelegate {

    public StoreProductInstallAllAdapterDelegate(InstallOrUpdateAllListener listener) {
        super(listener);
    }

    @Override
    public final void bindSizeAndButton(VH vh, InstallOrUpdateAllData data) {
        super.bindSizeAndButton(vh, data);
        // Set after the base call, so these are the last text and background applied.
        vh.installButton.setText(R.string.install_all_btn);
        ViewCompat.setBackground(vh.installButton, ViewUtils.getThemeDrawable(vh.getContext(), R.attr.selector_store_install_all));
    }
}
