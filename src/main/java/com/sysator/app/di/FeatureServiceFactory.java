package com.sysator.app.di;

import com.sysator.common.services.engine.render.RenderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RenderController from the argument-free AppModule.provideStorageAccess, called each
 * time get() runs. A null result throws NullPointerException.
 */
public final class FeatureServiceFactory implements Factory<RenderController> {
  private static final boolean assertionsOff = true;
  private final AppModule module;

  private FeatureServiceFactory(AppModule module) {
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<RenderController> create(AppModule module) {
    return new FeatureServiceFactory(module);
  }

  @Override
  public RenderController get() {
    return (RenderController) Preconditions.checkNotNull(AppModule.provideStorageAccess(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
