/*
 * Supplies the LocationProvider built by the static ServiceModule.provideGpsLocationSource from a
 * Context and a LocationManager, both read fresh from their providers on each get(); create is the
 * only way to build one.
 */
package com.sysator.app.di;

import android.content.Context;
import android.location.LocationManager;

import com.sysator.common.services.location.provider.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAndroidLocationSourceFactory
  implements Factory<LocationProvider>
{
  private static final boolean assertionsDisabled;
  private final Provider<Context> contextProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final ServiceModule module;
  
  static
  {
    // Because this flag is true, the constructor's null checks never throw and a null provider is
    // stored as given.
    assertionsDisabled = true;
  }
  
  private ProvideAndroidLocationSourceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if ((!assertionsDisabled) && (locationManagerProvider == null)) {
      throw new AssertionError();
    }
    this.locationManagerProvider = locationManagerProvider;
  }
  
  public static Factory<LocationProvider> create(ServiceModule module, Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider)
  {
    return new ProvideAndroidLocationSourceFactory(module, contextProvider, locationManagerProvider);
  }
  
  @Override
  public final LocationProvider get()
  {
    // The Context is read before the LocationManager, matching the module method's parameters. A
    // null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(ServiceModule.provideGpsLocationSource(this.contextProvider.get(), this.locationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
