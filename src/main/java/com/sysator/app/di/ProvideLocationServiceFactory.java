/*
 * Assembles a LocationSource for Dagger from seven dependencies. get() resolves a Context,
 * LocationProvider, LocationLog, NetworkMonitor, PreferenceGroups, ActivityLauncher and
 * ScreenConfig from their providers and passes them, in that order, to
 * ServiceModule.provideLocationHub. create() only forwards its arguments to the private
 * constructor, which stores each provider, so nothing is resolved until get() is called. Every
 * get() repeats the whole resolution, and this factory caches nothing itself.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.provider.LocationProvider;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationServiceFactory
  implements Factory<LocationSource>
{
  private static final boolean assertionsDisabled;
  /**
   * Holds PreferenceGroups, passed fifth to provideLocationHub.
   */
  private final Provider<PreferenceGroups> appSettingsProvider;
  private final Provider<ActivityLauncher> activityLauncherProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenConfig> screenConfigProvider;
  private final Provider<NetworkMonitor> networkMonitorProvider;
  private final Provider<LocationProvider> locationProviderProvider;
  /**
   * LocationLog is the type that ProvideLocationSettingsFactory in this package produces.
   */
  private final Provider<LocationLog> locationLogProvider;
  private final ServiceModule module;
  
  static
  {
    // Fixed at true, so each of the eight checks in the constructor is skipped and the constructor
    // accepts nulls.
    assertionsDisabled = true;
  }
  
  /**
   * The parameter order here, not the field declaration order, is the order get() uses. Adding a
   * dependency means a new parameter in create() and in this constructor, plus an argument in
   * get() at the matching position.
   */
  private ProvideLocationServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<LocationProvider> locationProviderProvider, Provider<LocationLog> locationLogProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ScreenConfig> screenConfigProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if ((!assertionsDisabled) && (locationProviderProvider == null)) {
      throw new AssertionError();
    }
    this.locationProviderProvider = locationProviderProvider;
    if ((!assertionsDisabled) && (locationLogProvider == null)) {
      throw new AssertionError();
    }
    this.locationLogProvider = locationLogProvider;
    if ((!assertionsDisabled) && (networkMonitorProvider == null)) {
      throw new AssertionError();
    }
    this.networkMonitorProvider = networkMonitorProvider;
    if ((!assertionsDisabled) && (appSettingsProvider == null)) {
      throw new AssertionError();
    }
    this.appSettingsProvider = appSettingsProvider;
    if ((!assertionsDisabled) && (activityLauncherProvider == null)) {
      throw new AssertionError();
    }
    this.activityLauncherProvider = activityLauncherProvider;
    if ((!assertionsDisabled) && (screenConfigProvider == null)) {
      throw new AssertionError();
    }
    this.screenConfigProvider = screenConfigProvider;
  }
  
  public static Factory<LocationSource> create(ServiceModule module, Provider<Context> contextProvider, Provider<LocationProvider> locationProviderProvider, Provider<LocationLog> locationLogProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ScreenConfig> screenConfigProvider)
  {
    return new ProvideLocationServiceFactory(module, contextProvider, locationProviderProvider, locationLogProvider, networkMonitorProvider, appSettingsProvider, activityLauncherProvider, screenConfigProvider);
  }
  
  @Override
  public final LocationSource get()
  {
    // Java evaluates these seven get() calls left to right. If networkMonitorProvider throws, the
    // first three providers are already resolved, the last three are not, and provideLocationHub
    // never runs.
    return Preconditions.checkNotNull(ServiceModule.provideLocationHub(this.contextProvider.get(), this.locationProviderProvider.get(), this.locationLogProvider.get(), this.networkMonitorProvider.get(), this.appSettingsProvider.get(), this.activityLauncherProvider.get(), this.screenConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
