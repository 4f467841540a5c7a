/*
 * Fills a StopButtonPresenter's injectable fields from six providers saved at construction; the
 * constructor is private, so create is the only way to get an instance. On every injectMembers
 * call each provider is resolved with get(). mainScheduler receives the io scheduler and
 * dataService the TrackingService, and the rx v1 scheduler provider is handed unresolved to
 * RxFragmentMembersInjector. The routing view, alert repository and resource reader fill the
 * presenter's own fields. The repository is used as soon as the presenter's onCreate builds its
 * stream, while the other two are read on each emission.
 */
package com.sysator.ui.navigation.presenters;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StopButtonPresenterMembersInjector
    implements MembersInjector<StopButtonPresenter> {
  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<TrackingService> appSettingsProvider;

  private final Provider<rx.Scheduler> schedulerProvider;

  private final Provider<RoutingView> tripServiceProvider;

  private final Provider<AlertRepository> navigationServiceProvider;

  private final Provider<ResourceReader> resourceProviderProvider;

  private StopButtonPresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<RoutingView> tripServiceProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<ResourceReader> resourceProviderProvider) {
    // When assertions are disabled these lines only store the provider, so a null one goes
    // unnoticed until get().
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
    assert navigationServiceProvider != null;
    this.navigationServiceProvider = navigationServiceProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public void injectMembers(StopButtonPresenter instance) {
    // The explicit check fails with a clear message before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioSchedulerProvider.get();
    instance.dataService = appSettingsProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, schedulerProvider);
    instance.tripService = tripServiceProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
  }

  /**
   * Each call builds a new injector around the supplied providers, which go to the constructor in
   * the same order.
   */
  public static MembersInjector<StopButtonPresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<TrackingService> appSettingsProvider,
      Provider<rx.Scheduler> schedulerProvider,
      Provider<RoutingView> tripServiceProvider,
      Provider<AlertRepository> navigationServiceProvider,
      Provider<ResourceReader> resourceProviderProvider) {
    return new StopButtonPresenterMembersInjector(
        ioSchedulerProvider,
        appSettingsProvider,
        schedulerProvider,
        tripServiceProvider,
        navigationServiceProvider,
        resourceProviderProvider);
  }
}
