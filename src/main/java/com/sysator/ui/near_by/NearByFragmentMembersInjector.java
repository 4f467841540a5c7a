/*
 * Fills the injectable fields of a NearByPresenter from five providers, built only through create.
 * injectMembers sets the base mainScheduler and dataService, passes the RxJava 1 scheduler
 * provider to RxFragmentMembersInjector.injectScheduler, then puts the ResourceReader into
 * settings and the GeocodingService into searchService. Every provider is queried on each call.
 */
package com.sysator.ui.near_by;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Scheduler;

public final class NearByFragmentMembersInjector implements MembersInjector<NearByPresenter> {
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<TrackingService> service;

  /**
   * RxJava 1 Scheduler; the field above holds the RxJava 2 one.
   */
  private final Provider<Scheduler> subscriptions;

  private final Provider<ResourceReader> preferences;

  private final Provider<GeocodingService> discoverService;

  private NearByFragmentMembersInjector(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> service,
      Provider<Scheduler> subscriptions,
      Provider<ResourceReader> preferences,
      Provider<GeocodingService> discoverService) {
    // Checked only when the JVM runs with assertions enabled.
    assert scheduler != null;
    this.scheduler = scheduler;
    assert service != null;
    this.service = service;
    assert subscriptions != null;
    this.subscriptions = subscriptions;
    assert preferences != null;
    this.preferences = preferences;
    assert discoverService != null;
    this.discoverService = discoverService;
  }

  @Override
  public void injectMembers(NearByPresenter instance) {
    // A null presenter throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = scheduler.get();
    instance.dataService = service.get();
    // Passes the provider itself, not a Scheduler value.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptions);
    instance.settings = preferences.get();
    instance.searchService = discoverService.get();
  }

  public static MembersInjector<NearByPresenter> create(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> service,
      Provider<Scheduler> subscriptions,
      Provider<ResourceReader> preferences,
      Provider<GeocodingService> discoverService) {
    return new NearByFragmentMembersInjector(
        scheduler, service, subscriptions, preferences, discoverService);
  }
}
