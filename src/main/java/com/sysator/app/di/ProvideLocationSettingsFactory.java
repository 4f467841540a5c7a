/*
 * Supplies a LocationLog by passing an Environment2 from its provider to
 * ServiceModule.provideOptionalSyncService on each get(), and rejects a null result with
 * NullPointerException. Its output type is one of the inputs that ProvideLocationServiceFactory
 * takes.
 */
package com.sysator.app.di;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.location.LocationLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationSettingsFactory
  implements Factory<LocationLog>
{
  private static final boolean assertionsDisabled;
  private final Provider<Environment2> environmentProvider;
  private final ServiceModule module;
  
  static
  {
    // True for the life of the class, so the checks on module and environmentProvider never throw
    // and a null provider surfaces only in get().
    assertionsDisabled = true;
  }
  
  private ProvideLocationSettingsFactory(ServiceModule module, Provider<Environment2> environmentProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (environmentProvider == null)) {
      throw new AssertionError();
    }
    this.environmentProvider = environmentProvider;
  }
  
  public static Factory<LocationLog> create(ServiceModule module, Provider<Environment2> environmentProvider)
  {
    return new ProvideLocationSettingsFactory(module, environmentProvider);
  }
  
  @Override
  public final LocationLog get()
  {
    return Preconditions.checkNotNull(ServiceModule.provideOptionalSyncService(this.environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
