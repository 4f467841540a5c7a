/*
 * Injects SupportInfoFragment from Dagger providers: the base fragment's main scheduler, tracking
 * service and subscription scheduler, then the fragment's PreferenceGroups. create captures the
 * providers once, and every injectMembers call queries them again.
 */
package com.sysator.ui.support;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

public final class SupportInfoFragment_MembersInjector implements MembersInjector<SupportInfoFragment> {
  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  private final Provider<TrackingService> presenterProvider;

  private final Provider<Scheduler> subscriptionProvider;

  /**
   * Supplies the PreferenceGroups that injectMembers writes to the preferences field.
   */
  private final Provider<PreferenceGroups> analyticsProvider;

  private SupportInfoFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<PreferenceGroups> analyticsProvider) {  
    // These checks take effect only with assertions enabled. Otherwise a null provider surfaces as
    // a NullPointerException during injection.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The constructor is private, so callers go through this factory.
   */
  public static MembersInjector<SupportInfoFragment> create(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<PreferenceGroups> analyticsProvider) {  
    return new SupportInfoFragment_MembersInjector(
        mainSchedulerProvider,
        presenterProvider,
        subscriptionProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(SupportInfoFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.dataService = presenterProvider.get();
    // Delegates the base class's scheduler injection to the shared helper, passing the provider
    // unresolved.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptionProvider);
    instance.preferences = analyticsProvider.get();
  }
}
