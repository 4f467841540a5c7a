/*
 * Implements Dagger's MembersInjector for RoutePlannerPresenter from six providers that are kept
 * for the injector's lifetime. injectMembers sets the scheduler and tracking fields directly and
 * hands the rx.Scheduler provider to RxFragmentMembersInjector.injectScheduler. It then sets
 * routePlanner, routeSettings and locationProvider. Each injection calls get again, so any sharing
 * or scoping of instances comes from the providers, not from this class.
 */
package com.sysator.ui.route_planner;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;


import dagger.MembersInjector;

/**
 * Injects RoutePlannerPresenter, including the inherited fields that RxFragment needs.
 */
public final class RoutePlannerPresenterMembersInjector implements MembersInjector<RoutePlannerPresenter> {
  /**
   * Two different scheduler types are held. The io.reactivex.Scheduler here fills mainScheduler,
   * and the rx.Scheduler in busProvider goes to RxFragmentMembersInjector.
   */
  private final Provider<io.reactivex.Scheduler> schedulerProvider;
  private final Provider<TrackingService> analyticsProvider;
  private final Provider<rx.Scheduler> busProvider;
  private final Provider<RoutingView> routeServiceProvider;
  private final Provider<LocationSource> stateProvider;
  private final Provider<RxLocationSource> locationProvider;

  private RoutePlannerPresenterMembersInjector(Provider<io.reactivex.Scheduler> schedulerProvider, Provider<TrackingService> analyticsProvider, Provider<rx.Scheduler> busProvider, Provider<RoutingView> routeServiceProvider, Provider<LocationSource> stateProvider, Provider<RxLocationSource> locationProvider) {  
    // These asserts check only when assertions are enabled. Otherwise a null provider fails at
    // injectMembers.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert routeServiceProvider != null;
    this.routeServiceProvider = routeServiceProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public void injectMembers(RoutePlannerPresenter instance) {  
    // A null presenter fails here with a message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set before the presenter's own.
    instance.mainScheduler = schedulerProvider.get();
    // dataService takes the TrackingService from analyticsProvider.
    instance.dataService = analyticsProvider.get();
    // The bus provider itself is handed over, not a value obtained here.
    RxFragmentMembersInjector.injectScheduler(instance, busProvider);
    // routePlanner receives the RoutingView from routeServiceProvider.
    instance.routePlanner = routeServiceProvider.get();
    // The mapping is by type: LocationSource goes to routeSettings, RxLocationSource to
    // locationProvider.
    instance.routeSettings = stateProvider.get();
    instance.locationProvider = locationProvider.get();
  }

  /**
   * This is the only entry point, because the constructor is private. The six providers are passed
   * in field order. Swapping the two scheduler providers would not compile, because
   * io.reactivex.Scheduler and rx.Scheduler are distinct types.
   */
  public static MembersInjector<RoutePlannerPresenter> create(Provider<io.reactivex.Scheduler> schedulerProvider, Provider<TrackingService> analyticsProvider, Provider<rx.Scheduler> busProvider, Provider<RoutingView> routeServiceProvider, Provider<LocationSource> stateProvider, Provider<RxLocationSource> locationProvider) {
    return new RoutePlannerPresenterMembersInjector(schedulerProvider, analyticsProvider, busProvider, routeServiceProvider, stateProvider, locationProvider);
  }
}
