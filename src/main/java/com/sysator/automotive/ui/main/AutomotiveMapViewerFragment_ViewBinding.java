/*
 * Binds the map viewer fragment to its layout. The toolbar and search box are plain field lookups.
 * The compass, GPS waiting view and traffic button are each looked up once, stored both as a typed
 * fragment field and as a raw view here, and given a debouncing click listener that calls the
 * fragment. unbind clears the fields, detaches and drops those three listeners, and refuses to run
 * twice.
 */
package com.sysator.automotive.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveCompassButton;
import com.sysator.automotive.ui.common.views.AutomotiveFloatingSquaredButton;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveMapViewerFragment_ViewBinding implements Unbinder {
  private AutomotiveMapViewerFragment target;

  private View viewCompass;

  private View viewWaitingForGps;

  private View viewTraffic;

  @UiThread
  public AutomotiveMapViewerFragment_ViewBinding(final AutomotiveMapViewerFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    // One lookup serves both the field and the method, so its description names both; castView
    // then checks the type for the field alone.
    view = Utils.findRequiredView(source, R.id.compass_mode_btn, "field 'compassButton' and method 'onCompassClicked'");
    target.compassButton = Utils.castView(view, R.id.compass_mode_btn, "field 'compassButton'", AutomotiveCompassButton.class);
    viewCompass = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCompassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_viewer_waiting_for_gps, "field 'waitingForGpsView' and method 'onWaitingForLocationClicked'");
    // No cast is needed because the field is a plain View.
    target.waitingForGpsView = view;
    viewWaitingForGps = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onWaitingForLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_layer_btn, "field 'trafficLayerBtn' and method 'onTrafficClicked'");
    target.trafficLayerBtn = Utils.castView(view, R.id.traffic_layer_btn, "field 'trafficLayerBtn'", AutomotiveFloatingSquaredButton.class);
    viewTraffic = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onTrafficClicked();
      }
    });
    // Bound last and without a click handler.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomotiveMapViewerFragment target = this.target;
    // Throws if called again after an unbind has succeeded.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.compassButton = null;
    target.waitingForGpsView = null;
    target.trafficLayerBtn = null;
    target.searchBox = null;

    // Detaching the listeners removes the views' references to the fragment.
    viewCompass.setOnClickListener(null);
    viewCompass = null;
    viewWaitingForGps.setOnClickListener(null);
    viewWaitingForGps = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
  }
}
