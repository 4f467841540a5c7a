/*
 * Renders section headers. Each header has a title, full alpha when enabled and 0.3 alpha when
 * not, plus an extra padding view that is shown unless the header is compact. Builder defaults
 * give an enabled, non-compact header, and bindViewHolder maps the Item onto a VH whose views are
 * bound by id.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveSettingsHeaderAdapterDelegate extends AdapterDelegate2 {

    public static class Item {

        final String title;

        final boolean enabled;
        final boolean compact;

        /**
         * The argument order is title, compact, enabled, which differs from the field order;
         * Builder.build passes them in this order.
         */
        protected Item(final String title, final boolean compact, final boolean enabled) {
            this.title = title;
            this.compact = compact;
            this.enabled = enabled;
        }
    }

    public static final class Builder {

        public String title = null;
        public boolean enabled = true;
        public boolean compact = false;

        public Item build() {
            return new Item(title, compact, enabled);
        }
    }

    public AutomotiveSettingsHeaderAdapterDelegate() {
        super(Item.class, R.layout.automotive_settings_header);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object o) {
        final VH vh = (VH) holder;
        final Item item = (Item) o;

        // Unlike the row delegates, a disabled header only changes alpha; it has no overlay view
        // and no click listener.
        if (item.enabled) {
            vh.root.setAlpha(1.0f);
        } else {
            vh.root.setAlpha(0.3f);
        }

        // compact true removes the padding view from layout (GONE); false keeps it visible.
        vh.extraPadding.setVisibility(item.compact ? View.GONE : View.VISIBLE);

        vh.title.setText(item.title);
    }

    @Override
    public final ViewHolder createViewHolder(final View v) {
        return new VH(v);
    }

    public static class VH extends ViewHolder {
        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.extra_padding) View extraPadding;

        VH(View v) {
            super(v);
        }
    }
}
