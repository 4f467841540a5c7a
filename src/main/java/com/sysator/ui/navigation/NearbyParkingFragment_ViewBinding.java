/*
 * Looks up NearbyParkingFragment's toolbar, list, spinner and empty view by id, throwing if any is
 * missing or of the wrong type, and clears them again in unbind.
 */
package com.sysator.ui.navigation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class NearbyParkingFragment_ViewBinding implements Unbinder {
  private NearbyParkingFragment target;

  /**
   * No click listeners are attached here, so unbind has only fields to clear.
   */
  public NearbyParkingFragment_ViewBinding(NearbyParkingFragment target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spinner = butterknife.internal.Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.parkingLotsEmptyView = butterknife.internal.Utils.findRequiredView(source, R.id.parking_lots_empty_view, "field 'parkingLotsEmptyView'");
  }

  @Override
  public void unbind() {
    NearbyParkingFragment target = this.target;
    // Because target is nulled before the fields, a second unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.spinner = null;
    target.parkingLotsEmptyView = null;
  }
}
