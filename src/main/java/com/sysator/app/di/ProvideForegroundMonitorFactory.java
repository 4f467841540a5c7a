/*
 * Dagger factory that turns an ActivityResultHandler into an ActivityLauncher. Each get() asks the
 * provider for a handler, passes it to the static ServiceModule.isSoundOff and requires a non-null
 * result.
 */
package com.sysator.app.di;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.ActivityLauncher.ActivityResultHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideForegroundMonitorFactory
  implements Factory<ActivityLauncher>
{
  private static final boolean assertionsDisabled;
  private final Provider<ActivityResultHandler> activityResultHandlerProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideForegroundMonitorFactory(ServiceModule module, Provider<ActivityResultHandler> activityResultHandlerProvider)
  {
    // With assertionsDisabled always true, neither check throws. A null
    // activityResultHandlerProvider is only detected when get() calls it.
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (activityResultHandlerProvider == null)) {
      throw new AssertionError();
    }
    this.activityResultHandlerProvider = activityResultHandlerProvider;
  }
  
  public static Factory<ActivityLauncher> create(ServiceModule module, Provider<ActivityResultHandler> activityResultHandlerProvider)
  {
    return new ProvideForegroundMonitorFactory(module, activityResultHandlerProvider);
  }
  
  @Override
  public final ActivityLauncher get()
  {
    // checkNotNull turns a null return from isSoundOff into a NullPointerException carrying the
    // given message.
    return Preconditions.checkNotNull(ServiceModule.isSoundOff(this.activityResultHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
