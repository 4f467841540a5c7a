/*
 * Produces AutomotiveIllustrations for Dagger. Each get() takes a CameraMapController fresh from
 * its provider and hands it to the module's instance method provideAutomotiveUi. Most factories
 * here use static provide calls, but this one depends on the stored module.
 */
package com.sysator.app.di;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.camera.CameraMapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AutomotiveIllustrations built from a CameraMapController.
 */
public final class ProvideAutomotiveIllustrationsFactory implements Factory<AutomotiveIllustrations> {
  /**
   * True at compile time, so the asserts in the constructor never reject a null module or
   * provider.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<CameraMapController> helperProvider;

  private ProvideAutomotiveIllustrationsFactory(ServiceModule module, Provider<CameraMapController> helperProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * This is the only entry point, since the constructor is private, and it adds no checks of its
   * own.
   */
  public static Factory<AutomotiveIllustrations> create(ServiceModule module, Provider<CameraMapController> helperProvider) {
    return new ProvideAutomotiveIllustrationsFactory(module, helperProvider);
  }

  @Override
  public AutomotiveIllustrations get() {
    // provideAutomotiveUi is called on the module instance, so a null module throws
    // NullPointerException here. A null result throws as well.
    return (AutomotiveIllustrations) Preconditions.checkNotNull(module.provideAutomotiveUi(helperProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
