/*
 * Wires MapViewerFragment to its layout with Butter Knife. The constructor finds each required
 * view in source and casts it into the fragment's field. For clickable views it also attaches a
 * debouncing listener that calls the fragment's handler. Views that carry listeners are kept in
 * this object's own fields so that unbind can detach them. unbind nulls the fragment fields and
 * removes the listeners. It may run only once per binding, because it clears target first and
 * throws on a second call.
 */
package com.sysator.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.ui.common.views.CompassButton;
import com.sysator.ui.common.views.FloatingSquaredButton;

public class MapViewerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the binding as
   * already released.
   */
  private MapViewerFragment target;

  /**
   * Private references to the views that got click listeners. unbind needs them because it nulls
   * the fragment's own fields before it removes the listeners.
   */
  private View dashboardBtnView;

  private View compassButtonView;

  private View toolbarView;

  private View rtmlButtonView;

  private View waitingForGpsView;

  private View trafficLayerBtnView;

  public MapViewerFragment_ViewBinding(final MapViewerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field and method in that error message. The same view object is reused for the field, the
    // local reference and the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onToolbarClicked'");
    target.toolbar = butterknife.internal.Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // replaces it with null. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onToolbarClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.compass_mode_btn, "field 'compassButton' and method 'onCompassClicked'");
    target.compassButton = butterknife.internal.Utils.castView(view, R.id.compass_mode_btn, "field 'compassButton'", CompassButton.class);
    compassButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCompassClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rtml, "field 'rtmlButton' and method 'onRtmlClicked'");
    target.rtmlButton = butterknife.internal.Utils.castView(view, R.id.rtml, "field 'rtmlButton'", FloatingSquaredButton.class);
    rtmlButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onRtmlClicked();
      }
    });
    // Bound without a listener, so no private reference is kept for it.
    target.rtmlContainer = butterknife.internal.Utils.findRequiredView(source, R.id.rtml_container, "field 'rtmlContainer'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.map_viewer_waiting_for_gps, "field 'waitingForGpsView' and method 'onWaitingForLocationClicked'");
    // Stored as a plain View with no cast, unlike the button fields.
    target.waitingForGpsView = view;
    waitingForGpsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onWaitingForLocationClicked();
      }
    });
    target.updatesNotification = butterknife.internal.Utils.findRequiredView(source, R.id.updates_notification, "field 'updatesNotification'");
    target.trafficLayerBtnContainer = butterknife.internal.Utils.findRequiredView(source, R.id.traffic_layer_btn_container, "field 'trafficLayerBtnContainer'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.traffic_layer_btn, "field 'trafficLayerBtn' and method 'onTrafficClicked'");
    target.trafficLayerBtn = butterknife.internal.Utils.castView(view, R.id.traffic_layer_btn, "field 'trafficLayerBtn'", FloatingSquaredButton.class);
    trafficLayerBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onTrafficClicked();
      }
    });
    target.trafficGlow = butterknife.internal.Utils.findRequiredView(source, R.id.traffic_glow, "field 'trafficGlow'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.dashboard_btn, "field 'dashboardBtn' and method 'onDashboardClicked'");
    target.dashboardBtn = butterknife.internal.Utils.castView(view, R.id.dashboard_btn, "field 'dashboardBtn'", FloatingSquaredButton.class);
    dashboardBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDashboardClicked();
      }
    });
    target.toolbarLayout = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    // findRequiredViewAsType does the lookup and the cast in one call; nBanner has no click
    // handler.
    target.nBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
  }

  @Override
  public void unbind() {
    MapViewerFragment target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on view references that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.compassButton = null;
    target.rtmlButton = null;
    target.rtmlContainer = null;
    target.waitingForGpsView = null;
    target.updatesNotification = null;
    target.trafficLayerBtnContainer = null;
    target.trafficLayerBtn = null;
    target.trafficGlow = null;
    target.dashboardBtn = null;
    target.toolbarLayout = null;
    target.nBanner = null;

    // Removing each listener drops the fragment reference it captured, so these views no longer
    // keep the fragment alive.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    compassButtonView.setOnClickListener(null);
    compassButtonView = null;
    rtmlButtonView.setOnClickListener(null);
    rtmlButtonView = null;
    waitingForGpsView.setOnClickListener(null);
    waitingForGpsView = null;
    trafficLayerBtnView.setOnClickListener(null);
    trafficLayerBtnView = null;
    dashboardBtnView.setOnClickListener(null);
    dashboardBtnView = null;
  }
}
