/*
 * Fills the injectable fields of OnboardMapSelectorPresenter from ten Providers passed to create,
 * in the same order the constructor takes them. injectMembers calls get() on each provider except
 * the rx Scheduler one, which is forwarded whole to RxFragmentMembersInjector.injectScheduler
 * along with the instance. Provider field names do not match the instance fields they feed, so the
 * wiring is fixed only by the assignments in injectMembers.
 */
package com.sysator.ui.onboard;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.ScreenConfig;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;

import rx.Scheduler;

import dagger.MembersInjector;

public final class OnboardMapSelectorMembersInjector implements MembersInjector<OnboardMapSelectorPresenter> {
  private final Provider<io.reactivex.Scheduler> scheduler;

  private final Provider<TrackingService> mapService;

  private final Provider<Scheduler> rxBus;

  private final Provider<StartupFlowController> startupFlowController;

  private final Provider<ClientFactory> settingsStore;

  private final Provider<SessionService> locationHelper;

  private final Provider<LicensingApiRx> session;

  private final Provider<StoreService> navigation;

  private final Provider<ScreenConfig> preferences;

  private final Provider<NetworkMonitor> analytics;

  /**
   * Parameter order must match the arguments passed in create; every parameter here has a distinct
   * type, io.reactivex.Scheduler and rx.Scheduler included, so a swapped pair fails to compile
   * rather than miswiring silently.
   */
  private OnboardMapSelectorMembersInjector(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> mapService,
      Provider<Scheduler> rxBus,
      Provider<StartupFlowController> startupFlowController,
      Provider<ClientFactory> settingsStore,
      Provider<SessionService> locationHelper,
      Provider<LicensingApiRx> session,
      Provider<StoreService> navigation,
      Provider<ScreenConfig> preferences,
      Provider<NetworkMonitor> analytics) {
    // These checks take effect only with assertions enabled; without them a null provider is
    // accepted here and the failure moves to the get() call in injectMembers.
    assert scheduler != null;
    this.scheduler = scheduler;
    assert mapService != null;
    this.mapService = mapService;
    assert rxBus != null;
    this.rxBus = rxBus;
    assert startupFlowController != null;
    this.startupFlowController = startupFlowController;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert locationHelper != null;
    this.locationHelper = locationHelper;
    assert session != null;
    this.session = session;
    assert navigation != null;
    this.navigation = navigation;
    assert preferences != null;
    this.preferences = preferences;
    assert analytics != null;
    this.analytics = analytics;
  }

  /**
   * Each call reads every provider again, so what two injected instances share depends on what
   * each provider returns per call.
   */
  @Override
  public void injectMembers(OnboardMapSelectorPresenter instance) {
    // A null instance fails at once with a NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainScheduler = scheduler.get();
    instance.dataService = mapService.get();
    // The Scheduler provider itself is passed on, not a value taken from it.
    RxFragmentMembersInjector.injectScheduler(instance, rxBus);
    instance.startupFlowController = startupFlowController.get();
    instance.preferences = settingsStore.get();
    instance.offerSource = locationHelper.get();
    instance.productInstaller = session.get();
    instance.offerDetector = navigation.get();
    instance.deviceInfo = preferences.get();
    instance.connectivity = analytics.get();
  }

  public static MembersInjector<OnboardMapSelectorPresenter> create(
      Provider<io.reactivex.Scheduler> scheduler,
      Provider<TrackingService> mapService,
      Provider<Scheduler> rxBus,
      Provider<StartupFlowController> startupFlowController,
      Provider<ClientFactory> settingsStore,
      Provider<SessionService> locationHelper,
      Provider<LicensingApiRx> session,
      Provider<StoreService> navigation,
      Provider<ScreenConfig> preferences,
      Provider<NetworkMonitor> analytics) {
    return new OnboardMapSelectorMembersInjector(scheduler, mapService, rxBus, startupFlowController, settingsStore, locationHelper, session, navigation, preferences, analytics);
  }
}
