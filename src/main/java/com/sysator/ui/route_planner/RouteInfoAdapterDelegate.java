/*
 * Shows RouteInfoItem rows from the route_planner_route_widget layout in one of two modes fixed at
 * construction. In full mode a row gets 4dp padding on each side, a visible navigate button that
 * reports onNavigate, and a hidden spacer. In compact mode the padding is zero, the button is
 * hidden and the spacer is shown. In both modes a tap on the navigate container reports
 * onRouteSelected. The listener may be null, and then taps do nothing.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.DisplayUtils;

public final class RouteInfoAdapterDelegate extends AdapterDelegate2 {

  private final NumberFormatter itineraryProvider;
  private final RouteInfoListener listener;
  /**
   * Chooses the branch in bind; it is final, so every row bound by one delegate uses the same
   * mode.
   */
  private final boolean compact;

  public RouteInfoAdapterDelegate(
    NumberFormatter itineraryProvider,
    RouteInfoListener listener,
    boolean compact
  ) {
    super(RouteInfoItem.class, R.layout.route_planner_route_widget);
    this.itineraryProvider = itineraryProvider;
    this.listener = listener;
    this.compact = compact;
  }

  @Override
  public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
    return new VH(view);
  }

  @Override
  public final void bind(RecyclerView.ViewHolder holder, Object data) {
    VH viewHolder = (VH) holder;
    RouteInfoItem routeItem = (RouteInfoItem) data;
    Roadbook route = routeItem.route;

    viewHolder.itineraryView.updateRoute(itineraryProvider, route, routeItem.itinerary);

    if (!compact) {
      viewHolder.rootView.setPadding(DisplayUtils.dpToPxRounded(4.0F, viewHolder.getContext()), 0, DisplayUtils.dpToPxRounded(4.0F, viewHolder.getContext()), 0);

      viewHolder.routeNavigateBtn.setVisibility(View.VISIBLE);
      viewHolder.routeNavigateBtn.setVisibility(View.VISIBLE);
      viewHolder.invisibleMarginView.setVisibility(View.GONE);

      // Listeners are set again on each bind because holders are reused; setOnClickListener
      // replaces the previous listener, so the lambda reports the item now shown rather than an
      // earlier one.
      viewHolder.routeNavigateBtn.setOnClickListener(view -> onNavigateClicked(routeItem, view));
    } else {
      viewHolder.rootView.setPadding(0, 0, 0, 0);

      viewHolder.routeNavigateBtn.setVisibility(View.GONE);
      viewHolder.invisibleMarginView.setVisibility(View.VISIBLE);
    }

    viewHolder.routeNavigateContainer.setOnClickListener(view -> onRouteClicked(routeItem, view));
  }

  /**
   * Both handlers ignore the clicked view and drop the event when no listener was supplied.
   */
  private void onNavigateClicked(RouteInfoItem item, View view) {
    if (listener != null) {
      listener.onNavigate(item);
    }
  }

  private void onRouteClicked(RouteInfoItem item, View view) {
    if (listener != null) {
      listener.onRouteSelected(item);
    }
  }

  public static class VH extends AdapterDelegate2.ViewHolder {
    @BindView(R.id.itinerary_view)
    ItineraryView itineraryView;
    @BindView(R.id.root)
    ViewGroup rootView;
    @BindView(R.id.route_navigate_btn)
    View routeNavigateBtn;
    @BindView(R.id.route_navigate_container)
    View routeNavigateContainer;
    @BindView(R.id.invisible_margin_view)
    View invisibleMarginView;

    VH(View itemView) {
      super(itemView);
    }
  }

  public static class RouteInfoItem {
    public final RouteOptions itinerary;
    public final Roadbook route;

    public RouteInfoItem(RouteOptions itinerary, Roadbook route) {
      this.itinerary = itinerary;
      this.route = route;
    }
  }

  /**
   * Callbacks for a row's two tap targets; onNavigate can only come from a full-mode delegate,
   * since compact mode never wires the navigate button.
   */
  public interface RouteInfoListener {
    void onNavigate(RouteInfoItem item);

    void onRouteSelected(RouteInfoItem item);
  }
}
