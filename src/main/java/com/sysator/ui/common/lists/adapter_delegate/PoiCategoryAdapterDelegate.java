/*
 * Lists POI categories as rows with an icon and a title, and hands clicks to a hook that
 * subclasses can override. The constructor registers PoiCategory with the category_result_row
 * layout. bindViewHolder resolves the icon from the category key and attaches a listener that
 * calls onItemClicked with that row's category.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.geocoding.model.PoiIconResolver;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public class PoiCategoryAdapterDelegate extends AdapterDelegate2 {

    public PoiCategoryAdapterDelegate() {
        super(PoiCategory.class, R.layout.category_result_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        VH holder = (VH) viewHolder;
        PoiCategory category = (PoiCategory) object;
        // The icon is chosen by the category key through the shared PoiIconResolver instance, not
        // by the title.
        int iconResource = PoiIconResolver.getInstance().getPoiIcon(category.getKey());

        holder.image.setImageResource(iconResource);
        holder.text.setText(category.getTitle());
        // A new listener is created on each bind and captures that bind's category, so after
        // recycling a click reports the category now shown.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getAdapterPosition();
                onItemClicked(category);
            }
        });
    }

    /**
     * Does nothing here. A subclass overrides it to act on a tapped category, which is possible
     * because this class is not final.
     */
    protected void onItemClicked(PoiCategory category) {
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.category_image) ImageView image;
        @BindView(R.id.category_text) TextView text;
        @BindView(R.id.category_item) View item;

        VH(View view) {
            super(view);
        }
    }
}
