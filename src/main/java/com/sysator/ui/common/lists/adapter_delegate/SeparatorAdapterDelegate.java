/*
 * Binds a spacer row whose height comes from SeparatorData. The height is applied to the whole
 * item view on every bind, so a reused row takes on the new height.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;
import com.sysator.util.ViewUtils;

/**
 * Row with a custom height
 */
public final class SeparatorAdapterDelegate extends ListItemBinder {

    public static class SeparatorData {
        /**
         * Applied as-is to the item view by ViewUtils.setHeight; this class does no conversion or
         * range check on it.
         */
        public final int height;

        public SeparatorData(int height) {
            this.height = height;
        }
    }

    public SeparatorAdapterDelegate() {
        super(SeparatorData.class, R.layout.list_separator);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final CachedViewHolder vh = (CachedViewHolder) holder;
        final SeparatorData separatorData = (SeparatorData) data;
        ViewUtils.setHeight(vh.itemView, separatorData.height);
    }

}
