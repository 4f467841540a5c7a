/*
 * Shows one row with the total number of available updates across a list of offers. Binding sums
 * countUpdatesAvailable over the UpdatesItem's offers and writes the total into countTextView. A
 * click passes that same offer list to the listener, when one was given.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

import java.util.List;

public final class StoreUpdatesRowAdapterDelegate extends AdapterDelegate2 {
    private final UpdatesClickListener listener;

    public StoreUpdatesRowAdapterDelegate(UpdatesClickListener listener) {
        super(UpdatesItem.class, R.layout.store_updates_row);
        this.listener = listener;
    }

    @Override
    public final ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        UpdatesItem updatesItem = (UpdatesItem) item;
        // Example: offers reporting 2, 0 and 3 display "5". An empty list displays "0".
        int updateCount = 0;
        for (Offer offer : updatesItem.offers) {
            updateCount += offer.countUpdatesAvailable();
        }
        vh.countTextView.setText(String.valueOf(updateCount));

        if (listener != null) {
            vh.itemView.setOnClickListener(v -> onRowClicked(updatesItem, v));
        }
    }

    private void onRowClicked(UpdatesItem item, View v) {
        listener.onClick(item.offers);
    }

    public interface UpdatesClickListener {
        void onClick(List<Offer> offers);
    }

    public static class UpdatesItem {
        public final List<Offer> offers;

        public UpdatesItem(List<Offer> offers) {
            this.offers = offers;
        }
    }

    public static class VH extends ViewHolder {
        /**
         * Filled from the row's updates_count view by the matching VH_ViewBinding class.
         */
        @BindView(R.id.updates_count) TextView countTextView;

        VH(View itemView) {
            super(itemView);
        }
    }
}
