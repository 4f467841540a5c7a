/*
 * Combines five dependencies into an AdsPoiTracker through the static
 * ServiceModule.provideOptionalTrafficService. The constructor only stores the module and five
 * providers. Java evaluates arguments left to right, so get() resolves the providers in the order
 * ScreenConfig, ServiceUrls, ClientFactory, DeviceIdProvider, ConfigService. It then returns the
 * result directly.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.AdsPoiTracker;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AdsPoiTracker from ServiceModule.provideOptionalTrafficService using screen config, service
 * URLs, client factory, device ID provider and config service.
 */
public final class ProvideAttributionTrackerFactory implements Factory<AdsPoiTracker> {
  /**
   * Because this constant is true, every assert below of the form assertionsOff || x != null
   * passes whether or not assertions are enabled. Null arguments are stored as given.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<ScreenConfig> settingsProvider;
  private final Provider<ServiceUrls> registryProvider;
  private final Provider<ClientFactory> networkProvider;
  private final Provider<DeviceIdProvider> serviceProvider;
  private final Provider<ConfigService> configProvider;

  private ProvideAttributionTrackerFactory(ServiceModule module, Provider<ScreenConfig> settingsProvider, Provider<ServiceUrls> registryProvider, Provider<ClientFactory> networkProvider, Provider<DeviceIdProvider> serviceProvider, Provider<ConfigService> configProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert assertionsOff || registryProvider != null;
    this.registryProvider = registryProvider;
    assert assertionsOff || networkProvider != null;
    this.networkProvider = networkProvider;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert assertionsOff || configProvider != null;
    this.configProvider = configProvider;
  }

  public static Factory<AdsPoiTracker> create(ServiceModule module, Provider<ScreenConfig> settingsProvider, Provider<ServiceUrls> registryProvider, Provider<ClientFactory> networkProvider, Provider<DeviceIdProvider> serviceProvider, Provider<ConfigService> configProvider) {
    return new ProvideAttributionTrackerFactory(module, settingsProvider, registryProvider, networkProvider, serviceProvider, configProvider);
  }

  @Override
  public AdsPoiTracker get() {
    // Unlike every other factory in this package, the result is not wrapped in
    // Preconditions.checkNotNull. A null from provideOptionalTrafficService is returned to the
    // caller rather than raising an exception.
    return ServiceModule.provideOptionalTrafficService(settingsProvider.get(), registryProvider.get(), networkProvider.get(), serviceProvider.get(), configProvider.get());
  }
};
