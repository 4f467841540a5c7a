/*
 * Binds NavigationBarFragment's views with required lookups and wires its two buttons to the
 * fragment's click methods. The clickable views are kept in fields so unbind can detach their
 * listeners as well as null the fragment's fields. The parking view serves both as a field and as
 * a click target.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class NavigationBarFragment_ViewBinding implements Unbinder {
  private NavigationBarFragment target;

  private View viewNavigationOptions;
  private View viewParkingNavigation;

  public NavigationBarFragment_ViewBinding(final NavigationBarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout, so this layout must
    // contain all of these views.
    target.currentTimeToDestination = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.current_time_to_destination, "field 'currentTimeToDestination'", TextView.class);
    target.currentEta = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.current_eta, "field 'currentEta'", TextView.class);
    target.distanceToDestination = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.distance_to_destination, "field 'distanceToDestination'", TextView.class);
    // A single lookup feeds both the parkingNavigation field and the click handler. The
    // description names both uses for the error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.parking_navigation, "field 'parkingNavigation' and method 'onParkingClicked'");
    target.parkingNavigation = view;
    viewParkingNavigation = view;
    // DebouncingOnClickListener suppresses a rapid repeated click, so a double tap triggers
    // onParkingClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onParkingClicked();
      }
    });
    // This view has no field on the fragment and is kept only here, for the click handler and its
    // removal in unbind.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.navigation_options, "method 'onMoreOptionsClicked'");
    viewNavigationOptions = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onMoreOptionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationBarFragment target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTimeToDestination = null;
    target.currentEta = null;
    target.distanceToDestination = null;
    target.parkingNavigation = null;

    // Listeners are removed so the detached views no longer hold the anonymous classes that
    // reference the fragment.
    viewParkingNavigation.setOnClickListener(null);
    viewParkingNavigation = null;
    viewNavigationOptions.setOnClickListener(null);
    viewNavigationOptions = null;
  }
}
