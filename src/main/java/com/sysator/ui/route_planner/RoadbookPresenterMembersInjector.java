/*
 * Builds a Dagger MembersInjector that fills RoadbookPresenter's injected fields from providers
 * held since construction. The create method wraps the private constructor, and injectMembers
 * reads each provider at call time, so a provider that returns a new object on each get gives each
 * presenter its own instance.
 */
package com.sysator.ui.route_planner;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.RoutingView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields of RoadbookPresenter, one get per provider on each injection.
 */
public final class RoadbookPresenterMembersInjector implements MembersInjector<RoadbookPresenter> {
  private final Provider<NumberFormatter> roadbookProvider;
  private final Provider<RoutingView> routeServiceProvider;
  private final Provider<TrackingService> analyticsProvider;

  private RoadbookPresenterMembersInjector(Provider<NumberFormatter> roadbookProvider, Provider<RoutingView> routeServiceProvider, Provider<TrackingService> analyticsProvider) {  
    // These asserts check for null only when assertions are enabled. Without them a null provider
    // is stored and fails at its get() inside injectMembers.
    assert roadbookProvider != null;
    this.roadbookProvider = roadbookProvider;
    assert routeServiceProvider != null;
    this.routeServiceProvider = routeServiceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RoadbookPresenter instance) {  
    // A null presenter is rejected here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mapping is by type: roadbookProvider supplies the NumberFormatter, and the
    // TrackingService from analyticsProvider goes into routeSimulator.
    instance.distanceFormatter = roadbookProvider.get();
    // routeRepository receives the RoutingView from routeServiceProvider.
    instance.routeRepository = routeServiceProvider.get();
    instance.routeSimulator = analyticsProvider.get();
  }

  /**
   * The constructor is private, so this is the only way to build the injector, and the arguments
   * keep the constructor's order.
   */
  public static MembersInjector<RoadbookPresenter> create(Provider<NumberFormatter> roadbookProvider, Provider<RoutingView> routeServiceProvider, Provider<TrackingService> analyticsProvider) {
    return new RoadbookPresenterMembersInjector(roadbookProvider, routeServiceProvider, analyticsProvider);
  }
}
