/*
 * Fills the injectable fields of an ArrivalDistancePresenter from five providers captured at
 * construction. The constructor is private, so create is the only way to build one, and create
 * passes its arguments through in the same order. Each injectMembers call asks every provider for
 * a value with get(). It writes the io scheduler into mainScheduler and the TrackingService into
 * dataService, hands the rx v1 scheduler provider to RxFragmentMembersInjector, and then sets the
 * presenter's own two fields.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArrivalDistancePresenterMembersInjector
    implements MembersInjector<ArrivalDistancePresenter> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<TrackingService> appSettingsProvider;

  private final Provider<rx.Scheduler> schedulerProvider;

  private final Provider<AlertRepository> navigationServiceProvider;

  private final Provider<NumberFormatter> distanceFormatterProvider;

  private ArrivalDistancePresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure surfaces at its first get().
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert navigationServiceProvider != null;
    this.navigationServiceProvider = navigationServiceProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(ArrivalDistancePresenter instance) {
    // A null target is rejected up front with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioSchedulerProvider.get();
    instance.dataService = appSettingsProvider.get();
    // The base-class scheduler goes through the shared helper, which receives the provider itself
    // rather than a resolved value.
    RxFragmentMembersInjector.injectScheduler(instance, schedulerProvider);
    instance.navigationService = navigationServiceProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<ArrivalDistancePresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    return new ArrivalDistancePresenterMembersInjector(
        ioSchedulerProvider,
        appSettingsProvider,
        schedulerProvider,
        navigationServiceProvider,
        distanceFormatterProvider);
  }
}
