/*
 * Injects five dependencies into a RecentsSelectPresenter. create keeps the providers.
 * injectMembers takes one value from each and writes it to the presenter's fields, passing the
 * rx.Scheduler provider to RxFragmentMembersInjector.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class RecentsSelectPresenter_MembersInjector implements MembersInjector<RecentsSelectPresenter> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> analyticsTracker;

  private final Provider<Scheduler> rxSchedulerProvider;

  /**
   * Supplies the LocationSource the presenter reads through store.getLocation when loading.
   */
  private final Provider<LocationSource> storeProvider;

  /**
   * Supplies the HistoryStore searched on each load.
   */
  private final Provider<HistoryStore> repositoryProvider;

  private RecentsSelectPresenter_MembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<LocationSource> storeProvider,
      Provider<HistoryStore> repositoryProvider) {  
    // Enforced only with Java assertions enabled; otherwise a null provider fails at its first
    // get.
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RecentsSelectPresenter instance) {
    // A null target fails here, with a message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = analyticsTracker.get();
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    // Each provider is asked for a value once per injectMembers call.
    instance.store = storeProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static entry point, used in place of the private constructor.
   */
  public static MembersInjector<RecentsSelectPresenter> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<LocationSource> storeProvider,
      Provider<HistoryStore> repositoryProvider) { 
    return new RecentsSelectPresenter_MembersInjector(ioScheduler, analyticsTracker, rxSchedulerProvider, storeProvider, repositoryProvider);
  }
}
