/*
 * Fills the three injected fields of a CategoriesPresenter from providers: the main scheduler, the
 * tracking service and the geocoding service. create wraps the three providers. injectMembers
 * rejects a null presenter, then calls each provider's get once per injection.
 */
package com.sysator.ui.near_by;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.cor3search.GeocodingService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CategoriesPresenter_MembersInjector implements MembersInjector<CategoriesPresenter> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<TrackingService> dataServiceProvider;

  private final Provider<GeocodingService> searchServiceProvider;

  private CategoriesPresenter_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<TrackingService> dataServiceProvider,
      Provider<GeocodingService> searchServiceProvider) {
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // provider is stored here and fails later, at get() time.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<CategoriesPresenter> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<TrackingService> dataServiceProvider,
      Provider<GeocodingService> searchServiceProvider) {
    return new CategoriesPresenter_MembersInjector(
        mainSchedulerProvider, dataServiceProvider, searchServiceProvider);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first two fields come from the presenter's base class, and cor3SearchService is the
    // presenter's own field. Each get follows its binding's scope, so it may return a new instance
    // or a shared one.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.dataService = dataServiceProvider.get();
    instance.cor3SearchService = searchServiceProvider.get();
  }
}
