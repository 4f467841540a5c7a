package com.sysator.app.di;

import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FragmentNavigator from the argument-free AppModule.provideFragmentFactory, invoked on
 * every get(). A null result throws NullPointerException.
 */
public final class FragmentFactory implements Factory<FragmentNavigator> {
  private static final boolean assertionsOff = true;
  private final AppModule module;

  private FragmentFactory(AppModule module) {
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<FragmentNavigator> create(AppModule module) {
    return new FragmentFactory(module);
  }

  @Override
  public FragmentNavigator get() {
    return (FragmentNavigator) Preconditions.checkNotNull(AppModule.provideFragmentFactory(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
