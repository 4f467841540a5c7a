/*
 * Fills the dependency fields of an AutomotiveQuickRecentsFragment, following Dagger's
 * MembersInjector contract. The static create method is the only way to build one: it passes sixty
 * Provider instances to the private constructor, which stores each in a final field. injectMembers
 * walks those fields in one fixed order. Fifty-eight providers are handed, still as providers, to
 * FragmentInjector's static inject methods, and two are resolved with get() and written straight
 * into fragment fields. injectMembers changes no injector state, so one injector can fill any
 * number of fragments.
 */
package com.sysator.automotive.ui.quick_search;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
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
 * Field names do not follow the types they hold; for example, coreSettings holds the
 * ResourceReader provider. Trace a field by its Provider type and by the call it feeds in
 * injectMembers, not by its name, before renaming or moving anything.
 */
public final class AutomotiveQuickRecentsFragmentMembersInjector implements MembersInjector<AutomotiveQuickRecentsFragment> {
  /**
   * Fields from here to quickSearchTracker are declared in the same order as the constructor
   * parameters, the create parameters and the calls in injectMembers. Keeping these four lists
   * aligned makes it easy to see which provider reaches which inject step.
   */
  private final Provider<ResourceReader> coreSettings;

  private final Provider<ScreenConfig> appSettings;

  private final Provider<AppSettings> mapSettings;

  private final Provider<PreferenceGroups> navigationService;

  /**
   * TrackingService provider. It is one of only two fields that injectMembers resolves itself with
   * get(), storing the value in the fragment's trackingService field.
   */
  private final Provider<TrackingService> userSession;

  private final Provider<GestureHandler> placesService;

  private final Provider<RxDetailsSource> favoritesService;

  private final Provider<GeocodingService> routesService;

  private final Provider<CameraMapController> searchHistory;

  private final Provider<CameraModeSet> recentsStore;

  private final Provider<PlaceSelector> accountService;

  private final Provider<FragmentNavigator> fragmentCallbacks;

  private final Provider<AppBootManager> startupScheduler;

  private final Provider<NetworkMonitor> appService;

  private final Provider<FavoritesService> loadingService;

  private final Provider<HistoryStore> sharingService;

  private final Provider<SessionService> networkService;

  private final Provider<InstallationManager> mediaService;

  private final Provider<SearchService> contactsService;

  private final Provider<StartupFlowController> startupFlowController;

  private final Provider<RoutingView> fragmentStack;

  private final Provider<DialogManager> fragmentNavigator;

  private final Provider<SpeechService> connectivityService;

  private final Provider<VoiceRepository> permissionsService;

  private final Provider<AlertRepository> placesRepository;

  private final Provider<TrafficLayer> trackingService;

  private final Provider<TrafficLicenseSource> trackingSession;

  private final Provider<LocationSource> bookmarkRepository;

  private final Provider<RxLocationSource> routeRepository;

  private final Provider<GpsEnableRequester> mapStyleService;

  private final Provider<AdvertisementService> advertisementService;

  private final Provider<LocationProvider> suggestionService;

  /**
   * NotificationManager here and Vibrator further down are Android system-service types. They
   * reach the fragment through the same provider path as the app's own services.
   */
  private final Provider<NotificationManager> notificationManager;

  private final Provider<StoreService> speechService;

  private final Provider<EniroSearch> eniroService;

  private final Provider<SearchMarker> userProfileService;

  private final Provider<SearchSource> analyticsService;

  private final Provider<Navigator> resourceProvider;

  private final Provider<PremiumManager> preferencesProvider;

  private final Provider<Environment2> feedbackService;

  private final Provider<ProbeTask> placeRepository;

  private final Provider<AssetSource> searchRequestFactory;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<ClientFactory> geoService;

  private final Provider<NumberFormatter> fileStorage;

  private final Provider<BillingClient> fileCache;

  private final Provider<ServiceUrls> downloadService;

  private final Provider<ExtensionFilesManager> extensionFiles;

  private final Provider<LicensingApiRx> timeService;

  private final Provider<Vibrator> vibrator;

  private final Provider<ActivityLauncher> displaySettings;

  private final Provider<ReportService> credentialStore;

  private final Provider<FontService> trafficService;

  private final Provider<RenderController> routingEngine;

