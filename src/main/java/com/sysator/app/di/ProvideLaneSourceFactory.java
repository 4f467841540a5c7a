/*
 * Dagger factory for LaneSource. Each get() passes the provider's current AlertRepository to
 * ServiceModule.provideCacheStore and rejects a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.lane.LaneSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLaneSourceFactory
  implements Factory<LaneSource>
{
  private static final boolean assertionsDisabled;
  private final Provider<AlertRepository> alertRepositoryProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideLaneSourceFactory(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider)
  {
    // assertionsDisabled is always true, so neither check throws. A null alertRepositoryProvider
    // surfaces only in get().
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (alertRepositoryProvider == null)) {
      throw new AssertionError();
    }
    this.alertRepositoryProvider = alertRepositoryProvider;
  }
  
  public static Factory<LaneSource> create(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider)
  {
    return new ProvideLaneSourceFactory(module, alertRepositoryProvider);
  }
  
  @Override
  public final LaneSource get()
  {
    // No result is cached. Each call asks the provider again and builds through the module again,
    // and a null LaneSource throws NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.provideCacheStore(this.alertRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
