/*
 * Wraps ServiceModule.provideOptionalSearchService as a Dagger Factory for ImpressionTracker,
 * storing the module plus one provider each for ScreenConfig and ClientFactory. Each get() asks
 * both providers anew and returns whatever the static module method gives back; nothing is cached
 * here.
 */
package com.sysator.app.di;

import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.analytics.ImpressionTracker;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an ImpressionTracker from ScreenConfig and ClientFactory providers through
 * ServiceModule.provideOptionalSearchService.
 */
public final class ProvideCrashTrackerFactory
        implements Factory {
  /**
   * Because this is true, every assert below passes whatever its argument, so nulls are accepted
   * and stored, whether or not the JVM runs with assertions enabled.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<ScreenConfig> storage;
  private final Provider<ClientFactory> sessionStore;

  private ProvideCrashTrackerFactory(
          ServiceModule paramServiceModule,
          Provider<ScreenConfig> paramProvider,
          Provider<ClientFactory> paramProvider1
  ) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    storage = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    sessionStore = paramProvider1;
  }

  /**
   * Declared as Factory<ImpressionTracker> although the class implements the raw Factory, so
   * callers see the typed result only through this method.
   */
  public static Factory<ImpressionTracker> create(
          ServiceModule paramServiceModule,
          Provider<ScreenConfig> paramProvider,
          Provider<ClientFactory> paramProvider1
  ) {
      return new ProvideCrashTrackerFactory(
              paramServiceModule,
              paramProvider,
              paramProvider1
      );
  }

  @Override
  public final Object get() {
    // There is no checkNotNull here, so a null from the module method reaches the caller.
    // ScreenConfig is read before ClientFactory.
    return ServiceModule.provideOptionalSearchService(
                    storage.get(),
                    sessionStore.get()
            );
  }
}
