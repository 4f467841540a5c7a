/*
 * Renders the header row above a list of reviews. HeaderData always carries the reviews label as
 * title and the view-all text as the second label; only the icon, its tint and the listener vary.
 * bindViewHolder applies these to the holder's views and installs a click handler on the row
 * container. That handler reaches the caller's listener only while the view-all label is visible.
 * HeaderClickListener is also the listener type that review rows take.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class ReviewsHeaderAdapterDelegate extends AdapterDelegate2 {

    public ReviewsHeaderAdapterDelegate() {
        super(HeaderData.class, R.layout.details_expandable_row_header);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        final VH vh = (VH) viewHolder;
        final HeaderData data = (HeaderData) item;
        // Resource ids of zero or below count as unset. For example, iconRes 0 hides the icon and
        // skips loading an image into it.
        vh.icon.setVisibility(data.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (data.iconRes > 0) {
            vh.icon.setImageResource(data.iconRes);
            if (data.iconTint != null) {
                // iconTint is boxed so that null can mean no tint. The single-argument
                // setColorFilter applies the color in SRC_ATOP mode, painting it over the icon's
                // opaque pixels.
                vh.icon.setColorFilter(data.iconTint);
            }
        }

        // The only constructor fills titleRes and otherRes with fixed string resources, so each
        // header shows the same two labels.
        if (data.titleRes > 0) {
            vh.title.setText(data.titleRes);
        }
        if (data.otherRes > 0) {
            vh.other.setText(data.otherRes);
        }

        // A new listener is set on every bind so that the captured data and holder belong to the
        // row currently shown.
        vh.header.setOnClickListener(view -> dispatchHeaderClick(data, vh, view));
    }

    /**
     * Ignores taps when no listener was given or when the view-all label is not visible.
     * bindViewHolder never changes that label's visibility, so the layout's setting decides.
     */
    private static void dispatchHeaderClick(HeaderData data, VH vh, View view) {
        if (data.clickListener != null && vh.other.getVisibility() == View.VISIBLE) {
            data.clickListener.onClick();
        }
    }

    /**
     * Immutable header description. The title and second-label resources are fixed by the
     * constructor, so callers choose only the icon, tint and listener.
     */
    public static class HeaderData {
        public final int titleRes;
        public final int iconRes;
        public final int otherRes;
        public final HeaderClickListener clickListener;
        public final Integer iconTint;

        public HeaderData(final int iconRes, final Integer iconTint, final HeaderClickListener clickListener) {
            this.titleRes = R.string.details_reviews_lbl;
            this.iconRes = iconRes;
            this.otherRes = R.string.details_view_all_btn;
            this.clickListener = clickListener;
            this.iconTint = iconTint;
        }
    }

    /**
     * Callback without arguments. It is run for taps on a review header and, through
     * ReviewItemData, on a review row.
     */
    public interface HeaderClickListener {
        void onClick();
    }

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.row_header)
        LinearLayout header;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title_text)
        TextView title;

        @BindView(R.id.other_text)
        TextView other;

        VH(final View view) {
            super(view);
        }
    }
}
