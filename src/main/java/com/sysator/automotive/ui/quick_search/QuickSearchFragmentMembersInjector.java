/*
 * Fills QuickSearchLoaderFragment's injected fields from five Dagger providers. create stores the
 * providers, and each injectMembers call takes a value from every provider and assigns it to the
 * fragment. Whether fragments share those values therefore depends on how each provider is bound.
 * The field names do not match the injected types; the assignments in injectMembers show which
 * provider feeds which field.
 */
package com.sysator.automotive.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;


@SuppressWarnings("all")
public final class QuickSearchFragmentMembersInjector implements MembersInjector<QuickSearchLoaderFragment> {
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<TrackingService> storageProvider;
  private final Provider<rx.Scheduler> rxSchedulerProvider;
  private final Provider<FavoritesService> searchServiceProvider;
  private final Provider<LocationSource> preferencesProvider;

  private QuickSearchFragmentMembersInjector(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> storageProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<FavoritesService> searchServiceProvider,
      Provider<LocationSource> preferencesProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QuickSearchLoaderFragment> create(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> storageProvider,
      Provider<rx.Scheduler> rxSchedulerProvider,
      Provider<FavoritesService> searchServiceProvider,
      Provider<LocationSource> preferencesProvider) {
    return new QuickSearchFragmentMembersInjector(
        schedulerProvider,
        storageProvider,
        rxSchedulerProvider,
        searchServiceProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(QuickSearchLoaderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = storageProvider.get();
    // The rx scheduler is set by the base fragment's injector, which receives the provider itself
    // rather than a value taken from it.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.searchService = searchServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
