/*
 * Copies five provided dependencies into a QuickSearchResultsFragment. create stores the
 * providers, and each injectMembers call takes one value from every provider and assigns it. The
 * exception is the rx.Scheduler provider, which RxFragmentMembersInjector handles.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class QuickSearchResultsFragment_MembersInjector implements MembersInjector<QuickSearchResultsFragment> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> analyticsTracker;

  private final Provider<Scheduler> rxSchedulerProvider;

  /**
   * Supplies the FavoritesService the fragment keeps in its searchService field.
   */
  private final Provider<FavoritesService> searchProvider;

  /**
   * Supplies the LocationSource kept in storeService.
   */
  private final Provider<LocationSource> storeProvider;

  private QuickSearchResultsFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<FavoritesService> searchProvider,
      Provider<LocationSource> storeProvider) {  
    // Checked only with assertions on; otherwise a null provider shows up later as a
    // NullPointerException inside injectMembers.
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
  public void injectMembers(QuickSearchResultsFragment instance) {
    // A null fragment is refused with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mainScheduler gets the io.reactivex scheduler, while the rx.Scheduler provider is handed to
    // RxFragmentMembersInjector below.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = analyticsTracker.get();
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.searchService = searchProvider.get();
    instance.storeService = storeProvider.get();
  }

  /**
   * Static factory; the provider order must match the constructor's.
   */
  public static MembersInjector<QuickSearchResultsFragment> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<FavoritesService> searchProvider,
      Provider<LocationSource> storeProvider) { 
    return new QuickSearchResultsFragment_MembersInjector(ioScheduler, analyticsTracker, rxSchedulerProvider, searchProvider, storeProvider);
  }
}