  private final Provider<LocationLog> gpsService;

  private final Provider<DeviceIdProvider> voiceCommandService;

  private final Provider<LocaleProvider> locationService;

  private final Provider<LocatorService> deviceInfo;

  private final Provider<UpdatesService> updatesService;

  /**
   * AutomotiveIllustrations provider. It is the second field that injectMembers resolves directly,
   * as its final step.
   */
  private final Provider<AutomotiveIllustrations> quickSearchTracker;

  /**
   * Private, so create is the only entry point. Each parameter is checked with assert and then
   * stored. Java assert statements run only when assertions are enabled, so with them off a null
   * provider is stored as is and nothing is checked here.
   */
  private AutomotiveQuickRecentsFragmentMembersInjector(Provider<ResourceReader> coreSettings, Provider<ScreenConfig> appSettings, Provider<AppSettings> mapSettings, Provider<PreferenceGroups> navigationService, Provider<TrackingService> userSession, Provider<GestureHandler> placesService, Provider<RxDetailsSource> favoritesService, Provider<GeocodingService> routesService, Provider<CameraMapController> searchHistory, Provider<CameraModeSet> recentsStore, Provider<PlaceSelector> accountService, Provider<FragmentNavigator> fragmentCallbacks, Provider<AppBootManager> startupScheduler, Provider<NetworkMonitor> appService, Provider<FavoritesService> loadingService, Provider<HistoryStore> sharingService, Provider<SessionService> networkService, Provider<InstallationManager> mediaService, Provider<SearchService> contactsService, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> fragmentStack, Provider<DialogManager> fragmentNavigator, Provider<SpeechService> connectivityService, Provider<VoiceRepository> permissionsService, Provider<AlertRepository> placesRepository, Provider<TrafficLayer> trackingService, Provider<TrafficLicenseSource> trackingSession, Provider<LocationSource> bookmarkRepository, Provider<RxLocationSource> routeRepository, Provider<GpsEnableRequester> mapStyleService, Provider<AdvertisementService> advertisementService, Provider<LocationProvider> suggestionService, Provider<NotificationManager> notificationManager, Provider<StoreService> speechService, Provider<EniroSearch> eniroService, Provider<SearchMarker> userProfileService, Provider<SearchSource> analyticsService, Provider<Navigator> resourceProvider, Provider<PremiumManager> preferencesProvider, Provider<Environment2> feedbackService, Provider<ProbeTask> placeRepository, Provider<AssetSource> searchRequestFactory, Provider<ImageLoader> imageLoader, Provider<ClientFactory> geoService, Provider<NumberFormatter> fileStorage, Provider<BillingClient> fileCache, Provider<ServiceUrls> downloadService, Provider<ExtensionFilesManager> extensionFiles, Provider<LicensingApiRx> timeService, Provider<Vibrator> vibrator, Provider<ActivityLauncher> displaySettings, Provider<ReportService> credentialStore, Provider<FontService> trafficService, Provider<RenderController> routingEngine, Provider<LocationLog> gpsService, Provider<DeviceIdProvider> voiceCommandService, Provider<LocaleProvider> locationService, Provider<LocatorService> deviceInfo, Provider<UpdatesService> updatesService, Provider<AutomotiveIllustrations> quickSearchTracker) {
    // Each assert comes before its assignment. With assertions on, a null argument throws
    // AssertionError before any later field is set, and the constructor returns no object.
    assert coreSettings != null;
    this.coreSettings = coreSettings;
    assert appSettings != null;
    this.appSettings = appSettings;
    assert mapSettings != null;
    this.mapSettings = mapSettings;
    assert navigationService != null;
    this.navigationService = navigationService;
    assert userSession != null;
    this.userSession = userSession;
    assert placesService != null;
    this.placesService = placesService;
    assert favoritesService != null;
    this.favoritesService = favoritesService;
    assert routesService != null;
    this.routesService = routesService;
    assert searchHistory != null;
    this.searchHistory = searchHistory;
    assert recentsStore != null;
    this.recentsStore = recentsStore;
    assert accountService != null;
    this.accountService = accountService;
    assert fragmentCallbacks != null;
    this.fragmentCallbacks = fragmentCallbacks;
    assert startupScheduler != null;
    this.startupScheduler = startupScheduler;
    assert appService != null;
    this.appService = appService;
    assert loadingService != null;
    this.loadingService = loadingService;
    assert sharingService != null;
    this.sharingService = sharingService;
    assert networkService != null;
    this.networkService = networkService;
    assert mediaService != null;
    this.mediaService = mediaService;
    assert contactsService != null;
    this.contactsService = contactsService;
    assert startupFlowController != null;
    this.startupFlowController = startupFlowController;
    assert fragmentStack != null;
    this.fragmentStack = fragmentStack;
    assert fragmentNavigator != null;
    this.fragmentNavigator = fragmentNavigator;
    assert connectivityService != null;
    this.connectivityService = connectivityService;
    assert permissionsService != null;
    this.permissionsService = permissionsService;
    assert placesRepository != null;
    this.placesRepository = placesRepository;
    assert trackingService != null;
    this.trackingService = trackingService;
    assert trackingSession != null;
    this.trackingSession = trackingSession;
    assert bookmarkRepository != null;
    this.bookmarkRepository = bookmarkRepository;
    assert routeRepository != null;
    this.routeRepository = routeRepository;
    assert mapStyleService != null;
    this.mapStyleService = mapStyleService;
    assert advertisementService != null;
    this.advertisementService = advertisementService;
    assert suggestionService != null;
    this.suggestionService = suggestionService;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert speechService != null;
    this.speechService = speechService;
    assert eniroService != null;
    this.eniroService = eniroService;
    assert userProfileService != null;
    this.userProfileService = userProfileService;
    assert analyticsService != null;
    this.analyticsService = analyticsService;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert feedbackService != null;
    this.feedbackService = feedbackService;
    assert placeRepository != null;
    this.placeRepository = placeRepository;
    assert searchRequestFactory != null;
    this.searchRequestFactory = searchRequestFactory;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert geoService != null;
    this.geoService = geoService;
    assert fileStorage != null;
    this.fileStorage = fileStorage;
    assert fileCache != null;
    this.fileCache = fileCache;
    assert downloadService != null;
    this.downloadService = downloadService;
    assert extensionFiles != null;
    this.extensionFiles = extensionFiles;
    assert timeService != null;
    this.timeService = timeService;
    assert vibrator != null;
    this.vibrator = vibrator;
    assert displaySettings != null;
    this.displaySettings = displaySettings;
    assert credentialStore != null;
    this.credentialStore = credentialStore;
    assert trafficService != null;
    this.trafficService = trafficService;
    assert routingEngine != null;
    this.routingEngine = routingEngine;
    assert gpsService != null;
    this.gpsService = gpsService;
    assert voiceCommandService != null;
    this.voiceCommandService = voiceCommandService;
    assert locationService != null;
    this.locationService = locationService;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert updatesService != null;
    this.updatesService = updatesService;
    assert quickSearchTracker != null;
    // Last of the sixty fields. A new dependency needs a field, a parameter here and in create, an
    // assignment in this constructor and a matching step in injectMembers, each placed in the same
    // position.
    this.quickSearchTracker = quickSearchTracker;
  }

