/*
 * Fills the injected members of an AutomotiveTokenVerifyFragment from Dagger Providers. The static
 * create method passes one Provider per dependency to the private constructor, which checks each
 * one and stores it in a final field. injectMembers then walks those fields in a fixed order. Two
 * results are written straight into fragment fields with get(), and every other Provider is
 * handed, unresolved, to a static FragmentInjector helper. The injector keeps no per-fragment
 * state, so one instance can be applied to any number of fragments.
 */
package com.sysator.automotive.ui.authentication;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so a caller holding a
 * MembersInjector<AutomotiveTokenVerifyFragment> reaches this class only through injectMembers.
 */
public final class AutomotiveTokenVerifyFragment_MembersInjector implements MembersInjector<AutomotiveTokenVerifyFragment> {
  /**
   * Each field's type argument decides what it supplies; its name does not. For example,
   * authTokenProvider supplies a TrackingService, which ends up in trackingService.
   * presenterProvider supplies the AutomotiveIllustrations. Read the generic type before reusing
   * or renaming a field.
   */
  private final Provider<ResourceReader> settingsProvider;

  /**
   * The ResourceReader, ScreenConfig, AppSettings and PreferenceGroups Providers held in the first
   * four fields are the first ones handed to the fragment, before trackingService is resolved.
   */
  private final Provider<ScreenConfig> preferencesProvider;

  private final Provider<AppSettings> accountProvider;

  private final Provider<PreferenceGroups> profileProvider;

  private final Provider<TrackingService> authTokenProvider;

  private final Provider<GestureHandler> dataService;

  private final Provider<RxDetailsSource> connectivityMonitor;

  private final Provider<GeocodingService> downloadManager;

  private final Provider<CameraMapController> storageManager;

  private final Provider<CameraModeSet> cacheManager;

  private final Provider<PlaceSelector> locationService;

  private final Provider<FragmentNavigator> fragmentFactory;

  private final Provider<AppBootManager> startupTaskRunner;

  private final Provider<NetworkMonitor> sessionService;

  private final Provider<FavoritesService> syncService;

  private final Provider<HistoryStore> notificationService;

  private final Provider<SessionService> pushService;

  /**
   * Supplies an InstallationManager and goes only to FragmentInjector.injectInstallationManager;
   * it plays no part in filling the fragment's trackingService field.
   */
  private final Provider<InstallationManager> trackingService;

  private final Provider<SearchService> permissionChecker;

  private final Provider<StartupFlowController> startupFlowController;

  private final Provider<RoutingView> vehicleDataProvider;

  /**
   * Holds the DialogManager Provider, which injectMembers passes to
   * FragmentInjector.injectBackPressHandler.
   */
  private final Provider<DialogManager> navigationController;

  private final Provider<SpeechService> routeService;

  private final Provider<VoiceRepository> routeCalculator;

  private final Provider<AlertRepository> mapDataProvider;

  private final Provider<TrafficLayer> tokenStore;

  private final Provider<TrafficLicenseSource> tokenRefresher;

  private final Provider<LocationSource> imageCache;

  private final Provider<RxLocationSource> imageLoader;

  private final Provider<GpsEnableRequester> fileCache;

  private final Provider<AdvertisementService> adManager;

  private final Provider<LocationProvider> bitmapPool;

  private final Provider<NotificationManager> notificationManager;

  private final Provider<StoreService> analyticsTracker;

  private final Provider<EniroSearch> eniroSearchService;

  private final Provider<SearchMarker> weatherService;

  private final Provider<SearchSource> accessibilityService;

  private final Provider<Navigator> themeProvider;

  private final Provider<PremiumManager> appConfigProvider;

  private final Provider<Environment2> poiRepository;

  private final Provider<ProbeTask> poiService;

  private final Provider<AssetSource> favoritesStore;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientFactory> contactsService;

  private final Provider<NumberFormatter> mapViewProvider;

  private final Provider<BillingClient> mapRenderer;

  private final Provider<ServiceUrls> voiceService;

  private final Provider<ExtensionFilesManager> fileExtensionHandler;

  private final Provider<LicensingApiRx> licenseService;

  private final Provider<Vibrator> vibrator;

  private final Provider<ActivityLauncher> localeProvider;

  private final Provider<ReportService> alertManager;

  private final Provider<FontService> routeSessionStore;

  private final Provider<RenderController> routeSessionFactory;

