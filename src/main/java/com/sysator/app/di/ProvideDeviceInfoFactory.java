/*
 * Holds a module and a Context provider handed over by create. Each get() draws a Context from
 * that provider before building, so whether the result is shared depends on how the provider and
 * the module method are bound. The module reference is stored but never read.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.address.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LocaleProvider. get() returns what ServiceModule.provideBatteryMonitor builds
 * from the Context.
 */
public final class ProvideDeviceInfoFactory
  implements Factory<LocaleProvider>
{
  private static final boolean assertionsDisabled;
  private final Provider<Context> contextProvider;
  private final ServiceModule module;
  
  static
  {
    // Always true, so null providers are stored unchecked.
    assertionsDisabled = true;
  }
  
  private ProvideDeviceInfoFactory(ServiceModule module, Provider<Context> contextProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }
  
  /**
   * Typed as Factory<LocaleProvider>, matching the class's own generic type, so get() returns
   * LocaleProvider without a cast.
   */
  public static Factory<LocaleProvider> create(ServiceModule module, Provider<Context> contextProvider)
  {
    return new ProvideDeviceInfoFactory(module, contextProvider);
  }
  
  @Override
  public final LocaleProvider get()
  {
    // This throws NullPointerException if provideBatteryMonitor returns null.
    return Preconditions.checkNotNull(ServiceModule.provideBatteryMonitor(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
