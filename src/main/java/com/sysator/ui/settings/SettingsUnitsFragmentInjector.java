/*
 * Dagger members injector for SettingsUnitsFragment. create stores four providers, and
 * injectMembers takes a value from each and assigns it to the fragment. The Rx scheduler provider
 * goes through RxFragmentMembersInjector instead. Injection must run before the fragment's
 * onCreate, which subscribes through unitsService.
 */
package com.sysator.ui.settings;

import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class SettingsUnitsFragmentInjector implements MembersInjector {
  /**
   * Always true, so the constructor's null checks are skipped, and a null provider fails only when
   * injectMembers calls get on it.
   */
  private static final boolean assertionsDisabled;

  static { assertionsDisabled = true; }
  /**
   * Fills the fragment's mainScheduler field.
   */
  private final Provider<io.reactivex.Scheduler> ioScheduler;
  private final Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider;
  private final Provider<Scheduler> rxProvider;
  private final Provider<com.sysator.common.services.locator.LocatorService> unitsProvider;


  @Override
  public final void injectMembers(Object o) {
    // A null argument passes the cast and fails at requireNonNull; an object of another type
    // throws ClassCastException.
    SettingsUnitsFragment instance = (SettingsUnitsFragment) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = serviceProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, rxProvider);
    // A fresh value is fetched from the provider on every call.
    instance.unitsService = unitsProvider.get();
  }

  /**
   * Private; instances come from create.
   */
  private SettingsUnitsFragmentInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider,
      Provider<Scheduler> rxProvider,
      Provider<com.sysator.common.services.locator.LocatorService> unitsProvider) {
    boolean disabled = assertionsDisabled;
    if (!disabled && ioSchedulerProvider == null) {
      throw new AssertionError();
    }
    this.ioScheduler = ioSchedulerProvider;
    if (!disabled && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
    if (!disabled && rxProvider == null) {
      throw new AssertionError();
    }
    this.rxProvider = rxProvider;
    if (!disabled && unitsProvider == null) {
      throw new AssertionError();
    }
    this.unitsProvider = unitsProvider;
  }

  public static MembersInjector<SettingsUnitsFragment> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider,
      Provider<Scheduler> rxProvider,
      Provider<com.sysator.common.services.locator.LocatorService> unitsProvider) {
    return new SettingsUnitsFragmentInjector(
        ioSchedulerProvider,
        serviceProvider,
        rxProvider,
        unitsProvider);
  }

}
