/*
 * Fills the injected fields of a LocatorsPreviewPresenter for Dagger. create stores eight
 * providers. Each injectMembers call asks every provider for a value and assigns it to one
 * presenter field, except the Rx scheduler provider, which goes to RxFragmentMembersInjector
 * instead. The field names here follow create's parameters, not the presenter fields they fill, so
 * the assignments in injectMembers decide which value goes where.
 */
package com.sysator.ui.settings;

import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class LocatorsPreviewPresenterInjector implements MembersInjector {
  /**
   * Fixed to true, so the null checks in the constructor never throw. A null provider is stored as
   * is and fails only when injectMembers calls get on it.
   */
  private static final boolean assertionsDisabled;

  static { assertionsDisabled = true; }
  /**
   * Fills the presenter's mainScheduler field.
   */
  private final Provider<io.reactivex.Scheduler> ioScheduler;
  private final Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider;
  private final Provider<Scheduler> rxProvider;
  private final Provider<com.sysator.common.services.camera.CameraMapController> mapServiceProvider;
  private final Provider<com.sysator.common.services.locator.LocatorService> unitsProvider;
  private final Provider<com.sysator.common.services.location.LocationSource> locationProvider;
  private final Provider<com.sysator.common.services.camera.CameraModeSet> routeProvider;
  private final Provider<com.sysator.config.ResourceReader> settingsProvider;


  @Override
  public final void injectMembers(Object o) {
    // The cast comes first: null passes the cast and is then rejected by requireNonNull with a
    // NullPointerException, while an object of another type throws ClassCastException.
    LocatorsPreviewPresenter instance = (LocatorsPreviewPresenter) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each get runs on every call, so every injected instance receives whatever the provider
    // returns at that moment.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = serviceProvider.get();
    // The scheduler goes through the shared RxFragment helper, which receives the provider itself
    // rather than a value.
    RxFragmentMembersInjector.injectScheduler(instance, rxProvider);
    instance.cameraManager = mapServiceProvider.get();
    instance.locatorManager = unitsProvider.get();
    // locationProvider fills settingsManager and routeProvider fills cameraAttributesManager, so
    // these pairs must stay aligned when fields change.
    instance.settingsManager = locationProvider.get();
    instance.cameraAttributesManager = routeProvider.get();
    instance.resourceManager = settingsProvider.get();
  }

  /**
   * Private; instances come only from create.
   */
  private LocatorsPreviewPresenterInjector(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider,
      Provider<Scheduler> rxProvider,
      Provider<com.sysator.common.services.camera.CameraMapController> mapServiceProvider,
      Provider<com.sysator.common.services.locator.LocatorService> unitsProvider,
      Provider<com.sysator.common.services.location.LocationSource> locationProvider,
      Provider<com.sysator.common.services.camera.CameraModeSet> routeProvider,
      Provider<com.sysator.config.ResourceReader> settingsProvider) {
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
    if (!disabled && mapServiceProvider == null) {
      throw new AssertionError();
    }
    this.mapServiceProvider = mapServiceProvider;
    if (!disabled && unitsProvider == null) {
      throw new AssertionError();
    }
    this.unitsProvider = unitsProvider;
    if (!disabled && locationProvider == null) {
      throw new AssertionError();
    }
    this.locationProvider = locationProvider;
    if (!disabled && routeProvider == null) {
      throw new AssertionError();
    }
    this.routeProvider = routeProvider;
    if (!disabled && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
  }

  /**
   * Public entry point; it returns the typed MembersInjector although the class implements the raw
   * interface.
   */
  public static MembersInjector<LocatorsPreviewPresenter> create(
      Provider<io.reactivex.Scheduler> ioSchedulerProvider,
      Provider<com.sysator.common.services.analytics.TrackingService> serviceProvider,
      Provider<Scheduler> rxProvider,
      Provider<com.sysator.common.services.camera.CameraMapController> mapServiceProvider,
      Provider<com.sysator.common.services.locator.LocatorService> unitsProvider,
      Provider<com.sysator.common.services.location.LocationSource> locationProvider,
      Provider<com.sysator.common.services.camera.CameraModeSet> routeProvider,
      Provider<com.sysator.config.ResourceReader> settingsProvider) {
    return new LocatorsPreviewPresenterInjector(
        ioSchedulerProvider,
        serviceProvider,
        rxProvider,
        mapServiceProvider,
        unitsProvider,
        locationProvider,
        routeProvider,
        settingsProvider);
  }

}
