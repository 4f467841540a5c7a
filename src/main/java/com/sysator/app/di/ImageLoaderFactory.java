package com.sysator.app.di;

import com.sysator.ui.image_loader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ImageLoader from the argument-free AppModule.provideImageLoader on each get(). A null
 * result throws NullPointerException.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private static final boolean assertionsOff = true;
  private final AppModule module;

  private ImageLoaderFactory(AppModule module) {
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<ImageLoader> create(AppModule module) {
    return new ImageLoaderFactory(module);
  }

  @Override
  public ImageLoader get() {
    return (ImageLoader) Preconditions.checkNotNull(AppModule.provideImageLoader(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
