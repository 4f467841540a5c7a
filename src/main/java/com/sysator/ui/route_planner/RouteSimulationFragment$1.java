/*
 * Binds maneuver rows for the simulation pager and makes each row's touchable surface report taps.
 * After the base binding, a GestureDetector and a touch listener built from the pager's helper
 * classes share one click listener and the system's scaled touch slop. A tap sets the fragment's
 * userInteraction flag, so later page selections are forwarded to the presenter.
 */
package com.sysator.ui.route_planner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.RoadbookEntryOld;

final class RouteSimulationFragment$1 extends ManeuversAdapterDelegate {
  final RouteSimulationFragment fragment;

  RouteSimulationFragment$1(RouteSimulationFragment fragment, Context context, NumberFormatter numberFormatter) {
    super(context, numberFormatter);
    this.fragment = fragment;
  }

  @Override
  public final void bindManeuver(ManeuversAdapterDelegate.VH holder, RoadbookEntryOld maneuver) {
    super.bindManeuver(holder, maneuver);
    final ViewGroup touchableSurface = holder.touchableSurface;
    ManeuversViewPager maneuverViewPager = fragment.maneuverViewPager;
    View.OnClickListener listener = this::onSurfaceClicked;
    GestureDetector detector = new GestureDetector(maneuverViewPager.getContext(),
        new ManeuversViewPager$1(maneuverViewPager, listener));
    int scaledTouchSlop = ViewConfiguration.get(maneuverViewPager.getContext()).getScaledTouchSlop();
    touchableSurface.setOnTouchListener(new ManeuversViewPager$2(maneuverViewPager, listener, detector,
        scaledTouchSlop));
  }

  /**
   * The flag is only set while the fragment still has a view.
   */
  private void onSurfaceClicked(View v) {
    if (fragment.getView() != null) {
      fragment.userInteraction = true;
    }
  }
}
