/*
 * Binds the seven child views of an ItineraryView by id into its fields, which is how
 * ButterKnife.bind fills them. unbind clears those fields and this binder's target, so a binder
 * can be unbound only once.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class ItineraryView_ViewBinding implements Unbinder {
  private ItineraryView target;

  public ItineraryView_ViewBinding(ItineraryView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and uses the
    // quoted field description in its error message.
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.routeDelay = Utils.findRequiredViewAsType(source, R.id.route_delay, "field 'routeDelay'", TextView.class);
    target.routeDistance = Utils.findRequiredViewAsType(source, R.id.route_distance, "field 'routeDistance'", TextView.class);
    target.iconTolls = Utils.findRequiredViewAsType(source, R.id.route_icon_tolls, "field 'iconTolls'", TintableImageView.class);
    target.iconHighway = Utils.findRequiredViewAsType(source, R.id.route_icon_highway, "field 'iconHighway'", TintableImageView.class);
    target.iconFerry = Utils.findRequiredViewAsType(source, R.id.route_icon_ferry, "field 'iconFerry'", TintableImageView.class);
    target.iconTraffic = Utils.findRequiredViewAsType(source, R.id.route_icon_traffic, "field 'iconTraffic'", TintableImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryView target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeName = null;
    target.routeDelay = null;
    target.routeDistance = null;
    target.iconTolls = null;
    target.iconHighway = null;
    target.iconFerry = null;
    target.iconTraffic = null;
  }
}
