/*
 * Injects HelpCenterFragment2's fields from Dagger providers held since create. Each injectMembers
 * call reads every provider again. It sets the base fragment's scheduler and tracking fields
 * first, then the NetworkMonitor and HelpCenterService fields the fragment declares.
 */
package com.sysator.ui.support;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment2> {
  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  private final Provider<TrackingService> presenterProvider;

  private final Provider<Scheduler> subscriptionProvider;

  /**
   * Supplies the NetworkMonitor stored in the fragment's helpCenterService field. The
   * HelpCenterService goes in through supportServiceProvider.
   */
  private final Provider<NetworkMonitor> helpCenterServiceProvider;

  private final Provider<HelpCenterService> supportServiceProvider;

  private HelpCenterFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<NetworkMonitor> helpCenterServiceProvider,
      Provider<HelpCenterService> supportServiceProvider) {  
    // These null checks depend on assertions being enabled at run time. Without them, a null
    // provider fails later inside injectMembers.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert helpCenterServiceProvider != null;
    this.helpCenterServiceProvider = helpCenterServiceProvider;
    assert supportServiceProvider != null;
    this.supportServiceProvider = supportServiceProvider;
  }

  /**
   * This factory is the only way to obtain an instance, since the constructor is private. Its
   * argument order matches the constructor.
   */
  public static MembersInjector<HelpCenterFragment2> create(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<NetworkMonitor> helpCenterServiceProvider,
      Provider<HelpCenterService> supportServiceProvider) {  
    return new HelpCenterFragment_MembersInjector(
        mainSchedulerProvider,
        presenterProvider,
        subscriptionProvider,
        helpCenterServiceProvider,
        supportServiceProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment2 instance) {
    // A null target fails fast with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.dataService = presenterProvider.get();
    // The RxJava 1 scheduler provider is handed to the shared base-class helper as is, instead of
    // being resolved here.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptionProvider);
    instance.helpCenterService = helpCenterServiceProvider.get();
    instance.supportService = supportServiceProvider.get();
  }
}
