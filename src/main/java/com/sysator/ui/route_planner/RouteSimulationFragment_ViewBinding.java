/*
 * Binds RouteSimulationFragment's views by id and routes clicks on the demo control and speed
 * buttons to onStartStopClicked and controlSpeedClicked through debouncing listeners. The
 * constructor fills the fragment's fields, and unbind later nulls them and detaches both
 * listeners. unbind can run only once per binding.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class RouteSimulationFragment_ViewBinding implements Unbinder {
  private RouteSimulationFragment target;
  /**
   * Kept so unbind can remove the click listener from the demo control button.
   */
  private View view7f0a0168;
  /**
   * Kept so unbind can remove the click listener from the speed button.
   */
  private View view7f0a0170;

  public RouteSimulationFragment_ViewBinding(final RouteSimulationFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when a view is missing or has the wrong type, so a
    // layout without these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.route_simulation_toolbar, "field 'toolbar'", Toolbar.class);
    target.maneuverViewPager = Utils.findRequiredViewAsType(source, R.id.route_simulation_maneuver_view_pager, "field 'maneuverViewPager'", ManeuversViewPager.class);
    view = Utils.findRequiredView(source, R.id.demo_control_btn, "field 'demoControlBtn' and method 'onStartStopClicked'");
    target.demoControlBtn = view;
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onStartStopClicked();
      }
    });
    target.demoControlIcon = Utils.findRequiredViewAsType(source, R.id.demo_control_iv, "field 'demoControlIcon'", ImageView.class);
    target.demoControlTxt = Utils.findRequiredViewAsType(source, R.id.demo_control_txt, "field 'demoControlTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.demo_speed_btn, "field 'demoSpeedBtn' and method 'controlSpeedClicked'");
    target.demoSpeedBtn = view;
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.controlSpeedClicked();
      }
    });
    target.demoSpeedTxt = Utils.findRequiredViewAsType(source, R.id.demo_speed_txt, "field 'demoSpeedTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteSimulationFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.maneuverViewPager = null;
    target.demoControlBtn = null;
    target.demoControlIcon = null;
    target.demoControlTxt = null;
    target.demoSpeedBtn = null;
    target.demoSpeedTxt = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
  }
}
