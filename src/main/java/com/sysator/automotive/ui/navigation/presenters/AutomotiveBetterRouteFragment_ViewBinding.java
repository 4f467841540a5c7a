/*
 * Connects an AutomotiveBetterRouteFragment to its inflated layout. The constructor looks up the
 * container, the two labels and the countdown indicator by id and stores them on the fragment. It
 * then attaches click listeners that forward the cancel and go-to buttons to onCancelClicked and
 * onNavigateClicked. unbind reverses all of this and may run only once.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.NCircularProgress;

public class AutomotiveBetterRouteFragment_ViewBinding implements Unbinder {
  private AutomotiveBetterRouteFragment target;

  /**
   * The button references are kept only so unbind can remove their listeners.
   */
  private View cancelButton;

  private View goToButton;

  public AutomotiveBetterRouteFragment_ViewBinding(final AutomotiveBetterRouteFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent from source.
    target.betterRouteContainer = Utils.findRequiredView(source, R.id.better_route_container, "field 'betterRouteContainer'");
    target.saveTimeTxt = Utils.findRequiredViewAsType(source, R.id.better_route_time_txt, "field 'saveTimeTxt'", TextView.class);
    target.routeNameTxt = Utils.findRequiredViewAsType(source, R.id.better_route_detour_txt, "field 'routeNameTxt'", TextView.class);
    target.betterRouteCountdown = Utils.findRequiredViewAsType(source, R.id.better_route_cancel_pb, "field 'betterRouteCountdown'", NCircularProgress.class);
    view = Utils.findRequiredView(source, R.id.better_route_cancel_btn, "method 'onCancelClicked'");
    cancelButton = view;
    // DebouncingOnClickListener drops taps that follow too closely on another, so a quick double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.better_route_go_to_btn, "method 'onNavigateClicked'");
    goToButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveBetterRouteFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betterRouteContainer = null;
    target.saveTimeTxt = null;
    target.routeNameTxt = null;
    target.betterRouteCountdown = null;

    // Detaching the listeners leaves the buttons holding no reference to the fragment after
    // unbinding.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    goToButton.setOnClickListener(null);
    goToButton = null;
  }
}
