/*
 * Product row for the updates list. Each holder's progress button is tinted with the
 * store_update_color theme color when it is created. Binding shows the "updated" marker instead of
 * the action buttons once the offer is INSTALLED and no progress is present. Otherwise the item's
 * flag chooses between the progress button and the retry button.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.ViewUtils;

public final class StoreProductUpdateAdapterDelegate extends StoreProductAD {

    public StoreProductUpdateAdapterDelegate(ImageLoader imageLoader,
        LicensingApiRx offerService,
        ProductClickListener productClickListener) {
        super(imageLoader, offerService, productClickListener);
    }

    @Override
    public final ViewHolder inflateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    @Override
    public final VH createHolder(ViewGroup parent) {
        VH vh = super.createHolder(parent);
        vh.circularProgressButton.applyTint(
                ViewUtils.getThemeColor(vh.getContext(), R.attr.store_update_color),
                ViewUtils.getThemeColor(vh.getContext(), R.attr.store_update_color));
        return vh;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    @Override
    public final void bindProduct(VH vh, ProductData item) {
        super.bindProduct(vh, item);

        Offer product = item.product;
        boolean productInstalled = ProductOffer.InstallStatus.INSTALLED == product.getOfferState();

        vh.sizeTextView.setVisibility(!productInstalled ? View.VISIBLE : View.GONE);
        vh.statusView.setVisibility(View.GONE);
        // This reads as (installed && no progress) || item.flag. Example: a not-installed offer
        // with flag false gives VISIBLE. With flag true it gives GONE, and the retry button below
        // shows instead.
        vh.circularProgressButton.setVisibility(productInstalled && item.progress == null || item.flag ? View.GONE : View.VISIBLE);
        vh.retryBtn.setVisibility(productInstalled && item.progress == null || !item.flag ? View.GONE : View.VISIBLE);
        vh.updated.setVisibility(productInstalled && item.progress == null ? View.VISIBLE : View.GONE);
        vh.deleteBtn.setVisibility(View.GONE);

        if (clickListener != null) {
            vh.itemView.setOnClickListener(v -> onItemClicked(item, v));
            // Must come after setOnClickListener, which makes the view clickable. Installed rows
            // keep the handler but are made non-clickable.
            vh.itemView.setClickable(!productInstalled);
        }
    }

    private void onItemClicked(ProductData item, View v) {
        clickListener.onProductClicked(item.product, item.progress != null);
    }
}
