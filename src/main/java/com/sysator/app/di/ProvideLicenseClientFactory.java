package com.sysator.app.di;

import com.sysator.common.services.licensing.LicensingDataApi;
import com.sysator.libmi9.liblicensing.LibLicensing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LicensingDataApi. ServiceModule.provideLicensingDataApi builds it from a
 * LibLicensing.
 */
public final class ProvideLicenseClientFactory
  implements Factory<LicensingDataApi>
{
  private static final boolean assertionsDisabled;
  private final Provider<LibLicensing> licensingProvider;
  private final ServiceModule module;
  
  static
  {
    // Always true, so the null checks are skipped.
    assertionsDisabled = true;
  }
  
  private ProvideLicenseClientFactory(ServiceModule module, Provider<LibLicensing> licensingProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (licensingProvider == null)) {
      throw new AssertionError();
    }
    this.licensingProvider = licensingProvider;
  }
  
  public static Factory<LicensingDataApi> create(ServiceModule module, Provider<LibLicensing> licensingProvider)
  {
    return new ProvideLicenseClientFactory(module, licensingProvider);
  }
  
  @Override
  public final LicensingDataApi get()
  {
    // The LibLicensing provider is asked on every call, so each result uses whatever instance that
    // provider returns at that moment. A null result throws NullPointerException.
    return Preconditions.checkNotNull(ServiceModule.provideLicensingDataApi(this.licensingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
