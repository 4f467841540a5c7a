/*
 * Fills the injectable fields of a DiscoverSearchFragment2 from six providers. Because the
 * constructor is private, callers obtain an injector only through create. injectMembers first sets
 * the base fragment's mainScheduler and dataService, passes the RxJava 1 scheduler provider to
 * RxFragmentMembersInjector.injectScheduler, and then sets preferences, nearbyService and
 * discoverService. Each call queries every provider again, so provider scoping decides whether
 * fragments share instances. onCreate reads these fields, so injection has to happen before it.
 */
package com.sysator.ui.near_by;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.search.SearchService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Scheduler;

public final class DiscoverSearchFragmentMembersInjector
    implements MembersInjector<DiscoverSearchFragment2> {
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<TrackingService> service;

  /**
   * RxJava 1 Scheduler, distinct from the RxJava 2 scheduler field.
   */
  private final Provider<Scheduler> subscriptions;

  private final Provider<ResourceReader> preferences;

  private final Provider<NetworkMonitor> nearbyService;

  private final Provider<SearchService> discoverService;

  private DiscoverSearchFragmentMembersInjector(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> service,
      Provider<Scheduler> subscriptions,
      Provider<ResourceReader> preferences,
      Provider<NetworkMonitor> nearbyService,
      Provider<SearchService> discoverService) {
    // These checks only fire with assertions enabled; without them a null provider is kept and
    // throws at its first get().
    assert scheduler != null;
    this.scheduler = scheduler;
    assert service != null;
    this.service = service;
    assert subscriptions != null;
    this.subscriptions = subscriptions;
    assert preferences != null;
    this.preferences = preferences;
    assert nearbyService != null;
    this.nearbyService = nearbyService;
    assert discoverService != null;
    this.discoverService = discoverService;
  }

  @Override
  public void injectMembers(DiscoverSearchFragment2 instance) {
    // A null instance throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = scheduler.get();
    instance.dataService = service.get();
    // Hands over the provider itself rather than a resolved Scheduler.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptions);
    instance.preferences = preferences.get();
    instance.nearbyService = nearbyService.get();
    instance.discoverService = discoverService.get();
  }

  /**
   * Arguments must follow the constructor's order; mixing up the two Scheduler providers would not
   * compile, as their types differ.
   */
  public static MembersInjector<DiscoverSearchFragment2> create(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> service,
      Provider<Scheduler> subscriptions,
      Provider<ResourceReader> preferences,
      Provider<NetworkMonitor> nearbyService,
      Provider<SearchService> discoverService) {
    return new DiscoverSearchFragmentMembersInjector(
        scheduler, service, subscriptions, preferences, nearbyService, discoverService);
  }
}
