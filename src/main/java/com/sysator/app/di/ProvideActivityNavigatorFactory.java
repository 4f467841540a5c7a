/*
 * Supplies a Navigator by calling provideNavigator on the stored ServiceModule instance with a
 * FragmentNavigator, a TrackingService and a ResourceReader, each read fresh from its provider on
 * every get(). This factory dereferences the module field, so a usable ServiceModule must be
 * present when get() runs.
 */
package com.sysator.app.di;

import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActivityNavigatorFactory implements Factory<Navigator> {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<FragmentNavigator> fragmentProvider;
  private final Provider<TrackingService> managerProvider;
  private final Provider<ResourceReader> settingsProvider;

  private ProvideActivityNavigatorFactory(ServiceModule module, Provider<FragmentNavigator> fragmentProvider, Provider<TrackingService> managerProvider, Provider<ResourceReader> settingsProvider) {
    // With assertionsOff true each condition is true, so these asserts never reject a null
    // argument, even with assertions enabled.
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert assertionsOff || managerProvider != null;
    this.managerProvider = managerProvider;
    assert assertionsOff || settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<Navigator> create(ServiceModule module, Provider<FragmentNavigator> fragmentProvider, Provider<TrackingService> managerProvider, Provider<ResourceReader> settingsProvider) {
    return new ProvideActivityNavigatorFactory(module, fragmentProvider, managerProvider, settingsProvider);
  }

  @Override
  public Navigator get() {
    // Providers are read in the order provideNavigator takes them: fragment, tracking, then
    // settings. A null Navigator raises NullPointerException with this message.
    return (Navigator) Preconditions.checkNotNull(module.provideNavigator(fragmentProvider.get(), managerProvider.get(), settingsProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
