/*
 * Fills a ResultsPageFragment with five dependencies. create stores the providers, and
 * injectMembers pulls one value from each for the fragment's fields. The exception is the
 * rx.Scheduler provider, which RxFragmentMembersInjector takes as it is.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

/**
 * Same shape as QuickSearchResultsFragment_MembersInjector, with a HistoryStore where that one has
 * a FavoritesService.
 */
public final class ResultsPageFragment_MembersInjector implements MembersInjector<ResultsPageFragment> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> analyticsTracker;

  private final Provider<Scheduler> rxSchedulerProvider;

  /**
   * Supplies the HistoryStore stored in the fragment's searchService field.
   */
  private final Provider<HistoryStore> searchProvider;

  /**
   * Supplies the LocationSource stored in storeService.
   */
  private final Provider<LocationSource> storeProvider;

  private ResultsPageFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<HistoryStore> searchProvider,
      Provider<LocationSource> storeProvider) {  
    // Only checked when assertions are on; otherwise a null provider fails at get in
    // injectMembers.
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert searchProvider != null;
    this.searchProvider = searchProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(ResultsPageFragment instance) {
    // Refuses a null target before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = analyticsTracker.get();
    // The provider is passed on unresolved, so RxFragmentMembersInjector controls when get is
    // called.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.searchService = searchProvider.get();
    instance.storeService = storeProvider.get();
  }

  /**
   * Returns a new injector on each call; the arguments follow the constructor's order.
   */
  public static MembersInjector<ResultsPageFragment> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<HistoryStore> searchProvider,
      Provider<LocationSource> storeProvider) { 
    return new ResultsPageFragment_MembersInjector(ioScheduler, analyticsTracker, rxSchedulerProvider, searchProvider, storeProvider);
  }
}
