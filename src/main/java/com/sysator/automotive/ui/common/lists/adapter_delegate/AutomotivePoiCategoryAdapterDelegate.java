/*
 * Shows POI categories as automotive rows, each with an icon chosen from the category key and a
 * title. Each bind attaches a click listener that passes the row's category to onCategoryClick.
 * That method is empty here, so a tap has an effect only in a subclass that overrides it.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.geocoding.model.PoiIconResolver;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public class AutomotivePoiCategoryAdapterDelegate extends AdapterDelegate2 {

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.category_image)
        ImageView image;
        @BindView(R.id.category_item)
        View item;
        @BindView(R.id.category_text)
        TextView text;

        VH(View view) {
            super(view);
        }
    }

    public AutomotivePoiCategoryAdapterDelegate() {
        super(PoiCategory.class, R.layout.automotive_category_result_row);
    }

    /**
     * Called from the row's click listener with the category bound at that moment.
     */
    protected void onCategoryClick(PoiCategory category) {

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        PoiCategory poiCategory = (PoiCategory) item;
        // The icon is resolved from the category key through the shared PoiIconResolver instance.
        vh.image.setImageResource(PoiIconResolver.getInstance().getAiPoiIcon(poiCategory.getKey()));
        vh.text.setText(poiCategory.getTitle());
        // Each bind attaches a new listener, which replaces the recycled row's old one and
        // captures this row's category.
        vh.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                vh.getAdapterPosition();
                AutomotivePoiCategoryAdapterDelegate.this.onCategoryClick(poiCategory);
            }
        });
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }
}
