/*
 * Binds AutomotiveLocationWarningsPresenter's three view fields by id within a source view, and
 * routes clicks on als_turn_location_on_btn to onTurnOnLocationServices. The listener is
 * ButterKnife's DebouncingOnClickListener, which drops clicks arriving too soon after an accepted
 * one. unbind nulls the fields, removes the listener and drops the button reference. A second call
 * throws IllegalStateException.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;

public class AutomotiveLocationWarningsPresenter_ViewBinding implements Unbinder {
  private AutomotiveLocationWarningsPresenter target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View turnLocationOnButton;

  public AutomotiveLocationWarningsPresenter_ViewBinding(
      final AutomotiveLocationWarningsPresenter target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, so any view type with this id is accepted.
    target.locationServicesContainer = Utils.findRequiredView(source, R.id.als_location_services_layout, "field 'locationServicesContainer'");
    target.locationServicesEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.als_empty_state_image, "field 'locationServicesEmptyStateImage'", ImageView.class);
    target.waitingForLocationEmptyState = Utils.findRequiredViewAsType(source, R.id.alw_waiting_for_location_layout, "field 'waitingForLocationEmptyState'", AutomotiveEmptyStateView.class);
    // The button must exist even though the presenter has no field for it. Its id is only needed
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.als_turn_location_on_btn, "method 'onTurnOnLocationServices'");
    turnLocationOnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnOnLocationServices();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveLocationWarningsPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationServicesContainer = null;
    target.locationServicesEmptyStateImage = null;
    target.waitingForLocationEmptyState = null;

    // Removing the listener releases the anonymous class's reference to target.
    turnLocationOnButton.setOnClickListener(null);
    turnLocationOnButton = null;
  }
}
