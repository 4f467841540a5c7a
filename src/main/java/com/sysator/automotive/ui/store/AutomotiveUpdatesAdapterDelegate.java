/*
 * Renders one row per product in the updates list: name, download size, icon, and an
 * install/progress button, retry button or updated marker. The constructor registers
 * StoreProductAD.ProductData as the model type with the updates row layout and keeps the image
 * loader and click listener. bindViewHolder reads the ProductData, picks a size, loads the icon
 * with Glide and then chooses which status view to show. It finally attaches a click listener that
 * calls the shared onClickListener. The VH getters throw Kotlin's uninitialized-property exception
 * if the binding has not filled their fields.
 */
package com.sysator.automotive.ui.store;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.views.NCircularProgressButton;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.store.ProductPlaceholderIcons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AutomotiveUpdatesAdapterDelegate extends AdapterDelegate2 {
    private final ImageLoader imageLoader;
    /**
     * Package-visible so the row click listener can reach it when a row is tapped.
     */
    final StoreProductAD.ProductClickListener onClickListener;
    /**
     * Created here but not read in bindViewHolder, which calls the static placeholderIconFor
     * instead.
     */
    private final ProductPlaceholderIcons placeholderResolver;

    public static final class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.install_btn)
        public NCircularProgressButton circularProgressButton;
        @BindView(com.batch.android.R.id.icon)
        public ImageView icon;
        @BindView(R.id.retry_btn)
        public View retryBtn;
        @BindView(R.id.size)
        public TextView sizeTextView;
        @BindView(R.id.title_text)
        public TextView title;
        @BindView(R.id.updated)
        public View updated;

        public VH(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * These getters are what bindViewHolder uses for the icon, size and progress views.
         */
        public final ImageView getIcon() {
            ImageView imageView = this.icon;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icon");
            }
            return imageView;
        }

        public final TextView getSizeTextView() {
            TextView textView = this.sizeTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sizeTextView");
            }
            return textView;
        }

        public final NCircularProgressButton getCircularProgressButton() {
            NCircularProgressButton nCircularProgressButton = this.circularProgressButton;
            if (nCircularProgressButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circularProgressButton");
            }
            return nCircularProgressButton;
        }
    }

    public AutomotiveUpdatesAdapterDelegate(ImageLoader imageLoader, StoreProductAD.ProductClickListener onClickListener) {
        super(StoreProductAD.ProductData.class, R.layout.automotive_updates_row);
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.imageLoader = imageLoader;
        this.onClickListener = onClickListener;
        this.placeholderResolver = new ProductPlaceholderIcons();
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        return new VH(inflatedView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        VH vh = (VH) viewHolder;
        StoreProductAD.ProductData productData = (StoreProductAD.ProductData) model;
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
        Intrinsics.checkNotNullParameter(productData, "model");
        // product is the full offer used for the name, icon, install state and click callback.
        // offer, when present, supplies the download size.
        Offer fullOffer = productData.product;
        TextView textView = vh.title;
        long size = 0;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }
        Intrinsics.checkNotNullExpressionValue(fullOffer, "fullOffer");
        textView.setText(fullOffer.getName());
        // Size comes from productData.offer.totalDownloadSize if that offer exists, otherwise from
        // product.licensingOffer.size, otherwise it stays 0.
        if (productData.offer != null) {
            size = productData.offer.totalDownloadSize;
        } else if (productData.product.licensingOffer != null) {
            StoreProduct storeOffer = productData.product.licensingOffer;
            Intrinsics.checkNotNullExpressionValue(storeOffer, "model.productToDownload.storeOffer");
            size = storeOffer.size;
        }
        // A size of 0 or less hides the size text (visibility 8 is GONE, 0 is VISIBLE). A positive
        // byte count is shown through Formatter.formatShortFileSize in a short, locale-formatted
        // form.
        if (size > 0) {
            vh.getSizeTextView().setVisibility(0);
            vh.getSizeTextView().setText(Formatter.formatShortFileSize(vh.getContext(), size));
        } else {
            vh.getSizeTextView().setVisibility(8);
        }
        // The placeholder drawable is chosen per offer and used both when there is no icon URL and
        // while a remote icon loads.
        int resDrawableId = ProductPlaceholderIcons.placeholderIconFor(fullOffer);
        // The offer's description string is used as the icon URL.
        String iconUrl = fullOffer.getDescription();
        Intrinsics.checkNotNullExpressionValue(iconUrl, "fullOffer.iconUrl");
        // With an empty URL the placeholder resource itself is loaded into the icon, so a recycled
        // row does not keep a previous product's image.
        if (iconUrl.length() == 0) {
            ImageLoader.getGlideComponent(Application.getContext()).asDrawable().load((Object) Integer.valueOf(resDrawableId)).dontAnimate().into(vh.getIcon());
        } else {
            String fullIconUrl = fullOffer.getDescription();
            Intrinsics.checkNotNullExpressionValue(fullIconUrl, "fullOffer.iconUrl");
            // Every "/##/" segment is replaced with "/small/", so ".../##/a.png" becomes
            // ".../small/a.png". The placeholder shows until the image arrives, and dontAnimate
            // skips Glide's transition.
            ImageLoader.getGlideComponent(Application.getContext()).asDrawable().load(StringsKt.replace(fullIconUrl, "/##/", "/small/", false)).placeholder(resDrawableId).dontAnimate().into(vh.getIcon());
        }
        // An installed product with no download in progress is already up to date
        boolean pendingUpdate = true;
        // pendingUpdate is false only when the offer is INSTALLED and progress is null; every
        // other combination counts as pending.
        boolean installed = fullOffer.getOfferState() == ProductOffer.InstallStatus.INSTALLED;
        if (installed && productData.progress == null) {
            pendingUpdate = false;
        }
        // Exactly one status view is visible: the progress button when pending and flag is false,
        // the retry button when pending and flag is true, and the updated marker when not pending.
        vh.getCircularProgressButton().setVisibility(pendingUpdate && !productData.flag.booleanValue() ? 0 : 8);
        // Progress is set even when the button is hidden, so a reused holder never keeps another
        // row's progress.
        vh.getCircularProgressButton().setProgress(productData.progress);
        View retryView = vh.retryBtn;
        if (retryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retryBtn");
        }
        retryView.setVisibility(pendingUpdate && productData.flag.booleanValue() ? 0 : 8);
        View updatedView = vh.updated;
        if (updatedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updated");
        }
        updatedView.setVisibility(pendingUpdate ? 8 : 0);
        // A new listener is set on each bind, replacing the one left on a recycled row, so taps
        // always report this row's offer.
        vh.itemView.setOnClickListener(new AutomotiveUpdatesAdapterDelegate$ProductClickListener(this, fullOffer, productData));
    }
}
