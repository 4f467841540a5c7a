/*
 * Builds a GpsEnableRequester by handing a LocationSource and an ActivityLauncher to
 * ServiceModule.provideLocationFilter. Both inputs are fetched from their providers on every
 * get(), in that order, and the factory keeps no instance of its own between calls. LocationSource
 * is also the type that ProvideLocationServiceFactory in this package produces.
 */
package com.sysator.app.di;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationPermissionServiceFactory
  implements Factory<GpsEnableRequester>
{
  private static final boolean assertionsDisabled;
  private final Provider<ActivityLauncher> activityLauncherProvider;
  private final Provider<LocationSource> locationSourceProvider;
  private final ServiceModule module;
  
  static
  {
    // With this flag true, none of the three null checks in the constructor can throw, so null
    // providers are stored as given.
    assertionsDisabled = true;
  }
  
  private ProvideLocationPermissionServiceFactory(ServiceModule module, Provider<LocationSource> locationSourceProvider, Provider<ActivityLauncher> activityLauncherProvider)
  {
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (locationSourceProvider == null)) {
      throw new AssertionError();
    }
    this.locationSourceProvider = locationSourceProvider;
    if ((!assertionsDisabled) && (activityLauncherProvider == null)) {
      throw new AssertionError();
    }
    this.activityLauncherProvider = activityLauncherProvider;
  }
  
  public static Factory<GpsEnableRequester> create(ServiceModule module, Provider<LocationSource> locationSourceProvider, Provider<ActivityLauncher> activityLauncherProvider)
  {
    return new ProvideLocationPermissionServiceFactory(module, locationSourceProvider, activityLauncherProvider);
  }
  
  @Override
  public final GpsEnableRequester get()
  {
    // If locationSourceProvider.get() throws, activityLauncherProvider is never asked and
    // provideLocationFilter does not run. A null return from provideLocationFilter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(ServiceModule.provideLocationFilter(this.locationSourceProvider.get(), this.activityLauncherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
