/*
 * Renders an expanded description row. The constructor passes ExpandedDescriptionItem.class and
 * the row layout to AdapterDelegate2, createViewHolder wraps the inflated row in VH, and
 * onBindViewHolder writes the item's text into its single TextView.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveExpandedDescriptionAdapterDelegate extends AdapterDelegate2 {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        final VH vh = (VH) viewHolder;
        final ExpandedDescriptionItem item = (ExpandedDescriptionItem) object;
        // The full text is set with no line cap, unlike the two-line limit in
        // AutomotiveDescriptionAdapterDelegate.
        vh.txtDescription.setText(item.text);
    }

    public AutomotiveExpandedDescriptionAdapterDelegate() {
        super(AutomotiveExpandedDescriptionAdapterDelegate.ExpandedDescriptionItem.class, R.layout.automotive_expanded_description_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * Holds the text for one expanded row.
     */
    public static class ExpandedDescriptionItem {

        public final String text;

        public ExpandedDescriptionItem(String text) {
            this.text = text;
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.description)
        TextView txtDescription;

        VH(View itemView) {
            super(itemView);
        }
    }
}
