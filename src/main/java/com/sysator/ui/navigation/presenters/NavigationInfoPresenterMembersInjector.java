/*
 * Fills a NavigationInfoPresenter's injected fields from Dagger providers. It sets the two
 * inherited fields first, then hands the rx scheduler provider to RxFragmentMembersInjector, then
 * sets the presenter's four own services. Instances come only from create, which forwards the
 * providers to the private constructor in the same order.
 */
package com.sysator.ui.navigation.presenters;


import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class NavigationInfoPresenterMembersInjector
        implements MembersInjector<NavigationInfoPresenter> {
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<TrackingService> navigationSettings;

  private final Provider<rx.Scheduler> clock;

  private final Provider<AlertRepository> navigationService;

  private final Provider<NumberFormatter> distanceFormatter;

  private final Provider<ResourceReader> settings;

  private final Provider<RoutingView> routeInfoSource;

  private NavigationInfoPresenterMembersInjector(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> navigationSettings,
      Provider<rx.Scheduler> clock,
      Provider<AlertRepository> navigationService,
      Provider<NumberFormatter> distanceFormatter,
      Provider<ResourceReader> settings,
      Provider<RoutingView> routeInfoSource) {
    // These asserts take effect only when assertions are enabled; without them a null provider
    // fails only when injectMembers calls get.
    assert scheduler != null;
    this.scheduler = scheduler;
    assert navigationSettings != null;
    this.navigationSettings = navigationSettings;
    assert clock != null;
    this.clock = clock;
    assert navigationService != null;
    this.navigationService = navigationService;
    assert distanceFormatter != null;
    this.distanceFormatter = distanceFormatter;
    assert settings != null;
    this.settings = settings;
    assert routeInfoSource != null;
    this.routeInfoSource = routeInfoSource;
  }

  @Override
  public void injectMembers(NavigationInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers map to presenter fields by the assignments here, not by name: navigationSettings
    // fills dataService, navigationService fills routeService, and routeInfoSource fills
    // cardService. Each get happens once per injection.
    instance.mainScheduler = scheduler.get();
    instance.dataService = navigationSettings.get();
    // The scheduler goes in as the provider itself, not a resolved value.
    RxFragmentMembersInjector.injectScheduler(instance, clock);
    instance.routeService = navigationService.get();
    instance.distanceFormatter = distanceFormatter.get();
    instance.settings = settings.get();
    instance.cardService = routeInfoSource.get();
  }

  /**
   * The argument order must match the constructor's, since values are stored by position.
   */
  public static MembersInjector<NavigationInfoPresenter> create(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> navigationSettings,
      Provider<rx.Scheduler> clock,
      Provider<AlertRepository> navigationService,
      Provider<NumberFormatter> distanceFormatter,
      Provider<ResourceReader> settings,
      Provider<RoutingView> routeInfoSource) {
    return new NavigationInfoPresenterMembersInjector(
        scheduler, navigationSettings, clock, navigationService, distanceFormatter, settings, routeInfoSource);
  }
}
