/*
 * Butter Knife binding that finds the fragment's four annotated views and two clickable buttons in
 * a source view. It assigns the views to the fragment's fields and wires the buttons to its click
 * methods. unbind reverses this exactly once.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NCircularProgressButton;

public class BetterRouteFragment_ViewBinding implements Unbinder {
  private BetterRouteFragment target;

  /**
   * Button references are kept only so that unbind can remove their listeners.
   */
  private View cancelButton;
  private View goButton;

  public BetterRouteFragment_ViewBinding(final BetterRouteFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong type.
    // The quoted strings name the field or method in that error.
    target.betterRouteContainer = butterknife.internal.Utils.findRequiredView(source, R.id.better_route_container, "field 'betterRouteContainer'");
    target.saveTimeTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.better_route_time_txt, "field 'saveTimeTxt'", TextView.class);
    target.routeNameTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.better_route_detour_txt, "field 'routeNameTxt'", TextView.class);
    target.betterRouteCountdown = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.better_route_cancel_pb, "field 'betterRouteCountdown'", NCircularProgressButton.class);
    cancelButton = butterknife.internal.Utils.findRequiredView(source, R.id.better_route_cancel_btn, "method 'onCancelClicked'");
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before calling the
    // fragment method.
    cancelButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    goButton = butterknife.internal.Utils.findRequiredView(source, R.id.better_route_go_to_btn, "method 'onNavigateClicked'");
    goButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onNavigateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BetterRouteFragment target = this.target;
    // A second unbind throws IllegalStateException because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betterRouteContainer = null;
    target.saveTimeTxt = null;
    target.routeNameTxt = null;
    target.betterRouteCountdown = null;

    // Removing the listeners means the buttons no longer hold the anonymous listeners that
    // reference the fragment.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    goButton.setOnClickListener(null);
    goButton = null;
  }
}
