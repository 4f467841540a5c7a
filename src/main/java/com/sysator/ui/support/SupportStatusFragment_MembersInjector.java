/*
 * Fills SupportStatusFragment's injected fields from Dagger providers kept since create. On each
 * injectMembers call, the base fragment's scheduler and tracking fields are set before the
 * fragment's SupportManager.
 */
package com.sysator.ui.support;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

public final class SupportStatusFragment_MembersInjector implements MembersInjector<SupportStatusFragment> {
  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  /**
   * Provides the TrackingService that injectMembers assigns to dataService.
   */
  private final Provider<TrackingService> presenterProvider;

  private final Provider<Scheduler> subscriptionProvider;

  private final Provider<SupportManager> supportServiceProvider;

  private SupportStatusFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<SupportManager> supportServiceProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider throws once
    // injectMembers calls get on it.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert supportServiceProvider != null;
    this.supportServiceProvider = supportServiceProvider;
  }

  /**
   * This is the only public way to get the injector, since the constructor is private.
   */
  public static MembersInjector<SupportStatusFragment> create(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<SupportManager> supportServiceProvider) {  
    return new SupportStatusFragment_MembersInjector(
        mainSchedulerProvider,
        presenterProvider,
        subscriptionProvider,
        supportServiceProvider);
  }

  @Override
  public void injectMembers(SupportStatusFragment instance) {
    // Fails with an explicit message instead of a bare NullPointerException on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.dataService = presenterProvider.get();
    // Passes the provider unresolved to the base-class helper, leaving that helper to decide when
    // to call get.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptionProvider);
    instance.supportService = supportServiceProvider.get();
  }
}
