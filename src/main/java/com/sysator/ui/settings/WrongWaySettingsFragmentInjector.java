/*
 * Fills the dependency members of a WrongWaySettingsFragment from a set of javax.inject.Provider
 * objects, as a dagger MembersInjector. The static create method forwards its providers
 * positionally to the private constructor, which asserts that each is non-null and stores it in a
 * final field. injectMembers rejects a null fragment, then walks the providers in one fixed
 * sequence. Most providers are handed, still unresolved, to static FragmentInjector helpers. Only
 * the tracking and notification services are resolved here with get() and written straight into
 * the fragment's fields. The injector keeps no fragment state between calls, so the same instance
 * can be applied to any number of fragments, and each call invokes get() on those two providers
 * again.
 */
package com.sysator.ui.settings;

import com.sysator.ui.common.fragments.FragmentInjector;

import dagger.MembersInjector;

/**
 * Holds only providers and never a resolved service or a fragment reference, so one injector can
 * serve many fragments. The class is final and its constructor private, which leaves create as the
 * only way to build one from outside. Each field stores a javax.inject.Provider rather than a
 * resolved object, so what a fragment finally receives depends on how that provider answers when
 * asked. Per the javax.inject contract, the answer may be a shared instance or a fresh one.
 */
public final class WrongWaySettingsFragmentInjector implements MembersInjector<WrongWaySettingsFragment> {
  /**
   * Fields are declared in a different order from the constructor parameters and from the
   * injection sequence. That order carries no meaning, because the constructor and injectMembers
   * both match every field by name, never by position.
   */
  private final javax.inject.Provider<com.sysator.config.ResourceReader> resourceReader;

  /**
   * The same Provider type parameter appears on the field, the constructor parameter and the
   * create parameter. Changing a bound type means editing all three places, along with whatever
   * FragmentInjector helper receives it.
   */
  private final javax.inject.Provider<com.sysator.config.ScreenConfig> screenConfig;

  private final javax.inject.Provider<com.sysator.config.AppSettings> appSettings;

  private final javax.inject.Provider<com.sysator.preferences.PreferenceGroups> preferenceGroups;

  /**
   * One of only two providers that injectMembers resolves itself with get() instead of passing to
   * a FragmentInjector helper. If a null slipped in with assertions off, get() would throw
   * NullPointerException during injection rather than at construction.
   */
  private final javax.inject.Provider<com.sysator.common.services.analytics.TrackingService> trackingService;

  private final javax.inject.Provider<com.sysator.common.services.gesture.GestureHandler> gestureHandler;

  private final javax.inject.Provider<com.sysator.common.services.details.RxDetailsSource> rxDetailsSource;

  private final javax.inject.Provider<com.sysator.common.services.cor3search.GeocodingService>
      geocodingService;

  private final javax.inject.Provider<com.sysator.common.services.camera.CameraMapController>
      cameraMapController;

  private final javax.inject.Provider<com.sysator.common.services.camera.CameraModeSet> cameraModeSet;

  private final javax.inject.Provider<com.sysator.common.services.placesearch.SearchMarker> searchMarker;

  private final javax.inject.Provider<com.sysator.common.services.search3.SearchSource> searchSource;

  private final javax.inject.Provider<com.sysator.common.intent.Navigator> navigator;

  private final javax.inject.Provider<com.sysator.common.intent.PremiumManager> premiumManager;

  private final javax.inject.Provider<com.sysator.common.services.environment.Environment2> environment;

  private final javax.inject.Provider<com.sysator.common.services.routing.ProbeTask> probeTask;

  private final javax.inject.Provider<com.sysator.common.services.assets.AssetSource> assetSource;

  private final javax.inject.Provider<com.sysator.ui.image_loader.ImageLoader> imageLoader;

  private final javax.inject.Provider<com.sysator.common.services.http.ClientFactory> clientFactory;

  private final javax.inject.Provider<com.sysator.common.services.address.NumberFormatter> numberFormatter;

