/*
 * Binds a nearby-places button row: each bind wires the item's click listener to the button and
 * sets the second line to a fixed call-to-action string resource.
 */
package com.sysator.ui.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

public final class NearbyPlacesButtonDelegate extends ListItemBinder {

    public NearbyPlacesButtonDelegate() {
        super(Item.class, R.layout.nearby_places_button_with_separator);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object data) {
        final CachedViewHolder viewHolder = (CachedViewHolder) holder;
        final Item item = (Item) data;
        // A null clickListener in the Item removes any listener a recycled row had on the button.
        viewHolder.findView(R.id.nearby_places_btn).setOnClickListener(item.clickListener);
        ((TextView)viewHolder.findView(R.id.nearby_places_second_line)).setText(R.string.details_nearby_places_call_to_action);
    }

    /**
     * Immutable holder of the button's listener; its class is passed to the base class together
     * with the layout.
     */
    public static class Item {
        final View.OnClickListener clickListener;

        public Item(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }


}
