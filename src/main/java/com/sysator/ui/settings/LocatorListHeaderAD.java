/*
 * Adapter delegate that renders LocatorRow items with the settings_locator_selected_row layout.
 * Every row shows the same fixed title and subtitle strings and passes taps on its root view to
 * the listener stored in that row.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class LocatorListHeaderAD extends AdapterDelegate2 {
    /**
     * Row model whose title and subtitle ids are fixed by the constructor, so callers supply only
     * the click listener.
     */
    public static class LocatorRow {
        final int titleResId;
        final int subtitleResId;
        final View.OnClickListener clickListener;

        protected LocatorRow(final View.OnClickListener clickListener) {
            this.titleResId = R.string.settings_display_locator_preview_btn;
            this.subtitleResId = R.string.settings_display_locator_preview_msg;
            this.clickListener = clickListener;
        }
    }

    public LocatorListHeaderAD() {
        super(LocatorRow.class, R.layout.settings_locator_selected_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
        VH vh = (VH) holder;
        LocatorRow row = (LocatorRow) item;

        vh.title.setText(row.titleResId);
        vh.subtitle.setText(row.subtitleResId);
        // A null listener in the row clears any listener left on a recycled view.
        vh.root.setOnClickListener(row.clickListener);
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root)
        View root;

        @BindView(R.id.title_text)
        TextView title;

        @BindView(R.id.subtitle_text)
        TextView subtitle;

        VH(final View itemView) {
            super(itemView);
        }
    }
}
