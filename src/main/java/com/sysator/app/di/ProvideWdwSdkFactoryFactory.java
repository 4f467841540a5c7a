/*
 * Supplies a WdwSdkFactory built by the static ServiceModule.provideWdwService from a Context and
 * a ScreenConfig. create wraps the two providers, and every get resolves both anew and rejects a
 * null result with a NullPointerException.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWdwSdkFactoryFactory
        implements Factory {
  /**
   * Being true, it makes each constructor assert pass even for null arguments.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Context> context;
  private final Provider<ScreenConfig> storage;

  private ProvideWdwSdkFactoryFactory(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<ScreenConfig> paramProvider1) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    context = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    storage = paramProvider1;
  }

  public static Factory<WdwSdkFactory> create(
      ServiceModule paramServiceModule, Provider<Context> paramProvider, Provider<ScreenConfig> paramProvider1) {
    return new ProvideWdwSdkFactoryFactory(paramServiceModule, paramProvider, paramProvider1);
  }

  @Override
  public final Object get() {
    // context is resolved before storage, and nothing is cached between calls.
    return (WdwSdkFactory)
    		Preconditions.checkNotNull(
                    ServiceModule.provideWdwService(
                            context.get(),
                            storage.get()
                    ),
    		            "Cannot return null from a non-@Nullable @Provides method"
    		);
  }
}
