/*
 * Shows a list of text options, each row with its own text resource, colour and click listener.
 * The constructor registers OptionItem with the more_options_row layout, createViewHolder wraps
 * each row in VH, and bindViewHolder copies an OptionItem's values onto the row.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class NavigationOptionsAdapterDelegate extends AdapterDelegate2 {

    public NavigationOptionsAdapterDelegate() {
        super(OptionItem.class, R.layout.more_options_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        VH holder = (VH) viewHolder;
        OptionItem item = (OptionItem) object;
        // The listener, text and colour are all set on every bind, so a recycled row takes on
        // every value of the new item.
        holder.layout.setOnClickListener(item.listener);
        holder.optionText.setText(item.textResId);
        holder.optionText.setTextColor(item.textColor);
    }

    public static class OptionItem {
        /**
         * textResId is a string resource id passed to setText(int). textColor is a colour value
         * passed to setTextColor(int), not a resource id.
         */
        final int textResId;
        final int textColor;
        final View.OnClickListener listener;

        public OptionItem(int textResId, int color, View.OnClickListener listener) {
            this.textResId = textResId;
            textColor = color;
            this.listener = listener;
        }
    }

    static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.option_layout) ViewGroup layout;
        @BindView(R.id.option_text) TextView optionText;

        VH(View view) {
            super(view);
        }
    }
}
