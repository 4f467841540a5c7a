/*
 * Dagger members injector that fills a BetterRoutePresenter's fields from five providers. create
 * builds it, and injectMembers then copies one fresh value from each provider into the target
 * fields.
 */
package com.sysator.ui.navigation.presenters;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

public final class BetterRoutePresenterMembersInjector implements MembersInjector<BetterRoutePresenter> {
  private final Provider<io.reactivex.Scheduler> mainScheduler;
  private final Provider<TrackingService> navigationProvider;
  private final Provider<rx.Scheduler> rxSchedulerProvider;
  private final Provider<RoutingView> navigationServiceProvider;
  private final Provider<ResourceReader> settingsProvider;

  private BetterRoutePresenterMembersInjector(
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<TrackingService> navigationProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<RoutingView> navigationServiceProvider,
      Provider<ResourceReader> settingsProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only at injection time.
    assert mainScheduler != null;
    this.mainScheduler = mainScheduler;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert navigationServiceProvider != null;
    this.navigationServiceProvider = navigationServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static MembersInjector<BetterRoutePresenter> create(
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<TrackingService> navigationProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<RoutingView> navigationServiceProvider,
      Provider<ResourceReader> settingsProvider) {
    return new BetterRoutePresenterMembersInjector(
        mainScheduler, navigationProvider, rxSchedulerProvider, navigationServiceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BetterRoutePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, in this order; the TrackingService from
    // navigationProvider goes into dataService, which the presenter uses for its tracking calls.
    instance.mainScheduler = mainScheduler.get();
    instance.dataService = navigationProvider.get();
    // The RxFragment scheduler is set by that class's own injector, which receives the provider
    // rather than a resolved value.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.navigationService = navigationServiceProvider.get();
    instance.settings = settingsProvider.get();
  }
}
