/*
 * Builds the header row of an offer detail list: image, title, status, size, and at most one of
 * two control groups. bindViewHolder first fills the shared views and returns early while
 * item.loading. Otherwise it derives flags from the offer's licensing and store entries and shows
 * one of three things: a single action button, the btnContainer with retry, delete and circular
 * progress, or neither. Holders are recycled, so each path resets the group it does not use with
 * hideButtons or hideActionButton. Clicks go to the HeaderListener passed to the constructor.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.download.InstallationState;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.OfferDetails;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.util.ViewUtils;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.views.NCircularProgressButton;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.common.views.OfferStatusView;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.store.ProductPlaceholderIcons;

public final class OfferHeaderAdapterDelegate extends AdapterDelegate2 {

    protected final ImageLoader imageLoader;
    protected final LicensingApiRx downloader;
    /**
     * Called directly by the click handlers with no null check, so it must be non-null.
     */
    protected final OfferHeaderAdapterDelegate.HeaderListener listener;
    private final ProductPlaceholderIcons stateHelper = new ProductPlaceholderIcons();

    public OfferHeaderAdapterDelegate(ImageLoader imageLoader, LicensingApiRx downloader, OfferHeaderAdapterDelegate.HeaderListener listener) {
        super(OfferHeaderAdapterDelegate.HeaderItem.class, R.layout.offer_product_header_row);
        this.imageLoader = imageLoader;
        this.downloader = downloader;
        this.listener = listener;
    }

    /**
     * Both creation paths go through inflateHolder, so every holder gets the same progress
     * setup.
     */
    @Override
    public final AdapterDelegate2.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateHolder(parent);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateHolder(parent);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View rowView) {
        // inflateHolder casts the base's onCreateViewHolder result to VH, so the base must yield a
        // VH for this delegate's layout.
        return new OfferHeaderAdapterDelegate.VH(rowView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        final OfferHeaderAdapterDelegate.VH holder = (OfferHeaderAdapterDelegate.VH) viewHolder;
        final OfferHeaderAdapterDelegate.HeaderItem item = (OfferHeaderAdapterDelegate.HeaderItem) model;
        final Offer offer = item.offer;
        // INSTALLED and UPDATE_AVAILABLE both count as installed. The flag later shows the delete
        // button and hides the progress button.
        final boolean isInstalled = ProductOffer.InstallStatus.INSTALLED == offer.getOfferState()
                || ProductOffer.InstallStatus.UPDATE_AVAILABLE == offer.getOfferState();

        // placeholder image chosen by product type
        int placeholderId = R.drawable.ic_mixed_placeholder_big;
        // Licensing data wins over store data: a VOICE licensing type gives the voice placeholder
        // even if the store offer says MAP. MIXED in either switch keeps the default mixed
        // placeholder, and any type not listed falls through to the extra placeholder, as does an
        // offer with neither entry.
        if (offer != null) {
            if (offer.licensingOffer != null) {
                switch (offer.licensingOffer.productType) {
                    case MAP_PACKAGE:
                    case MAP:
                        placeholderId = R.drawable.ic_map_placeholder_big;
                        break;
                    case VOICE:
                        placeholderId = R.drawable.ic_voice_placeholder_big;
                        break;
                    case ADS:
                        placeholderId = R.drawable.ic_removeads_big;
                        break;
                    case MIXED:
                        break;
                    default:
                        placeholderId = R.drawable.ic_extra_placeholder_big;
                        break;
                }
            } else if (offer.storeOffer == null) {
                placeholderId = R.drawable.ic_extra_placeholder_big;
            } else {
                switch (offer.storeOffer.getOfferType()) {
                    case MAP:
                        placeholderId = R.drawable.ic_map_placeholder_big;
                        break;
                    case VOICE:
                        placeholderId = R.drawable.ic_voice_placeholder_big;
                        break;
                    case ADS:
                        placeholderId = R.drawable.ic_removeads_big;
                        break;
                    case MIXED:
                        break;
                    default:
                        placeholderId = R.drawable.ic_extra_placeholder_big;
                        break;
                }
            }
        } else {
            placeholderId = R.drawable.ic_extra_placeholder_big;
        }

        // A null or empty description loads the placeholder itself. Otherwise the description is
        // loaded as the image source with its "/##/" segment replaced by "/big/", and the
        // placeholder shows until the image arrives.
        if (TextUtils.isEmpty(offer.getDescription())) {
            ImageLoader.getGlideComponent(Application.getInstance()).asDrawable().load(placeholderId).fitCenter().into(holder.offerImage);
        } else {
            ImageLoader.getGlideComponent(Application.getInstance()).asDrawable().load(offer.getDescription().replace("/##/", "/big/")).placeholder(placeholderId).fitCenter().into(holder.offerImage);
        }

        holder.offerTitle.setText(offer.getName());
        // Status is bound before the size check, because bind may change the status view's
        // visibility and the check reads it next.
        holder.offerStatus.bind(offer, downloader);

        // A missing licensing entry counts as size 0, and a size of 0 or less hides the label at
        // this point.
        final long productSize = offer.licensingOffer == null ? 0 : offer.licensingOffer.size;
        // The size label shows only while the status view is not visible, so at this point the two
        // never appear together.
        if (productSize > 0 && holder.offerStatus.getVisibility() != View.VISIBLE) {
            holder.offerSize.setText(Formatter.formatShortFileSize(holder.getContext(), productSize));
            holder.offerSize.setVisibility(View.VISIBLE);
        } else {
            holder.offerSize.setVisibility(View.GONE);
        }

        // While loading, only the spinner shows: both control groups are reset and the flag logic
        // below is skipped.
        if (item.loading) {
            holder.offerSpinner.setVisibility(View.VISIBLE);
            hideButtons(holder);
            hideActionButton(holder);
            return;
        } else {
            holder.offerSpinner.setVisibility(View.GONE);
        }

        // onlyStore means there is no licensing entry. missingInStore means a licensing entry
        // exists without a store entry, so the two are never both true.
        final boolean onlyStore = offer.licensingOffer == null;
        final boolean missingInStore = offer.storeOffer == null && !onlyStore;
        final boolean isLicensed = offer.hasLicensingOffer();
        final boolean isLicensedAndActive = offer.hasLicensingOffer() && offer.storeOffer.isActive();
        final boolean isAds = isLicensedAndActive || (offer.licensingOffer != null && offer.licensingOffer.productType == StoreProduct.ProductType.ADS)
                || (offer.storeOffer != null && offer.storeOffer.getOfferType() == ProductOffer.OfferType.ADS);
        // missingPrice holds in three cases: no licensing entry, no first sale option, or a PAID
        // option with no summary. A FREE option with a null summary still counts as priced,
        // because its button shows the free label instead.
        final boolean missingPrice = onlyStore || (offer.licensingOffer.getFirstSaleOption() == null
                || (offer.licensingOffer.getFirstSaleOption().summary == null
                && offer.licensingOffer.getFirstSaleOption().priceType == OfferDetails.PriceType.PAID));

        // nothing to buy or download
        if (missingInStore && missingPrice || isLicensed && (onlyStore || isAds)) {
            // && binds tighter than ||, so the condition reads (missingInStore && missingPrice) ||
            // (isLicensed && (onlyStore || isAds)). For example, a licensed ADS offer with a store
            // entry hides both groups and ends the bind here.
            hideButtons(holder);
            hideActionButton(holder);
            return;
        }

        // Passing the check above with missingInStore true means missingPrice is false. So details
        // is non-null here, and a PAID option has a non-null summary to show; FREE shows the free
        // label instead.
        if (missingInStore) {
            hideButtons(holder);

            final OfferDetails details = offer.licensingOffer.getFirstSaleOption();

            holder.offerActionContainer.setVisibility(View.VISIBLE);
            holder.offerActionButton.setVisibility(View.VISIBLE);
            holder.offerActionButton.setText(details.priceType == OfferDetails.PriceType.FREE
                    ? holder.getContext().getString(R.string.store_free_btn)
                    : details.summary);
            ViewCompat.setBackground(holder.offerActionButton, ViewUtils.getThemeDrawable(holder.getContext(), R.attr.store_offer_with_price_shape));
            holder.offerActionButton.setOnClickListener(view -> onDeleteClicked(offer, view));

        } else if (isLicensed) {
            // A managed licensed offer gets one Manage button that calls onInstall. An unmanaged
            // one uses the retry/delete/progress group instead.
            if (offer.licensingOffer.managed) {
                hideButtons(holder);
                holder.offerActionContainer.setVisibility(View.VISIBLE);
                holder.offerActionButton.setVisibility(View.VISIBLE);
                holder.offerActionButton.setText(R.string.downloads_manage_btn);
                ViewCompat.setBackground(holder.offerActionButton, ViewUtils.getThemeDrawable(holder.getContext(), R.attr.store_offer_with_no_price_shape));
                holder.offerActionButton.setOnClickListener(view -> onInstallClicked(offer, view));

            } else {
                hideActionButton(holder);
                holder.btnContainer.setVisibility(View.VISIBLE);
                // The whole container is the click target. Its handler passes the offer together
                // with item.progress.running to onRetry.
                holder.btnContainer.setOnClickListener(view -> this.onRetryClicked(offer, item, view));
                // With neither retry nor installed, only progress shows; with one of them, only
                // retry or only delete shows. With both, retry and delete show and progress stays
                // hidden.
                holder.retryBtn.setVisibility(item.showRetry ? View.VISIBLE : View.GONE);
                holder.deleteBtn.setVisibility(isInstalled ? View.VISIBLE : View.GONE);
                holder.circularProgressButton.setVisibility(item.showRetry || isInstalled ? View.GONE : View.VISIBLE);
                // When no install is running, progress is null, the same value hideButtons uses to
                // reset it.
                holder.circularProgressButton.setProgress(item.progress.running ? item.progress.runningPercentage : null);

                // While a download of known size runs, the size label takes the status view's
                // place. In every other unmanaged case this overrides the earlier size decision
                // and hides the label.
                if (!item.showRetry && !isInstalled && item.progress.running && productSize > 0) {
                    holder.offerStatus.setVisibility(View.GONE);
                    holder.offerSize.setText(Formatter.formatShortFileSize(holder.getContext(), productSize));
                    holder.offerSize.setVisibility(View.VISIBLE);
                } else {
                    holder.offerSize.setVisibility(View.GONE);
                }
            }
        }
    }

    private OfferHeaderAdapterDelegate.VH inflateHolder(ViewGroup parent) {
        // This runs once per new holder, so the minimum progress is set at creation rather than on
        // every bind.
        final OfferHeaderAdapterDelegate.VH holder = (OfferHeaderAdapterDelegate.VH) super.onCreateViewHolder(parent);
        holder.circularProgressButton.setMinProgress(0.05f);

        return holder;
    }

    private void onDeleteClicked(Offer offer, View view) {
        listener.onDelete(offer);
    }

    private void onRetryClicked(Offer offer, OfferHeaderAdapterDelegate.HeaderItem item, View view) {
        // The running flag comes from the item captured when this row was bound.
        listener.onRetry(offer, item.progress.running);
    }

    private void onInstallClicked(Offer offer, View view) {
        listener.onInstall(offer);
    }

    private static void hideButtons(OfferHeaderAdapterDelegate.VH holder) {
        // Clears the click listener and the progress as well as visibility, so a recycled holder
        // drops the handler and progress of the offer it showed before.
        holder.btnContainer.setVisibility(View.GONE);
        holder.btnContainer.setOnClickListener(null);
        holder.retryBtn.setVisibility(View.GONE);
        holder.deleteBtn.setVisibility(View.GONE);
        holder.circularProgressButton.setVisibility(View.GONE);
        holder.circularProgressButton.setProgress(null);
    }

    private static void hideActionButton(OfferHeaderAdapterDelegate.VH holder) {
        // Clears text, background and click listener along with visibility, so a later bind that
        // uses the other group leaves no stale action behind.
        holder.offerActionContainer.setVisibility(View.GONE);
        holder.offerActionButton.setVisibility(View.GONE);
        holder.offerActionButton.setText(null);
        holder.offerActionButton.setBackgroundDrawable(null);
        holder.offerActionButton.setOnClickListener(null);
    }

    /**
     * Immutable row model. progress is read without a null check only when loading is false and
     * the offer is licensed and unmanaged, so it must be non-null in that case.
     */
    public static class HeaderItem {
        private final Offer offer;
        private final boolean loading;
        private final InstallationState progress;
        private final boolean showRetry;

        public HeaderItem(Offer offer, boolean loading, InstallationState progress, boolean showRetry) {
            this.offer = offer;
            this.loading = loading;
            this.progress = progress;
            this.showRetry = showRetry;
        }

    }

    public interface HeaderListener {
        void onInstall(Offer offer);

        void onRetry(Offer offer, boolean running);

        void onDelete(Offer offer);

    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.offer_header_image)
        ImageView offerImage;
        @BindView(R.id.offer_header_title)
        TextView offerTitle;
        @BindView(R.id.offer_header_state)
        OfferStatusView offerStatus;
        @BindView(R.id.offer_header_size)
        TextView offerSize;
        @BindView(R.id.offer_header_spinner)
        NSpinner offerSpinner;
        @BindView(R.id.offer_header_action_container)
        ViewGroup offerActionContainer;
        @BindView(R.id.offer_header_action_btn)
        TextView offerActionButton;
        @BindView(R.id.btn_container)
        ViewGroup btnContainer;
        @BindView(R.id.install_progress_btn)
        NCircularProgressButton circularProgressButton;
        @BindView(R.id.delete_btn)
        View deleteBtn;
        @BindView(R.id.retry_btn)
        View retryBtn;

        VH(View root) {
            super(root);
        }
    }
}
