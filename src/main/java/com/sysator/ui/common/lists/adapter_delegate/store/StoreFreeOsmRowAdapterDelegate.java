/*
 * Shows a single clickable row for one store catalog section. Each FreeOsmItem wraps one
 * StoreCatalog.Section, and binding attaches a click handler that passes that section to the
 * FreeOsmClickListener given at construction. When that listener is null, no handler is attached.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class StoreFreeOsmRowAdapterDelegate extends AdapterDelegate2 {

    private final FreeOsmClickListener listener;

    public StoreFreeOsmRowAdapterDelegate(FreeOsmClickListener listener) {
        // The item class and the store_free_osm_row layout are handed to the base constructor
        // together.
        super(FreeOsmItem.class, R.layout.store_free_osm_row);

        this.listener = listener;
    }

    @Override
    public final ViewHolder createViewHolder(View itemView) {
        return new FreeOsmViewHolder(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        FreeOsmViewHolder freeOsmViewHolder = (FreeOsmViewHolder) holder;
        FreeOsmItem freeOsmItem = (FreeOsmItem) item;
        StoreCatalog.Section freeMapSection = freeOsmItem.section;
        if (listener != null) {
            // The lambda captures this bind's section. Rebinding a recycled holder sets a new
            // handler for the new item.
            freeOsmViewHolder.itemView.setOnClickListener(v -> {
                onRowClicked(freeMapSection, v);
            });
        }
    }

    private void onRowClicked(StoreCatalog.Section item, View v) {
        listener.onClick(item);
    }

    public interface FreeOsmClickListener {
        void onClick(StoreCatalog.Section item);
    }

    public static class FreeOsmItem {
        public final StoreCatalog.Section section;

        public FreeOsmItem(StoreCatalog.Section section) {
            this.section = section;
        }
    }

    /**
     * Adds nothing to the base holder, but gives bindViewHolder a distinct type to cast to.
     */
    public static final class FreeOsmViewHolder extends ViewHolder {

        FreeOsmViewHolder(View itemView) {
            super(itemView);
        }
    }

}
