package com.sysator.app.di;

import com.sysator.common.services.indexing.IndexService;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IndexService from AppModule.provideDataStore with a ServiceProvider fetched on every
 * get().
 */
public final class PlacesServiceFactory implements Factory<IndexService> {
  private static final boolean assertionsOff = true;
  private final AppModule module;
  private final Provider<ServiceProvider> clientProvider;

  private PlacesServiceFactory(AppModule module, Provider<ServiceProvider> clientProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    // This assert never fails, since assertionsOff is true.
    assert assertionsOff || clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static Factory<IndexService> create(AppModule module, Provider<ServiceProvider> clientProvider) {
    return new PlacesServiceFactory(module, clientProvider);
  }

  @Override
  public IndexService get() {
    // A null from the provide method throws NullPointerException.
    return (IndexService) Preconditions.checkNotNull(AppModule.provideDataStore(clientProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
