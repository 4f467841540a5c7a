/*
 * Fills the five injected members of a QuickSearchResultsFragment. create builds the injector from
 * five providers, and the private constructor stores them. injectMembers writes four resolved
 * values straight into fragment fields and hands the rx.Scheduler provider to
 * RxFragmentMembersInjector.injectScheduler.
 */
package com.sysator.automotive.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;


public final class QuickSearchResultsFragmentMembersInjector implements MembersInjector<QuickSearchResultsFragment> {
  /**
   * Holds an io.reactivex (RxJava 2) scheduler provider, while mainScheduler holds an rx (RxJava
   * 1) one. Their distinct type arguments make swapping them in create or the constructor a
   * compile error.
   */
  private final Provider<Scheduler> ioScheduler;

  private final Provider<TrackingService> userSession;

  private final Provider<rx.Scheduler> mainScheduler;

  private final Provider<HistoryStore> searchService;

  private final Provider<LocationSource> locationService;

  /**
   * Private, reached only through create. The asserts check for null only when assertions are
   * enabled.
   */
  private QuickSearchResultsFragmentMembersInjector(Provider<Scheduler> ioScheduler, Provider<TrackingService> userSession, Provider<rx.Scheduler> mainScheduler, Provider<HistoryStore> searchService, Provider<LocationSource> locationService) {
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert userSession != null;
    this.userSession = userSession;
    assert mainScheduler != null;
    this.mainScheduler = mainScheduler;
    assert searchService != null;
    this.searchService = searchService;
    assert locationService != null;
    this.locationService = locationService;
  }

  @Override
  public void injectMembers(QuickSearchResultsFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider<Scheduler> held as ioScheduler fills instance.mainScheduler, while the Provider<rx.Scheduler>
    // held as mainScheduler goes to injectScheduler. dataService receives the TrackingService.
    // Keep this pairing when editing.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = userSession.get();
    // Unlike the lines around it, this passes the provider itself, leaving its resolution to
    // RxFragmentMembersInjector.
    RxFragmentMembersInjector.injectScheduler(instance, mainScheduler);
    // These two values come from get() after the scheduler step. They fill the searchService and
    // favoritesStore fields that the fragment's loadResults reads.
    instance.searchService = searchService.get();
    instance.favoritesStore = locationService.get();
  }

  /**
   * Static factory and the only way to build this injector. It forwards the five providers, in
   * order, to the private constructor.
   */
  public static MembersInjector<QuickSearchResultsFragment> create(Provider<Scheduler> ioScheduler, Provider<TrackingService> userSession, Provider<rx.Scheduler> mainScheduler, Provider<HistoryStore> searchService, Provider<LocationSource> locationService) {
    return new QuickSearchResultsFragmentMembersInjector(ioScheduler, userSession, mainScheduler, searchService, locationService);
  }
}
