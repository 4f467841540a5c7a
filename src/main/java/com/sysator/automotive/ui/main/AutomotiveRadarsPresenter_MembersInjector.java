/*
 * Fills an AutomotiveRadarsPresenter's fields from one Provider per dependency. create is the only
 * way to build the injector, and each injectMembers call pulls a value from every provider. The
 * inherited RxFragment members are set first: two schedulers and a tracking service, one of them
 * through RxFragmentMembersInjector. The presenter's own service fields follow. The presenter
 * fields are assigned directly, which requires them to be visible from this package.
 */
package com.sysator.automotive.ui.main;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AutomotiveRadarsPresenter_MembersInjector implements MembersInjector<AutomotiveRadarsPresenter> {
  /**
   * This is an io.reactivex Scheduler, while rxSchedulerProvider supplies the older rx.Scheduler,
   * so the two schedulers are separate dependencies.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Its value is stored in the inherited dataService field.
   */
  private final Provider<TrackingService> connectivityProvider;

  /**
   * This provider is handed over as-is rather than resolved here, so RxFragmentMembersInjector
   * decides when get() is called.
   */
  private final Provider<rx.Scheduler> rxSchedulerProvider;

  private final Provider<ResourceReader> configProvider;

  private final Provider<PreferenceGroups> appSettingsProvider;

  private final Provider<LocationSource> radarServiceProvider;

  private final Provider<ActivityLauncher> eventLoggerProvider;

  private final Provider<LocationProvider> drivingMonitorProvider;

  private final Provider<CameraMapController> displayStoreProvider;

  /**
   * Its value goes into the presenter field dynamicZoomProvider, which negate queries for the
   * hidden-state camera mode.
   */
  private final Provider<CameraModeSet> displayStateProvider;

  private final Provider<LicensingApiRx> settingsProvider;

  private final Provider<AlertRepository> radarSourceProvider;

  private final Provider<RoutingView> radarControllerProvider;

  private final Provider<FragmentNavigator> routerProvider;

  private final Provider<TrafficLayer> speedMonitorProvider;

  private final Provider<TrafficLicenseSource> alertMonitorProvider;

  /**
   * These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
   * stored and fails later at get().
   */
  private AutomotiveRadarsPresenter_MembersInjector(Provider<Scheduler> uiSchedulerProvider, Provider<TrackingService> connectivityProvider, Provider<rx.Scheduler> rxSchedulerProvider, Provider<ResourceReader> configProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<LocationSource> radarServiceProvider, Provider<ActivityLauncher> eventLoggerProvider, Provider<LocationProvider> drivingMonitorProvider, Provider<CameraMapController> displayStoreProvider, Provider<CameraModeSet> displayStateProvider, Provider<LicensingApiRx> settingsProvider, Provider<AlertRepository> radarSourceProvider, Provider<RoutingView> radarControllerProvider, Provider<FragmentNavigator> routerProvider, Provider<TrafficLayer> speedMonitorProvider, Provider<TrafficLicenseSource> alertMonitorProvider) {  
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert radarServiceProvider != null;
    this.radarServiceProvider = radarServiceProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert drivingMonitorProvider != null;
    this.drivingMonitorProvider = drivingMonitorProvider;
    assert displayStoreProvider != null;
    this.displayStoreProvider = displayStoreProvider;
    assert displayStateProvider != null;
    this.displayStateProvider = displayStateProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert radarSourceProvider != null;
    this.radarSourceProvider = radarSourceProvider;
    assert radarControllerProvider != null;
    this.radarControllerProvider = radarControllerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert speedMonitorProvider != null;
    this.speedMonitorProvider = speedMonitorProvider;
    assert alertMonitorProvider != null;
    this.alertMonitorProvider = alertMonitorProvider;
  }

  /**
   * A null instance is rejected before any provider is touched. Each call invokes get() on every
   * provider, so scoping rules decide whether two presenters share a dependency.
   */
  @Override
  public void injectMembers(AutomotiveRadarsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so presenter fields assigned below never depend on them
    // being unset.
    instance.mainScheduler = uiSchedulerProvider.get();
    instance.dataService = connectivityProvider.get();
    // Passes the provider itself, unlike every other line, which passes the resolved value.
    RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
    instance.config = configProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.radarService = radarServiceProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
    instance.drivingMonitor = drivingMonitorProvider.get();
    instance.displayStore = displayStoreProvider.get();
    instance.dynamicZoomProvider = displayStateProvider.get();
    instance.settings = settingsProvider.get();
    instance.radarSource = radarSourceProvider.get();
    instance.radarController = radarControllerProvider.get();
    instance.router = routerProvider.get();
    instance.speedMonitor = speedMonitorProvider.get();
    instance.alertMonitor = alertMonitorProvider.get();
  }

  /**
   * The parameter order must match the constructor exactly. Since several parameters share generic
   * Provider types, swapping two of them would still compile.
   */
  public static MembersInjector<AutomotiveRadarsPresenter> create(Provider<Scheduler> uiSchedulerProvider, Provider<TrackingService> connectivityProvider, Provider<rx.Scheduler> rxSchedulerProvider, Provider<ResourceReader> configProvider, Provider<PreferenceGroups> appSettingsProvider, Provider<LocationSource> radarServiceProvider, Provider<ActivityLauncher> eventLoggerProvider, Provider<LocationProvider> drivingMonitorProvider, Provider<CameraMapController> displayStoreProvider, Provider<CameraModeSet> displayStateProvider, Provider<LicensingApiRx> settingsProvider, Provider<AlertRepository> radarSourceProvider, Provider<RoutingView> radarControllerProvider, Provider<FragmentNavigator> routerProvider, Provider<TrafficLayer> speedMonitorProvider, Provider<TrafficLicenseSource> alertMonitorProvider) {  
      return new AutomotiveRadarsPresenter_MembersInjector(uiSchedulerProvider, connectivityProvider, rxSchedulerProvider, configProvider, appSettingsProvider, radarServiceProvider, eventLoggerProvider, drivingMonitorProvider, displayStoreProvider, displayStateProvider, settingsProvider, radarSourceProvider, radarControllerProvider, routerProvider, speedMonitorProvider, alertMonitorProvider);
  }
}
