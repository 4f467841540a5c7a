/*
 * Renders a titled section row in the support list. Callers fill the public fields of Builder and
 * build an Item. bindViewHolder sets the title, dims the row to 30% opacity when the item is
 * disabled, and installs the item's click listener on the root. Items default to enabled with no
 * listener.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class SupportSectionAdapterDelegate extends AdapterDelegate2 {

    private final Context context;

    public SupportSectionAdapterDelegate(final Context context) {
        super(Item.class, R.layout.support_section_row);
        this.context = context;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        final VH vh = (VH) viewHolder;
        final Item data = (Item) item;
        // Opacity is set on every bind, both ways, so a reused holder does not keep a dimmed look
        // from a previous row.
        vh.root.setAlpha(data.enabled ? 1.0f : 0.3f);

        vh.title.setText(data.title);

        // A null listener replaces any listener from a previous row. Android still leaves the root
        // clickable.
        vh.root.setOnClickListener(data.clickListener);
    }

    public static final class Builder {
        public String title = null;
        public boolean enabled = true;
        public View.OnClickListener clickListener = null;

        public Builder() {
        }

        /**
         * Copies the current field values, so the same builder can be changed and reused for
         * further items.
         */
        public final Item build() {
            return new Item(title, enabled, clickListener);
        }
    }

    /**
     * The constructor is protected, so items are created only through Builder, by subclasses, or
     * from within this package.
     */
    public static class Item {
        final String title;
        final boolean enabled;
        final View.OnClickListener clickListener;

        protected Item(final String title, final boolean enabled, final
        View.OnClickListener clickListener) {
            this.title = title;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root)
        View root;

        @BindView(R.id.title_text)
        TextView title;

        VH(final View view) {
            super(view);
        }
    }
}
