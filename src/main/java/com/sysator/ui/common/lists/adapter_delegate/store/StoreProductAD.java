/*
 * Binds rows of a store product list. Each ProductData item holds an offer, an optional download
 * plan, an optional progress value and a flag, and bindProduct maps them onto the views of a VH.
 * Holders created through createViewHolder(ViewGroup) or onCreateViewHolder both go through
 * createHolder, which sets the install button's minimum progress. Each bind loads the product icon
 * through Glide, and a promotion badge too when one exists, then sets the progress, download size
 * and offer status. The loader, service and click listener are kept as protected fields, and
 * bindProduct reads only the service.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.views.NCircularProgressButton;
import com.sysator.ui.common.views.OfferStatusView;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.ui.store.ProductPlaceholderIcons;
import com.sysator.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class StoreProductAD extends AdapterDelegate2 {

    private final ProductPlaceholderIcons statusHelper = new ProductPlaceholderIcons();

    protected final ImageLoader imageLoader;
    protected final LicensingApiRx offerService;
    protected final ProductClickListener clickListener;

    /**
     * The casts are unchecked. Items must be ProductData, and holders must be the VH built by
     * createViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindProduct((VH) holder, (ProductData) item);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Both creation paths go through createHolder, so every holder gets the minimum-progress
        // setting.
        return createHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
        return createHolder(group);
    }

    public StoreProductAD(ImageLoader imageLoader, LicensingApiRx offerService, ProductClickListener clickListener) {
        super(ProductData.class, R.layout.store_product_row);

        this.imageLoader = imageLoader;
        this.offerService = offerService;
        this.clickListener = clickListener;
    }

    public VH createHolder(ViewGroup parent) {
        VH vh = (VH) super.createViewHolder(parent);
        // This is set once for each holder. A recycled holder keeps the value, so bindProduct need
        // not set it again.
        vh.circularProgressButton.setMinProgress(.05f);
        return vh;
    }

    public void bindProduct(VH vh, ProductData data) {

        final Offer product = data.product;

        vh.title.setText(product.getName());
        // The placeholder serves as the whole image when there is no URL, and as the loading
        // placeholder otherwise.
        int iconRes = ProductPlaceholderIcons.placeholderIconFor(product);
        // An empty description means there is no image URL, so the placeholder resource itself is
        // loaded.
        if (TextUtils.isEmpty(product.getDescription())) {
            ImageLoader.getGlideComponent(Application.getAppContext()).asBitmap().load(Integer.valueOf(iconRes)).dontAnimate().into(vh.icon);
        }
        else {
            // the image URL is a template; pick its small variant
            String imageUrl = product.getDescription().replace("/##/", "/small/");
            // For example, a description of img/##/p.png loads img/small/p.png. A string without
            // /##/ is loaded unchanged.
            ImageLoader.getGlideComponent(Application.getAppContext()).asBitmap().load(imageUrl).placeholder(iconRes).dontAnimate().into(vh.icon);
        }

        // The badge is shown only when the licensing offer exists and its icon template is
        // non-empty. Otherwise the badge is set to GONE, so it takes no space.
        if (product.licensingOffer != null && !TextUtils.isEmpty(product.licensingOffer.icon)) {
            final Map<String, Object> parameters = new HashMap<>(1);
            // The template's direction variable is set to rtl on phones and to ltr on other
            // devices.
            parameters.put("direction", ViewUtils.isPhone(vh.getContext()) ? "rtl" : "ltr");

            String promotionUrl = com.damnhandy.uri.template.UriTemplate.fromTemplate(product.licensingOffer.icon).set(parameters).expand();
            ImageLoader.getGlideComponent(Application.getAppContext()).asBitmap().load(promotionUrl).dontAnimate().listener(new RequestCallback<Bitmap>() {
                @Override
                public final void onResult(boolean visible) {
                    // A failed load leaves the badge INVISIBLE, which still keeps its space in the
                    // row.
                    vh.promotionIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }).into(vh.promotionIcon);
        }
        else {
            vh.promotionIcon.setVisibility(View.GONE);
        }

        vh.circularProgressButton.setProgress(data.progress);
        // The plan's total is used when a plan is present, then the licensing offer's size, then
        // zero. For example, with no plan and a licensing size of 2048, the 2048 bytes are shown
        // as a short file size.
        long size = data.offer != null ? data.offer.totalDownloadSize : (data.product.licensingOffer != null ? data.product.licensingOffer.size : 0L);
        if (size > 0) {
            vh.sizeTextView.setText(Formatter.formatShortFileSize(vh.getContext(), size));
        }
        else if (data.product.licensingOffer != null) {
            vh.sizeTextView.setText(null);
        }

        vh.statusView.bind(product, offerService);
    }

    public static class VH extends ViewHolder {
        @BindView(R.id.promotion_icon)
        ImageView promotionIcon;
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        public TextView title;
        @BindView(R.id.size)
        TextView sizeTextView;
        @BindView(R.id.status)
        OfferStatusView statusView;
        @BindView(R.id.install_btn)
        NCircularProgressButton circularProgressButton;
        @BindView(R.id.delete_btn)
        View deleteBtn;
        @BindView(R.id.retry_btn)
        View retryBtn;
        @BindView(R.id.updated)
        View updated;
        @BindView(R.id.price_tag)
        TextView priceTag;

        VH(View v) {
            super(v);
        }
    }

    public interface ProductClickListener {
        void onProductClicked(Offer product, boolean isUpdate);
    }

    /**
     * Immutable row model. The plan and the progress may be null, as the one-argument constructor
     * shows.
     */
    public static class ProductData {
        public final Offer product;
        public final DownloadPlan offer;
        public final Float progress;
        public final Boolean flag;

        public ProductData(Offer product) {this(product, null, null, false);}

        public ProductData(Offer product, DownloadPlan offer, Float progress, Boolean flag) {
            this.product = product;
            this.offer = offer;
            this.progress = progress;
            this.flag = flag;
        }
    }
}
