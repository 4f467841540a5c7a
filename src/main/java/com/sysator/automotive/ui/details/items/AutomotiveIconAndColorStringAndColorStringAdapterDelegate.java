/*
 * Renders a details row with an optional icon and two text lines. Each line comes from a string
 * resource or a CharSequence and can be recolored. Callers fill a Builder, build() copies its
 * fields into a RowData, and the adapter passes that RowData to onBindViewHolder, which writes it
 * into a VH. Because holders are reused, every bind sets icon visibility, both texts and the click
 * listener again, while text colors are applied only when non-null.
 */
package com.sysator.automotive.ui.details.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveIconAndColorStringAndColorStringAdapterDelegate extends AdapterDelegate2 {

    public static final class Builder {

        public Builder() {
        }

        /**
         * Resource ids default to 0, which means unset. onBindViewHolder treats only values above
         * 0 as resources, so with titleRes 0 the CharSequence title is shown instead.
         */
        public int iconRes = 0;
        public Integer titleColor = null;
        public int titleRes = 0;
        public Integer secondTitleColor = null;
        public int secondTitleRes = 0;
        /**
         * Unlike the other fields, these two text fields are package-private, so only code in this
         * package can supply plain text; other callers must use the resource ids.
         */
        CharSequence title = null;
        CharSequence secondTitle = null;
        public View.OnClickListener clickListener = null;

        public final RowData build() {
            return new RowData(iconRes, titleColor, titleRes, title, secondTitleColor, secondTitleRes, secondTitle, clickListener);
        }
    }

    /**
     * Holds one row's values as copied from the Builder. All fields are final, so a built row does
     * not change afterwards.
     */
    public static class RowData {

        protected RowData(int iconRes, Integer titleColor, int titleRes, CharSequence title,
                          Integer secondTitleColor, int secondTitleRes, CharSequence secondTitle,
                          View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleColor = titleColor;
            this.titleRes = titleRes;
            this.title = title;
            this.secondTitleColor = secondTitleColor;
            this.secondTitleRes = secondTitleRes;
            this.secondTitle = secondTitle;
            this.clickListener = clickListener;
        }

        final int iconRes;
        final Integer titleColor;
        final int titleRes;
        final CharSequence title;
        final Integer secondTitleColor;
        final int secondTitleRes;
        final CharSequence secondTitle;
        final View.OnClickListener clickListener;
    }

    private Context context;

    public AutomotiveIconAndColorStringAndColorStringAdapterDelegate(Context context) {
        // Registers RowData as the item type this delegate handles, together with the layout
        // inflated for its rows.
        super(RowData.class, R.layout.automotive_details_single_row_double_string);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        VH holder = (VH) viewHolder;
        final RowData rowData = (RowData) item;
        // An iconRes of 0 or less hides the icon with GONE, which removes it from the layout;
        // otherwise the resource is set.
        holder.icon.setVisibility(rowData.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (rowData.iconRes > 0) {
            holder.icon.setImageResource(rowData.iconRes);
        }
        // A resource id wins over text. For example, titleRes 5 with title "x" shows resource 5's
        // string, while titleRes 0 shows "x".
        if (rowData.titleRes > 0) {
            holder.title.setText(rowData.titleRes);
        } else {
            holder.title.setText(rowData.title);
        }
        if (rowData.secondTitleRes > 0) {
            holder.secondTitle.setText(rowData.secondTitleRes);
        } else {
            holder.secondTitle.setText(rowData.secondTitle);
        }
        if (rowData.titleColor != null) {
            holder.title.setTextColor(rowData.titleColor);
        }
        if (rowData.secondTitleColor != null) {
            holder.secondTitle.setTextColor(rowData.secondTitleColor);
        }
        // The listener is set on the second line only, but the whole row is marked clickable
        // whenever a listener exists. A null listener removes one left on a reused holder.
        holder.secondTitle.setOnClickListener(rowData.clickListener);
        holder.itemView.setClickable(rowData.clickListener != null);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * The icon, title and secondTitle fields are filled by this holder's ViewBinding class from
     * the row layout.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(com.batch.android.R.id.icon)
        ImageView icon;
        @BindView(R.id.second_title_text)
        TextView title, secondTitle;

        VH(View itemView) {
            super(itemView);
        }
    }
}
