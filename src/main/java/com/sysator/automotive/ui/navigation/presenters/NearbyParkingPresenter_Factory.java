/*
 * Injects dependencies into a NearbyParkingPresenter from seven providers. create wraps the
 * providers in an instance. Each injectMembers call invokes every provider in turn and writes the
 * value into the fragment. The rx.Scheduler provider is handed to RxFragmentMembersInjector
 * instead of being read directly.
 */
package com.sysator.automotive.ui.navigation.presenters;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import java.util.Objects;

import javax.inject.Provider;


public final class NearbyParkingPresenter_Factory implements MembersInjector {
  /**
   * Set to true once in the static block; the constructor's null checks take effect only when it
   * is false.
   */
  private static final boolean $assertionsOff;

  /**
   * Providers are stored here and queried at injection time, not when the factory is built.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TrackingService> parkingServiceProvider;

  private final Provider<rx.Scheduler> rxSchedulerProvider;

  private final Provider<RoutingView> locationServiceProvider;

  private final Provider<GeocodingService> parkingSearchServiceProvider;

  private final Provider<LocationSource> routeServiceProvider;

  private final Provider<ResourceReader> settingsProvider;

  static {
    $assertionsOff = true;
  }

  /**
   * Private, so instances come only from create; each provider is null-checked and stored in
   * parameter order.
   */
  private NearbyParkingPresenter_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> parkingServiceProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<RoutingView> locationServiceProvider,
      Provider<GeocodingService> parkingSearchServiceProvider,
      Provider<LocationSource> routeServiceProvider,
      Provider<ResourceReader> settingsProvider) {
    boolean assertionsOff = $assertionsOff;
    if (!assertionsOff && schedulerProvider == null) {
      throw new AssertionError();
    }
    this.schedulerProvider = schedulerProvider;
    if (!assertionsOff && parkingServiceProvider == null) {
      throw new AssertionError();
    }
    this.parkingServiceProvider = parkingServiceProvider;
    if (!assertionsOff && rxSchedulerProvider == null) {
      throw new AssertionError();
    }
    this.rxSchedulerProvider = rxSchedulerProvider;
    if (!assertionsOff && locationServiceProvider == null) {
      throw new AssertionError();
    }
    this.locationServiceProvider = locationServiceProvider;
    if (!assertionsOff && parkingSearchServiceProvider == null) {
      throw new AssertionError();
    }
    this.parkingSearchServiceProvider = parkingSearchServiceProvider;
    if (!assertionsOff && routeServiceProvider == null) {
      throw new AssertionError();
    }
    this.routeServiceProvider = routeServiceProvider;
    if (!assertionsOff && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object object) {
    // Any other type fails the cast with ClassCastException; a null passes the cast and is then
    // rejected by requireNonNull with this message.
    NearbyParkingPresenter instance = (NearbyParkingPresenter) object;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are assigned in the constructor's parameter order; the io.reactivex Scheduler and the
    // TrackingService are written straight to the instance.
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = parkingServiceProvider.get();
    // The whole rx.Scheduler provider is passed on, so RxFragmentMembersInjector decides when get
    // is called.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.locationService = locationServiceProvider.get();
    instance.parkingSearchService = parkingSearchServiceProvider.get();
    instance.routeService = routeServiceProvider.get();
    instance.settings = settingsProvider.get();
  }

  /**
   * Returns the factory typed as MembersInjector<NearbyParkingPresenter>; the class itself
   * implements the raw interface, which is why injectMembers takes Object and casts.
   */
  public static MembersInjector<NearbyParkingPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> parkingServiceProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<RoutingView> locationServiceProvider,
      Provider<GeocodingService> parkingSearchServiceProvider,
      Provider<LocationSource> routeServiceProvider,
      Provider<ResourceReader> settingsProvider) {
    return new NearbyParkingPresenter_Factory(
        schedulerProvider,
        parkingServiceProvider,
        rxSchedulerProvider,
        locationServiceProvider,
        parkingSearchServiceProvider,
        routeServiceProvider,
        settingsProvider);
  }
}
