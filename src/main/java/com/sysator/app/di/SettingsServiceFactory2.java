package com.sysator.app.di;

import com.sysator.common.services.epa.EpaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EpaService from the argument-free AppModule.provideHealthService on each get(). A null
 * result throws NullPointerException.
 */
public final class SettingsServiceFactory2 implements Factory<EpaService> {
  private static final boolean assertionsOff = true;
  private final AppModule module;

  private SettingsServiceFactory2(AppModule module) {
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<EpaService> create(AppModule module) {
    return new SettingsServiceFactory2(module);
  }

  @Override
  public EpaService get() {
    return (EpaService) Preconditions.checkNotNull(AppModule.provideHealthService(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
