/*
 * Dagger factory for ActivityResultHandler built from an Android Context. get() fetches the
 * Context from its provider on every call and hands it to ServiceModule.provideStoreFactory.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.intent.ActivityLauncher.ActivityResultHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideForegroundMonitorSourceFactory
  implements Factory<ActivityResultHandler>
{
  private static final boolean assertionsDisabled;
  private final Provider<Context> contextProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideForegroundMonitorSourceFactory(ServiceModule module, Provider<Context> contextProvider)
  {
    // assertionsDisabled is always true, so this guard and the next never throw, even for null
    // arguments.
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }
  
  public static Factory<ActivityResultHandler> create(ServiceModule module, Provider<Context> contextProvider)
  {
    return new ProvideForegroundMonitorSourceFactory(module, contextProvider);
  }
  
  @Override
  public final ActivityResultHandler get()
  {
    // A null from provideStoreFactory is rejected with a NullPointerException. Nothing is cached,
    // so each get() repeats both the provider call and the module call.
    return Preconditions.checkNotNull(ServiceModule.provideStoreFactory(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
