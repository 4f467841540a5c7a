/*
 * Connects the parking fragment's view fields to views found by id in its inflated layout, and
 * later clears them. The constructor fills all five fields from the source view; unbind nulls the
 * same five and can run only once per binding.
 */
package com.sysator.automotive.ui.navigation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveNearbyParkingFragment_ViewBinding implements Unbinder {
  private AutomotiveNearbyParkingFragment target;

  @UiThread
  public AutomotiveNearbyParkingFragment_ViewBinding(AutomotiveNearbyParkingFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is the wrong type, and
    // the field name in quotes appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.nearbyParkingEmptyView = Utils.findRequiredView(source, R.id.nearby_parking_empty_view, "field 'nearbyParkingEmptyView'");
    target.nearbyParkingEmptyState = Utils.findRequiredViewAsType(source, R.id.nearby_parking_empty_state, "field 'nearbyParkingEmptyState'", AutomotiveEmptyStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.spinner = Utils.findRequiredView(source, R.id.waiting_spinner, "field 'spinner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomotiveNearbyParkingFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even if nulling the fields fails, a
    // repeated unbind call still throws.
    this.target = null;

    target.recyclerView = null;
    target.nearbyParkingEmptyView = null;
    target.nearbyParkingEmptyState = null;
    target.toolbar = null;
    target.spinner = null;
  }
}
