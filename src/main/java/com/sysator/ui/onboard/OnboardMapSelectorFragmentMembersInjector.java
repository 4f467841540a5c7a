/*
 * Fills the injectable fields of OnboardMapSelectorFragment2 from four Providers handed to create.
 * Two values are read from their providers and stored directly. The rx Scheduler provider is
 * forwarded whole to RxFragmentMembersInjector.injectScheduler. The InstallationManager is stored
 * in eventBus, which the fragment's onCreate later uses.
 */
package com.sysator.ui.onboard;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

import dagger.MembersInjector;

public final class OnboardMapSelectorFragmentMembersInjector implements MembersInjector<OnboardMapSelectorFragment2> {
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<TrackingService> mapService;

  private final Provider<Scheduler> rxBus;

  private final Provider<InstallationManager> eventBus;

  private OnboardMapSelectorFragmentMembersInjector(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> mapService,
      Provider<Scheduler> rxBus,
      Provider<InstallationManager> eventBus) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later at get().
    assert scheduler != null;
    this.scheduler = scheduler;
    assert mapService != null;
    this.mapService = mapService;
    assert rxBus != null;
    this.rxBus = rxBus;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(OnboardMapSelectorFragment2 instance) {
    // A null instance is rejected by an explicit throw before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = scheduler.get();
    instance.dataService = mapService.get();
    // The Scheduler provider itself is passed on, not a value taken from it.
    RxFragmentMembersInjector.injectScheduler(instance, rxBus);
    instance.eventBus = eventBus.get();
  }

  public static MembersInjector<OnboardMapSelectorFragment2> create(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> mapService,
      Provider<Scheduler> rxBus,
      Provider<InstallationManager> eventBus) {
    return new OnboardMapSelectorFragmentMembersInjector(scheduler, mapService, rxBus, eventBus);
  }
}
