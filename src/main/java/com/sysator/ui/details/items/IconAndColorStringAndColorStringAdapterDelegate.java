/*
 * Shows one list row with an optional icon and two text lines whose text and color come from an
 * immutable Content value. Callers fill a Builder and call build, and the delegate makes a VH for
 * each inflated details_single_row_double_string view. bind then copies one Content into it.
 * Because holders are recycled, bind sets every view property on each call, including restoring
 * each line's text color when no color is given, so nothing carries over from a previous row.
 */
package com.sysator.ui.details.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

/**
 * Row with an optional icon and two strings, each with an optional text color.
 */
public final class IconAndColorStringAndColorStringAdapterDelegate extends AdapterDelegate2 {

    private Context context;

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.second_title_text)
        TextView secondTitle;
        /**
         * Text colors read from the layout on a holder's first bind, and null until then. They
         * belong to each holder, so a recycled row restores its own views' original colors.
         */
        ColorStateList titleDefaultColors;
        ColorStateList secondTitleDefaultColors;
        VH(View view) {
            super(view);
        }
    }

    /**
     * Positive resource ids take precedence over the literal strings. A null color means the
     * layout's text color is used.
     */
    static public class Content {
        final int iconRes;
        final int titleRes;
        final int secondTitleRes;
        final CharSequence title;
        final CharSequence secondTitle;
        final Integer titleColor;
        final Integer secondTitleColor;
        final View.OnClickListener clickListener;

        protected Content(int iconRes, Integer titleColor, int titleRes, CharSequence title, Integer secondTitleColor, int secondTitleRes, CharSequence secondTitle, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleColor = titleColor;
            this.titleRes = titleRes;
            this.secondTitleColor = secondTitleColor;
            this.secondTitleRes = secondTitleRes;
            this.title = title;
            this.secondTitle = secondTitle;
            this.clickListener = clickListener;
        }
    }

    /**
     * Fields start empty: no icon, no resource ids, null texts and colors, no listener. title and
     * secondTitle have no setter and are package-private, so only this package can set them before
     * build.
     */
    @SuppressWarnings("WeakerAccess")
    static public final class Builder {
        public int iconRes = 0;
        public int titleRes = 0;
        public int secondTitleRes = 0;
        public Integer titleColor = null;
        public Integer secondTitleColor = null;
        CharSequence title = null;
        CharSequence secondTitle = null;
        public View.OnClickListener clickListener = null;

        public final Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public final Builder titleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public final Builder secondTitleRes(int secondTitleRes) {
            this.secondTitleRes = secondTitleRes;
            return this;
        }

        public final Builder titleColor(Integer titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public final Builder secondTitleColor(Integer secondTitleColor) {
            this.secondTitleColor = secondTitleColor;
            return this;
        }

        public final Builder clickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public final Content build() {
            return new Content(iconRes, titleColor, titleRes, title, secondTitleColor, secondTitleRes, secondTitle, clickListener);
        }
    }

    public IconAndColorStringAndColorStringAdapterDelegate(Context c) {
        super(Content.class, R.layout.details_single_row_double_string);
        this.context = c;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        // Casts assume the holder came from createViewHolder and the item is a Content; anything
        // else throws ClassCastException.
        VH viewHolder = (VH) holder;
        Content content = (Content) item;
        // Zero or less hides the icon with GONE so the row keeps no space for it; the old image
        // stays set but unseen.
        viewHolder.icon.setVisibility(content.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (content.iconRes > 0) {
            viewHolder.icon.setImageResource(content.iconRes);
        }

        // A positive titleRes wins; otherwise the literal title is shown, and a null title leaves
        // the line empty. Example: titleRes 0 and title "Open" shows Open.
        if (content.titleRes > 0) {
            viewHolder.title.setText(content.titleRes);
        } else {
            viewHolder.title.setText(content.title);
        }

        if (content.secondTitleRes > 0) {
            viewHolder.secondTitle.setText(content.secondTitleRes);
        } else {
            viewHolder.secondTitle.setText(content.secondTitle);
        }

        // A null color restores the layout's text color captured on the first bind.
        if (viewHolder.titleDefaultColors == null) {
            viewHolder.titleDefaultColors = viewHolder.title.getTextColors();
        }
        if (viewHolder.secondTitleDefaultColors == null) {
            viewHolder.secondTitleDefaultColors = viewHolder.secondTitle.getTextColors();
        }
        if(content.titleColor != null) {
            viewHolder.title.setTextColor(content.titleColor);
        } else {
            viewHolder.title.setTextColor(viewHolder.titleDefaultColors);
        }

        if(content.secondTitleColor != null) {
            viewHolder.secondTitle.setTextColor(content.secondTitleColor);
        } else {
            viewHolder.secondTitle.setTextColor(viewHolder.secondTitleDefaultColors);
        }

        // setOnClickListener(null) leaves the view clickable, so setClickable is needed to stop a
        // recycled row without a listener from still reacting to taps.
        viewHolder.itemView.setOnClickListener(content.clickListener);
        viewHolder.itemView.setClickable(content.clickListener != null);
    }
}
