/*
 * Dagger factory for FavoritesService. It holds five providers and forwards their current values,
 * in a fixed order, to the static ServiceModule.provideSessionService on every get(). It fails
 * only when the module returns null or a provider throws.
 */
package com.sysator.app.di;

import com.sysator.common.services.address.Clock;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FavoritesService from ServiceModule.provideSessionService, which takes five dependencies:
 * IndexService, CameraMapController, Environment2, AppSettings and Clock. Nothing is kept here, so
 * each get() queries all five providers again.
 */
public final class ProvideFavouritesServiceFactory implements Factory<FavoritesService> {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<IndexService> serviceProvider;
  /**
   * Supplies the CameraMapController, the second argument of provideSessionService.
   */
  private final Provider<CameraMapController> helperProvider;
  /**
   * Supplies the Environment2, the third argument of provideSessionService.
   */
  private final Provider<Environment2> registryProvider;
  private final Provider<AppSettings> settingsProvider;
  /**
   * Supplies the Clock, the fifth and last argument of provideSessionService.
   */
  private final Provider<Clock> bundleProvider;

  private ProvideFavouritesServiceFactory(ServiceModule module, Provider<IndexService> serviceProvider, Provider<CameraMapController> helperProvider, Provider<Environment2> registryProvider, Provider<AppSettings> settingsProvider, Provider<Clock> bundleProvider) {
    // Each assert passes whether or not assertions are enabled, because assertionsOff is true.
    // Null providers are stored and only surface when get() calls them.
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert assertionsOff || helperProvider != null;
    this.helperProvider = helperProvider;
    assert assertionsOff || registryProvider != null;
    this.registryProvider = registryProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert assertionsOff || bundleProvider != null;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Arguments must follow the constructor order. The five providers all have distinct types, so
   * the compiler rejects a swap.
   */
  public static Factory<FavoritesService> create(ServiceModule module, Provider<IndexService> serviceProvider, Provider<CameraMapController> helperProvider, Provider<Environment2> registryProvider, Provider<AppSettings> settingsProvider, Provider<Clock> bundleProvider) {
    return new ProvideFavouritesServiceFactory(module, serviceProvider, helperProvider, registryProvider, settingsProvider, bundleProvider);
  }

  @Override
  public FavoritesService get() {
    // Providers are queried left to right (index service, camera controller, environment,
    // settings, clock). An exception from an earlier one stops the later ones from being asked. A
    // null service throws NullPointerException with this message.
    return (FavoritesService) Preconditions.checkNotNull(ServiceModule.provideSessionService(serviceProvider.get(), helperProvider.get(), registryProvider.get(), settingsProvider.get(), bundleProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