  /**
   * Runs sixty steps in declaration order with no early return. A normal return therefore means
   * every step has run.
   */
  @Override
  public void injectMembers(AutomotiveQuickRecentsFragment instance) {
    // A null fragment is rejected at once with a NullPointerException carrying a fixed message,
    // before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // From here on, most dependencies are passed as the Provider itself rather than its value, so
    // FragmentInjector decides whether and when get() runs. If any step throws, the steps after it
    // are skipped and the fragment is left partly filled.
    FragmentInjector.injectResourceReader(instance, coreSettings);
    FragmentInjector.injectScreenConfig(instance, appSettings);
    FragmentInjector.injectAppSettings(instance, mapSettings);
    FragmentInjector.injectPreferenceGroups(instance, navigationService);
    // userSession.get() is called here, during injection, and its result is assigned to the
    // fragment's trackingService field. A failure in that provider surfaces from this line.
    instance.trackingService = userSession.get();
    FragmentInjector.injectGestureHandler(instance, placesService);
    FragmentInjector.injectRxDetailsSource(instance, favoritesService);
    FragmentInjector.injectGeocodingService(instance, routesService);
    // FragmentInjector method names do not always echo the provider type. Here
    // injectAnalyticsTracker receives the CameraMapController provider. The pairing is fixed only
    // by these calls, so keep each argument with its call when editing.
    FragmentInjector.injectAnalyticsTracker(instance, searchHistory);
    FragmentInjector.injectCameraModeSet(instance, recentsStore);
    FragmentInjector.injectPlaceSelector(instance, accountService);
    // injectNFragmentManager receives the FragmentNavigator provider. Match the argument to the
    // call by type, not by name.
    FragmentInjector.injectNFragmentManager(instance, fragmentCallbacks);
    FragmentInjector.injectAppBootManager(instance, startupScheduler);
    FragmentInjector.injectNetworkMonitor(instance, appService);
    FragmentInjector.injectFavoritesService(instance, loadingService);
    FragmentInjector.injectHistoryStore(instance, sharingService);
    FragmentInjector.injectSessionService(instance, networkService);
    FragmentInjector.injectInstallationManager(instance, mediaService);
    FragmentInjector.injectSearchService(instance, contactsService);
    FragmentInjector.injectStartupFlowController(instance, startupFlowController);
    FragmentInjector.injectRoutingView(instance, fragmentStack);
    // injectBackPressHandler takes the DialogManager provider.
    FragmentInjector.injectBackPressHandler(instance, fragmentNavigator);
    // This call and the six after it, injectBindToLifecycle through injectApplyTransformers,
    // receive the SpeechService, VoiceRepository, AlertRepository, TrafficLayer,
    // TrafficLicenseSource, LocationSource and RxLocationSource providers in that order.
    FragmentInjector.injectBindToLifecycle(instance, connectivityService);
    FragmentInjector.injectApplySchedulers(instance, permissionsService);
    FragmentInjector.injectApplySchedulersCompat(instance, placesRepository);
    FragmentInjector.injectApplySchedulersRx(instance, trackingService);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, trackingSession);
    FragmentInjector.injectApplyRxSchedulers(instance, bookmarkRepository);
    FragmentInjector.injectApplyTransformers(instance, routeRepository);
    // injectGetMenuResId takes the GpsEnableRequester provider, and injectIsPhone on the next line
    // takes the AdvertisementService provider.
    FragmentInjector.injectGetMenuResId(instance, mapStyleService);
    FragmentInjector.injectIsPhone(instance, advertisementService);
    FragmentInjector.injectLocationProvider(instance, suggestionService);
    FragmentInjector.injectNotificationManager(instance, notificationManager);
    FragmentInjector.injectStoreService(instance, speechService);
    FragmentInjector.injectEniroSearch(instance, eniroService);
    FragmentInjector.injectSearchMarker(instance, userProfileService);
    FragmentInjector.injectSearchSource(instance, analyticsService);
    // injectDialogController receives the Navigator provider, which is held in the field named
    // resourceProvider.
    FragmentInjector.injectDialogController(instance, resourceProvider);
    FragmentInjector.injectPremiumManager(instance, preferencesProvider);
    FragmentInjector.injectEnvironment(instance, feedbackService);
    FragmentInjector.injectProbeTask(instance, placeRepository);
    FragmentInjector.injectAssetSource(instance, searchRequestFactory);
    FragmentInjector.injectImageLoader(instance, imageLoader);
    FragmentInjector.injectClientFactory(instance, geoService);
    FragmentInjector.injectNumberFormatter(instance, fileStorage);
    FragmentInjector.injectBillingClient(instance, fileCache);
    FragmentInjector.injectServiceUrls(instance, downloadService);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFiles);
    // injectLicensingApi receives the LicensingApiRx provider held in timeService.
    FragmentInjector.injectLicensingApi(instance, timeService);
    FragmentInjector.injectVibrator(instance, vibrator);
    FragmentInjector.injectActivityLauncher(instance, displaySettings);
    FragmentInjector.injectReportService(instance, credentialStore);
    FragmentInjector.injectFontService(instance, trafficService);
    FragmentInjector.injectRenderController(instance, routingEngine);
    FragmentInjector.injectLocationLog(instance, gpsService);
    FragmentInjector.injectDeviceIdProvider(instance, voiceCommandService);
    FragmentInjector.injectLocaleProvider(instance, locationService);
    FragmentInjector.injectLocatorService(instance, deviceInfo);
    FragmentInjector.injectUpdatesService(instance, updatesService);
    // The last step and the second direct assignment. quickSearchTracker.get() fills the
    // fragment's automotiveIllustrations field, so this value is set only if every earlier step
    // finished without throwing.
    instance.automotiveIllustrations = quickSearchTracker.get();
  }

  /**
   * Static factory and the only way to obtain this injector. It forwards its sixty providers
   * unchanged, in the same order, to the private constructor and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<AutomotiveQuickRecentsFragment> create(Provider<ResourceReader> coreSettings, Provider<ScreenConfig> appSettings, Provider<AppSettings> mapSettings, Provider<PreferenceGroups> navigationService, Provider<TrackingService> userSession, Provider<GestureHandler> placesService, Provider<RxDetailsSource> favoritesService, Provider<GeocodingService> routesService, Provider<CameraMapController> searchHistory, Provider<CameraModeSet> recentsStore, Provider<PlaceSelector> accountService, Provider<FragmentNavigator> fragmentCallbacks, Provider<AppBootManager> startupScheduler, Provider<NetworkMonitor> appService, Provider<FavoritesService> loadingService, Provider<HistoryStore> sharingService, Provider<SessionService> networkService, Provider<InstallationManager> mediaService, Provider<SearchService> contactsService, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> fragmentStack, Provider<DialogManager> fragmentNavigator, Provider<SpeechService> connectivityService, Provider<VoiceRepository> permissionsService, Provider<AlertRepository> placesRepository, Provider<TrafficLayer> trackingService, Provider<TrafficLicenseSource> trackingSession, Provider<LocationSource> bookmarkRepository, Provider<RxLocationSource> routeRepository, Provider<GpsEnableRequester> mapStyleService, Provider<AdvertisementService> advertisementService, Provider<LocationProvider> suggestionService, Provider<NotificationManager> notificationManager, Provider<StoreService> speechService, Provider<EniroSearch> eniroService, Provider<SearchMarker> userProfileService, Provider<SearchSource> analyticsService, Provider<Navigator> resourceProvider, Provider<PremiumManager> preferencesProvider, Provider<Environment2> feedbackService, Provider<ProbeTask> placeRepository, Provider<AssetSource> searchRequestFactory, Provider<ImageLoader> imageLoader, Provider<ClientFactory> geoService, Provider<NumberFormatter> fileStorage, Provider<BillingClient> fileCache, Provider<ServiceUrls> downloadService, Provider<ExtensionFilesManager> extensionFiles, Provider<LicensingApiRx> timeService, Provider<Vibrator> vibrator, Provider<ActivityLauncher> displaySettings, Provider<ReportService> credentialStore, Provider<FontService> trafficService, Provider<RenderController> routingEngine, Provider<LocationLog> gpsService, Provider<DeviceIdProvider> voiceCommandService, Provider<LocaleProvider> locationService, Provider<LocatorService> deviceInfo, Provider<UpdatesService> updatesService, Provider<AutomotiveIllustrations> quickSearchTracker) {
    // Every parameter has a different Provider type argument, and generic types are invariant.
    // Swapping two arguments here therefore fails to compile rather than quietly sending a
    // dependency to the wrong field.
    return new AutomotiveQuickRecentsFragmentMembersInjector(coreSettings, appSettings, mapSettings, navigationService, userSession, placesService, favoritesService, routesService, searchHistory, recentsStore, accountService, fragmentCallbacks, startupScheduler, appService, loadingService, sharingService, networkService, mediaService, contactsService, startupFlowController, fragmentStack, fragmentNavigator, connectivityService, permissionsService, placesRepository, trackingService, trackingSession, bookmarkRepository, routeRepository, mapStyleService, advertisementService, suggestionService, notificationManager, speechService, eniroService, userProfileService, analyticsService, resourceProvider, preferencesProvider, feedbackService, placeRepository, searchRequestFactory, imageLoader, geoService, fileStorage, fileCache, downloadService, extensionFiles, timeService, vibrator, displaySettings, credentialStore, trafficService, routingEngine, gpsService, voiceCommandService, locationService, deviceInfo, updatesService, quickSearchTracker);
  }
}
