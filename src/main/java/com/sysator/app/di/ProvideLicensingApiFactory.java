package com.sysator.app.di;

import com.sysator.libmi9.liblicensing.LicensingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LicensingApi with no dependencies. Each get() calls
 * ServiceModule.provideLicensingLibrary() again.
 */
public final class ProvideLicensingApiFactory
  implements Factory<LicensingApi>
{
  private static final boolean assertionsDisabled;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideLicensingApiFactory(ServiceModule module)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
  }
  
  public static Factory<LicensingApi> create(ServiceModule module)
  {
    return new ProvideLicensingApiFactory(module);
  }
  
  @Override
  public final LicensingApi get()
  {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(ServiceModule.provideLicensingLibrary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
