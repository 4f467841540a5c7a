/*
 * Implements Dagger's MembersInjector for RouteSimulationPresenter from seven providers, which the
 * private constructor stores when create calls it. injectMembers writes mainScheduler and
 * dataService, and lets RxFragmentMembersInjector.injectScheduler handle busProvider. It then sets
 * the simulation, route, camera state and camera settings fields. Every call asks each provider
 * for a value again, so reinjecting a presenter replaces the six fields it writes directly with
 * whatever the providers now return.
 */
package com.sysator.ui.route_planner;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;


import dagger.MembersInjector;

/**
 * Injects RouteSimulationPresenter. The three inherited fields are set before its own four.
 */
public final class RouteSimulationPresenterMembersInjector implements MembersInjector<RouteSimulationPresenter> {
  /**
   * Provider names do not match their types: stateProvider supplies a CameraMapController and
   * settingsProvider a CameraModeSet.
   */
  private final Provider<io.reactivex.Scheduler> schedulerProvider;
  private final Provider<TrackingService> analyticsProvider;
  private final Provider<rx.Scheduler> busProvider;
  private final Provider<AlertRepository> simulationServiceProvider;
  private final Provider<RoutingView> routeServiceProvider;
  private final Provider<CameraMapController> stateProvider;
  private final Provider<CameraModeSet> settingsProvider;

  private RouteSimulationPresenterMembersInjector(Provider<io.reactivex.Scheduler> schedulerProvider, Provider<TrackingService> analyticsProvider, Provider<rx.Scheduler> busProvider, Provider<AlertRepository> simulationServiceProvider, Provider<RoutingView> routeServiceProvider, Provider<CameraMapController> stateProvider, Provider<CameraModeSet> settingsProvider) {  
    // These asserts check only when assertions are enabled. Otherwise a null provider fails at
    // injectMembers.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert simulationServiceProvider != null;
    this.simulationServiceProvider = simulationServiceProvider;
    assert routeServiceProvider != null;
    this.routeServiceProvider = routeServiceProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(RouteSimulationPresenter instance) {  
    // A null presenter throws here, so no provider is asked for a value on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mainScheduler takes the io.reactivex.Scheduler from schedulerProvider, and the next line
    // gives dataService the TrackingService from analyticsProvider.
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = analyticsProvider.get();
    // The bus provider itself is handed over, not a value obtained here.
    RxFragmentMembersInjector.injectScheduler(instance, busProvider);
    // The mapping is by type: AlertRepository goes to simulationService, RoutingView to
    // routeService, CameraMapController to stateTracker, CameraModeSet to settingsStore.
    instance.simulationService = simulationServiceProvider.get();
    instance.routeService = routeServiceProvider.get();
    instance.stateTracker = stateProvider.get();
    instance.settingsStore = settingsProvider.get();
  }

  /**
   * The constructor is private, so this is the only way to build the injector. The seven arguments
   * go in the same order the constructor stores them. Providers of the same type could not be told
   * apart by the compiler, but here all seven types differ.
   */
  public static MembersInjector<RouteSimulationPresenter> create(Provider<io.reactivex.Scheduler> schedulerProvider, Provider<TrackingService> analyticsProvider, Provider<rx.Scheduler> busProvider, Provider<AlertRepository> simulationServiceProvider, Provider<RoutingView> routeServiceProvider, Provider<CameraMapController> stateProvider, Provider<CameraModeSet> settingsProvider) {
    return new RouteSimulationPresenterMembersInjector(schedulerProvider, analyticsProvider, busProvider, simulationServiceProvider, routeServiceProvider, stateProvider, settingsProvider);
  }
}
