/*
 * Renders one installed locator as a list row: a title plus a radio button whose checked state
 * mirrors the model's selected flag, with the model's click listener attached to both the row and
 * the button.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class LocatorListItemAD extends AdapterDelegate2 {
    public static class VH extends ViewHolder {
        @BindView(R.id.root)
        View root;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.radiogroup_locator_selector)
        RadioGroup groupSelector;
        @BindView(R.id.locator_selected)
        RadioButton locatorSelected;

        VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Immutable data for one row; the listener is supplied by whoever builds the list, so the row
     * itself decides nothing about what a tap does.
     */
    public static class ItemModel {
        final String title;
        final boolean selected;
        final View.OnClickListener clickListener;

        protected ItemModel(String title, boolean selected, View.OnClickListener onClickListener) {
            this.title = title;
            this.selected = selected;
            this.clickListener = onClickListener;
        }
    }

    public LocatorListItemAD() {
        super(ItemModel.class, R.layout.settings_locator_row);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
        VH holder = (VH) viewHolder;
        ItemModel itemModel = (ItemModel) model;

        holder.title.setText(itemModel.title);
        holder.root.setOnClickListener(itemModel.clickListener);
        holder.locatorSelected.setOnClickListener(itemModel.clickListener);
        // Rows are recycled, so the unselected case must clear the check explicitly or a row
        // reused from a selected locator would stay checked.
        if (itemModel.selected) {
            holder.groupSelector.check(R.id.locator_selected);
        } else {
            holder.groupSelector.clearCheck();
        }
    }
}
