/*
 * Binds the two empty-state views and two panel layouts of a LocationWarningsPresenter by id into
 * its fields, and unbind sets them to null again. A binder can be unbound only once.
 */
package com.sysator.ui.route_planner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class LocationWarningsPresenter_ViewBinding implements Unbinder {
  private LocationWarningsPresenter target;

  public LocationWarningsPresenter_ViewBinding(LocationWarningsPresenter target, View source) {
    this.target = target;

    target.locationServicesEmptyStateView = Utils.findRequiredViewAsType(source, R.id.location_services_empty_state, "field 'locationServicesEmptyStateView'", EmptyStateView.class);
    target.waitingForLocationEmptyStateView = Utils.findRequiredViewAsType(source, R.id.waiting_for_location_empty_state, "field 'waitingForLocationEmptyStateView'", EmptyStateView.class);
    // The layout fields are plain View, so findRequiredView fetches them without a type check,
    // failing only if the id is absent.
    target.locationServicesLayout = Utils.findRequiredView(source, R.id.location_services_layout, "field 'locationServicesLayout'");
    target.waitingForLocationLayout = Utils.findRequiredView(source, R.id.waiting_for_location_layout, "field 'waitingForLocationLayout'");
  }

  @Override
  public void unbind() {
    LocationWarningsPresenter target = this.target;
    // After the first unbind target is null, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationServicesEmptyStateView = null;
    target.waitingForLocationEmptyStateView = null;
    target.locationServicesLayout = null;
    target.waitingForLocationLayout = null;
  }
}
