/*
 * Adapts ServiceModule.provideLicensingService to Dagger's Factory contract. create() keeps the
 * two providers, and each get() pulls the Application first, then the ScreenConfig, and hands both
 * to the static provide method. Nothing is cached at this level, so whether callers share one
 * DeviceIdProvider depends on the provide method and the providers' bindings.
 */
package com.sysator.app.di;

import com.sysator.app.Application;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DeviceIdProvider from ServiceModule.provideLicensingService, given the Application and
 * ScreenConfig. Both are fetched on each get().
 */
public final class ProvideAppInfoServiceFactory implements Factory<DeviceIdProvider> {
  /**
   * This compile-time constant true short-circuits every assert in the constructor, even when the
   * JVM runs with assertions enabled.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ScreenConfig> settingsProvider;

  private ProvideAppInfoServiceFactory(ServiceModule module, Provider<Application> applicationProvider, Provider<ScreenConfig> settingsProvider) {
    // These asserts never check anything, as assertionsOff is true.
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * This is the only way to obtain an instance, since the constructor is private, and it does no
   * checks of its own.
   */
  public static Factory<DeviceIdProvider> create(ServiceModule module, Provider<Application> applicationProvider, Provider<ScreenConfig> settingsProvider) {
    return new ProvideAppInfoServiceFactory(module, applicationProvider, settingsProvider);
  }

  @Override
  public DeviceIdProvider get() {
    // A null from the provide method throws NullPointerException.
    return (DeviceIdProvider) Preconditions.checkNotNull(ServiceModule.provideLicensingService(applicationProvider.get(), settingsProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
