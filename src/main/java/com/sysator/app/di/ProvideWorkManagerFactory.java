/*
 * Dagger factory that turns a Context provider into a WorkManager: each get resolves the Context
 * and passes it to a static ServiceModule method, and this class caches neither value.
 */
package com.sysator.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an androidx.work.WorkManager from a Context provider via ServiceModule.provideWorkManager.
 */
public final class ProvideWorkManagerFactory
        implements Factory {
  /**
   * Always true, so the asserts below accept null, and a null Context provider fails only at the
   * first get.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Context> context;

  private ProvideWorkManagerFactory(
          ServiceModule paramServiceModule,
          Provider<Context> paramProvider
  ) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    context = paramProvider;
  }

  /**
   * The constructor is private, so this is the only way in, and it returns a new factory on each
   * call.
   */
  public static Factory<androidx.work.WorkManager> create(
          ServiceModule paramServiceModule,
          Provider<Context> paramProvider
  ) {
      return new ProvideWorkManagerFactory(
              paramServiceModule,
              paramProvider
      );
  }

  @Override
  public final Object get() {
    // The cast matches the factory's declared type. A null from provideWorkManager throws
    // NullPointerException with the message below.
    return (androidx.work.WorkManager)
    		Preconditions.checkNotNull(ServiceModule.provideWorkManager(context.get()),
    		        "Cannot return null from a non-@Nullable @Provides method"
            );
  }
}
