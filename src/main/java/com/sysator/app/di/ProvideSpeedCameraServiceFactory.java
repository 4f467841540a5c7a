/*
 * Holds the module and five providers set once through create(), and on each get() pulls one value
 * from every provider and hands them to the static provide method, throwing if it returns null. No
 * result is kept, so nothing here reuses an earlier SearchSource.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchSource through ServiceModule.provideAnalyticsService. Its inputs are an
 * AlertRepository, LocationSource, NetworkMonitor, ClientFactory and ResourceReader, in that
 * order.
 */
public final class ProvideSpeedCameraServiceFactory implements Factory<SearchSource> {
  private final ServiceModule module;

  private final Provider<AlertRepository> serviceProvider;

  private final Provider<LocationSource> settingsProvider;

  private final Provider<NetworkMonitor> accountProvider;

  private final Provider<ClientFactory> prefsProvider;

  private final Provider<ResourceReader> appProvider;

  private ProvideSpeedCameraServiceFactory(
      ServiceModule module,
      Provider<AlertRepository> serviceProvider,
      Provider<LocationSource> settingsProvider,
      Provider<NetworkMonitor> accountProvider,
      Provider<ClientFactory> prefsProvider,
      Provider<ResourceReader> appProvider) {
    // Plain assert statements reject a null only when run-time assertions are enabled; otherwise a
    // null provider is stored and fails with a NullPointerException once get() calls it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SearchSource get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order and,
    // if one throws, the later ones are not called and provideAnalyticsService does not run; a
    // null result then makes checkNotNull throw a NullPointerException with the message below.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideAnalyticsService(
                serviceProvider.get(),
                settingsProvider.get(),
                accountProvider.get(),
                prefsProvider.get(),
                appProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSource> create(
      ServiceModule module,
      Provider<AlertRepository> serviceProvider,
      Provider<LocationSource> settingsProvider,
      Provider<NetworkMonitor> accountProvider,
      Provider<ClientFactory> prefsProvider,
      Provider<ResourceReader> appProvider) {
    return
        new ProvideSpeedCameraServiceFactory(
            module,
            serviceProvider,
            settingsProvider,
            accountProvider,
            prefsProvider,
            appProvider);
  }
}
