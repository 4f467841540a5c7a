/*
 * Binds a nearby-places row: the item's click listener goes onto the row's button, and the second
 * line always shows the same call-to-action string resource. NearbyPlacesItem carries only that
 * listener, so a null listener clears one left on a reused holder. Views are fetched through
 * CachedViewHolder.findView rather than through bound fields.
 */
package com.sysator.automotive.ui.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

public final class AutomotiveNearbyPlacesAdapterDelegate extends ListItemBinder {

    public AutomotiveNearbyPlacesAdapterDelegate() {
        // Registers NearbyPlacesItem as the handled item type, with the row layout to inflate for
        // it.
        super(NearbyPlacesItem.class, R.layout.automotive_nearby_places_row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        CachedViewHolder holder = (CachedViewHolder) viewHolder;
        NearbyPlacesItem nearbyPlacesItem = (NearbyPlacesItem) item;
        holder.findView(R.id.nearby_places_btn).setOnClickListener(nearbyPlacesItem.clickListener);
        ((TextView) holder.findView(R.id.nearby_places_second_line)).setText(R.string.details_nearby_places_call_to_action);
    }


    public static class NearbyPlacesItem {

        public NearbyPlacesItem(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
        final View.OnClickListener clickListener;
    }
}
