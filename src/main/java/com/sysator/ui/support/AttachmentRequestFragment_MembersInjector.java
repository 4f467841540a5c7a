/*
 * Fills the injected fields of AttachmentRequestFragment from Dagger providers. create captures
 * the five providers once, and each injectMembers call reads values from them again. The base
 * fragment's scheduler and tracking fields are set before the fragment's own SupportManager and
 * HelpCenterService fields.
 */
package com.sysator.ui.support;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

public final class AttachmentRequestFragment_MembersInjector implements MembersInjector<AttachmentRequestFragment> {
  /**
   * Supplies the RxJava 2 scheduler, which is a different type from the RxJava 1 Scheduler that
   * subscriptionProvider carries.
   */
  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  /**
   * Supplies the TrackingService that injectMembers writes to dataService.
   */
  private final Provider<TrackingService> presenterProvider;

  private final Provider<Scheduler> subscriptionProvider;

  private final Provider<SupportManager> attachmentServiceProvider;

  private final Provider<HelpCenterService> requestServiceProvider;

  private AttachmentRequestFragment_MembersInjector(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<SupportManager> attachmentServiceProvider,
      Provider<HelpCenterService> requestServiceProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert attachmentServiceProvider != null;
    this.attachmentServiceProvider = attachmentServiceProvider;
    assert requestServiceProvider != null;
    this.requestServiceProvider = requestServiceProvider;
  }

  /**
   * The constructor is private, so instances are created only through this factory.
   */
  public static MembersInjector<AttachmentRequestFragment> create(
      Provider<io.reactivex.Scheduler> mainSchedulerProvider,
      Provider<TrackingService> presenterProvider,
      Provider<Scheduler> subscriptionProvider,
      Provider<SupportManager> attachmentServiceProvider,
      Provider<HelpCenterService> requestServiceProvider) {  
    return new AttachmentRequestFragment_MembersInjector(
        mainSchedulerProvider,
        presenterProvider,
        subscriptionProvider,
        attachmentServiceProvider,
        requestServiceProvider);
  }

  @Override
  public void injectMembers(AttachmentRequestFragment instance) {
    // Rejects a null target up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.dataService = presenterProvider.get();
    // Passes the provider itself, not a value from it, to the shared base-class helper.
    RxFragmentMembersInjector.injectScheduler(instance, subscriptionProvider);
    instance.attachmentService = attachmentServiceProvider.get();
    instance.requestService = requestServiceProvider.get();
  }
}
