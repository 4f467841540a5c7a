/*
 * Fills a CardPresenter's injected fields from Dagger providers. It sets two fields the presenter
 * inherits, mainScheduler and dataService, then hands the rx scheduler provider to
 * RxFragmentMembersInjector, then sets the presenter's own four services. Instances come only from
 * create, which passes the providers straight to the private constructor.
 */
package com.sysator.ui.navigation.presenters;


import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class CardPresenterMembersInjector implements MembersInjector<CardPresenter> {
  private final Provider<io.reactivex.Scheduler> mainScheduler;

  private final Provider<TrackingService> preferences;

  private final Provider<rx.Scheduler> rxBinder;

  private final Provider<AlertRepository> routeService;

  private final Provider<RoutingView> cardService;

  private final Provider<RouteImageLoader> shieldService;

  private final Provider<NumberFormatter> distanceFormatter;

  private CardPresenterMembersInjector(
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<TrackingService> preferences,
      Provider<rx.Scheduler> rxBinder,
      Provider<AlertRepository> routeService,
      Provider<RoutingView> cardService,
      Provider<RouteImageLoader> shieldService,
      Provider<NumberFormatter> distanceFormatter) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces only
    // when injectMembers calls get on it.
    assert mainScheduler != null;
    this.mainScheduler = mainScheduler;
    assert preferences != null;
    this.preferences = preferences;
    assert rxBinder != null;
    this.rxBinder = rxBinder;
    assert routeService != null;
    this.routeService = routeService;
    assert cardService != null;
    this.cardService = cardService;
    assert shieldService != null;
    this.shieldService = shieldService;
    assert distanceFormatter != null;
    this.distanceFormatter = distanceFormatter;
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. Whether that returns a shared object or a new one
    // depends on how its binding is scoped.
    instance.mainScheduler = mainScheduler.get();
    instance.dataService = preferences.get();
    // Unlike the other fields, the scheduler is passed on as the provider itself, not as a
    // resolved value.
    RxFragmentMembersInjector.injectScheduler(instance, rxBinder);
    instance.routeService = routeService.get();
    instance.cardService = cardService.get();
    instance.shieldService = shieldService.get();
    instance.distanceFormatter = distanceFormatter.get();
  }

  /**
   * The provider arguments must be given in this order, since the constructor stores them by
   * position.
   */
  public static MembersInjector<CardPresenter> create(
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<TrackingService> preferences,
      Provider<rx.Scheduler> rxBinder,
      Provider<AlertRepository> routeService,
      Provider<RoutingView> cardService,
      Provider<RouteImageLoader> shieldService,
      Provider<NumberFormatter> distanceFormatter) {
    return new CardPresenterMembersInjector(
        mainScheduler, preferences, rxBinder, routeService, cardService, shieldService, distanceFormatter);
  }
}
