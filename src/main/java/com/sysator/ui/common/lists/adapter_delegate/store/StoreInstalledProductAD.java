/*
 * Adjusts a store product row for the installed-products list, on top of the base product binding.
 * After the base bind, the size text is hidden and the status view shown for offers that are
 * installed or have an update available. Unless flag is set, the offer's store and licensing state
 * then decide which of the progress, retry and delete buttons show. Clicks go to the inherited
 * clickListener.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.text.TextUtils;
import android.view.View;

import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.image_loader.ImageLoader;

public final class StoreInstalledProductAD extends StoreProductAD {

    // When set, rows only forward clicks and keep their action buttons untouched
    private final boolean flag;

    public StoreInstalledProductAD(ImageLoader imageLoader,
        LicensingApiRx offerService,
        ProductClickListener productClickListener, boolean flag) {
        super(imageLoader, offerService, productClickListener);
        this.flag = flag;
    }

    @Override
    public final void bindProduct(VH vh, ProductData item) {
        super.bindProduct(vh, item);

        Offer product = item.product;

        boolean installedOrUpdateAvailable =  ProductOffer.InstallStatus.INSTALLED == product.getOfferState() ||
            ProductOffer.InstallStatus.UPDATE_AVAILABLE == product.getOfferState();
        // Example: UPDATE_AVAILABLE with a null progress gives true. With a non-null progress it
        // gives false, so delete stays hidden while a download is under way.
        boolean installedItemOrUpdateAvailableNotDownloading = installedOrUpdateAvailable && item.progress == null;

        vh.sizeTextView.setVisibility(!TextUtils.isEmpty(vh.sizeTextView.getText()) && !installedOrUpdateAvailable ? View.VISIBLE : View.GONE);
        vh.statusView.setVisibility(installedOrUpdateAvailable ? View.VISIBLE : View.GONE);

        if(flag){
            if (clickListener != null) {
                vh.itemView.setOnClickListener(v -> onOpenClicked(item, v));
            }
        } else {
            // Clears any handler left from an earlier bind of this recycled row. Only the last
            // branch attaches a new one, so rows in the first two branches get no click handler
            // here.
            vh.itemView.setOnClickListener(null);
            // An active store offer hides all three action buttons.
            if (product.storeOffer != null && product.storeOffer.isActive()) {
                vh.circularProgressButton.setVisibility(View.GONE);
                vh.deleteBtn.setVisibility(View.GONE);
                vh.retryBtn.setVisibility(View.GONE);
            } else if (product.storeOffer == null && product.licensingOffer != null && product.licensingOffer.getFirstSaleOption() == null) {
                vh.circularProgressButton.setVisibility(View.GONE);
                vh.retryBtn.setVisibility(View.GONE);
                vh.deleteBtn.setVisibility(installedItemOrUpdateAvailableNotDownloading ? View.VISIBLE : View.GONE);
            } else {
                // The item's flag picks the progress button (false) or the retry button (true)
                // unless the offer is installed-and-idle. Example: INSTALLED with null progress
                // hides both and shows delete. A not-installed offer with flag true shows retry.
                vh.circularProgressButton.setVisibility(!installedItemOrUpdateAvailableNotDownloading && !item.flag ? View.VISIBLE : View.GONE);
                vh.retryBtn.setVisibility(!installedItemOrUpdateAvailableNotDownloading && item.flag ? View.VISIBLE : View.GONE);
                vh.deleteBtn.setVisibility(installedItemOrUpdateAvailableNotDownloading ? View.VISIBLE : View.GONE);
                if (clickListener != null) {
                    vh.itemView.setOnClickListener(v -> onItemClicked(item, v));
                }
            }
        }
    }

    private void onOpenClicked(ProductData item, View v) {
        // Always reports false as the second argument, whatever the progress.
        clickListener.onProductClicked(item.product, false);
    }

    private void onItemClicked(ProductData item, View v) {
        clickListener.onProductClicked(item.product, item.progress != null);
    }
}
