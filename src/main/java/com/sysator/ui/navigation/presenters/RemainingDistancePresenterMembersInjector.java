/*
 * Populates a RemainingDistancePresenter's injectable fields from six providers kept since
 * construction. The constructor is private, so create is the only factory, and it passes all six
 * providers straight through in the order they are declared. Every injectMembers call resolves
 * each provider once with get(). The io scheduler becomes mainScheduler and the TrackingService
 * becomes dataService. The rx v1 scheduler provider goes to RxFragmentMembersInjector unresolved,
 * and the alert repository, AppSettings and number formatter fill the presenter's three own
 * fields.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RemainingDistancePresenterMembersInjector
    implements MembersInjector<RemainingDistancePresenter> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<TrackingService> appSettingsProvider;

  private final Provider<rx.Scheduler> schedulerProvider;

  private final Provider<AlertRepository> navigationServiceProvider;

  private final Provider<AppSettings> unitsServiceProvider;

  private final Provider<NumberFormatter> distanceFormatterProvider;

  private RemainingDistancePresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<AppSettings> unitsServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    // Assertions only take effect when enabled on the runtime; without them a null provider is
    // accepted here and fails at its first get().
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert navigationServiceProvider != null;
    this.navigationServiceProvider = navigationServiceProvider;
    assert unitsServiceProvider != null;
    this.unitsServiceProvider = unitsServiceProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(RemainingDistancePresenter instance) {
    // Null is rejected before any get(), so no provider is resolved for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioSchedulerProvider.get();
    instance.dataService = appSettingsProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, schedulerProvider);
    instance.navigationService = navigationServiceProvider.get();
    // AppSettings lands in unitsService, which the presenter reads for its visibility flag, while
    // the TrackingService lands in dataService.
    instance.unitsService = unitsServiceProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  /**
   * Each call returns a new injector holding the given providers; nothing is shared between calls.
   */
  public static MembersInjector<RemainingDistancePresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<AppSettings> unitsServiceProvider,
      Provider<NumberFormatter> distanceFormatterProvider) {
    return new RemainingDistancePresenterMembersInjector(
        ioSchedulerProvider,
        appSettingsProvider,
        schedulerProvider,
        navigationServiceProvider,
        unitsServiceProvider,
        distanceFormatterProvider);
  }
}
