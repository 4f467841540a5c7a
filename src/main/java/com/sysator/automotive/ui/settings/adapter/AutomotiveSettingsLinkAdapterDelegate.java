/*
 * Renders a tappable link row with a title only. It is drawn at full alpha when enabled, and at
 * 0.3 alpha with the disabledView overlay shown when not. The Builder collects title, enabled and
 * click listener into an immutable Item, and bindViewHolder applies that Item to a VH.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveSettingsLinkAdapterDelegate extends AdapterDelegate2 {

    public static class Item {

        final String title;

        final boolean enabled;

        final View.OnClickListener clickListener;

        protected Item(final String title, final boolean enabled, final View.OnClickListener clickListener) {
            this.title = title;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }

    public static final class Builder {

        public String title = null;

        public boolean enabled = true;

        public View.OnClickListener clickListener = null;

        public Item build() {
            return new Item(title, enabled, clickListener);
        }
    }

    public AutomotiveSettingsLinkAdapterDelegate() {
        // Uses the link row layout, whose root, title and overlay views VH binds by id.
        super(Item.class, R.layout.automotive_settings_link_row);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object o) {
        final VH vh = (VH) holder;
        final Item item = (Item) o;
        // Same dimming rule as the plain row: 0.3 alpha plus a visible overlay when disabled.
        vh.root.setAlpha(item.enabled ? 1.0f : 0.3f);
        vh.disabledView.setVisibility(item.enabled ? View.GONE : View.VISIBLE);

        vh.title.setText(item.title);

        // Set on every bind, so a recycled holder never keeps the previous item's listener; null
        // leaves the row without one.
        vh.root.setOnClickListener(item.clickListener);
    }

    @Override
    public final ViewHolder createViewHolder(final View v) {
        return new VH(v);
    }

    public static class VH extends ViewHolder {
        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.disabled_view) View disabledView;

        VH(View v) {
            super(v);
        }
    }
}
