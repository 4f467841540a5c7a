/*
 * Sets every injectable field of a NavigationHeaderPresenter from five providers stored when the
 * injector is made. Its constructor is private, so instances come only from create, which forwards
 * the arguments unchanged and in the same order. On each injectMembers call the providers are
 * resolved with get(). The io scheduler goes into mainScheduler and the TrackingService into
 * dataService. The rx v1 scheduler provider is passed whole to RxFragmentMembersInjector, and the
 * alert repository and number formatter fill the presenter's own fields.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NavigationHeaderPresenterMembersInjector
    implements MembersInjector<NavigationHeaderPresenter> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<TrackingService> appSettingsProvider;

  private final Provider<rx.Scheduler> schedulerProvider;

  private final Provider<AlertRepository> navigationServiceProvider;

  private final Provider<NumberFormatter> distanceFormatterProvider;

  private NavigationHeaderPresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    // With assertions disabled at runtime these checks do nothing, and a null provider stays
    // stored until get() is called on it.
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
  public void injectMembers(NavigationHeaderPresenter instance) {
    // The null check runs before any provider is resolved, so nothing is fetched for a call that
    // cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioSchedulerProvider.get();
    instance.dataService = appSettingsProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, schedulerProvider);
    instance.navigationService = navigationServiceProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<NavigationHeaderPresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    return new NavigationHeaderPresenterMembersInjector(
        ioSchedulerProvider,
        appSettingsProvider,
        schedulerProvider,
        navigationServiceProvider,
        distanceFormatterProvider);
  }
}