  private final javax.inject.Provider<com.sysator.common.services.billing.BillingClient> billingClient;

  private final javax.inject.Provider<com.sysator.common.services.endpoints.ServiceUrls> serviceUrls;

  private final javax.inject.Provider<com.sysator.common.services.extension_files.ExtensionFilesManager>
      extensionFilesManager;

  private final javax.inject.Provider<com.sysator.common.services.licensing.LicensingApiRx> licensingApiRx;

  /**
   * android.os.Vibrator is a platform type, yet it is stored and forwarded exactly like the app's
   * own services. This class draws no line between system services and application bindings.
   */
  private final javax.inject.Provider<android.os.Vibrator> vibrator;

  private final javax.inject.Provider<com.sysator.common.intent.ActivityLauncher> activityLauncher;

  private final javax.inject.Provider<com.sysator.common.services.location.GpsEnableRequester>
      gpsEnableRequester;

  private final javax.inject.Provider<com.sysator.common.services.advertisement.AdvertisementService>
      advertisementService;

  private final javax.inject.Provider<com.sysator.common.services.location.LocationProvider> locationProvider;

  private final javax.inject.Provider<com.sysator.common.services.PlaceSelector> placeSelector;

  private final javax.inject.Provider<com.sysator.ui.common.fragments.FragmentNavigator> fragmentNavigator;

  private final javax.inject.Provider<com.sysator.common.services.startup.AppBootManager> appBootManager;

  private final javax.inject.Provider<com.sysator.common.services.NetworkMonitor> networkMonitor;

  private final javax.inject.Provider<com.sysator.common.services.favourites.FavoritesService> favoritesService;

  private final javax.inject.Provider<com.sysator.common.services.history.HistoryStore> historyStore;

  private final javax.inject.Provider<com.sysator.common.services.session.SessionService> sessionService;

  private final javax.inject.Provider<com.sysator.common.services.download.InstallationManager>
      installationManager;

  private final javax.inject.Provider<com.sysator.common.services.search.SearchService> searchService;

  private final javax.inject.Provider<com.sysator.common.services.startup.StartupFlowController>
      startupFlowController;

  private final javax.inject.Provider<com.sysator.common.services.routing.RoutingView> routingView;

  private final javax.inject.Provider<com.sysator.ui.common.fragments.DialogManager> dialogManager;

  private final javax.inject.Provider<com.sysator.common.services.tts.SpeechService> speechService;

  private final javax.inject.Provider<com.sysator.common.services.tts.VoiceRepository> voiceRepository;

  private final javax.inject.Provider<com.sysator.common.services.routing.AlertRepository> alertRepository;

  /**
   * The platform android.app.NotificationManager is kept apart from the app's NotificationService
   * provider declared below. The two travel different routes: this one goes through
   * FragmentInjector.injectNotificationManager, while NotificationService is assigned directly at
   * the very end of injectMembers.
   */
  private final javax.inject.Provider<android.app.NotificationManager> notificationManager;

  private final javax.inject.Provider<com.sysator.common.services.store.StoreService> storeService;

  private final javax.inject.Provider<com.sysator.common.services.eniro.EniroSearch> eniroSearch;

  /**
   * The second directly resolved provider. Its get() is the final step of injectMembers, so it
   * runs only after every helper call and the trackingService read have completed without
   * throwing.
   */
  private final javax.inject.Provider<com.sysator.common.services.notification.NotificationService>
      notificationService;

  private final javax.inject.Provider<com.sysator.common.services.engine.FontService> fontService;

  private final javax.inject.Provider<com.sysator.common.services.engine.render.RenderController> renderController;

  private final javax.inject.Provider<com.sysator.common.services.location.LocationLog> locationLog;

  private final javax.inject.Provider<com.sysator.common.services.deviceid.DeviceIdProvider>
      deviceIdProvider;

  private final javax.inject.Provider<com.sysator.common.services.address.LocaleProvider> localeProvider;

  private final javax.inject.Provider<com.sysator.common.services.locator.LocatorService> locatorService;

