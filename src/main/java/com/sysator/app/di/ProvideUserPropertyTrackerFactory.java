/*
 * Supplies a LeadAnalyticsTracker built by the static ServiceModule.provideOptionalSyncService
 * from a ScreenConfig drawn fresh from appProvider on each get.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.LeadAnalyticsTracker;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideUserPropertyTrackerFactory implements Factory<LeadAnalyticsTracker> {
  private final ServiceModule module;

  private final Provider<ScreenConfig> appProvider;

  private ProvideUserPropertyTrackerFactory(ServiceModule module, Provider<ScreenConfig> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LeadAnalyticsTracker get() {
    // Unlike the other factories here, the result is returned without a checkNotNull, so a null
    // from the module method passes straight to the caller.
    return ServiceModule.provideOptionalSyncService(appProvider.get());
  }

  public static Factory<LeadAnalyticsTracker> create(ServiceModule module,
      Provider<ScreenConfig> appProvider) {
    return new ProvideUserPropertyTrackerFactory(module, appProvider);
  }
}
