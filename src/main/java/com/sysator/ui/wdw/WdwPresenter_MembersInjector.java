/*
 * Dagger members injector for WdwPresenter. Each injectMembers call takes new values from three
 * providers and assigns the scheduler, tracking and presentation-service fields. The constructor
 * is private, so create is the entry point.
 */
package com.sysator.ui.wdw;

import com.sysator.common.services.analytics.TrackingService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WdwPresenter_MembersInjector implements dagger.MembersInjector<WdwPresenter> {

  private final Provider<Scheduler> schedulerProvider;
  private final Provider<TrackingService> managerProvider;
  private final Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider;

  private WdwPresenter_MembersInjector(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider) {
    // The null checks only run when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert presentationServiceProvider != null;
    this.presentationServiceProvider = presentationServiceProvider;
  }

  @Override
  public final void injectMembers(WdwPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = managerProvider.get();
    // presentationService must be set before onCreate subscribes to its warning states.
    instance.presentationService = presentationServiceProvider.get();
  }

  public static dagger.MembersInjector<WdwPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider) {
    return new WdwPresenter_MembersInjector(
        schedulerProvider, managerProvider, presentationServiceProvider);
  }
}