  private final javax.inject.Provider<com.sysator.common.services.updates.UpdatesService> updatesService;

  private final javax.inject.Provider<com.sysator.common.services.ad.ReportService> reportService;

  private final javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLicenseSource>
      trafficLicenseSource;

  private final javax.inject.Provider<com.sysator.common.services.location.LocationSource>
      locationSource;

  private final javax.inject.Provider<com.sysator.common.services.location.RxLocationSource>
      rxLocationSource;

  /**
   * Declared last among the fields, yet it is the 26th constructor parameter. This shows again
   * that field order is unrelated to both the parameter order and the injection order.
   */
  private final javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLayer>
      trafficLayer;

  /**
   * Reached only through create, which passes its arguments positionally. Every parameter uses a
   * different Provider type argument, so a swapped pair in create fails to compile instead of
   * quietly wiring one service into another's slot. That protection lasts only while the types
   * stay distinct.
   */
  private WrongWaySettingsFragmentInjector(
      javax.inject.Provider<com.sysator.config.ResourceReader> resourceReader,
      javax.inject.Provider<com.sysator.config.ScreenConfig> screenConfig,
      javax.inject.Provider<com.sysator.config.AppSettings> appSettings,
      javax.inject.Provider<com.sysator.preferences.PreferenceGroups> preferenceGroups,
      javax.inject.Provider<com.sysator.common.services.analytics.TrackingService> trackingService,
      javax.inject.Provider<com.sysator.common.services.gesture.GestureHandler> gestureHandler,
      javax.inject.Provider<com.sysator.common.services.details.RxDetailsSource> rxDetailsSource,
      javax.inject.Provider<com.sysator.common.services.cor3search.GeocodingService> geocodingService,
      javax.inject.Provider<com.sysator.common.services.camera.CameraMapController> cameraMapController,
      javax.inject.Provider<com.sysator.common.services.camera.CameraModeSet> cameraModeSet,
      javax.inject.Provider<com.sysator.common.services.PlaceSelector> placeSelector,
      javax.inject.Provider<com.sysator.ui.common.fragments.FragmentNavigator> fragmentNavigator,
      javax.inject.Provider<com.sysator.common.services.startup.AppBootManager> appBootManager,
      javax.inject.Provider<com.sysator.common.services.NetworkMonitor> networkMonitor,
      javax.inject.Provider<com.sysator.common.services.favourites.FavoritesService> favoritesService,
      javax.inject.Provider<com.sysator.common.services.history.HistoryStore> historyStore,
      javax.inject.Provider<com.sysator.common.services.session.SessionService> sessionService,
      javax.inject.Provider<com.sysator.common.services.download.InstallationManager> installationManager,
      javax.inject.Provider<com.sysator.common.services.search.SearchService> searchService,
      javax.inject.Provider<com.sysator.common.services.startup.StartupFlowController>
          startupFlowController,
      javax.inject.Provider<com.sysator.common.services.routing.RoutingView> routingView,
      javax.inject.Provider<com.sysator.ui.common.fragments.DialogManager> dialogManager,
      javax.inject.Provider<com.sysator.common.services.tts.SpeechService> speechService,
      javax.inject.Provider<com.sysator.common.services.tts.VoiceRepository> voiceRepository,
      javax.inject.Provider<com.sysator.common.services.routing.AlertRepository> alertRepository,
      javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLayer> trafficLayer,
      javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLicenseSource>
          trafficLicenseSource,
      javax.inject.Provider<com.sysator.common.services.location.LocationSource> locationSource,
      javax.inject.Provider<com.sysator.common.services.location.RxLocationSource> rxLocationSource,
      javax.inject.Provider<com.sysator.common.services.location.GpsEnableRequester> gpsEnableRequester,
      javax.inject.Provider<com.sysator.common.services.advertisement.AdvertisementService> advertisementService,
      javax.inject.Provider<com.sysator.common.services.location.LocationProvider> locationProvider,
      javax.inject.Provider<android.app.NotificationManager> notificationManager,
      javax.inject.Provider<com.sysator.common.services.store.StoreService> storeService,
      javax.inject.Provider<com.sysator.common.services.eniro.EniroSearch> eniroSearch,
      javax.inject.Provider<com.sysator.common.services.placesearch.SearchMarker> searchMarker,
      javax.inject.Provider<com.sysator.common.services.search3.SearchSource> searchSource,
      javax.inject.Provider<com.sysator.common.intent.Navigator> navigator,
      javax.inject.Provider<com.sysator.common.intent.PremiumManager> premiumManager,
      javax.inject.Provider<com.sysator.common.services.environment.Environment2> environment,
      javax.inject.Provider<com.sysator.common.services.routing.ProbeTask> probeTask,
      javax.inject.Provider<com.sysator.common.services.assets.AssetSource> assetSource,
      javax.inject.Provider<com.sysator.ui.image_loader.ImageLoader> imageLoader,
      javax.inject.Provider<com.sysator.common.services.http.ClientFactory> clientFactory,
      javax.inject.Provider<com.sysator.common.services.address.NumberFormatter> numberFormatter,
      javax.inject.Provider<com.sysator.common.services.billing.BillingClient> billingClient,
      javax.inject.Provider<com.sysator.common.services.endpoints.ServiceUrls> serviceUrls,
      javax.inject.Provider<com.sysator.common.services.extension_files.ExtensionFilesManager>
          extensionFilesManager,
      javax.inject.Provider<com.sysator.common.services.licensing.LicensingApiRx> licensingApiRx,
      javax.inject.Provider<android.os.Vibrator> vibrator,
      javax.inject.Provider<com.sysator.common.intent.ActivityLauncher> activityLauncher,
      javax.inject.Provider<com.sysator.common.services.ad.ReportService> reportService,
      javax.inject.Provider<com.sysator.common.services.engine.FontService> fontService,
      javax.inject.Provider<com.sysator.common.services.engine.render.RenderController> renderController,
      javax.inject.Provider<com.sysator.common.services.location.LocationLog> locationLog,
      javax.inject.Provider<com.sysator.common.services.deviceid.DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<com.sysator.common.services.address.LocaleProvider> localeProvider,
      javax.inject.Provider<com.sysator.common.services.locator.LocatorService> locatorService,
      javax.inject.Provider<com.sysator.common.services.updates.UpdatesService> updatesService,
      javax.inject.Provider<com.sysator.common.services.notification.NotificationService> notificationService) {
    // These asserts are evaluated only when the runtime enables assertions. Otherwise a null
    // provider is stored without complaint and surfaces only when used, for example as a
    // NullPointerException from get() on trackingService or notificationService inside
    // injectMembers.
    assert resourceReader != null;
    this.resourceReader = resourceReader;
    assert screenConfig != null;
    this.screenConfig = screenConfig;
    assert appSettings != null;
    this.appSettings = appSettings;
    assert preferenceGroups != null;
    this.preferenceGroups = preferenceGroups;
    assert trackingService != null;
    this.trackingService = trackingService;
    // The assignment order here follows the parameter list rather than the field declarations.
    // Reordering these pairs changes nothing observable, since each final field is written exactly
    // once.
    assert gestureHandler != null;
    this.gestureHandler = gestureHandler;
    assert rxDetailsSource != null;
    this.rxDetailsSource = rxDetailsSource;
    assert geocodingService != null;
    this.geocodingService = geocodingService;
    assert cameraMapController != null;
    this.cameraMapController = cameraMapController;
    assert cameraModeSet != null;
    this.cameraModeSet = cameraModeSet;
    assert placeSelector != null;
    this.placeSelector = placeSelector;
    // Because every field is final, the compiler rejects a constructor that leaves one unassigned
    // or assigns it twice. Adding a new dependency therefore needs a field, a parameter, an
    // assignment here and a matching argument in create.
    assert fragmentNavigator != null;
    this.fragmentNavigator = fragmentNavigator;
    assert appBootManager != null;
    this.appBootManager = appBootManager;
    assert networkMonitor != null;
    this.networkMonitor = networkMonitor;
    assert favoritesService != null;
    this.favoritesService = favoritesService;
    assert historyStore != null;
    this.historyStore = historyStore;
    assert sessionService != null;
    this.sessionService = sessionService;
    assert installationManager != null;
    this.installationManager = installationManager;
    assert searchService != null;
    this.searchService = searchService;
    assert startupFlowController != null;
    this.startupFlowController = startupFlowController;
    assert routingView != null;
    this.routingView = routingView;
    assert dialogManager != null;
    this.dialogManager = dialogManager;
    assert speechService != null;
    this.speechService = speechService;
    assert voiceRepository != null;
    this.voiceRepository = voiceRepository;
    assert alertRepository != null;
    this.alertRepository = alertRepository;
    assert trafficLayer != null;
    this.trafficLayer = trafficLayer;
    assert trafficLicenseSource != null;
    this.trafficLicenseSource = trafficLicenseSource;
    assert locationSource != null;
    this.locationSource = locationSource;
    assert rxLocationSource != null;
    this.rxLocationSource = rxLocationSource;
    assert gpsEnableRequester != null;
    this.gpsEnableRequester = gpsEnableRequester;
    assert advertisementService != null;
    this.advertisementService = advertisementService;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    // The platform NotificationManager provider passes through the same assert-then-store step as
    // the application-level providers around it; no extra validation applies to system-service
    // types.
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert storeService != null;
    this.storeService = storeService;
    assert eniroSearch != null;
    this.eniroSearch = eniroSearch;
    assert searchMarker != null;
    this.searchMarker = searchMarker;
    assert searchSource != null;
    this.searchSource = searchSource;
    assert navigator != null;
    this.navigator = navigator;
    assert premiumManager != null;
    this.premiumManager = premiumManager;
    assert environment != null;
    this.environment = environment;
    assert probeTask != null;
    this.probeTask = probeTask;
    assert assetSource != null;
    this.assetSource = assetSource;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert clientFactory != null;
    this.clientFactory = clientFactory;
    assert numberFormatter != null;
    this.numberFormatter = numberFormatter;
    assert billingClient != null;
    this.billingClient = billingClient;
    assert serviceUrls != null;
    this.serviceUrls = serviceUrls;
    assert extensionFilesManager != null;
    this.extensionFilesManager = extensionFilesManager;
    assert licensingApiRx != null;
    this.licensingApiRx = licensingApiRx;
    assert vibrator != null;
    this.vibrator = vibrator;
    assert activityLauncher != null;
    this.activityLauncher = activityLauncher;
    assert reportService != null;
    this.reportService = reportService;
    assert fontService != null;
    this.fontService = fontService;
    assert renderController != null;
    this.renderController = renderController;
    assert locationLog != null;
    this.locationLog = locationLog;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert locatorService != null;
    this.locatorService = locatorService;
    assert updatesService != null;
    this.updatesService = updatesService;
    // Last pair of the constructor. From here on every field holds its provider permanently, and
    // the class offers no method to replace one after construction.
    assert notificationService != null;
    this.notificationService = notificationService;
  }

