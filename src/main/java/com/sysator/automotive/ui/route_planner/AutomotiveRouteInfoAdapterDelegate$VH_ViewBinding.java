/*
 * Binds the nine views of AutomotiveRouteInfoAdapterDelegate.VH by id under the row's view: five
 * TextViews for time, distance, via, traffic and arrival, and four TintableImageViews for the
 * tolls, highway, ferry and traffic icons. Every lookup is required and type-checked, so the row
 * layout must supply each id with a matching view type. unbind nulls all nine fields and throws
 * IllegalStateException if called twice.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class AutomotiveRouteInfoAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveRouteInfoAdapterDelegate.VH target;

  public AutomotiveRouteInfoAdapterDelegate$VH_ViewBinding(AutomotiveRouteInfoAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Each TextView lookup fails if the id resolves to a view that is not a TextView.
    target.timeToDestination = Utils.findRequiredViewAsType(source, R.id.time_to_destination, "field 'timeToDestination'", TextView.class);
    target.distanceToDestination = Utils.findRequiredViewAsType(source, R.id.distance_to_destination, "field 'distanceToDestination'", TextView.class);
    target.routeVia = Utils.findRequiredViewAsType(source, R.id.route_via, "field 'routeVia'", TextView.class);
    target.trafficInfo = Utils.findRequiredViewAsType(source, R.id.traffic_info, "field 'trafficInfo'", TextView.class);
    target.expectedTimeArrival = Utils.findRequiredViewAsType(source, R.id.expected_time_arrival, "field 'expectedTimeArrival'", TextView.class);
    // The icons must be TintableImageView because the delegate tints them with a colour filter in
    // setIconActive.
    target.iconTolls = Utils.findRequiredViewAsType(source, R.id.route_icon_tolls, "field 'iconTolls'", TintableImageView.class);
    target.iconHighway = Utils.findRequiredViewAsType(source, R.id.route_icon_highway, "field 'iconHighway'", TintableImageView.class);
    target.iconFerry = Utils.findRequiredViewAsType(source, R.id.route_icon_ferry, "field 'iconFerry'", TintableImageView.class);
    target.iconTraffic = Utils.findRequiredViewAsType(source, R.id.route_icon_traffic, "field 'iconTraffic'", TintableImageView.class);
  }

  @Override
  public void unbind() {
    AutomotiveRouteInfoAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields is what makes a repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.timeToDestination = null;
    target.distanceToDestination = null;
    target.routeVia = null;
    target.trafficInfo = null;
    target.expectedTimeArrival = null;
    target.iconTolls = null;
    target.iconHighway = null;
    target.iconFerry = null;
    target.iconTraffic = null;
  }
}
