/*
 * Dagger members injector for WdwInjectedFragment. Each injectMembers call takes new values from
 * three providers and writes them into the scheduler, tracking and presentation-service fields.
 * The create factory is the only way to build it, since the constructor is private.
 */
package com.sysator.ui.wdw;

import com.sysator.common.services.analytics.TrackingService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WdwInjectedFragment_MembersInjector implements dagger.MembersInjector<WdwInjectedFragment> {

  private final Provider<Scheduler> schedulerProvider;
  private final Provider<TrackingService> managerProvider;
  private final Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider;

  private WdwInjectedFragment_MembersInjector(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, on injection.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert presentationServiceProvider != null;
    this.presentationServiceProvider = presentationServiceProvider;
  }

  @Override
  public final void injectMembers(WdwInjectedFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; managerProvider supplies the TrackingService that
    // goes into dataService.
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = managerProvider.get();
    instance.presentationService = presentationServiceProvider.get();
  }

  public static dagger.MembersInjector<WdwInjectedFragment> create(
      Provider<Scheduler> schedulerProvider,
      Provider<TrackingService> managerProvider,
      Provider<com.sysator.common.services.wdw.WdwPresenter> presentationServiceProvider) {
    return new WdwInjectedFragment_MembersInjector(
        schedulerProvider, managerProvider, presentationServiceProvider);
  }
}
