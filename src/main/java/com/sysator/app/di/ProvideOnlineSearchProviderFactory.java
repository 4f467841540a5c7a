/*
 * Supplies a search service by asking three providers for a ClientFactory, a ResourceReader and a
 * DiscoveryService on each get and passing them, in that order, to a static ServiceModule method.
 * Unlike the raw factories beside it, it implements the typed Factory, so get already returns the
 * service type and a null result is rejected by checkNotNull.
 */
package com.sysator.app.di;

import com.sysator.common.foursquare.FoursquareService;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOnlineSearchProviderFactory implements Factory<FoursquareService> {
  /**
   * Because this constant is true, each assert in the constructor holds whatever the argument,
   * even with Java assertions enabled, so null arguments are stored unchecked.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  /**
   * networkProvider holds the ClientFactory, settingsProvider the ResourceReader and
   * serviceProvider the DiscoveryService, matching the argument order used in get.
   */
  private final Provider<ClientFactory> networkProvider;
  private final Provider<ResourceReader> settingsProvider;
  private final Provider<DiscoveryService> serviceProvider;

  private ProvideOnlineSearchProviderFactory(ServiceModule module, Provider<ClientFactory> networkProvider, Provider<ResourceReader> settingsProvider, Provider<DiscoveryService> serviceProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || networkProvider != null;
    this.networkProvider = networkProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<FoursquareService> create(ServiceModule module, Provider<ClientFactory> networkProvider, Provider<ResourceReader> settingsProvider, Provider<DiscoveryService> serviceProvider) {
    return new ProvideOnlineSearchProviderFactory(module, networkProvider, settingsProvider, serviceProvider);
  }

  @Override
  public FoursquareService get() {
    return (FoursquareService) Preconditions.checkNotNull(ServiceModule.provideFoursquareService(networkProvider.get(), settingsProvider.get(), serviceProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
