/*
 * Shows a product row with a price tag in place of the size text. The tag shows the free-button
 * string for a FREE first sale option and the option's summary for any other price type. It is
 * left empty when there is no licensing offer or no first sale option. Clicks report the product
 * and whether a progress value is present.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.OfferDetails;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.ui.image_loader.ImageLoader;

public class StoreProductPriceAdapterDelegate extends StoreProductAD {

    public StoreProductPriceAdapterDelegate(ImageLoader imageLoader,
                                            LicensingApiRx offerService,
                                            ProductClickListener clickListener) {
        super(imageLoader, offerService, clickListener);
    }

    @Override
    public void bindProduct(VH vh, ProductData item) {
        super.bindProduct(vh, item);

        Offer product = item.product;

        vh.sizeTextView.setVisibility(View.GONE);
        vh.priceTag.setVisibility(View.VISIBLE);
        if (product.licensingOffer == null) {
            // Set to empty rather than left alone, so a recycled row does not keep the previous
            // product's price.
            vh.priceTag.setText("");
        } else {
            OfferDetails fso = product.licensingOffer.getFirstSaleOption();
            if (fso == null) {
                vh.priceTag.setText("");
            } else {
                if (fso.priceType == OfferDetails.PriceType.FREE) {
                    vh.priceTag.setText(R.string.store_free_btn);
                } else {
                    vh.priceTag.setText(fso.summary);
                }

            }
        }

        if (clickListener != null) {
            vh.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }

    }

    private void onItemClicked(ProductData item, View v) {
        // The second argument is true while item.progress is non-null.
        clickListener.onProductClicked(item.product, item.progress != null);
    }
}
