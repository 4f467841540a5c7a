/*
 * Dagger factory for HistoryStore: create keeps the module and four providers, and each get()
 * fetches one value from each in parameter order and feeds them to the static
 * ServiceModule.provideHistoryService.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HistoryStore from ServiceModule.provideHistoryService with a TrackingService, Environment2,
 * IndexService and ResourceReader, all fetched again on each get().
 */
public final class ProvideRecentsServiceFactory implements Factory<HistoryStore> {
  /**
   * Constant true: `assertionsOff || x != null` is true for any x, so the constructor's asserts
   * never fail and nulls are kept until get() uses them.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<TrackingService> managerProvider;
  private final Provider<Environment2> serviceProvider;
  private final Provider<IndexService> helperProvider;
  /**
   * Supplies the ResourceReader, the fourth argument; fields pair with the provideHistoryService
   * arguments by position, not by name.
   */
  private final Provider<ResourceReader> settingsProvider;

  private ProvideRecentsServiceFactory(ServiceModule module, Provider<TrackingService> managerProvider, Provider<Environment2> serviceProvider, Provider<IndexService> helperProvider, Provider<ResourceReader> settingsProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || managerProvider != null;
    this.managerProvider = managerProvider;
    assert assertionsOff || serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert assertionsOff || helperProvider != null;
    this.helperProvider = helperProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<HistoryStore> create(ServiceModule module, Provider<TrackingService> managerProvider, Provider<Environment2> serviceProvider, Provider<IndexService> helperProvider, Provider<ResourceReader> settingsProvider) {
    return new ProvideRecentsServiceFactory(module, managerProvider, serviceProvider, helperProvider, settingsProvider);
  }

  @Override
  public HistoryStore get() {
    // Providers are called left to right, so a failing one prevents the later lookups; a null
    // return from provideHistoryService throws NullPointerException with this message.
    return (HistoryStore) Preconditions.checkNotNull(ServiceModule.provideHistoryService(managerProvider.get(), serviceProvider.get(), helperProvider.get(), settingsProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
