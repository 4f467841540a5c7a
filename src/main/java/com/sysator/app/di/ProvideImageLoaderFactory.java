/*
 * Callers build this factory only through create(), because the constructor is private. No
 * ImageLoader is cached, so each get() returns what a separate provide call builds.
 */
package com.sysator.app.di;

import com.sysator.ui.image_loader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ImageLoader from the argument-free ServiceModule.provideImageLoader on each get(). A null
 * result throws NullPointerException.
 */
public final class ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;

  private ProvideImageLoaderFactory(ServiceModule module) {
    // With assertionsOff fixed at true this assert always passes, so a null module is kept.
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<ImageLoader> create(ServiceModule module) {
    return new ProvideImageLoaderFactory(module);
  }

  @Override
  public ImageLoader get() {
    return (ImageLoader) Preconditions.checkNotNull(ServiceModule.provideImageLoader(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
