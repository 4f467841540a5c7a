/*
 * Dagger factory whose entry point is create; the constructor only stores its two arguments, and
 * get does the work on each call with a new lookup from xProvider.
 */
package com.sysator.app.di;

import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.session2.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a StartupHook from ServiceModule.isSoundOff, given the SessionService from xProvider.
 */
public final class ProvideMeoStartupStepFactory implements Factory<StartupHook> {
  private final ServiceModule module;

  private final Provider<SessionService> xProvider;

  private ProvideMeoStartupStepFactory(ServiceModule module, Provider<SessionService> xProvider) {
    // These assert statements run only when Java assertions are enabled; otherwise a null argument
    // is stored without any check.
    assert module != null;
    this.module = module;
    assert xProvider != null;
    this.xProvider = xProvider;
  }

  @Override
  public StartupHook get() {
    // A null from isSoundOff makes checkNotNull throw a NullPointerException with the given
    // message.
    return
        Preconditions.checkNotNull(
            ServiceModule.isSoundOff(xProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartupHook> create(
      ServiceModule module, Provider<SessionService> xProvider) {
    return new ProvideMeoStartupStepFactory(module, xProvider);
  }
}