  private final Provider<LocationLog> imageDecoder;

  private final Provider<DeviceIdProvider> orientationSensor;

  private final Provider<LocaleProvider> mapStyleProvider;

  private final Provider<LocatorService> updateChecker;

  private final Provider<UpdatesService> updateService;

  private final Provider<AutomotiveIllustrations> presenterProvider;

  /**
   * Private, so create is the only way to build one. The parameter order is the same here, in
   * create and in the field list. No two parameters share a type argument, so swapping two
   * arguments fails to compile instead of wiring the wrong service.
   */
  private AutomotiveTokenVerifyFragment_MembersInjector(Provider<ResourceReader> settingsProvider,
      Provider<ScreenConfig> preferencesProvider, Provider<AppSettings> accountProvider,
      Provider<PreferenceGroups> profileProvider, Provider<TrackingService> authTokenProvider,
      Provider<GestureHandler> dataService, Provider<RxDetailsSource> connectivityMonitor,
      Provider<GeocodingService> downloadManager, Provider<CameraMapController> storageManager,
      Provider<CameraModeSet> cacheManager, Provider<PlaceSelector> locationService,
      Provider<FragmentNavigator> fragmentFactory, Provider<AppBootManager> startupTaskRunner,
      Provider<NetworkMonitor> sessionService, Provider<FavoritesService> syncService,
      Provider<HistoryStore> notificationService, Provider<SessionService> pushService,
      Provider<InstallationManager> trackingService, Provider<SearchService> permissionChecker,
      Provider<StartupFlowController> startupFlowController,
      Provider<RoutingView> vehicleDataProvider, Provider<DialogManager> navigationController,
      Provider<SpeechService> routeService, Provider<VoiceRepository> routeCalculator,
      Provider<AlertRepository> mapDataProvider, Provider<TrafficLayer> tokenStore,
      Provider<TrafficLicenseSource> tokenRefresher, Provider<LocationSource> imageCache,
      Provider<RxLocationSource> imageLoader, Provider<GpsEnableRequester> fileCache,
      Provider<AdvertisementService> adManager, Provider<LocationProvider> bitmapPool,
      Provider<NotificationManager> notificationManager, Provider<StoreService> analyticsTracker,
      Provider<EniroSearch> eniroSearchService, Provider<SearchMarker> weatherService,
      Provider<SearchSource> accessibilityService, Provider<Navigator> themeProvider,
      Provider<PremiumManager> appConfigProvider, Provider<Environment2> poiRepository,
      Provider<ProbeTask> poiService, Provider<AssetSource> favoritesStore,
      Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> contactsService,
      Provider<NumberFormatter> mapViewProvider, Provider<BillingClient> mapRenderer,
      Provider<ServiceUrls> voiceService, Provider<ExtensionFilesManager> fileExtensionHandler,
      Provider<LicensingApiRx> licenseService, Provider<Vibrator> vibrator,
      Provider<ActivityLauncher> localeProvider, Provider<ReportService> alertManager,
      Provider<FontService> routeSessionStore, Provider<RenderController> routeSessionFactory,
      Provider<LocationLog> imageDecoder, Provider<DeviceIdProvider> orientationSensor,
      Provider<LocaleProvider> mapStyleProvider, Provider<LocatorService> updateChecker,
      Provider<UpdatesService> updateService,
      Provider<AutomotiveIllustrations> presenterProvider) {
    // A Java assert runs only when assertions are enabled for the class. With them off, a null
    // Provider is stored silently and fails only when injectMembers uses it, for example with a
    // NullPointerException at authTokenProvider.get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
    assert dataService != null;
    this.dataService = dataService;
    assert connectivityMonitor != null;
    this.connectivityMonitor = connectivityMonitor;
    assert downloadManager != null;
    this.downloadManager = downloadManager;
    assert storageManager != null;
    this.storageManager = storageManager;
    assert cacheManager != null;
    this.cacheManager = cacheManager;
    assert locationService != null;
    this.locationService = locationService;
    assert fragmentFactory != null;
    this.fragmentFactory = fragmentFactory;
    assert startupTaskRunner != null;
    this.startupTaskRunner = startupTaskRunner;
    assert sessionService != null;
    this.sessionService = sessionService;
    assert syncService != null;
    this.syncService = syncService;
    assert notificationService != null;
    this.notificationService = notificationService;
    assert pushService != null;
    this.pushService = pushService;
    assert trackingService != null;
    this.trackingService = trackingService;
    assert permissionChecker != null;
    this.permissionChecker = permissionChecker;
    assert startupFlowController != null;
    this.startupFlowController = startupFlowController;
    assert vehicleDataProvider != null;
    this.vehicleDataProvider = vehicleDataProvider;
    assert navigationController != null;
    this.navigationController = navigationController;
    assert routeService != null;
    this.routeService = routeService;
    assert routeCalculator != null;
    this.routeCalculator = routeCalculator;
    assert mapDataProvider != null;
    this.mapDataProvider = mapDataProvider;
    assert tokenStore != null;
    this.tokenStore = tokenStore;
    assert tokenRefresher != null;
    this.tokenRefresher = tokenRefresher;
    assert imageCache != null;
    this.imageCache = imageCache;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert fileCache != null;
    this.fileCache = fileCache;
    assert adManager != null;
    this.adManager = adManager;
    assert bitmapPool != null;
    this.bitmapPool = bitmapPool;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert eniroSearchService != null;
    this.eniroSearchService = eniroSearchService;
    assert weatherService != null;
    this.weatherService = weatherService;
    assert accessibilityService != null;
    this.accessibilityService = accessibilityService;
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert poiRepository != null;
    this.poiRepository = poiRepository;
    assert poiService != null;
    this.poiService = poiService;
    assert favoritesStore != null;
    this.favoritesStore = favoritesStore;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert contactsService != null;
    this.contactsService = contactsService;
    assert mapViewProvider != null;
    this.mapViewProvider = mapViewProvider;
    assert mapRenderer != null;
    this.mapRenderer = mapRenderer;
    assert voiceService != null;
    this.voiceService = voiceService;
    assert fileExtensionHandler != null;
    this.fileExtensionHandler = fileExtensionHandler;
    assert licenseService != null;
    this.licenseService = licenseService;
    assert vibrator != null;
    this.vibrator = vibrator;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert alertManager != null;
    this.alertManager = alertManager;
    assert routeSessionStore != null;
    this.routeSessionStore = routeSessionStore;
    assert routeSessionFactory != null;
    this.routeSessionFactory = routeSessionFactory;
    assert imageDecoder != null;
    this.imageDecoder = imageDecoder;
    assert orientationSensor != null;
    this.orientationSensor = orientationSensor;
    assert mapStyleProvider != null;
    this.mapStyleProvider = mapStyleProvider;
    assert updateChecker != null;
    this.updateChecker = updateChecker;
    assert updateService != null;
    this.updateService = updateService;
    assert presenterProvider != null;
    // Every field is final and set exactly once in this constructor. After construction the
    // injector is immutable, and the same Provider objects are reused for every fragment it
    // injects.
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used in place of the constructor. It only forwards its arguments, so the same
   * non-null expectation applies to every one of them.
   */
  public static MembersInjector<AutomotiveTokenVerifyFragment> create(
      Provider<ResourceReader> settingsProvider, Provider<ScreenConfig> preferencesProvider,
      Provider<AppSettings> accountProvider, Provider<PreferenceGroups> profileProvider,
      Provider<TrackingService> authTokenProvider, Provider<GestureHandler> dataService,
      Provider<RxDetailsSource> connectivityMonitor, Provider<GeocodingService> downloadManager,
      Provider<CameraMapController> storageManager, Provider<CameraModeSet> cacheManager,
      Provider<PlaceSelector> locationService, Provider<FragmentNavigator> fragmentFactory,
      Provider<AppBootManager> startupTaskRunner, Provider<NetworkMonitor> sessionService,
      Provider<FavoritesService> syncService, Provider<HistoryStore> notificationService,
      Provider<SessionService> pushService, Provider<InstallationManager> trackingService,
      Provider<SearchService> permissionChecker,
      Provider<StartupFlowController> startupFlowController,
      Provider<RoutingView> vehicleDataProvider, Provider<DialogManager> navigationController,
      Provider<SpeechService> routeService, Provider<VoiceRepository> routeCalculator,
      Provider<AlertRepository> mapDataProvider, Provider<TrafficLayer> tokenStore,
      Provider<TrafficLicenseSource> tokenRefresher, Provider<LocationSource> imageCache,
      Provider<RxLocationSource> imageLoader, Provider<GpsEnableRequester> fileCache,
      Provider<AdvertisementService> adManager, Provider<LocationProvider> bitmapPool,
      Provider<NotificationManager> notificationManager,
      Provider<StoreService> analyticsTracker, Provider<EniroSearch> eniroSearchService,
      Provider<SearchMarker> weatherService, Provider<SearchSource> accessibilityService,
      Provider<Navigator> themeProvider, Provider<PremiumManager> appConfigProvider,
      Provider<Environment2> poiRepository, Provider<ProbeTask> poiService,
      Provider<AssetSource> favoritesStore, Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> contactsService, Provider<NumberFormatter> mapViewProvider,
      Provider<BillingClient> mapRenderer, Provider<ServiceUrls> voiceService,
      Provider<ExtensionFilesManager> fileExtensionHandler,
      Provider<LicensingApiRx> licenseService, Provider<Vibrator> vibrator,
      Provider<ActivityLauncher> localeProvider, Provider<ReportService> alertManager,
      Provider<FontService> routeSessionStore,
      Provider<RenderController> routeSessionFactory, Provider<LocationLog> imageDecoder,
      Provider<DeviceIdProvider> orientationSensor, Provider<LocaleProvider> mapStyleProvider,
      Provider<LocatorService> updateChecker, Provider<UpdatesService> updateService,
      Provider<AutomotiveIllustrations> presenterProvider) {
    // Arguments are forwarded in declaration order. Adding a dependency means extending the field
    // list, both parameter lists, this call and injectMembers together, because each of them is
    // positional.
    return new AutomotiveTokenVerifyFragment_MembersInjector(settingsProvider,
        preferencesProvider, accountProvider, profileProvider, authTokenProvider, dataService,
        connectivityMonitor, downloadManager, storageManager, cacheManager, locationService,
        fragmentFactory, startupTaskRunner, sessionService, syncService, notificationService,
        pushService, trackingService, permissionChecker, startupFlowController,
        vehicleDataProvider, navigationController, routeService, routeCalculator, mapDataProvider,
        tokenStore, tokenRefresher, imageCache, imageLoader, fileCache, adManager, bitmapPool,
        notificationManager, analyticsTracker, eniroSearchService, weatherService,
        accessibilityService, themeProvider, appConfigProvider, poiRepository, poiService,
        favoritesStore, imageLoaderProvider, contactsService, mapViewProvider, mapRenderer,
        voiceService, fileExtensionHandler, licenseService, vibrator, localeProvider, alertManager,
        routeSessionStore, routeSessionFactory, imageDecoder, orientationSensor, mapStyleProvider,
        updateChecker, updateService, presenterProvider);
  }

  /**
   * Sets the fragment's members from the stored Providers. Nothing here creates the fragment or
   * checks its state, so calling this twice re-runs every step, and the two directly assigned
   * fields get whatever get() returns the second time.
   */
  @Override
  public void injectMembers(AutomotiveTokenVerifyFragment instance) {
    // Checked before any Provider is touched, so a null argument fails with this message and no
    // dependency is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Steps run top to bottom with no recovery. If any helper or get() throws, the fragment keeps
    // what earlier steps set and every later member stays unset. The helpers receive the Provider
    // itself, so whether and when get() is called for them is decided inside FragmentInjector.
    FragmentInjector.injectResourceReader(instance, settingsProvider);
    FragmentInjector.injectScreenConfig(instance, preferencesProvider);
    FragmentInjector.injectAppSettings(instance, accountProvider);
    FragmentInjector.injectPreferenceGroups(instance, profileProvider);
    // Resolved with get() at this exact point, after the four settings helpers and before the
    // GestureHandler helper. A throwing TrackingService binding therefore stops injection before
    // any later member is set.
    instance.trackingService = authTokenProvider.get();
    FragmentInjector.injectGestureHandler(instance, dataService);
    FragmentInjector.injectRxDetailsSource(instance, connectivityMonitor);
    FragmentInjector.injectGeocodingService(instance, downloadManager);
    // The CameraMapController Provider goes to injectAnalyticsTracker. Pairings in this method
    // follow the stored field, whose type argument, not the helper's name, tells what is supplied.
    FragmentInjector.injectAnalyticsTracker(instance, storageManager);
    FragmentInjector.injectCameraModeSet(instance, cacheManager);
    FragmentInjector.injectPlaceSelector(instance, locationService);
    // Receives the FragmentNavigator Provider held in fragmentFactory.
    FragmentInjector.injectNFragmentManager(instance, fragmentFactory);
    FragmentInjector.injectAppBootManager(instance, startupTaskRunner);
    FragmentInjector.injectNetworkMonitor(instance, sessionService);
    FragmentInjector.injectFavoritesService(instance, syncService);
    FragmentInjector.injectHistoryStore(instance, notificationService);
    FragmentInjector.injectSessionService(instance, pushService);
    // The field named trackingService here supplies an InstallationManager; it is a different
    // Provider from the TrackingService one assigned directly above.
    FragmentInjector.injectInstallationManager(instance, trackingService);
    FragmentInjector.injectSearchService(instance, permissionChecker);
    FragmentInjector.injectStartupFlowController(instance, startupFlowController);
    FragmentInjector.injectRoutingView(instance, vehicleDataProvider);
    // The DialogManager Provider feeds injectBackPressHandler; what that helper stores it as is
    // defined in FragmentInjector.
    FragmentInjector.injectBackPressHandler(instance, navigationController);
    // From here through injectApplyTransformers, each helper receives a service Provider:
    // SpeechService, VoiceRepository, AlertRepository, TrafficLayer, TrafficLicenseSource,
    // LocationSource and RxLocationSource, in that order. The Provider's type, not the helper's
    // name, says what is passed.
    FragmentInjector.injectBindToLifecycle(instance, routeService);
    FragmentInjector.injectApplySchedulers(instance, routeCalculator);
    FragmentInjector.injectApplySchedulersCompat(instance, mapDataProvider);
    FragmentInjector.injectApplySchedulersRx(instance, tokenStore);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, tokenRefresher);
    FragmentInjector.injectApplyRxSchedulers(instance, imageCache);
    FragmentInjector.injectApplyTransformers(instance, imageLoader);
    // injectGetMenuResId gets the GpsEnableRequester Provider, and injectIsPhone on the next line
    // gets the AdvertisementService one.
    FragmentInjector.injectGetMenuResId(instance, fileCache);
    FragmentInjector.injectIsPhone(instance, adManager);
    FragmentInjector.injectLocationProvider(instance, bitmapPool);
    FragmentInjector.injectNotificationManager(instance, notificationManager);
    FragmentInjector.injectStoreService(instance, analyticsTracker);
    FragmentInjector.injectEniroSearch(instance, eniroSearchService);
    FragmentInjector.injectSearchMarker(instance, weatherService);
    FragmentInjector.injectSearchSource(instance, accessibilityService);
    // The Navigator Provider stored as themeProvider is what injectDialogController receives.
    FragmentInjector.injectDialogController(instance, themeProvider);
    FragmentInjector.injectPremiumManager(instance, appConfigProvider);
    FragmentInjector.injectEnvironment(instance, poiRepository);
    FragmentInjector.injectProbeTask(instance, poiService);
    FragmentInjector.injectAssetSource(instance, favoritesStore);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, contactsService);
    FragmentInjector.injectNumberFormatter(instance, mapViewProvider);
    FragmentInjector.injectBillingClient(instance, mapRenderer);
    FragmentInjector.injectServiceUrls(instance, voiceService);
    FragmentInjector.injectExtensionFilesManager(instance, fileExtensionHandler);
    FragmentInjector.injectLicensingApi(instance, licenseService);
    FragmentInjector.injectVibrator(instance, vibrator);
    FragmentInjector.injectActivityLauncher(instance, localeProvider);
    FragmentInjector.injectReportService(instance, alertManager);
    FragmentInjector.injectFontService(instance, routeSessionStore);
    FragmentInjector.injectRenderController(instance, routeSessionFactory);
    FragmentInjector.injectLocationLog(instance, imageDecoder);
    FragmentInjector.injectDeviceIdProvider(instance, orientationSensor);
    FragmentInjector.injectLocaleProvider(instance, mapStyleProvider);
    FragmentInjector.injectLocatorService(instance, updateChecker);
    // Final delegated step. Moving any step above changes which members are already in place if a
    // later step throws.
    FragmentInjector.injectUpdatesService(instance, updateService);
    // Also resolved eagerly, and last. The fragment's automotiveIllustrations is set only if every
    // earlier step completed without throwing. Like trackingService, this field must stay
    // accessible from this package.
    instance.automotiveIllustrations = presenterProvider.get();
  }
}
