/*
 * Dagger-style members injector for MainActivity: it holds one javax.inject Provider per
 * dependency and, when injectMembers is called with an activity, pulls a value from each provider
 * and writes it into an activity field. Instances are built only through the static create
 * factory, which forwards its twenty-seven providers to the private constructor in the same order.
 * The pairing of provider to activity field is fixed by the assignments in injectMembers, not by
 * names, so coreService (a NetworkMonitor provider) feeds the activity's sessionManager. Apart
 * from the final provider references no state is kept, so one injector can be applied to many
 * activities.
 */
package com.sysator.ui.main_activity;

import android.app.NotificationManager;

import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.intent.ActivityLauncher.ActivityResultHandler;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.BackgroundNavigationService;
import com.sysator.common.services.screen.UserActionListener;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each field below is final and set once in the constructor; its name follows the constructor
   * parameter, not the type it supplies, so read the generic type to know what it yields.
   */
  private final Provider<ScreenConfig> appConfig;

  private final Provider<NetworkMonitor> coreService;

  private final Provider<TrackingService> mapController;

  private final Provider<CameraMapController> navigationController;

  private final Provider<ExtensionFilesManager> extensionFilesManager;

  private final Provider<FragmentNavigator> fragmentNavigator;

  private final Provider<AppBootManager> startupManager;

  private final Provider<StartupFlowController> startupFlowController;

  private final Provider<RoutingView> routeManager;

  private final Provider<DialogManager> fragmentHelper;

  private final Provider<VoiceRepository> contentSync;

  private final Provider<SpeechService> syncManager;

  private final Provider<TrafficLayer> downloadManager;

  private final Provider<LocationSource> locationProvider;

  private final Provider<NotificationManager> notificationManager;

  private final Provider<BackgroundNavigationService> notificationChannels;

  private final Provider<BackgroundWdwService> notificationBuilder;

  private final Provider<ActivityResultHandler> preferences;

  private final Provider<UserActionListener> networkMonitor;

  private final Provider<GestureHandler> fileStore;

  private final Provider<Destinations> trafficService;

  private final Provider<BatchSetup> billingService;

  private final Provider<Navigator> analyticsTracker;

  private final Provider<PremiumManager> adsManager;

  private final Provider<Environment2> licenseChecker;

  private final Provider<RenderController> routeCalculator;

  private final Provider<PreferenceGroups> clockSource;

  /**
   * Private so instances come only from create; because every parameter has a distinct Provider
   * type, a reordered argument in create fails to compile rather than silently swapping two
   * dependencies.
   */
  private MainActivityMembersInjector(
      Provider<ScreenConfig> appConfigProvider,
      Provider<NetworkMonitor> coreServiceProvider,
      Provider<TrackingService> mapControllerProvider,
      Provider<CameraMapController> navigationControllerProvider,
      Provider<ExtensionFilesManager> extensionFilesManagerProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupManagerProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> routeManagerProvider,
      Provider<DialogManager> fragmentHelperProvider,
      Provider<VoiceRepository> contentSyncProvider,
      Provider<SpeechService> syncManagerProvider,
      Provider<TrafficLayer> downloadManagerProvider,
      Provider<LocationSource> locationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BackgroundNavigationService> notificationChannelsProvider,
      Provider<BackgroundWdwService> notificationBuilderProvider,
      Provider<ActivityResultHandler> preferencesProvider,
      Provider<UserActionListener> networkMonitorProvider,
      Provider<GestureHandler> fileStoreProvider,
      Provider<Destinations> trafficServiceProvider,
      Provider<BatchSetup> billingServiceProvider,
      Provider<Navigator> analyticsTrackerProvider,
      Provider<PremiumManager> adsManagerProvider,
      Provider<Environment2> licenseCheckerProvider,
      Provider<RenderController> routeCalculatorProvider,
      Provider<PreferenceGroups> clockSourceProvider) {
    // Each null check is an assert, so it runs only when the JVM has assertions enabled; otherwise
    // a null provider is stored and shows up later as a NullPointerException when injectMembers
    // calls get() on it.
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert coreServiceProvider != null;
    this.coreService = coreServiceProvider;
    assert mapControllerProvider != null;
    this.mapController = mapControllerProvider;
    assert navigationControllerProvider != null;
    this.navigationController = navigationControllerProvider;
    assert extensionFilesManagerProvider != null;
    this.extensionFilesManager = extensionFilesManagerProvider;
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigator = fragmentNavigatorProvider;
    assert startupManagerProvider != null;
    this.startupManager = startupManagerProvider;
    assert startupFlowControllerProvider != null;
    this.startupFlowController = startupFlowControllerProvider;
    assert routeManagerProvider != null;
    this.routeManager = routeManagerProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelper = fragmentHelperProvider;
    assert contentSyncProvider != null;
    this.contentSync = contentSyncProvider;
    assert syncManagerProvider != null;
    this.syncManager = syncManagerProvider;
    assert downloadManagerProvider != null;
    this.downloadManager = downloadManagerProvider;
    // The parameter has the same name as the field, so the assert tests the argument and the this.
    // prefix is needed to reach the field.
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert notificationManagerProvider != null;
    this.notificationManager = notificationManagerProvider;
    assert notificationChannelsProvider != null;
    this.notificationChannels = notificationChannelsProvider;
    assert notificationBuilderProvider != null;
    this.notificationBuilder = notificationBuilderProvider;
    assert preferencesProvider != null;
    this.preferences = preferencesProvider;
    assert networkMonitorProvider != null;
    this.networkMonitor = networkMonitorProvider;
    assert fileStoreProvider != null;
    this.fileStore = fileStoreProvider;
    assert trafficServiceProvider != null;
    this.trafficService = trafficServiceProvider;
    assert billingServiceProvider != null;
    this.billingService = billingServiceProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTracker = analyticsTrackerProvider;
    assert adsManagerProvider != null;
    this.adsManager = adsManagerProvider;
    assert licenseCheckerProvider != null;
    this.licenseChecker = licenseCheckerProvider;
    assert routeCalculatorProvider != null;
    this.routeCalculator = routeCalculatorProvider;
    assert clockSourceProvider != null;
    this.clockSource = clockSourceProvider;
  }

  /**
   * Fills all twenty-seven activity fields from their providers; it does not check whether a field
   * is already set, so calling it again on the same activity overwrites every field with whatever
   * each provider's get() returns at that moment.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails fast with a clear message instead of a bare NullPointerException at
    // the first field write, and no provider is touched in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom, each calling get() exactly once; if a provider throws, the
    // fields before it stay set and those after it keep their old values, so the activity can be
    // left partly injected.
    instance.appSettings = appConfig.get();
    instance.sessionManager = coreService.get();
    instance.mapLifecycle = mapController.get();
    instance.routeService = navigationController.get();
    instance.extensionFilesManager = extensionFilesManager.get();
    instance.fragmentNavigator = fragmentNavigator.get();
    instance.startupChecker = startupManager.get();
    instance.startupFlowController = startupFlowController.get();
    instance.routeStateProvider = routeManager.get();
    instance.keyHandler = fragmentHelper.get();
    instance.lifecycleObserver = contentSync.get();
    instance.mapStateManager = syncManager.get();
    instance.sharedFeatures = downloadManager.get();
    instance.locationHolder = locationProvider.get();
    // NotificationManager is the Android platform type, the only dependency here not from the
    // app's own packages, yet it is supplied through a provider like the rest.
    instance.notificationManager = notificationManager.get();
    instance.notificationCenter = notificationChannels.get();
    instance.notificationService = notificationBuilder.get();
    instance.bindingsHolder = preferences.get();
    instance.touchTracker = networkMonitor.get();
    instance.dialogManager = fileStore.get();
    instance.intentRouter = trafficService.get();
    instance.deepLinkHandler = billingService.get();
    instance.fragmentLauncher = analyticsTracker.get();
    instance.permissionHandler = adsManager.get();
    instance.themeManager = licenseChecker.get();
    instance.featureRendererFactory = routeCalculator.get();
    // The activity's mapController field is filled from the PreferenceGroups provider held in
    // clockSource, while this class's own mapController field supplies mapLifecycle; names do not
    // line up across the two classes.
    instance.mapController = clockSource.get();
  }

  /**
   * Static factory for the injector; it returns the MembersInjector interface so callers depend
   * only on injectMembers, and it adds no checks beyond the constructor's asserts.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ScreenConfig> appConfigProvider,
      Provider<NetworkMonitor> coreServiceProvider,
      Provider<TrackingService> mapControllerProvider,
      Provider<CameraMapController> navigationControllerProvider,
      Provider<ExtensionFilesManager> extensionFilesManagerProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupManagerProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> routeManagerProvider,
      Provider<DialogManager> fragmentHelperProvider,
      Provider<VoiceRepository> contentSyncProvider,
      Provider<SpeechService> syncManagerProvider,
      Provider<TrafficLayer> downloadManagerProvider,
      Provider<LocationSource> locationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BackgroundNavigationService> notificationChannelsProvider,
      Provider<BackgroundWdwService> notificationBuilderProvider,
      Provider<ActivityResultHandler> preferencesProvider,
      Provider<UserActionListener> networkMonitorProvider,
      Provider<GestureHandler> fileStoreProvider,
      Provider<Destinations> trafficServiceProvider,
      Provider<BatchSetup> billingServiceProvider,
      Provider<Navigator> analyticsTrackerProvider,
      Provider<PremiumManager> adsManagerProvider,
      Provider<Environment2> licenseCheckerProvider,
      Provider<RenderController> routeCalculatorProvider,
      Provider<PreferenceGroups> clockSourceProvider) {
    // Arguments pass through in declaration order; adding a dependency to the activity needs a new
    // field, constructor parameter, create parameter and injectMembers assignment, all kept in
    // step.
    return new MainActivityMembersInjector(appConfigProvider, coreServiceProvider, mapControllerProvider, navigationControllerProvider, extensionFilesManagerProvider, fragmentNavigatorProvider, startupManagerProvider, startupFlowControllerProvider, routeManagerProvider, fragmentHelperProvider, contentSyncProvider, syncManagerProvider, downloadManagerProvider, locationProvider, notificationManagerProvider, notificationChannelsProvider, notificationBuilderProvider, preferencesProvider, networkMonitorProvider, fileStoreProvider, trafficServiceProvider, billingServiceProvider, analyticsTrackerProvider, adsManagerProvider, licenseCheckerProvider, routeCalculatorProvider, clockSourceProvider);
  }
}
