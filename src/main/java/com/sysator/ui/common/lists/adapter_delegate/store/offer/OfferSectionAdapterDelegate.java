/*
 * List delegate for plain section headings in an offer screen. It pairs the SectionItem2 model
 * with its title-row layout, creates a VH for each inflated row, and on bind writes the item's
 * title into the row's single TextView.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class OfferSectionAdapterDelegate extends AdapterDelegate2 {
    public OfferSectionAdapterDelegate() {
        super(OfferSectionAdapterDelegate.SectionItem2.class, R.layout.offer_section_title_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        OfferSectionAdapterDelegate.VH holder = (OfferSectionAdapterDelegate.VH) viewHolder;
        OfferSectionAdapterDelegate.SectionItem2 item = (OfferSectionAdapterDelegate.SectionItem2) model;
        // Nothing else in the row is touched, so rebinding a recycled holder only replaces the
        // title.
        holder.sectionTtitle.setText(item.title);
    }

    public static class SectionItem2 {
        private final String title;

        public SectionItem2(String title) {
            this.title = title;
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.offer_section_title)
        TextView sectionTtitle;

        VH(View view) {
            super(view);
        }
    }
}
