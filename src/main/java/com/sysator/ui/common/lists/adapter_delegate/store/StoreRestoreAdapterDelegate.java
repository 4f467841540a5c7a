/*
 * Restore row that carries no data of its own. The shared restoreItem marks its place in a list,
 * and binding makes a tap call onRestoreClicked on the listener when one was given.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

public final class StoreRestoreAdapterDelegate extends ListItemBinder {

    final RestoreClickListener listener;

    /**
     * RestoreItem has a private constructor, so lists use this one shared instance.
     */
    public static final RestoreItem restoreItem = new RestoreItem();
    
    public StoreRestoreAdapterDelegate(RestoreClickListener listener) {
        super(RestoreItem.class, R.layout.store_restore_row);
        this.listener = listener;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        CachedViewHolder vh = (CachedViewHolder) holder;

        if (listener != null) {
            // A new handler is attached on each bind, replacing the one from the row's previous
            // bind.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    listener.onRestoreClicked();
                }
            });
        }
    }

    public static class RestoreItem {
        private RestoreItem() {
        }
    }

    public interface RestoreClickListener {
        void onRestoreClicked();
    }
}
