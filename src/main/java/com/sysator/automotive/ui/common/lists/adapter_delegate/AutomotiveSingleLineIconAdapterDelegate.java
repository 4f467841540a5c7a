/*
 * Draws list rows for SingleLineIconItem values: an icon with an optional tint, a title string and
 * a click listener on the whole row. The base class is given the item class and the row layout,
 * createViewHolder wraps the inflated row in VH, and bindViewHolder copies one item's values onto
 * the holder's views. Holders are reused for other items, so every bind sets or clears each view
 * state it touches.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveSingleLineIconAdapterDelegate extends AdapterDelegate2 {

    public AutomotiveSingleLineIconAdapterDelegate() {
        super(SingleLineIconItem.class, R.layout.automotive_single_line_icon_row_item);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH viewHolder = (VH) holder;
        SingleLineIconItem item2 = (SingleLineIconItem) item;
        viewHolder.icon.setImageResource(item2.iconRes);
        // Holders are recycled, so a row with no tint must clear the filter; otherwise it would
        // keep the tint of whichever item was bound to it before.
        if (item2.tintColor != null) {
            // SRC_IN keeps the icon's alpha shape and fills it with the tint colour.
            viewHolder.icon.setColorFilter(item2.tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            viewHolder.icon.clearColorFilter();
        }
        viewHolder.text.setText(item2.titleRes);
        // The listener goes on the root view group, so a tap anywhere on the row reaches it.
        viewHolder.dialogRoot.setOnClickListener(item2.clickListener);
    }

    public static class SingleLineIconItem {
        private final View.OnClickListener clickListener;
        private final int iconRes;
        /**
         * Null means the icon is drawn with its own colours.
         */
        private final Integer tintColor;
        private final int titleRes;

        public SingleLineIconItem(int iconRes2, Integer tintColor2, int titleRes2, View.OnClickListener clickListener2) {
            this.iconRes = iconRes2;
            this.titleRes = titleRes2;
            this.clickListener = clickListener2;
            this.tintColor = tintColor2;
        }

        /**
         * Same as the four-argument constructor with a null tint.
         */
        public SingleLineIconItem(int iconRes2, int titleRes2, View.OnClickListener clickListener2) {
            this(iconRes2, null, titleRes2, clickListener2);
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.root)
        ViewGroup dialogRoot;
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        TextView text;

        VH(View v) {
            super(v);
        }
    }
}
