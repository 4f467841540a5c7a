/*
 * Supplies LibLicensing from ServiceModule.provideLicensingLibrary(), which takes no arguments.
 * get() therefore depends on no other provider, and its only failure path is a null return, which
 * checkNotNull turns into NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.libmi9.liblicensing.LibLicensing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LibLicensing with no dependencies. Each get() calls
 * ServiceModule.provideLicensingLibrary() again.
 */
public final class ProvideLicensingApiFactory
  implements Factory<LibLicensing>
{
  private static final boolean assertionsDisabled;
  private final ServiceModule module;
  
  static
  {
    // Always true, so a null module passed to create() is stored rather than rejected.
    assertionsDisabled = true;
  }
  
  private ProvideLicensingApiFactory(ServiceModule module)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
  }
  
  public static Factory<LibLicensing> create(ServiceModule module)
  {
    return new ProvideLicensingApiFactory(module);
  }
  
  @Override
  public final LibLicensing get()
  {
    return Preconditions.checkNotNull(ServiceModule.provideLicensingLibrary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
