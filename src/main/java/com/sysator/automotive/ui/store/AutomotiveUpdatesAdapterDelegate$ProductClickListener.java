/*
 * Click handler for one update row that forwards the row's product offer to the adapter delegate's
 * ProductClickListener. It also reports whether that row has a download in progress.
 */
package com.sysator.automotive.ui.store;

import android.view.View;

import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;

final class AutomotiveUpdatesAdapterDelegate$ProductClickListener implements View.OnClickListener {
    final AutomotiveUpdatesAdapterDelegate adapterDelegate;
    final Offer offer;
    final StoreProductAD.ProductData productData;

    AutomotiveUpdatesAdapterDelegate$ProductClickListener(AutomotiveUpdatesAdapterDelegate adapterDelegate, Offer offer, StoreProductAD.ProductData productData) {
        this.adapterDelegate = adapterDelegate;
        this.offer = offer;
        this.productData = productData;
    }

    @Override
    public final void onClick(View ignored) {
        // The boolean is true only when the row's progress value is non-null. The listener itself
        // is read from the delegate at click time, not at construction.
        this.adapterDelegate.onClickListener.onProductClicked(this.offer, this.productData.progress != null);
    }
}
