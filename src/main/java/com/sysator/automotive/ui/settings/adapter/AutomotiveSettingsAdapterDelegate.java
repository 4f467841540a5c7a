/*
 * Renders a plain settings row: a title, an optional subtitle and a click action, dimmed and
 * covered by an overlay when disabled. Callers fill a Builder, build an immutable Item and pass it
 * to the list. bindViewHolder then copies the Item onto a VH whose views are bound by id.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveSettingsAdapterDelegate extends AdapterDelegate2 {

    /**
     * Immutable once built; the fields are package-private, so only code in this package reads
     * them.
     */
    public static class Item {

        final String title;
        final String subtitle;

        final boolean enabled;

        final View.OnClickListener clickListener;

        protected Item(final String title, final String subtitle, final boolean enabled, final View.OnClickListener clickListener) {
            this.title = title;
            this.subtitle = subtitle;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }

    /**
     * Defaults give an enabled row with no subtitle and no click listener.
     */
    public static final class Builder {

        public String title = null;
        public String subtitle = null;

        public boolean enabled = true;

        public View.OnClickListener clickListener = null;

        public Item build() {
            return new Item(title, subtitle, enabled, clickListener);
        }
    }

    public AutomotiveSettingsAdapterDelegate() {
        // Passes the Item class and the row layout to the base delegate.
        super(Item.class, R.layout.automotive_settings_row);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object o) {
        final VH vh = (VH) holder;
        final Item item = (Item) o;
        // Disabled rows are drawn at 0.3 alpha with disabledView shown. Enabled rows are drawn at
        // full alpha with the overlay removed (GONE).
        vh.root.setAlpha(item.enabled ? 1.0f : 0.3f);
        vh.disabledView.setVisibility(item.enabled ? View.GONE : View.VISIBLE);

        vh.title.setText(item.title);
        // isEmpty covers both null and an empty string, so a row without a subtitle collapses to
        // the title alone.
        if (TextUtils.isEmpty(item.subtitle)) {
            vh.subtitle.setVisibility(View.GONE);
        } else {
            vh.subtitle.setVisibility(View.VISIBLE);
            vh.subtitle.setText(item.subtitle);
        }

        // Set on every bind, so a recycled holder never keeps the previous item's listener; a null
        // listener leaves the row with none.
        vh.root.setOnClickListener(item.clickListener);
    }

    @Override
    public final ViewHolder createViewHolder(final View v) {
        return new VH(v);
    }

    public static class VH extends ViewHolder {
        @BindView(R.id.root) View root;
        @BindView(R.id.title_text) TextView title;
        @BindView(R.id.subtitle_text) TextView subtitle;
        @BindView(R.id.disabled_view) View disabledView;

        VH(View v) {
            super(v);
        }
    }
}
