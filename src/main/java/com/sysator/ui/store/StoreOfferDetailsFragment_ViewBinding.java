/*
 * Binds the fragment's five view fields from the inflated view and clears them again when unbound.
 * Each lookup is required, so a missing or wrongly typed view fails at bind time with the quoted
 * field name in the message.
 */
package com.sysator.ui.store;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;

public class StoreOfferDetailsFragment_ViewBinding implements Unbinder {
    private StoreOfferDetailsFragment target;

    public StoreOfferDetailsFragment_ViewBinding(StoreOfferDetailsFragment target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offer_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingOfferSpinner = butterknife.internal.Utils.findRequiredView(source, R.id.loading, "field 'loadingOfferSpinner'");
        target.errorView = butterknife.internal.Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
        target.nBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
    }

    @Override
    public void unbind() {
        StoreOfferDetailsFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw rather than do
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.loadingOfferSpinner = null;
        target.errorView = null;
        target.nBanner = null;
    }
}
