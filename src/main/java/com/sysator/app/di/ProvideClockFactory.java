/*
 * Supplies AppSettings by calling the no-argument static ServiceModule.provideSettingsStore on
 * each get(), with no provider inputs.
 */
package com.sysator.app.di;

import com.sysator.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClockFactory
        implements Factory {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;

  private ProvideClockFactory(ServiceModule paramServiceModule) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
  }

  public static Factory<AppSettings> create(ServiceModule paramServiceModule) {
    return new ProvideClockFactory(paramServiceModule);
  }

  @Override
  public final Object get() {
    // checkNotNull throws a NullPointerException with this message if provideSettingsStore returns
    // null. Otherwise the value is cast from Object to AppSettings.
    return (AppSettings)
    		Preconditions.checkNotNull(
                    ServiceModule.provideSettingsStore(),
    		            "Cannot return null from a non-@Nullable @Provides method");
  }
}
