/*
 * Fills the injectable fields of a FeatureTogglePresenter from four providers held since
 * construction; the constructor is private, so create is the only entry point. injectMembers
 * resolves each provider with get() on every call. It sets mainScheduler from the io scheduler
 * provider and dataService from the TrackingService provider, passes the rx v1 scheduler provider
 * to RxFragmentMembersInjector, and finally sets tripService.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeatureTogglePresenterMembersInjector
    implements MembersInjector<FeatureTogglePresenter> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<TrackingService> appSettingsProvider;

  private final Provider<rx.Scheduler> schedulerProvider;

  private final Provider<RoutingView> tripServiceProvider;

  private FeatureTogglePresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<RoutingView> tripServiceProvider) {
    // Assertions are off unless the runtime enables them, so in that case a null provider is kept
    // and only fails when get() is first called on it.
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public void injectMembers(FeatureTogglePresenter instance) {
    // Rejecting null first means no field is written for a call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioSchedulerProvider.get();
    instance.dataService = appSettingsProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, schedulerProvider);
    instance.tripService = tripServiceProvider.get();
  }

  public static MembersInjector<FeatureTogglePresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<RoutingView> tripServiceProvider) {
    return new FeatureTogglePresenterMembersInjector(
        ioSchedulerProvider,
        appSettingsProvider,
        schedulerProvider,
        tripServiceProvider);
  }
}