  /**
   * Writes the fragment's dependencies in one fixed source-order sequence and mutates the passed
   * fragment in place, returning nothing. For most members the Provider object itself goes to a
   * static FragmentInjector helper, so when or whether get() runs for those is decided inside that
   * helper. Only trackingService and notificationService are resolved here. Calling it twice on
   * the same fragment repeats every write, including fresh get() calls on the two directly read
   * providers.
   */
  @Override
  public void injectMembers(WrongWaySettingsFragment instance) {
    // The explicit null check runs regardless of assertion settings. A null fragment therefore
    // fails before any helper call or field write is attempted, and nothing is partly done on that
    // path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls run strictly in source order. If any helper or get() throws, every member after it is
    // left untouched, earlier writes are not undone, and the fragment ends up partly injected.
    FragmentInjector.injectResourceReader(instance, resourceReader);
    FragmentInjector.injectScreenConfig(instance, screenConfig);
    FragmentInjector.injectAppSettings(instance, appSettings);
    FragmentInjector.injectPreferenceGroups(instance, preferenceGroups);
    // Unlike the helper calls around it, this reads the provider immediately and writes the field
    // directly. That only compiles while trackingService is visible from this package and its type
    // accepts a TrackingService.
    instance.trackingService = trackingService.get();
    // Resumes the helper pattern after the direct trackingService write. That write's place
    // between preferenceGroups and gestureHandler fixes when trackingService.get() runs relative
    // to the helper calls on either side.
    FragmentInjector.injectGestureHandler(instance, gestureHandler);
    FragmentInjector.injectRxDetailsSource(instance, rxDetailsSource);
    FragmentInjector.injectGeocodingService(instance, geocodingService);
    FragmentInjector.injectAnalyticsTracker(instance, cameraMapController);
    FragmentInjector.injectCameraModeSet(instance, cameraModeSet);
    FragmentInjector.injectPlaceSelector(instance, placeSelector);
    FragmentInjector.injectNFragmentManager(instance, fragmentNavigator);
    FragmentInjector.injectAppBootManager(instance, appBootManager);
    FragmentInjector.injectNetworkMonitor(instance, networkMonitor);
    FragmentInjector.injectFavoritesService(instance, favoritesService);
    FragmentInjector.injectHistoryStore(instance, historyStore);
    FragmentInjector.injectSessionService(instance, sessionService);
    FragmentInjector.injectInstallationManager(instance, installationManager);
    FragmentInjector.injectSearchService(instance, searchService);
    FragmentInjector.injectStartupFlowController(instance, startupFlowController);
    FragmentInjector.injectRoutingView(instance, routingView);
    FragmentInjector.injectBackPressHandler(instance, dialogManager);
    FragmentInjector.injectBindToLifecycle(instance, speechService);
    FragmentInjector.injectApplySchedulers(instance, voiceRepository);
    FragmentInjector.injectApplySchedulersCompat(instance, alertRepository);
    FragmentInjector.injectApplySchedulersRx(instance, trafficLayer);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficLicenseSource);
    FragmentInjector.injectApplyRxSchedulers(instance, locationSource);
    FragmentInjector.injectApplyTransformers(instance, rxLocationSource);
    FragmentInjector.injectGetMenuResId(instance, gpsEnableRequester);
    FragmentInjector.injectIsPhone(instance, advertisementService);
    // Each helper receives the same fragment instance plus one provider. Moving a call changes
    // only the moment its member is written, because no call here reads anything back from the
    // fragment.
    FragmentInjector.injectLocationProvider(instance, locationProvider);
    FragmentInjector.injectNotificationManager(instance, notificationManager);
    FragmentInjector.injectStoreService(instance, storeService);
    FragmentInjector.injectEniroSearch(instance, eniroSearch);
    FragmentInjector.injectSearchMarker(instance, searchMarker);
    FragmentInjector.injectSearchSource(instance, searchSource);
    FragmentInjector.injectDialogController(instance, navigator);
    FragmentInjector.injectPremiumManager(instance, premiumManager);
    FragmentInjector.injectEnvironment(instance, environment);
    FragmentInjector.injectProbeTask(instance, probeTask);
    FragmentInjector.injectAssetSource(instance, assetSource);
    FragmentInjector.injectImageLoader(instance, imageLoader);
    FragmentInjector.injectClientFactory(instance, clientFactory);
    FragmentInjector.injectNumberFormatter(instance, numberFormatter);
    FragmentInjector.injectBillingClient(instance, billingClient);
    FragmentInjector.injectServiceUrls(instance, serviceUrls);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFilesManager);
    FragmentInjector.injectLicensingApi(instance, licensingApiRx);
    FragmentInjector.injectVibrator(instance, vibrator);
    FragmentInjector.injectActivityLauncher(instance, activityLauncher);
    FragmentInjector.injectReportService(instance, reportService);
    FragmentInjector.injectFontService(instance, fontService);
    FragmentInjector.injectRenderController(instance, renderController);
    FragmentInjector.injectLocationLog(instance, locationLog);
    FragmentInjector.injectDeviceIdProvider(instance, deviceIdProvider);
    FragmentInjector.injectLocaleProvider(instance, localeProvider);
    FragmentInjector.injectLocatorService(instance, locatorService);
    // Last of the helper calls. Only the direct notificationService assignment follows it, so that
    // get() runs after every other member has been written and after trackingService.get().
    FragmentInjector.injectUpdatesService(instance, updatesService);
    // Assigned last, after every FragmentInjector call, and read directly through get(). Like
    // trackingService, this field must stay non-private for the line to compile.
    instance.notificationService = notificationService.get();
  }

  /**
   * Static factory and the only way to obtain an injector from outside the class. Its parameter
   * list must keep the same order as the private constructor's, because the arguments are
   * forwarded positionally. The declared return type is the MembersInjector interface, so callers
   * never depend on this concrete class.
   */
  public static MembersInjector<WrongWaySettingsFragment> create(
      javax.inject.Provider<com.sysator.config.ResourceReader> resourceReader,
      javax.inject.Provider<com.sysator.config.ScreenConfig> screenConfig,
      javax.inject.Provider<com.sysator.config.AppSettings> appSettings,
      javax.inject.Provider<com.sysator.preferences.PreferenceGroups> preferenceGroups,
      javax.inject.Provider<com.sysator.common.services.analytics.TrackingService> trackingService,
      javax.inject.Provider<com.sysator.common.services.gesture.GestureHandler> gestureHandler,
      javax.inject.Provider<com.sysator.common.services.details.RxDetailsSource> rxDetailsSource,
      javax.inject.Provider<com.sysator.common.services.cor3search.GeocodingService> geocodingService,
      javax.inject.Provider<com.sysator.common.services.camera.CameraMapController> cameraMapController,
      javax.inject.Provider<com.sysator.common.services.camera.CameraModeSet> cameraModeSet,
      javax.inject.Provider<com.sysator.common.services.PlaceSelector> placeSelector,
      javax.inject.Provider<com.sysator.ui.common.fragments.FragmentNavigator> fragmentNavigator,
      javax.inject.Provider<com.sysator.common.services.startup.AppBootManager> appBootManager,
      javax.inject.Provider<com.sysator.common.services.NetworkMonitor> networkMonitor,
      javax.inject.Provider<com.sysator.common.services.favourites.FavoritesService> favoritesService,
      javax.inject.Provider<com.sysator.common.services.history.HistoryStore> historyStore,
      javax.inject.Provider<com.sysator.common.services.session.SessionService> sessionService,
      javax.inject.Provider<com.sysator.common.services.download.InstallationManager> installationManager,
      javax.inject.Provider<com.sysator.common.services.search.SearchService> searchService,
      javax.inject.Provider<com.sysator.common.services.startup.StartupFlowController>
          startupFlowController,
      javax.inject.Provider<com.sysator.common.services.routing.RoutingView> routingView,
      javax.inject.Provider<com.sysator.ui.common.fragments.DialogManager> dialogManager,
      javax.inject.Provider<com.sysator.common.services.tts.SpeechService> speechService,
      javax.inject.Provider<com.sysator.common.services.tts.VoiceRepository> voiceRepository,
      javax.inject.Provider<com.sysator.common.services.routing.AlertRepository> alertRepository,
      javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLayer> trafficLayer,
      javax.inject.Provider<com.sysator.common.services.trafficwarning.TrafficLicenseSource>
          trafficLicenseSource,
      javax.inject.Provider<com.sysator.common.services.location.LocationSource> locationSource,
      javax.inject.Provider<com.sysator.common.services.location.RxLocationSource> rxLocationSource,
      javax.inject.Provider<com.sysator.common.services.location.GpsEnableRequester> gpsEnableRequester,
      javax.inject.Provider<com.sysator.common.services.advertisement.AdvertisementService> advertisementService,
      javax.inject.Provider<com.sysator.common.services.location.LocationProvider> locationProvider,
      javax.inject.Provider<android.app.NotificationManager> notificationManager,
      javax.inject.Provider<com.sysator.common.services.store.StoreService> storeService,
      javax.inject.Provider<com.sysator.common.services.eniro.EniroSearch> eniroSearch,
      javax.inject.Provider<com.sysator.common.services.placesearch.SearchMarker> searchMarker,
      javax.inject.Provider<com.sysator.common.services.search3.SearchSource> searchSource,
      javax.inject.Provider<com.sysator.common.intent.Navigator> navigator,
      javax.inject.Provider<com.sysator.common.intent.PremiumManager> premiumManager,
      javax.inject.Provider<com.sysator.common.services.environment.Environment2> environment,
      javax.inject.Provider<com.sysator.common.services.routing.ProbeTask> probeTask,
      javax.inject.Provider<com.sysator.common.services.assets.AssetSource> assetSource,
      javax.inject.Provider<com.sysator.ui.image_loader.ImageLoader> imageLoader,
      javax.inject.Provider<com.sysator.common.services.http.ClientFactory> clientFactory,
      javax.inject.Provider<com.sysator.common.services.address.NumberFormatter> numberFormatter,
      javax.inject.Provider<com.sysator.common.services.billing.BillingClient> billingClient,
      javax.inject.Provider<com.sysator.common.services.endpoints.ServiceUrls> serviceUrls,
      javax.inject.Provider<com.sysator.common.services.extension_files.ExtensionFilesManager>
          extensionFilesManager,
      javax.inject.Provider<com.sysator.common.services.licensing.LicensingApiRx> licensingApiRx,
      javax.inject.Provider<android.os.Vibrator> vibrator,
      javax.inject.Provider<com.sysator.common.intent.ActivityLauncher> activityLauncher,
      javax.inject.Provider<com.sysator.common.services.ad.ReportService> reportService,
      javax.inject.Provider<com.sysator.common.services.engine.FontService> fontService,
      javax.inject.Provider<com.sysator.common.services.engine.render.RenderController> renderController,
      javax.inject.Provider<com.sysator.common.services.location.LocationLog> locationLog,
      javax.inject.Provider<com.sysator.common.services.deviceid.DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<com.sysator.common.services.address.LocaleProvider> localeProvider,
      javax.inject.Provider<com.sysator.common.services.locator.LocatorService> locatorService,
      javax.inject.Provider<com.sysator.common.services.updates.UpdatesService> updatesService,
      javax.inject.Provider<com.sysator.common.services.notification.NotificationService> notificationService) {
    // Forwards every provider unchanged, with no checks of its own beyond the constructor's
    // asserts. With assertions off, create accepts nulls and returns an injector that meets a null
    // only when injectMembers uses that provider.
    return new WrongWaySettingsFragmentInjector(resourceReader, screenConfig, appSettings, preferenceGroups,
        trackingService, gestureHandler, rxDetailsSource, geocodingService, cameraMapController, cameraModeSet,
        placeSelector, fragmentNavigator, appBootManager, networkMonitor, favoritesService, historyStore,
        sessionService, installationManager, searchService, startupFlowController, routingView, dialogManager,
        speechService, voiceRepository, alertRepository, trafficLayer, trafficLicenseSource, locationSource,
        rxLocationSource, gpsEnableRequester, advertisementService, locationProvider, notificationManager,
        storeService, eniroSearch, searchMarker, searchSource, navigator, premiumManager, environment, probeTask,
        assetSource, imageLoader, clientFactory, numberFormatter, billingClient, serviceUrls,
        extensionFilesManager, licensingApiRx, vibrator, activityLauncher, reportService, fontService,
        renderController, locationLog, deviceIdProvider, localeProvider, locatorService, updatesService,
        notificationService);
  }
}
