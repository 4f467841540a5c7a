/*
 * Connects NavigationFragment's fields to views in its inflated layout and attaches debounced
 * click listeners that forward to its compass, waiting-for-GPS and rtml handlers. The constructor
 * fills every field and fails if a required id is absent or of the wrong type. It also records
 * each clicked view in a field of its own. unbind must be called at most once; it clears the
 * fragment's fields and removes each listener so the views no longer reach the fragment.
 */
package com.sysator.ui.navigation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.CompassButton;
import com.sysator.ui.common.views.FloatingSquaredButton;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * These three fields hold the views that received listeners, so unbind can detach them even
   * after the fragment's own fields are cleared.
   */
  private View compassModeBtnView;

  private View rtmlView;

  private View waitingForGpsBindingView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the description string names the
    // field in that error. The portrait and landscape containers are both required, so the layout
    // must contain both sets of ids.
    target.topContainer = butterknife.internal.Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.maneuversPlaceHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.maneuvers_place_holder, "field 'maneuversPlaceHolder'", ViewGroup.class);
    target.maneuversDistancePlaceHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.maneuvers_distance_place_holder, "field 'maneuversDistancePlaceHolder'", ViewGroup.class);
    target.lanesPlaceHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lanes_place_holder, "field 'lanesPlaceHolder'", ViewGroup.class);
    target.stopNavigationPlaceHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stop_navigation_place_holder, "field 'stopNavigationPlaceHolder'", ViewGroup.class);
    target.speedometerPlaceholder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.speedometer_place_holder, "field 'speedometerPlaceholder'", ViewGroup.class);
    target.radarsPlaceholder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radars_place_holder, "field 'radarsPlaceholder'", ViewGroup.class);
    target.bottomBarContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_bar_container, "field 'bottomBarContainer'", ViewGroup.class);
    target.soundControlContainerPortrait = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sound_control_container_portrait, "field 'soundControlContainerPortrait'", ViewGroup.class);
    target.soundControlContainerLandscape = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sound_control_container_landscape, "field 'soundControlContainerLandscape'", ViewGroup.class);
    target.wdw_container_navigation_portrait = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wdw_container_navigation_portrait, "field 'wdw_container_navigation_portrait'", ViewGroup.class);
    target.wdw_container_navigation_landscape = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wdw_container_navigation_landscape, "field 'wdw_container_navigation_landscape'", ViewGroup.class);
    // The compass view is looked up once and serves two roles: it becomes the typed compassButton
    // field through castView, and it is the click source for onCompassClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.compass_mode_btn, "field 'compassButton' and method 'onCompassClicked'");
    target.compassButton = butterknife.internal.Utils.castView(view, R.id.compass_mode_btn, "field 'compassButton'", CompassButton.class);
    compassModeBtnView = view;
    // ButterKnife's debouncing listener briefly disables itself after each click it forwards, so a
    // rapid double tap calls onCompassClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked();
      }
    });
    target.rtmlContainer = butterknife.internal.Utils.findRequiredView(source, R.id.rtml_container, "field 'rtmlContainer'");
    // The waiting-for-GPS view is stored both in the fragment field and in this binding; unbind
    // uses the binding's own copy after it has already nulled the fragment field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.map_viewer_waiting_for_gps, "field 'waitingForGpsView' and method 'onWaitingForLocationClicked'");
    target.waitingForGpsView = view;
    waitingForGpsBindingView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaitingForLocationClicked();
      }
    });
    target.dashboardBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dashboard_btn, "field 'dashboardBtn'", FloatingSquaredButton.class);
    // The rtml view gets only a click listener and no fragment field; rtmlContainer above is a
    // separate view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rtml, "method 'onRtmlClicked'");
    rtmlView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRtmlClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // Setting target to null first means a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;
    target.maneuversPlaceHolder = null;
    target.maneuversDistancePlaceHolder = null;
    target.lanesPlaceHolder = null;
    target.stopNavigationPlaceHolder = null;
    target.speedometerPlaceholder = null;
    target.radarsPlaceholder = null;
    target.bottomBarContainer = null;
    target.soundControlContainerPortrait = null;
    target.soundControlContainerLandscape = null;
    target.wdw_container_navigation_portrait = null;
    target.wdw_container_navigation_landscape = null;
    target.compassButton = null;
    target.rtmlContainer = null;
    target.waitingForGpsView = null;
    target.dashboardBtn = null;

    // Listeners are removed only after the fragment fields are cleared, using the references this
    // binding kept.
    compassModeBtnView.setOnClickListener(null);
    compassModeBtnView = null;
    waitingForGpsBindingView.setOnClickListener(null);
    waitingForGpsBindingView = null;
    rtmlView.setOnClickListener(null);
    rtmlView = null;
  }
}
