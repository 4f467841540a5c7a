/*
 * Dagger factory for PremiumManager: create stores the module and two providers, and each get()
 * pulls one value from each provider and hands both to a static ServiceModule method, stopping
 * with an exception if that method returns null.
 */
package com.sysator.app.di;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.analytics.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PremiumManager from ServiceModule.provideUserStore, built from a TrackingService and an
 * ActivityLauncher that are fetched anew on every get().
 */
public final class ProvidePermissionsServiceFactory implements Factory<PremiumManager> {
  /**
   * Constant true, so every `assertionsOff || x != null` below is true whatever x is; a null
   * module or provider is stored without complaint and only fails later, when get() calls it.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<TrackingService> managerProvider;
  private final Provider<ActivityLauncher> contextProvider;

  private ProvidePermissionsServiceFactory(ServiceModule module, Provider<TrackingService> managerProvider, Provider<ActivityLauncher> contextProvider) {
    assert assertionsOff || module != null;
    this.module = module;
    assert assertionsOff || managerProvider != null;
    this.managerProvider = managerProvider;
    assert assertionsOff || contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<PremiumManager> create(ServiceModule module, Provider<TrackingService> managerProvider, Provider<ActivityLauncher> contextProvider) {
    return new ProvidePermissionsServiceFactory(module, managerProvider, contextProvider);
  }

  @Override
  public PremiumManager get() {
    // Arguments are evaluated left to right, so the TrackingService is fetched before the
    // ActivityLauncher; checkNotNull throws NullPointerException with this message when
    // provideUserStore returns null.
    return (PremiumManager) Preconditions.checkNotNull(ServiceModule.provideUserStore(managerProvider.get(), contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
  }
};
