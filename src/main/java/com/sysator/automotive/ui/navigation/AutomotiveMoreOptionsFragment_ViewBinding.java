/*
 * Binds the options container and attaches click handlers for the two action buttons, all three
 * views being required. The clicked views are kept so unbind can detach their listeners, and the
 * base dialog binding handles its own views through super.
 */
package com.sysator.automotive.ui.navigation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveMoreOptionsFragment_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
  private AutomotiveMoreOptionsFragment target;

  private View routeOverviewView;

  private View stopNavigationView;

  /**
   * super runs first so the base dialog's views are bound before these fields are set.
   */
  public AutomotiveMoreOptionsFragment_ViewBinding(final AutomotiveMoreOptionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.containerForOptions = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForOptions'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.route_overview_btn, "method 'onRouteOverviewClick'");
    routeOverviewView = view;
    // Clicks go through DebouncingOnClickListener, which ignores a repeat click that comes too
    // soon after the last one.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onRouteOverviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_navigation_btn, "method 'onStopNavigationClick'");
    stopNavigationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onStopNavigationClick();
      }
    });
  }

  /**
   * Detaches both listeners and drops the views so the fragment is no longer reachable through
   * them. It throws on a second call, and the base binding is unbound last.
   */
  @Override
  public void unbind() {
    AutomotiveMoreOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerForOptions = null;

    routeOverviewView.setOnClickListener(null);
    routeOverviewView = null;
    stopNavigationView.setOnClickListener(null);
    stopNavigationView = null;

    super.unbind();
  }
}
