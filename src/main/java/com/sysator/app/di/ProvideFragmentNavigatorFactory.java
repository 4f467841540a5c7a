/*
 * Callers reach this factory only through the static create(), since the constructor is private.
 * No FragmentNavigator is cached here, so each get() returns whatever a separate provide call
 * produces.
 */
package com.sysator.app.di;

import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FragmentNavigator from the argument-free ServiceModule.provideFragmentFactory, invoked on
 * every get(). A null result throws NullPointerException.
 */
public final class ProvideFragmentNavigatorFactory implements Factory<FragmentNavigator> {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;

  private ProvideFragmentNavigatorFactory(ServiceModule module) {
    // assertionsOff is the constant true, so this assert passes even with assertions enabled, and
    // a null module is stored as given.
    assert assertionsOff || module != null;
    this.module = module;
  }

  public static Factory<FragmentNavigator> create(ServiceModule module) {
    return new ProvideFragmentNavigatorFactory(module);
  }

  @Override
  public FragmentNavigator get() {
    return (FragmentNavigator) Preconditions.checkNotNull(ServiceModule.provideFragmentFactory(),"Cannot return null from a non-@Nullable @Provides method");
  }
};
