/*
 * Builds a DiscoveryService from a CountryCodeProvider, a LocaleProvider, a ClientFactory and a
 * ServiceUrls, queried from their providers in that order during each get(). The module reference
 * and the four providers are fixed at construction through create(), and get() adds a null check
 * on the built service.
 */
package com.sysator.app.di;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.search.DiscoveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DiscoveryService by calling ServiceModule.provideDirectoryService with four dependencies
 * taken from their providers. No instance is kept, so every get() calls the provide method again.
 */
public final class ProvideSearchProviderContextFactory implements Factory<DiscoveryService> {
  /**
   * Since this constant is true, every assert assertionsOff || ... condition in the constructor
   * holds, so no null argument can trip an AssertionError, with or without run-time assertions.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<CountryCodeProvider> serviceProvider;
  private final Provider<LocaleProvider> dataProvider;
  private final Provider<ClientFactory> networkProvider;
  private final Provider<ServiceUrls> settingsProvider;

  private ProvideSearchProviderContextFactory(ServiceModule module, Provider<CountryCodeProvider> serviceProvider, Provider<LocaleProvider> dataProvider, Provider<ClientFactory> networkProvider, Provider<ServiceUrls> settingsProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert assertionsOff || dataProvider != null;
    this.dataProvider = dataProvider;
    assert assertionsOff || networkProvider != null;
    this.networkProvider = networkProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The only way to obtain an instance, since the constructor is private; arguments are forwarded
   * in the same positional order.
   */
  public static Factory<DiscoveryService> create(ServiceModule module, Provider<CountryCodeProvider> serviceProvider, Provider<LocaleProvider> dataProvider, Provider<ClientFactory> networkProvider, Provider<ServiceUrls> settingsProvider) {
    return new ProvideSearchProviderContextFactory(module, serviceProvider, dataProvider, networkProvider, settingsProvider);
  }

  @Override
  public DiscoveryService get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // provideDirectoryService returns null, so callers never receive null.
    return (DiscoveryService) Preconditions.checkNotNull(ServiceModule.provideDirectoryService(serviceProvider.get(), dataProvider.get(), networkProvider.get(), settingsProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
