/*
 * Draws the header row of the reviews section from a HeaderItem: an optional tinted icon, the
 * reviews title, a second text, and a tap target. Resource ids above zero are set on the views,
 * and zero means no icon or no text. A tap on the header calls the item's callback only when one
 * exists and the other-text view is visible. This class never changes that view's visibility; it
 * is left as the layout or other code sets it.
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

public final class AutomotiveReviewsHeaderAdapterDelegate extends AdapterDelegate2 {

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.row_header)
        LinearLayout header;
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.other_text)
        TextView other;
        @BindView(R.id.title_text)
        TextView title;

        VH(View view) {
            super(view);
        }
    }

    /**
     * titleRes is fixed to the reviews label in the constructor, so only the icon, colour, second
     * text and callback vary.
     */
    public static class HeaderItem {
        /**
         * The value is passed directly to setColorFilter, which expects a colour, not a resource
         * id.
         */
        public final Integer colorRes;
        public final int iconRes;
        public final OnClickListener onClick;
        public final int otherTextRes;
        public final int titleRes;

        public HeaderItem(int iconRes, Integer colorRes, int otherTextRes, OnClickListener onClick) {
            this.titleRes = R.string.details_reviews_lbl;
            this.iconRes = iconRes;
            this.otherTextRes = otherTextRes;
            this.onClick = onClick;
            this.colorRes = colorRes;
        }
    }

    /**
     * A callback with no arguments, so the caller's own closure decides what a header tap does.
     */
    public interface OnClickListener {
        void onClick();
    }

    public AutomotiveReviewsHeaderAdapterDelegate() {
        super(HeaderItem.class, R.layout.automotive_details_expandable_row_header);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final VH vh = (VH) holder;
        final HeaderItem headerItem = (HeaderItem) item;
        // An iconRes of 0 or less hides the icon. Otherwise the resource is shown, and it is
        // tinted only when a colour is given.
        vh.icon.setVisibility(headerItem.iconRes > 0 ? 0 : 8);
        if (headerItem.iconRes > 0) {
            vh.icon.setImageResource(headerItem.iconRes);
            if (headerItem.colorRes != null) {
                vh.icon.setColorFilter(headerItem.colorRes.intValue());
            }
        }
        if (headerItem.titleRes > 0) {
            vh.title.setText(headerItem.titleRes);
        }
        if (headerItem.otherTextRes > 0) {
            vh.other.setText(headerItem.otherTextRes);
        }
        // Every bind attaches a new listener that captures this item and holder, replacing the
        // recycled row's previous one.
        vh.header.setOnClickListener(view -> onHeaderClick(headerItem, vh, view));
    }

    private static void onHeaderClick(HeaderItem headerItem, VH vh, View view) {
        // Visibility code 0 is View.VISIBLE. A hidden or gone other-text view, or a null callback,
        // makes the tap do nothing.
        if (headerItem.onClick != null && vh.other.getVisibility() == 0) {
            headerItem.onClick.onClick();
        }
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }
}
