/*
 * Renders RoadbookItem rows from the roadbook_route_info layout. createViewHolder wraps the
 * inflated row in a VH whose itineraryView is filled through its annotation. bindViewHolder then
 * passes that view's updateRoute the formatter given at construction, together with the item's
 * route and options.
 */
package com.sysator.ui.route_planner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class RoadbookRouteInfoAdapterDelegate extends AdapterDelegate2 {

  private final NumberFormatter itineraryProvider;

  public RoadbookRouteInfoAdapterDelegate(NumberFormatter itineraryProvider) {
    super(RoadbookItem.class, R.layout.roadbook_route_info);
    this.itineraryProvider = itineraryProvider;
  }

  @Override
  public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
    return new VH(view);
  }

  /**
   * Both casts assume the holder came from createViewHolder and the data is a RoadbookItem;
   * anything else throws ClassCastException.
   */
  @Override
  public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
    VH viewHolder = (VH) holder;
    RoadbookItem item = (RoadbookItem) data;
    viewHolder.itineraryView.updateRoute(
      itineraryProvider,
      item.route,
      item.itinerary
    );
  }

  public static class VH extends AdapterDelegate2.ViewHolder {
    @BindView(R.id.itinerary_view)
    ItineraryView itineraryView;

    VH(View itemView) {
      super(itemView);
    }
  }

  /**
   * Pairs the options and the roadbook that bindViewHolder hands to updateRoute; neither is
   * checked for null here.
   */
  public static class RoadbookItem {
    public final RouteOptions itinerary;
    public final Roadbook route;

    public RoadbookItem(RouteOptions itinerary, Roadbook route) {
      this.itinerary = itinerary;
      this.route = route;
    }
  }

}
