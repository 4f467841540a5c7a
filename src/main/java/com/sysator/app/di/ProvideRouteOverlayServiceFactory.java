/*
 * Wraps the static ServiceModule.provideShieldService as an injectable factory. create stores
 * three providers, and every get() pulls an AlertRepository, a CameraMapController and an
 * Environment2 from them and calls provideShieldService again. Nothing is kept between calls.
 */
package com.sysator.app.di;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RouteImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RouteImageLoader from ServiceModule.provideShieldService. settingsProvider yields a
 * CameraMapController and routeProvider an Environment2.
 */
public final class ProvideRouteOverlayServiceFactory implements Factory<RouteImageLoader> {
  private final ServiceModule module;

  private final Provider<AlertRepository> serviceProvider;

  private final Provider<CameraMapController> settingsProvider;

  private final Provider<Environment2> routeProvider;

  /**
   * Private, so create is the only entry point. The asserts run only when the JVM has assertions
   * enabled (-ea); otherwise a null provider is stored and fails at get().
   */
  private ProvideRouteOverlayServiceFactory(
      ServiceModule module,
      Provider<AlertRepository> serviceProvider,
      Provider<CameraMapController> settingsProvider,
      Provider<Environment2> routeProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
  }

  @Override
  public RouteImageLoader get() {
    // The three inputs are resolved left to right on every call. A null result throws a
    // NullPointerException with the message below.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideShieldService(
                serviceProvider.get(), settingsProvider.get(), routeProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order must match the constructor and provideShieldService: serviceProvider, then
   * settingsProvider, then routeProvider. Because the types are distinct, a swap is a compile
   * error.
   */
  public static Factory<RouteImageLoader> create(
      ServiceModule module,
      Provider<AlertRepository> serviceProvider,
      Provider<CameraMapController> settingsProvider,
      Provider<Environment2> routeProvider) {
    return
        new ProvideRouteOverlayServiceFactory(module, serviceProvider, settingsProvider, routeProvider);
  }
}
