/*
 * A Dagger members injector for LaneGuidancePresenter that holds three providers. injectMembers
 * fills the scheduler, tracking and lane fields from them. Because the constructor is private,
 * instances come only from create.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.lane.LaneSource;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LaneGuidancePresenterMembersInjector implements MembersInjector<LaneGuidancePresenter> {
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<TrackingService> managerProvider;
  private final Provider<LaneSource> laneGuidanceServiceProvider;

  private LaneGuidancePresenterMembersInjector(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<LaneSource> laneGuidanceServiceProvider) {
    // These asserts only run when JVM assertions are enabled.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert laneGuidanceServiceProvider != null;
    this.laneGuidanceServiceProvider = laneGuidanceServiceProvider;
  }

  public static MembersInjector<LaneGuidancePresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<LaneSource> laneGuidanceServiceProvider) {
    return new LaneGuidancePresenterMembersInjector(
        schedulerProvider, managerProvider, laneGuidanceServiceProvider);
  }

  @Override
  public void injectMembers(LaneGuidancePresenter instance) {
    // Fails fast on null before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a value from its provider on every injectMembers call.
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = managerProvider.get();
    // Has to run before the presenter's onCreate, which subscribes to this source.
    instance.laneGuidanceService = laneGuidanceServiceProvider.get();
  }
}
