/*
 * Supplies a UserStoreService by asking three providers for a LocationSource, a RoutingView and a
 * TrackingService and passing them, in that order, to the static
 * ServiceModule.provideRoutingStore. Nothing is cached: every get() queries all three providers
 * again and calls the provide method again, so any reuse depends on what the providers return. The
 * null-result check in get() is the only check that can fire at run time.
 */
package com.sysator.app.di;

import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.analytics.UserStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRouteTrackerFactory
  implements Factory<UserStoreService>
{
  /**
   * Set once to true in the static block, so each (!assertionsDisabled && ...) test is false and
   * the constructor never throws AssertionError, even for a null argument; a null provider then
   * fails only when get() dereferences it.
   */
  private static final boolean assertionsDisabled;
  private final Provider<RoutingView> routingViewProvider;
  private final Provider<LocationSource> locationSourceProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideRouteTrackerFactory(ServiceModule module, Provider<LocationSource> locationSourceProvider, Provider<RoutingView> routingViewProvider, Provider<TrackingService> trackingServiceProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (locationSourceProvider == null)) {
      throw new AssertionError();
    }
    this.locationSourceProvider = locationSourceProvider;
    if ((!assertionsDisabled) && (routingViewProvider == null)) {
      throw new AssertionError();
    }
    this.routingViewProvider = routingViewProvider;
    if ((!assertionsDisabled) && (trackingServiceProvider == null)) {
      throw new AssertionError();
    }
    this.trackingServiceProvider = trackingServiceProvider;
  }
  
  public static Factory<UserStoreService> create(ServiceModule module, Provider<LocationSource> locationSourceProvider, Provider<RoutingView> routingViewProvider, Provider<TrackingService> trackingServiceProvider)
  {
    return new ProvideRouteTrackerFactory(module, locationSourceProvider, routingViewProvider, trackingServiceProvider);
  }
  
  @Override
  public final UserStoreService get()
  {
    return Preconditions.checkNotNull(ServiceModule.provideRoutingStore(this.locationSourceProvider.get(), this.routingViewProvider.get(), this.trackingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
