/*
 * Connects the dashboard fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches debouncing click listeners that call
 * the fragment's handlers; unbind reverses all of it. The clickable views are kept in this object
 * because the fragment has no fields for them, and unbind needs them to detach the listeners.
 */
package com.sysator.automotive.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveDashboardFragment_ViewBinding implements Unbinder {
  private AutomotiveDashboardFragment target;

  private View viewZoomOut;

  private View viewRtml;

  private View viewZoomIn;

  /**
   * Must run on the UI thread after inflation; each findRequired lookup fails when an id is absent
   * or of the wrong type, and its message names the field or method.
   */
  @UiThread
  public AutomotiveDashboardFragment_ViewBinding(final AutomotiveDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", ViewGroup.class);
    target.zoomContainer = Utils.findRequiredViewAsType(source, R.id.zoom_container, "field 'zoomContainer'", ViewGroup.class);
    target.dashboardComponents = Utils.findRequiredView(source, R.id.dashboard_components, "field 'dashboardComponents'");
    target.speedLimitPlaceHolder = Utils.findRequiredView(source, R.id.speed_limit_place_holder, "field 'speedLimitPlaceHolder'");
    target.radarsPlaceholder = Utils.findRequiredViewAsType(source, R.id.radars_place_holder, "field 'radarsPlaceholder'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rtml, "method 'onRtmlClicked'");
    viewRtml = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onRtmlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_in_btn, "method 'onZoomIn'");
    viewZoomIn = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onZoomIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out_btn, "method 'onZoomOut'");
    viewZoomOut = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onZoomOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomotiveDashboardFragment target = this.target;
    // A second unbind throws instead of clearing again; target is nulled first, so this holds even
    // if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
    target.zoomContainer = null;
    target.dashboardComponents = null;
    target.speedLimitPlaceHolder = null;
    target.radarsPlaceholder = null;

    // Removing the listeners stops these views from referencing the fragment through them.
    viewRtml.setOnClickListener(null);
    viewRtml = null;
    viewZoomIn.setOnClickListener(null);
    viewZoomIn = null;
    viewZoomOut.setOnClickListener(null);
    viewZoomOut = null;
  }
}
