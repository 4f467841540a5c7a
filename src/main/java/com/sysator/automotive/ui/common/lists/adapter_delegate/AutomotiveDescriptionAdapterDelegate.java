/*
 * Renders a collapsible description row in a RecyclerView list. The constructor passes
 * DescriptionItem.class and the row layout to AdapterDelegate2, createViewHolder wraps each
 * inflated row in VH, and onBindViewHolder fills it from a DescriptionItem. The description is
 * capped at two lines, and the EllipsizeTextView listener decides once per bind whether the
 * see-more link is shown. Tapping the link forwards the holder's adapter position and the item to
 * the item's own DescriptionClickListener.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public final class AutomotiveDescriptionAdapterDelegate extends AdapterDelegate2 {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        final VH vh = (VH) viewHolder;
        final DescriptionItem item = (DescriptionItem) object;

        // An iconRes of 0 or below means no icon: the view is hidden with GONE so it takes no
        // space, and no image or tint is set.
        vh.icon.setVisibility(item.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (item.iconRes > 0) {
            vh.icon.setImageResource(item.iconRes);
            // A null tint leaves any color filter already on the icon as it is.
            if (item.iconTint != null) {
                vh.icon.setColorFilter(item.iconTint);
            }
        }

        // Only a positive id is applied; otherwise the title keeps the text it already shows.
        if (item.titleRes > 0) {
            vh.title.setText(item.titleRes);
        }

        // This is re-registered on every bind because updateCollapsedState removes the listener
        // after its first report. Without it, a recycled holder would keep the link state of its
        // previous item.
        vh.descriptionCollapsed.setOnEllipsizeListener(visible -> updateCollapsedState(vh, visible));
        vh.descriptionCollapsed.setText(item.description);
        vh.otherText.setText(item.seeMoreTextRes);

        vh.descriptionCollapsed.setMaxLines(2);
        // The lambda captures this bind's item, so a recycled holder reports the item it shows
        // now.
        vh.otherText.setOnClickListener(view -> onOtherTextClicked(item, vh, view));
    }

    public AutomotiveDescriptionAdapterDelegate() {
        super(AutomotiveDescriptionAdapterDelegate.DescriptionItem.class, R.layout.automotive_details_description_row);
    }

    /**
     * Runs on the first ellipsize report and then unregisters itself, so the link's visibility is
     * set once per bind. INVISIBLE keeps the link's space in the layout.
     */
    private static void updateCollapsedState(VH vh, boolean visible) {
        vh.otherText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        vh.descriptionCollapsed.setOnEllipsizeListener(null);
    }

    private static void onOtherTextClicked(DescriptionItem item, VH vh, View view) {
        if (item.clickListener != null) {
            // The position is read at click time, so it reflects moves made since the bind. It can
            // be RecyclerView.NO_POSITION (-1) while the holder is being removed.
            item.clickListener.onClick(vh.getAdapterPosition(), item);
        }
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        final VH vh = new VH(itemView);

        // Registered here and again on each bind.
        vh.descriptionCollapsed.setOnEllipsizeListener(visible -> updateCollapsedState(vh, visible));

        return vh;
    }

    /**
     * Immutable data for one row. The constructor gives every item the same title and link string
     * resources, so callers supply only icon, tint, listener and description.
     */
    public static class DescriptionItem {

        public final int iconRes;
        public final Integer iconTint;
        public final int placeholder;
        public final int titleRes;
        public final int seeMoreTextRes;
        public final DescriptionClickListener clickListener;
        public final String description;

        public DescriptionItem(int iconRes, Integer tint, DescriptionClickListener clickListener,
                               String description) {
            this.titleRes = R.string.details_description_lbl;
            this.iconRes = iconRes;
            this.iconTint = tint;
            this.placeholder = 0;
            this.seeMoreTextRes = R.string.details_see_more_btn;
            this.description = description;
            this.clickListener = clickListener;
        }
    }

    /**
     * The matching ViewBinding class assigns these fields by id, and they are null again after
     * unbind.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.other_text)
        TextView otherText;
        @BindView(R.id.description_collapsed)
        EllipsizeTextView descriptionCollapsed;
        @BindView(R.id.row_header)
        LinearLayout header;

        VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position and the item of the row whose see-more link was tapped.
     */
    public interface DescriptionClickListener {
        void onClick(int position, DescriptionItem item);
    }
}
