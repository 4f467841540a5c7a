/*
 * Puts the itinerary_view child of a row into the itineraryView field of a
 * RoadbookRouteInfoAdapterDelegate.VH and nulls that field on unbind.
 */
package com.sysator.ui.route_planner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class RoadbookRouteInfoAdapterDelegate$VH_ViewBinding implements Unbinder {
  private RoadbookRouteInfoAdapterDelegate.VH target;

  public RoadbookRouteInfoAdapterDelegate$VH_ViewBinding(RoadbookRouteInfoAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.itineraryView = Utils.findRequiredViewAsType(source, R.id.itinerary_view, "field 'itineraryView'", ItineraryView.class);
  }

  @Override
  public void unbind() {
    RoadbookRouteInfoAdapterDelegate.VH target = this.target;
    // The target reference is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itineraryView = null;
  }
}
