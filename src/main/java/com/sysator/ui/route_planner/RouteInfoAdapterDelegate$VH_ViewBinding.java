/*
 * Looks up the five child views a RouteInfoAdapterDelegate.VH needs in its row and releases them
 * on unbind. No click handling is attached here, because RouteInfoAdapterDelegate sets its
 * listeners itself while binding.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class RouteInfoAdapterDelegate$VH_ViewBinding implements Unbinder {
  private RouteInfoAdapterDelegate.VH target;

  public RouteInfoAdapterDelegate$VH_ViewBinding(RouteInfoAdapterDelegate.VH target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.itineraryView = Utils.findRequiredViewAsType(source, R.id.itinerary_view, "field 'itineraryView'", ItineraryView.class);
    // The navigate button, its container and the margin view are used only as plain Views, so they
    // are looked up without a type check, though an absent id still throws.
    target.routeNavigateBtn = Utils.findRequiredView(source, R.id.route_navigate_btn, "field 'routeNavigateBtn'");
    target.routeNavigateContainer = Utils.findRequiredView(source, R.id.route_navigate_container, "field 'routeNavigateContainer'");
    target.invisibleMarginView = Utils.findRequiredView(source, R.id.invisible_margin_view, "field 'invisibleMarginView'");
  }

  @Override
  public void unbind() {
    RouteInfoAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.itineraryView = null;
    target.routeNavigateBtn = null;
    target.routeNavigateContainer = null;
    target.invisibleMarginView = null;
  }
}
