/*
 * Renders a details row with an optional left icon, one text line and an optional tinted right
 * icon, in a normal or a compact layout. A Builder collects the values, build() produces a
 * RowData, and onBindViewHolder writes it into a reused VH, resetting visibility, text, listener,
 * margins and gravity on every bind. The Builder's clickable flag is passed to RowData as compact.
 * That flag switches the row between vertically centered single-line text and top-aligned
 * multi-line text with fixed margins.
 */
package com.sysator.automotive.ui.details.items;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

public final class AutomotiveIconAndStringAdapterDelegate extends AdapterDelegate2 {

    public static final class Builder {

        public Builder() {
        }

        /**
         * Ids of 0 mean unset: onBindViewHolder shows an icon or uses a title resource only for
         * values above 0.
         */
        public int iconRes = 0;
        int titleRes = 0;
        public CharSequence text = null;
        public TextView.BufferType bufferType = null;
        public int rightIconRes = 0;
        public Integer rightIconColor = null;
        /**
         * Passed to RowData in the compact position, so true selects the top-aligned multi-line
         * layout. Click handling depends only on clickListener.
         */
        public boolean clickable = false;
        public View.OnClickListener clickListener = null;

        public final RowData build() {
            // With rightIconRes 0 the short constructor is used, which fixes rightIconColor to
            // null, so a color set without a right icon is dropped.
            if (rightIconRes == 0) {
                return new RowData(iconRes, titleRes, text, bufferType, clickable, clickListener);
            } else {
                return new RowData(iconRes, titleRes, text, bufferType, rightIconRes, rightIconColor, clickable, clickListener);
            }
        }

        /**
         * Clearing bufferType means a later build binds the new text with plain setText rather
         * than a buffer type left over from earlier.
         */
        public final Builder setText(CharSequence text) {
            this.text = text;
            bufferType = null;
            return this;
        }
    }

    public static class RowData {

        /**
         * Shorthand for a row without a right icon: it passes rightIconRes 0 and a null color to
         * the full constructor.
         */
        protected RowData(int iconRes, int titleRes, CharSequence text, TextView.BufferType bufferType,
                          boolean compact, View.OnClickListener clickListener) {
            this(iconRes, titleRes, text, bufferType, 0, null, compact, clickListener);
        }

        protected RowData(int iconRes, int titleRes, CharSequence text, TextView.BufferType bufferType,
                          int rightIconRes, Integer rightIconColor, boolean compact, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.text = text;
            this.bufferType = bufferType;
            this.rightIconRes = rightIconRes;
            this.rightIconColor = rightIconColor;
            this.compact = compact;
            this.clickListener = clickListener;
        }

        final int iconRes, titleRes, rightIconRes;
        final Integer rightIconColor;
        final CharSequence text;
        final TextView.BufferType bufferType;
        final boolean compact;
        final View.OnClickListener clickListener;
    }

    public AutomotiveIconAndStringAdapterDelegate() {
        super(RowData.class, R.layout.automotive_details_single_row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        VH holder = (VH) viewHolder;
        final RowData rowData = (RowData) item;
        holder.icon.setVisibility(rowData.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (rowData.iconRes > 0) {
            holder.icon.setImageResource(rowData.iconRes);
        }
        // Precedence: a titleRes above 0 wins. Otherwise a non-null bufferType is passed along
        // with the text, and failing both the text is set plainly.
        if (rowData.titleRes > 0) {
            holder.title.setText(rowData.titleRes);
        } else if (rowData.bufferType != null) {
            holder.title.setText(rowData.text, rowData.bufferType);
        } else {
            holder.title.setText(rowData.text);
        }
        // The right icon is hidden when rightIconRes is 0. When it is shown, the color filter is
        // either set or explicitly cleared, so a tint from an earlier row in a recycled holder
        // does not remain.
        holder.rightIcon.setVisibility(rowData.rightIconRes > 0 ? View.VISIBLE : View.GONE);
        if (rowData.rightIconRes > 0) {
            holder.rightIcon.setImageResource(rowData.rightIconRes);
            if (rowData.rightIconColor != null) {
                holder.rightIcon.setColorFilter(rowData.rightIconColor);
            } else {
                holder.rightIcon.clearColorFilter();
            }
        }
        // A null listener clears any listener from the holder's previous row and makes the row
        // non-clickable.
        holder.itemView.setOnClickListener(rowData.clickListener);
        holder.itemView.setClickable(rowData.clickListener != null);
        // Margins are converted from dp to pixels on each bind; at density 1.5, for example, 20dp
        // gives 30px and 18dp gives 27px.
        final int topPadding = DisplayUtils.dpToPxRounded(20.f, holder.getContext());
        final int topThinPadding = DisplayUtils.dpToPxRounded(18.f, holder.getContext());
        final int bottomPadding = DisplayUtils.dpToPxRounded(20.f, holder.getContext());

        // In compact mode both icons get a 20dp top margin and top gravity, and the title gets an
        // 18dp top and 20dp bottom margin and may wrap. Otherwise all margins are 0, everything is
        // vertically centered and the title is single-line.
        ViewUtils.setTopMargin(holder.icon, rowData.compact ? topPadding : 0);
        ViewUtils.setLinearGravity(holder.icon, rowData.compact ? Gravity.TOP : Gravity.CENTER_VERTICAL);
        ViewUtils.setTopMargin(holder.rightIcon, rowData.compact ? topPadding : 0);
        ViewUtils.setLinearGravity(holder.rightIcon, rowData.compact ? Gravity.TOP : Gravity.CENTER_VERTICAL);
        ViewUtils.setTopMargin(holder.title, rowData.compact ? topThinPadding : 0);
        ViewUtils.setBottomMargin(holder.title, rowData.compact ? bottomPadding : 0);
        ViewUtils.setLinearGravity(holder.title, rowData.compact ? Gravity.TOP : Gravity.CENTER_VERTICAL);
        holder.title.setSingleLine(!rowData.compact);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * The icon, rightIcon and title fields are filled by this holder's ViewBinding class from the
     * row layout.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(com.batch.android.R.id.right_icon)
        ImageView icon, rightIcon;
        @BindView(R.id.title_text)
        TextView title;

        VH(View itemView) {
            super(itemView);
        }
    }
}
