/*
 * Fills the six dependency fields of a LicenseCheckFragment from the providers it was built with.
 * A caller gets an instance through create, which hands the six providers to the private
 * constructor. The caller then passes each fragment to injectMembers, which casts it, rejects null
 * and asks every provider for one value per field.
 */
package com.sysator.automotive.ui.authentication;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.preferences.PreferenceGroups;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthenticationMembersInjector implements MembersInjector {
  private final Provider<Scheduler> serviceProvider;

  private final Provider<TrackingService> configProvider;

  private final Provider<LicensingApi> settingsProvider;

  private final Provider<StartupFlowController> startupFlowProvider;

  private final Provider<NetworkMonitor> preferencesProvider;

  private final Provider<PreferenceGroups> mapDataProvider;

  @Override
  public final void injectMembers(Object instance) {
    // The cast comes before the null check because casting null succeeds. A non-null object of any
    // other type fails here with ClassCastException instead.
    LicenseCheckFragment target = (LicenseCheckFragment) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in field order, so every injected fragment costs six
    // get calls.
    target.mainScheduler = serviceProvider.get();
    target.dataService = configProvider.get();
    target.appLicensing = settingsProvider.get();
    target.startupFlowController = startupFlowProvider.get();
    target.connectivityService = preferencesProvider.get();
    target.persistentSettings = mapDataProvider.get();
  }

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null provider is stored and
   * the failure surfaces later, inside injectMembers.
   */
  private AuthenticationMembersInjector(
      Provider<Scheduler> serviceProvider,
      Provider<TrackingService> configProvider,
      Provider<LicensingApi> settingsProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<NetworkMonitor> preferencesProvider,
      Provider<PreferenceGroups> mapDataProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert startupFlowProvider != null;
    this.startupFlowProvider = startupFlowProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mapDataProvider != null;
    this.mapDataProvider = mapDataProvider;
  }

  /**
   * Returns the injector typed for LicenseCheckFragment, although injectMembers itself accepts any
   * Object.
   */
  public static MembersInjector<LicenseCheckFragment> create(
      Provider<Scheduler> serviceProvider,
      Provider<TrackingService> configProvider,
      Provider<LicensingApi> settingsProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<NetworkMonitor> preferencesProvider,
      Provider<PreferenceGroups> mapDataProvider) {  
    return new AuthenticationMembersInjector(serviceProvider, configProvider, settingsProvider, startupFlowProvider, preferencesProvider, mapDataProvider);
  }
}
