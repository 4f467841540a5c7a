/*
 * The class implements the raw Factory type, so get() returns Object while create() hands callers
 * a Factory<FirebaseTracker>. Both providers are stored unresolved and are read only when get()
 * runs.
 */
package com.sysator.app.di;

import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.analytics.FirebaseTracker;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FirebaseTracker from ScreenConfig and DeviceIdProvider providers through
 * ServiceModule.provideOptionalUploadService.
 */
public final class ProvideInstallTrackerFactory
        implements Factory {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  /**
   * Supplies the ScreenConfig, which get() passes as the first argument.
   */
  private final Provider<ScreenConfig> storage;
  /**
   * Supplies the DeviceIdProvider, which get() passes as the second argument.
   */
  private final Provider<DeviceIdProvider> accountService;

  private ProvideInstallTrackerFactory(
      ServiceModule paramServiceModule,
      Provider<ScreenConfig> paramProvider,
      Provider<DeviceIdProvider> paramProvider1) {
    // assertionsOff is always true, so all three asserts pass whatever the arguments. A null
    // provider fails only when get() calls it.
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    storage = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    accountService = paramProvider1;
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static Factory<FirebaseTracker> create(ServiceModule paramServiceModule, Provider<ScreenConfig> paramProvider, Provider<DeviceIdProvider> paramProvider1) {
    return new ProvideInstallTrackerFactory(paramServiceModule, paramProvider, paramProvider1);
  }

  @Override
  public final Object get() {
    // There is no checkNotNull here, so a null from provideOptionalUploadService reaches the
    // caller as is. ScreenConfig is read before DeviceIdProvider.
    return ServiceModule.provideOptionalUploadService(
                    storage.get(),
                    accountService.get()
            );
  }
}
