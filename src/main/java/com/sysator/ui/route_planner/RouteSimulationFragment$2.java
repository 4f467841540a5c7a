/*
 * Forwards user-driven page changes of the maneuver pager to the simulation presenter. A drag
 * stops the demo and sets userInteraction, and a later page selection then pushes the index, calls
 * observeBox and logs the swipe.
 */
package com.sysator.ui.route_planner;

import androidx.viewpager.widget.ViewPager;

final class RouteSimulationFragment$2 extends ViewPager.SimpleOnPageChangeListener {
  final RouteSimulationFragment fragment;

  RouteSimulationFragment$2(RouteSimulationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageSelected(int position) {
    // setSelectedIndex clears the flag before moving the pager, so selections made by the
    // presenter are not echoed back.
    if (!fragment.userInteraction)
      return;
    RouteSimulationPresenter presenter = fragment.getPresenter();
    presenter.indexSubject.onNext(position);
    presenter.observeBox();
    fragment.trackingService.logManeuverSwipe();
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    super.onPageScrollStateChanged(state);
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      fragment.getPresenter().stopDemoIfRunning();
      // when user starts scrolling - pause simulation to allow him preview upcoming maneuvers
      fragment.userInteraction = true;
    }
  }
}
