/*
 * Fills three fields of a LocationWarningsPresenter from Dagger providers. The locationProvider
 * value goes into locationStatus, the warningsProvider value into locationAvailability, and the
 * preferencesProvider value into settingsNavigator. Instances are built only through create,
 * because the constructor is private.
 */
package com.sysator.ui.route_planner;

import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.RxLocationSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationWarningsPresenterMembersInjector implements MembersInjector<LocationWarningsPresenter> {
  private final Provider<RxLocationSource> locationProvider;
  private final Provider<GpsEnableRequester> warningsProvider;
  private final Provider<PremiumManager> preferencesProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored and fails later in injectMembers.
   */
  private LocationWarningsPresenterMembersInjector(Provider<RxLocationSource> locationProvider, Provider<GpsEnableRequester> warningsProvider, Provider<PremiumManager> preferencesProvider) {  
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert warningsProvider != null;
    this.warningsProvider = warningsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LocationWarningsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether two presenters share one instance depends on how
    // each provider is bound.
    instance.locationStatus = locationProvider.get();
    instance.locationAvailability = warningsProvider.get();
    instance.settingsNavigator = preferencesProvider.get();
  }

  public static MembersInjector<LocationWarningsPresenter> create(Provider<RxLocationSource> locationProvider, Provider<GpsEnableRequester> warningsProvider, Provider<PremiumManager> preferencesProvider) {
    return new LocationWarningsPresenterMembersInjector(locationProvider, warningsProvider, preferencesProvider);
  }
}
