/*
 * Attaches an AutomotiveNavigationBarFragment to its layout. Three labels are looked up by id and
 * stored on the fragment. The parking, options and stop views each get a click listener that
 * forwards to the matching fragment method. The parking view is both a bound field and a click
 * target, so it is stored in two places. unbind undoes all of this and may run only once.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveNavigationBarFragment_ViewBinding implements Unbinder {
  private AutomotiveNavigationBarFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners; only the parking view
   * is also exposed as a fragment field.
   */
  private View parkingView;

  private View optionsView;

  private View stopView;

  public AutomotiveNavigationBarFragment_ViewBinding(final AutomotiveNavigationBarFragment target,
      View source) {
    this.target = target;

    View view;
    target.currentTimeToDestination = Utils.findRequiredViewAsType(source, R.id.current_time_to_destination, "field 'currentTimeToDestination'", TextView.class);
    target.currentEta = Utils.findRequiredViewAsType(source, R.id.current_eta, "field 'currentEta'", TextView.class);
    target.distanceToDestination = Utils.findRequiredViewAsType(source, R.id.distance_to_destination, "field 'distanceToDestination'", TextView.class);
    // One lookup serves both the parkingNavigation field and the onParkingClicked handler, which
    // is why the failure description names both.
    view = Utils.findRequiredView(source, R.id.parking_navigation, "field 'parkingNavigation' and method 'onParkingClicked'");
    target.parkingNavigation = view;
    parkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParkingClicked();
      }
    });
    // The options and stop views are not stored on the fragment; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.navigation_options, "method 'onMoreOptionsClicked'");
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_navigation, "method 'onStopNavigationClick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopNavigationClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveNavigationBarFragment target = this.target;
    // A null target means unbind has already run, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTimeToDestination = null;
    target.currentEta = null;
    target.distanceToDestination = null;
    target.parkingNavigation = null;

    // Removing the listeners drops the views' references back to the fragment.
    parkingView.setOnClickListener(null);
    parkingView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
