/*
 * Dagger factory adapting a LocationSource into an RxLocationSource. Each get() passes the
 * provider's current LocationSource to ServiceModule.provideLocationSource.
 */
package com.sysator.app.di;

import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGpsStatusServiceFactory
  implements Factory<RxLocationSource>
{
  private static final boolean assertionsDisabled;
  private final Provider<LocationSource> locationSourceProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideGpsStatusServiceFactory(ServiceModule module, Provider<LocationSource> locationSourceProvider)
  {
    // Both checks are inert while assertionsDisabled is true. A null locationSourceProvider fails
    // only later, in get().
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (locationSourceProvider == null)) {
      throw new AssertionError();
    }
    this.locationSourceProvider = locationSourceProvider;
  }
  
  public static Factory<RxLocationSource> create(ServiceModule module, Provider<LocationSource> locationSourceProvider)
  {
    return new ProvideGpsStatusServiceFactory(module, locationSourceProvider);
  }
  
  @Override
  public final RxLocationSource get()
  {
    // The module is invoked afresh on every get(). Whether callers share one RxLocationSource
    // depends on how this factory is scoped by the component, not on this class.
    return Preconditions.checkNotNull(ServiceModule.provideLocationSource(this.locationSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
