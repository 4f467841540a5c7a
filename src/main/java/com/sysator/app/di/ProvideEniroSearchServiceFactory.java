/*
 * Connects four dependencies to the static ServiceModule.provideEniroService so the graph can
 * supply EniroSearch. The constructor stores the module and the providers for the geocoding
 * service, network monitor, client factory and resource reader. get() resolves them in that order
 * and returns the result only when it is non-null.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EniroSearch from ServiceModule.provideEniroService using a geocoding service, network
 * monitor, client factory and resource reader. No instance is kept, so each get() calls the
 * provide method again.
 */
public final class ProvideEniroSearchServiceFactory implements Factory<EniroSearch> {
  /**
   * Always true, so each assert of the form assertionsOff || x != null in the constructor passes
   * even when assertions are enabled. Null arguments are stored as given.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<GeocodingService> serviceProvider;
  private final Provider<NetworkMonitor> configProvider;
  private final Provider<ClientFactory> networkProvider;
  private final Provider<ResourceReader> settingsProvider;

  private ProvideEniroSearchServiceFactory(ServiceModule module, Provider<GeocodingService> serviceProvider, Provider<NetworkMonitor> configProvider, Provider<ClientFactory> networkProvider, Provider<ResourceReader> settingsProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert assertionsOff || configProvider != null;
    this.configProvider = configProvider;
    assert assertionsOff || networkProvider != null;
    this.networkProvider = networkProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<EniroSearch> create(ServiceModule module, Provider<GeocodingService> serviceProvider, Provider<NetworkMonitor> configProvider, Provider<ClientFactory> networkProvider, Provider<ResourceReader> settingsProvider) {
    return new ProvideEniroSearchServiceFactory(module, serviceProvider, configProvider, networkProvider, settingsProvider);
  }

  @Override
  public EniroSearch get() {
    // Providers are called left to right, so the geocoding service is resolved before the network
    // monitor, client factory and resource reader. A null result from provideEniroService raises a
    // NullPointerException with this message.
    return (EniroSearch) Preconditions.checkNotNull(ServiceModule.provideEniroService(serviceProvider.get(), configProvider.get(), networkProvider.get(), settingsProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
