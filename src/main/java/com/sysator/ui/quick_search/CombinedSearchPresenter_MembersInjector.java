/*
 * Fills the injected fields of a CombinedSearchPresenter from nine providers stored at creation.
 * create builds the injector. Each injectMembers call then asks each provider for a value and
 * writes it into the matching field of the given instance. The exception is the rx.Scheduler
 * provider, which is handed to RxFragmentMembersInjector instead. Provider names here do not
 * follow their types or target fields, so the type parameters show which service lands in which
 * field.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.search.SearchService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

/**
 * Only the static create method can build an instance, since the constructor is private.
 */
public final class CombinedSearchPresenter_MembersInjector implements MembersInjector<CombinedSearchPresenter> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> analyticsTracker;

  private final Provider<Scheduler> rxSchedulerProvider;

  private final Provider<ResourceReader> settingsProvider;

  /**
   * Supplies the GeocodingService that is written to the presenter's searchService field.
   */
  private final Provider<GeocodingService> listProvider;

  /**
   * Supplies the SearchService that is written to onlineSearchService.
   */
  private final Provider<SearchService> cacheProvider;

  /**
   * Supplies the NetworkMonitor that is written to networkMonitor.
   */
  private final Provider<NetworkMonitor> locationProvider;

  /**
   * Supplies the RxLocationSource that is written to locationServices.
   */
  private final Provider<RxLocationSource> historyProvider;

  private final Provider<EniroSearch> eniroProvider;

  private CombinedSearchPresenter_MembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<ResourceReader> settingsProvider,
      Provider<GeocodingService> listProvider,
      Provider<SearchService> cacheProvider,
      Provider<NetworkMonitor> locationProvider,
      Provider<RxLocationSource> historyProvider,
      Provider<EniroSearch> eniroProvider) {  
    // These checks run only when Java assertions are enabled. Without them, a null provider is
    // stored and fails with a NullPointerException at its first get in injectMembers.
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert historyProvider != null;
    this.historyProvider = historyProvider;
    assert eniroProvider != null;
    this.eniroProvider = eniroProvider;
  }

  @Override
  public void injectMembers(CombinedSearchPresenter instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The io.reactivex scheduler from ioScheduler goes into mainScheduler. Whether each get
    // returns a new object or a shared one depends on how the provider is bound.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = analyticsTracker.get();
    // The provider itself, not a scheduler, is passed on, so RxFragmentMembersInjector decides
    // when get is called.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.configuration = settingsProvider.get();
    instance.searchService = listProvider.get();
    instance.onlineSearchService = cacheProvider.get();
    instance.networkMonitor = locationProvider.get();
    instance.locationServices = historyProvider.get();
    // The writes above match QuickSearchTextPresenter_MembersInjector field for field;
    // eniroService is the one addition.
    instance.eniroService = eniroProvider.get();
  }

  /**
   * Takes the providers in constructor order and returns a new injector on each call.
   */
  public static MembersInjector<CombinedSearchPresenter> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<ResourceReader> settingsProvider,
      Provider<GeocodingService> listProvider,
      Provider<SearchService> cacheProvider,
      Provider<NetworkMonitor> locationProvider,
      Provider<RxLocationSource> historyProvider,
      Provider<EniroSearch> eniroProvider) { 
    return new CombinedSearchPresenter_MembersInjector(ioScheduler, analyticsTracker, rxSchedulerProvider, settingsProvider, listProvider, cacheProvider, locationProvider, historyProvider, eniroProvider);
  }
}
