/*
 * List delegate for a single activation row in an offer screen. bind picks the label text from how
 * many children the offer's store entry has. A click on the row root hands the item's mode to the
 * ActivateListener given at construction.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.store.list.ListState;

public final class OfferActivationAD extends AdapterDelegate2 {
    private ActivateListener listener;

    public OfferActivationAD(ActivateListener listener) {
        super(OfferActivationAD.ActivationItem.class, R.layout.offer_activation_row);
        this.listener = listener;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        VH holder = (VH) viewHolder;
        OfferActivationAD.ActivationItem item = (OfferActivationAD.ActivationItem) model;
        // Zero or one child gets the single-product label; two or more children, such as a pack of
        // three, get the pack label.
        if (item.offer.storeOffer.getChildren().size() <= 1) {
            holder.activationRowLabel.setText(R.string.product_activation_store_lbl);
        } else {
            holder.activationRowLabel.setText(R.string.product_pack_activation_store_lbl);
        }


        // The click listener is set again on every bind, so a reused holder reports the item it
        // shows now and not one it showed before.
        holder.clickRoot.setOnClickListener(v -> this.onRowClicked(item, v));
    }

    private void onRowClicked(OfferActivationAD.ActivationItem item, View view) {
        // Only the item's mode reaches the listener; neither the offer nor the clicked view is
        // passed on.
        listener.onProgress(item.storeOffer);
    }

    public static class ActivationItem {
        private final Offer offer;
        private final ListState.Mode storeOffer;

        public ActivationItem(Offer offer, ListState.Mode mode) {
            this.offer = offer;
            storeOffer = mode;
        }
    }

    public interface ActivateListener {
        void onProgress(ListState.Mode offer);
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.activation_row_label)
        TextView activationRowLabel;
        @BindView(R.id.activation_row_root)
        View clickRoot;

        VH(View root) {
            super(root);
        }
    }
}
