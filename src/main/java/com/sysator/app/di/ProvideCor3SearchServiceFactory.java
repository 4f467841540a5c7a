/*
 * Builds a GeocodingService from a ServiceProvider, the map object manager, an IndexService and a
 * LocaleProvider. The constructor stores the module and four providers. get() calls the providers
 * in that order, passes the values to the static ServiceModule.provideRouteController, and throws
 * a NullPointerException if it returns null. Because the class implements
 * Factory<GeocodingService>, get() returns the typed value without a cast.
 */
package com.sysator.app.di;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GeocodingService through ServiceModule.provideRouteController. Field names such as
 * cacheProvider and clockProvider do not match their types; the declared types decide what is
 * passed.
 */
public final class ProvideCor3SearchServiceFactory implements Factory<GeocodingService> {
  private final ServiceModule module;

  private final Provider<ServiceProvider> cacheProvider;

  private final Provider<MapObjectManager> storageProvider;

  private final Provider<IndexService> networkProvider;

  private final Provider<LocaleProvider> clockProvider;

  private ProvideCor3SearchServiceFactory(
      ServiceModule module,
      Provider<ServiceProvider> cacheProvider,
      Provider<MapObjectManager> storageProvider,
      Provider<IndexService> networkProvider,
      Provider<LocaleProvider> clockProvider) {
    // These are plain assert statements that check for null only when assertions are enabled for
    // this class. Otherwise a null argument is stored, and a null provider fails later when get()
    // calls it.
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public GeocodingService get() {
    return
        Preconditions.checkNotNull(
            ServiceModule.provideRouteController(
                cacheProvider.get(),
                storageProvider.get(),
                networkProvider.get(),
                clockProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create is the only way to build an instance, since the constructor is private.
   */
  public static Factory<GeocodingService> create(
      ServiceModule module,
      Provider<ServiceProvider> cacheProvider,
      Provider<MapObjectManager> storageProvider,
      Provider<IndexService> networkProvider,
      Provider<LocaleProvider> clockProvider) {
    return
        new ProvideCor3SearchServiceFactory(
            module, cacheProvider, storageProvider, networkProvider, clockProvider);
  }
}
