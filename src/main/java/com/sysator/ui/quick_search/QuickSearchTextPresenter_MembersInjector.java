/*
 * Injects eight dependencies into a QuickSearchTextPresenter, or into any subclass passed as the
 * instance. create captures the providers once. injectMembers then takes a value from each and
 * assigns it to its field, handing the rx.Scheduler provider to RxFragmentMembersInjector.
 * Provider names do not match their types or target fields, so the types decide the mapping.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.search.SearchService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

/**
 * CombinedSearchPresenter_MembersInjector repeats every field write made here and adds
 * eniroService.
 */
public final class QuickSearchTextPresenter_MembersInjector implements MembersInjector<QuickSearchTextPresenter> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> analyticsTracker;

  private final Provider<Scheduler> rxSchedulerProvider;

  /**
   * Supplies the ResourceReader stored in configuration, which the presenters read settings such
   * as the per-source result limit from.
   */
  private final Provider<ResourceReader> settingsProvider;

  /**
   * Supplies the GeocodingService that becomes searchService.
   */
  private final Provider<GeocodingService> listProvider;

  /**
   * Supplies the SearchService that becomes onlineSearchService.
   */
  private final Provider<SearchService> cacheProvider;

  private final Provider<NetworkMonitor> locationProvider;

  /**
   * Supplies the RxLocationSource that becomes locationServices.
   */
  private final Provider<RxLocationSource> historyProvider;

  private QuickSearchTextPresenter_MembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<ResourceReader> settingsProvider,
      Provider<GeocodingService> listProvider,
      Provider<SearchService> cacheProvider,
      Provider<NetworkMonitor> locationProvider,
      Provider<RxLocationSource> historyProvider) {  
    // These asserts reject null only when assertions are enabled; otherwise a null provider fails
    // later at get.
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
  }

  @Override
  public void injectMembers(QuickSearchTextPresenter instance) {
    // A null instance is rejected up front with a NullPointerException that carries a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = analyticsTracker.get();
    // The provider is passed on unresolved, so RxFragmentMembersInjector controls when get is
    // called.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.configuration = settingsProvider.get();
    instance.searchService = listProvider.get();
    instance.onlineSearchService = cacheProvider.get();
    instance.networkMonitor = locationProvider.get();
    instance.locationServices = historyProvider.get();
  }

  /**
   * Returns a new injector over the given providers each time it is called.
   */
  public static MembersInjector<QuickSearchTextPresenter> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> analyticsTracker,
      Provider<Scheduler> rxSchedulerProvider,
      Provider<ResourceReader> settingsProvider,
      Provider<GeocodingService> listProvider,
      Provider<SearchService> cacheProvider,
      Provider<NetworkMonitor> locationProvider,
      Provider<RxLocationSource> historyProvider) { 
    return new QuickSearchTextPresenter_MembersInjector(ioScheduler, analyticsTracker, rxSchedulerProvider, settingsProvider, listProvider, cacheProvider, locationProvider, historyProvider);
  }
}
