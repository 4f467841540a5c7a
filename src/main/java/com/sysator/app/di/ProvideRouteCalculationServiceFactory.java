/*
 * Dagger factory for RoutingView. The private constructor records the module and the nine
 * providers, and create is the only way to call it. get() evaluates the providers left to right,
 * feeds their values by position to the static ServiceModule.provideLocationUpdater and rejects a
 * null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RoutingView by passing one value from each of nine providers to
 * ServiceModule.provideLocationUpdater. Nothing is cached here, so every get() builds from what the
 * providers return at that moment.
 */
public final class ProvideRouteCalculationServiceFactory implements Factory<RoutingView> {
  private final ServiceModule module;

  /**
   * Supplies the LocationSource, the first argument of provideLocationUpdater; the nine fields
   * pair with its parameters by position, not by their names.
   */
  private final Provider<LocationSource> settingsProvider;

  private final Provider<TrackingService> storageProvider;

  private final Provider<AlertRepository> serviceProvider;

  private final Provider<SpeechService> clockProvider;

  /**
   * Supplies the CameraMapController passed fifth; as with the other fields here, the name does
   * not reflect the type it provides.
   */
  private final Provider<CameraMapController> networkProvider;

  private final Provider<ServiceProvider> cacheProvider;

  private final Provider<RenderController> authProvider;

  private final Provider<PreferenceGroups> eventProvider;

  private final Provider<ScreenConfig> appProvider;

  private ProvideRouteCalculationServiceFactory(
      ServiceModule module,
      Provider<LocationSource> settingsProvider,
      Provider<TrackingService> storageProvider,
      Provider<AlertRepository> serviceProvider,
      Provider<SpeechService> clockProvider,
      Provider<CameraMapController> networkProvider,
      Provider<ServiceProvider> cacheProvider,
      Provider<RenderController> authProvider,
      Provider<PreferenceGroups> eventProvider,
      Provider<ScreenConfig> appProvider) {
    // These asserts run only when JVM assertions are enabled; with them off, a null provider is
    // stored and fails with NullPointerException the first time get() calls it.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public RoutingView get() {
    // Arguments are evaluated in source order, so the LocationSource is fetched first and the
    // ScreenConfig last; if a provider throws, the ones after it are never queried. A null result
    // throws NullPointerException with the message below.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideLocationUpdater(
                settingsProvider.get(),
                storageProvider.get(),
                serviceProvider.get(),
                clockProvider.get(),
                networkProvider.get(),
                cacheProvider.get(),
                authProvider.get(),
                eventProvider.get(),
                appProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same ten arguments as the private constructor and passes them through in the same
   * order; the returned factory holds no RoutingView yet.
   */
  public static Factory<RoutingView> create(
      ServiceModule module,
      Provider<LocationSource> settingsProvider,
      Provider<TrackingService> storageProvider,
      Provider<AlertRepository> serviceProvider,
      Provider<SpeechService> clockProvider,
      Provider<CameraMapController> networkProvider,
      Provider<ServiceProvider> cacheProvider,
      Provider<RenderController> authProvider,
      Provider<PreferenceGroups> eventProvider,
      Provider<ScreenConfig> appProvider) {
    return
        new ProvideRouteCalculationServiceFactory(
            module,
            settingsProvider,
            storageProvider,
            serviceProvider,
            clockProvider,
            networkProvider,
            cacheProvider,
            authProvider,
            eventProvider,
            appProvider);
  }
}
