/*
 * Fills the service fields of an existing NFragment from a fixed set of javax.inject Providers, in
 * the shape of a Dagger MembersInjector. A caller obtains one injector through create, which
 * passes its 59 providers positionally to the private constructor. The injector keeps only those
 * providers; every injectMembers call invokes get() on each of them in field order and writes each
 * result directly into the fragment. Several target fields have names unrelated to the types they
 * receive, so the provider-to-field pairing is fixed by the assignment lines alone. The static
 * inject* helpers set single fields from caller-supplied providers without needing an injector
 * instance.
 */
package com.sysator.ui.common.fragments;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.image_loader.ImageLoader;

import java.util.Objects;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Its only state is the provider fields, so one injector can serve any number of fragments, and
 * each injection asks every provider again. Whether two fragments end up sharing an object depends
 * on how each provider was bound, not on this class. Fields are written by plain assignment rather
 * than setters, so every target field of NFragment must stay non-private and reachable from this
 * package for the class to compile.
 */
public final class FragmentInjector implements MembersInjector<NFragment> {
  /**
   * Each field stores a Provider, not a resolved value, so resolution is put off until
   * injectMembers runs and happens again on every call. All fields are final and set once in the
   * constructor, which fixes an injector to the providers it was built with for its whole life.
   */
  private final Provider<ResourceReader> resourceReader;
  private final Provider<ScreenConfig> screenConfig;
  private final Provider<AppSettings> appSettings;
  private final Provider<PreferenceGroups> preferenceGroups;
  private final Provider<TrackingService> trackingService;
  private final Provider<GestureHandler> gestureHandler;
  private final Provider<RxDetailsSource> rxDetailsSource;
  private final Provider<GeocodingService> geocodingService;
  private final Provider<CameraMapController> cameraMapController;
  private final Provider<CameraModeSet> cameraModeSet;
  private final Provider<PlaceSelector> placeSelector;
  /**
   * The object from this provider is delivered to NFragment's nFragmentManager field, not to a
   * field named after FragmentNavigator.
   */
  private final Provider<FragmentNavigator> fragmentNavigator;
  private final Provider<AppBootManager> appBootManager;
  private final Provider<NetworkMonitor> networkMonitor;
  private final Provider<FavoritesService> favoritesService;
  private final Provider<HistoryStore> historyStore;
  private final Provider<SessionService> sessionService;
  private final Provider<InstallationManager> installationManager;
  private final Provider<SearchService> searchService;
  private final Provider<StartupFlowController> startupFlowController;
  private final Provider<RoutingView> routingView;
  /**
   * Each provider from this one through advertisementService goes to a fragment field whose name
   * reads like a method or flag rather than the service type; injectMembers is the only place that
   * records which field each one fills.
   */
  private final Provider<DialogManager> dialogManager;
  private final Provider<SpeechService> speechService;
  private final Provider<VoiceRepository> voiceRepository;
  private final Provider<AlertRepository> alertRepository;
  private final Provider<TrafficLayer> trafficLayer;
  private final Provider<TrafficLicenseSource> trafficLicenseSource;
  private final Provider<LocationSource> locationSource;
  private final Provider<RxLocationSource> rxLocationSource;
  private final Provider<GpsEnableRequester> gpsEnableRequester;
  private final Provider<AdvertisementService> advertisementService;
  private final Provider<LocationProvider> locationProvider;
  /**
   * android.app.NotificationManager is a framework system-service type; the injector never fetches
   * it from a Context itself and only passes on whatever this provider returns.
   */
  private final Provider<NotificationManager> notificationManager;
  private final Provider<StoreService> storeService;
  private final Provider<EniroSearch> eniroSearch;
  private final Provider<SearchMarker> searchMarker;
  private final Provider<SearchSource> searchSource;
  /**
   * Feeds NFragment.dialogController, the one field that receives the Navigator.
   */
  private final Provider<Navigator> navigator;
  private final Provider<PremiumManager> premiumManager;
  private final Provider<Environment2> environment;
  private final Provider<ProbeTask> probeTask;
  private final Provider<AssetSource> assetSource;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<ClientFactory> clientFactory;
  private final Provider<NumberFormatter> numberFormatter;
  private final Provider<BillingClient> billingClient;
  private final Provider<ServiceUrls> serviceUrls;
  private final Provider<ExtensionFilesManager> extensionFilesManager;
  private final Provider<LicensingApiRx> licensingApi;
  /**
   * Like NotificationManager, Vibrator is an Android framework type supplied entirely by its
   * provider; nothing here checks whether the device has one.
   */
  private final Provider<Vibrator> vibrator;
  private final Provider<ActivityLauncher> activityLauncher;
  private final Provider<ReportService> reportService;
  private final Provider<FontService> fontService;
  private final Provider<RenderController> renderController;
  private final Provider<LocationLog> locationLog;
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<LocatorService> locatorService;
  /**
   * Last field; the order of these declarations matches the constructor parameters and the
   * assignment order in injectMembers, which keeps the three lists easy to compare when one entry
   * is added or removed.
   */
  private final Provider<UpdatesService> updatesService;

  /**
   * Private, so create is the only way to build an injector from outside. Adding a dependency
   * means adding a field here, a parameter in the same position here and in create, an argument in
   * create's call, and an assignment in injectMembers. Leaving out any one of these makes the code
   * fail to compile or leaves the new field unset.
   */
  private FragmentInjector(
      Provider<ResourceReader> resourceReader,
      Provider<ScreenConfig> screenConfig,
      Provider<AppSettings> appSettings,
      Provider<PreferenceGroups> prefereceGroups,
      Provider<TrackingService> trackingService,
      Provider<GestureHandler> gestureHandler,
      Provider<RxDetailsSource> rxDetailsSource,
      Provider<GeocodingService> geocodingService,
      Provider<CameraMapController> cameraMapController,
      Provider<CameraModeSet> cameraModeSet,
      Provider<PlaceSelector> placeSelector,
      Provider<FragmentNavigator> fragmentNavigator,
      Provider<AppBootManager> appBootManager,
      Provider<NetworkMonitor> networkMonitor,
      Provider<FavoritesService> favoritesService,
      Provider<HistoryStore> historyStore,
      Provider<SessionService> sessionService,
      Provider<InstallationManager> installationManager,
      Provider<SearchService> searchService,
      Provider<StartupFlowController> startupFlowController,
      Provider<RoutingView> routingView,
      Provider<DialogManager> dialogManager,
      Provider<SpeechService> speechService,
      Provider<VoiceRepository> voiceRepository,
      Provider<AlertRepository> alertRepository,
      Provider<TrafficLayer> trafficLayer,
      Provider<TrafficLicenseSource> trafficLicenseSource,
      Provider<LocationSource> locationSource,
      Provider<RxLocationSource> rxLocationSource,
      Provider<GpsEnableRequester> gpsEnableRequester,
      Provider<AdvertisementService> advertisementService,
      Provider<LocationProvider> locationProvider,
      Provider<NotificationManager> notificationManager,
      Provider<StoreService> storeService,
      Provider<EniroSearch> eniroSearch,
      Provider<SearchMarker> searchMarker,
      Provider<SearchSource> searchSource,
      Provider<Navigator> navigator,
      Provider<PremiumManager> premiumManager,
      Provider<Environment2> environment,
      Provider<ProbeTask> probeTask,
      Provider<AssetSource> assetSource,
      Provider<ImageLoader> imageLoader,
      Provider<ClientFactory> clientFactory,
      Provider<NumberFormatter> numberFormatter,
      Provider<BillingClient> billingClient,
      Provider<ServiceUrls> serviceUrls,
      Provider<ExtensionFilesManager> extensionFilesManager,
      Provider<LicensingApiRx> licensingApi,
      Provider<Vibrator> vibrator,
      Provider<ActivityLauncher> activityLauncher,
      Provider<ReportService> reportService,
      Provider<FontService> fontService,
      Provider<RenderController> renderController,
      Provider<LocationLog> locationLog,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<LocatorService> locatorService,
      Provider<UpdatesService> updatesService) {
    // Java runs these assert checks only when assertions are enabled, and they are off by default.
    // With them off, a null provider is stored as is and the failure shows up later, as a
    // NullPointerException at that provider's get() call inside injectMembers.
    assert resourceReader != null;
    this.resourceReader = resourceReader;
    assert screenConfig != null;
    this.screenConfig = screenConfig;
    assert appSettings != null;
    this.appSettings = appSettings;
    // The parameter is spelled prefereceGroups here and in create, while the field it fills is
    // preferenceGroups, the name injectMembers reads.
    assert prefereceGroups != null;
    this.preferenceGroups = prefereceGroups;
    assert trackingService != null;
    this.trackingService = trackingService;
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
    assert licensingApi != null;
    this.licensingApi = licensingApi;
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
    // After the last assignment every field is set, so an injector never exists with some
    // providers missing, apart from nulls that pass when assertions are off.
    assert updatesService != null;
    this.updatesService = updatesService;
  }

  /**
   * Needs a non-null fragment, then calls get() once on each provider in declaration order and
   * stores the result. If a provider throws, the assignments before it have already happened and
   * the later fields keep their old values, so a failed call can leave the fragment partly
   * injected. Calling it again on the same fragment overwrites every field it names with fresh
   * provider results.
   */
  @Override
  public void injectMembers(NFragment instance) {
    // Throws NullPointerException with this message before any provider is asked, so a null target
    // never sets off a provider's side effects or leaves earlier fields half-written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The first four assignments match field names to provider names one to one; the mismatches
    // described below start after them.
    instance.resourceReader = resourceReader.get();
    instance.screenConfig = screenConfig.get();
    instance.appSettings = appSettings.get();
    instance.preferenceGroups = preferenceGroups.get();
    // The target fields on NFragment do not follow the provider types. Here trackingService
    // receives the TrackingService, gestureHandler the GestureHandler, and analyticsTracker the
    // CameraMapController. When adding, removing or moving a line, keep each provider paired with
    // the field shown here, not with a field whose name looks like the type.
    instance.trackingService = trackingService.get();
    instance.gestureHandler = gestureHandler.get();
    instance.rxDetailsSource = rxDetailsSource.get();
    instance.geocodingService = geocodingService.get();
    instance.analyticsTracker = cameraMapController.get();
    instance.cameraModeSet = cameraModeSet.get();
    instance.placeSelector = placeSelector.get();
    // The FragmentNavigator result is stored in nFragmentManager, so code in the fragment that
    // wants this navigator must read that field.
    instance.nFragmentManager = fragmentNavigator.get();
    instance.appBootManager = appBootManager.get();
    instance.networkMonitor = networkMonitor.get();
    instance.favoritesService = favoritesService.get();
    instance.historyStore = historyStore.get();
    instance.sessionService = sessionService.get();
    instance.installationManager = installationManager.get();
    instance.searchService = searchService.get();
    instance.startupFlowController = startupFlowController.get();
    instance.routingView = routingView.get();
    // From backPressHandler through isPhone, each field holds the service object assigned on its
    // own line. Whatever the names suggest, none of these ten fields receives a scheduler, a menu
    // resource id or a boolean here, since each assignment compiles only if the field accepts the
    // service type given to it.
    instance.backPressHandler = dialogManager.get();
    instance.bindToLifecycle = speechService.get();
    instance.applySchedulers = voiceRepository.get();
    instance.applySchedulersCompat = alertRepository.get();
    instance.applySchedulersRx = trafficLayer.get();
    instance.applySchedulersWithLifecycle = trafficLicenseSource.get();
    instance.applyRxSchedulers = locationSource.get();
    instance.applyTransformers = rxLocationSource.get();
    instance.getMenuResId = gpsEnableRequester.get();
    instance.isPhone = advertisementService.get();
    instance.locationProvider = locationProvider.get();
    instance.notificationManager = notificationManager.get();
    instance.storeService = storeService.get();
    instance.eniroSearch = eniroSearch.get();
    instance.searchMarker = searchMarker.get();
    instance.searchSource = searchSource.get();
    // The Navigator goes to dialogController, while the DialogManager went to backPressHandler
    // above, so the field named for dialogs does not hold the DialogManager.
    instance.dialogController = navigator.get();
    instance.premiumManager = premiumManager.get();
    instance.environment = environment.get();
    instance.probeTask = probeTask.get();
    instance.assetSource = assetSource.get();
    instance.imageLoader = imageLoader.get();
    instance.clientFactory = clientFactory.get();
    instance.numberFormatter = numberFormatter.get();
    instance.billingClient = billingClient.get();
    instance.serviceUrls = serviceUrls.get();
    instance.extensionFilesManager = extensionFilesManager.get();
    instance.licensingApi = licensingApi.get();
    instance.vibrator = vibrator.get();
    instance.activityLauncher = activityLauncher.get();
    instance.reportService = reportService.get();
    instance.fontService = fontService.get();
    instance.renderController = renderController.get();
    instance.locationLog = locationLog.get();
    instance.deviceIdProvider = deviceIdProvider.get();
    instance.localeProvider = localeProvider.get();
    instance.locatorService = locatorService.get();
    // This method writes only the fields it names, so a field added to NFragment stays unset by
    // injection until it gets a provider, constructor and create parameters, and a line here.
    instance.updatesService = updatesService.get();
  }

  /**
   * Public factory that wraps the providers without calling any of them, so nothing is constructed
   * until injectMembers runs. Its return type is the MembersInjector interface, so callers depend
   * only on injectMembers and not on the concrete class.
   */
  public static MembersInjector<NFragment> create(
      Provider<ResourceReader> resourceReader,
      Provider<ScreenConfig> screenConfig,
      Provider<AppSettings> appSettings,
      Provider<PreferenceGroups> prefereceGroups,
      Provider<TrackingService> trackingService,
      Provider<GestureHandler> gestureHandler,
      Provider<RxDetailsSource> rxDetailsSource,
      Provider<GeocodingService> geocodingService,
      Provider<CameraMapController> cameraMapController,
      Provider<CameraModeSet> cameraModeSet,
      Provider<PlaceSelector> placeSelector,
      Provider<FragmentNavigator> fragmentNavigator,
      Provider<AppBootManager> appBootManager,
      Provider<NetworkMonitor> networkMonitor,
      Provider<FavoritesService> favoritesService,
      Provider<HistoryStore> historyStore,
      Provider<SessionService> sessionService,
      Provider<InstallationManager> installationManager,
      Provider<SearchService> searchService,
      Provider<StartupFlowController> startupFlowController,
      Provider<RoutingView> routingView,
      Provider<DialogManager> dialogManager,
      Provider<SpeechService> speechService,
      Provider<VoiceRepository> voiceRepository,
      Provider<AlertRepository> alertRepository,
      Provider<TrafficLayer> trafficLayer,
      Provider<TrafficLicenseSource> trafficLicenseSource,
      Provider<LocationSource> locationSource,
      Provider<RxLocationSource> rxLocationSource,
      Provider<GpsEnableRequester> gpsEnableRequester,
      Provider<AdvertisementService> advertisementService,
      Provider<LocationProvider> locationProvider,
      Provider<NotificationManager> notificationManager,
      Provider<StoreService> storeService,
      Provider<EniroSearch> eniroSearch,
      Provider<SearchMarker> searchMarker,
      Provider<SearchSource> searchSource,
      Provider<Navigator> navigator,
      Provider<PremiumManager> premiumManager,
      Provider<Environment2> environment,
      Provider<ProbeTask> probeTask,
      Provider<AssetSource> assetSource,
      Provider<ImageLoader> imageLoader,
      Provider<ClientFactory> clientFactory,
      Provider<NumberFormatter> numberFormatter,
      Provider<BillingClient> billingClient,
      Provider<ServiceUrls> serviceUrls,
      Provider<ExtensionFilesManager> extensionFilesManager,
      Provider<LicensingApiRx> licensingApi,
      Provider<Vibrator> vibrator,
      Provider<ActivityLauncher> activityLauncher,
      Provider<ReportService> reportService,
      Provider<FontService> fontService,
      Provider<RenderController> renderController,
      Provider<LocationLog> locationLog,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<LocatorService> locatorService,
      Provider<UpdatesService> updatesService) {
    // Arguments are passed in the constructor's parameter order. Because each of the 59 Provider
    // types appears only once and generic types are invariant, putting an argument in the wrong
    // slot is a compile error, not a silent swap of services.
    return new FragmentInjector(resourceReader, screenConfig, appSettings, prefereceGroups, trackingService,
        gestureHandler, rxDetailsSource, geocodingService, cameraMapController, cameraModeSet,
        placeSelector, fragmentNavigator, appBootManager, networkMonitor, favoritesService,
        historyStore, sessionService, installationManager, searchService, startupFlowController,
        routingView, dialogManager, speechService, voiceRepository, alertRepository, trafficLayer,
        trafficLicenseSource, locationSource, rxLocationSource, gpsEnableRequester,
        advertisementService, locationProvider, notificationManager, storeService, eniroSearch,
        searchMarker, searchSource, navigator, premiumManager, environment, probeTask,
        assetSource, imageLoader, clientFactory, numberFormatter, billingClient,
        serviceUrls, extensionFilesManager, licensingApi, vibrator, activityLauncher,
        reportService, fontService, renderController, locationLog, deviceIdProvider,
        localeProvider, locatorService, updatesService);
  }

  /**
   * Sets one field from a provider supplied by the caller and calls get() exactly once. It does
   * not check instance for null. With a null fragment, Java still evaluates the right-hand side
   * first, so the provider's get() runs before the NullPointerException from the field write.
   */
  public static void injectResourceReader(NFragment instance, Provider<ResourceReader> resourceReader) {
    instance.resourceReader = resourceReader.get();
  }

  public static void injectScreenConfig(NFragment instance, Provider<ScreenConfig> screenConfig) {
    instance.screenConfig = screenConfig.get();
  }

  public static void injectAppSettings(NFragment instance, Provider<AppSettings> appSettings) {
    instance.appSettings = appSettings.get();
  }

  /**
   * Each call invokes get() again, so calling it twice on one fragment can replace the stored
   * PreferenceGroups with a different object, depending on how the provider was bound.
   */
  public static void injectPreferenceGroups(
      NFragment instance, Provider<PreferenceGroups> preferenceGroups) {
    instance.preferenceGroups = preferenceGroups.get();
  }

  /**
   * The helper names follow the target field names, not the provider types. injectGestureHandler
   * takes the GestureHandler provider, and the same holds for injectAnalyticsTracker,
   * injectNFragmentManager, injectBackPressHandler, injectDialogController and the injectApply*,
   * injectGetMenuResId and injectIsPhone helpers below.
   */
  public static void injectGestureHandler(
      NFragment instance, Provider<GestureHandler> gestureHandler) {
    instance.gestureHandler = gestureHandler.get();
  }

  public static void injectRxDetailsSource(
      NFragment instance, Provider<RxDetailsSource> rxDetailsSource) {
    instance.rxDetailsSource = rxDetailsSource.get();
  }

  public static void injectGeocodingService(
      NFragment instance, Provider<GeocodingService> geocodingService) {
    instance.geocodingService = geocodingService.get();
  }

  public static void injectAnalyticsTracker(
      NFragment instance, Provider<CameraMapController> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker.get();
  }

  public static void injectCameraModeSet(
      NFragment instance, Provider<CameraModeSet> cameraModeSet) {
    instance.cameraModeSet = cameraModeSet.get();
  }

  public static void injectPlaceSelector(
      NFragment instance, Provider<PlaceSelector> placeSelector) {
    instance.placeSelector = placeSelector.get();
  }

  public static void injectNFragmentManager(
      NFragment instance, Provider<FragmentNavigator> nFragmentManager) {
    instance.nFragmentManager = nFragmentManager.get();
  }

  public static void injectAppBootManager(
      NFragment instance, Provider<AppBootManager> appBootManager) {
    instance.appBootManager = appBootManager.get();
  }

  public static void injectNetworkMonitor(
      NFragment instance, Provider<NetworkMonitor> networkMonitor) {
    instance.networkMonitor = networkMonitor.get();
  }

  public static void injectFavoritesService(
      NFragment instance, Provider<FavoritesService> favoritesService) {
    instance.favoritesService = favoritesService.get();
  }

  public static void injectHistoryStore(
      NFragment instance, Provider<HistoryStore> historyStore) {
    instance.historyStore = historyStore.get();
  }

  public static void injectSessionService(
      NFragment instance, Provider<SessionService> sessionService) {
    instance.sessionService = sessionService.get();
  }

  public static void injectInstallationManager(
      NFragment instance, Provider<InstallationManager> installationManager) {
    instance.installationManager = installationManager.get();
  }

  public static void injectSearchService(
      NFragment instance, Provider<SearchService> searchService) {
    instance.searchService = searchService.get();
  }

  public static void injectStartupFlowController(
      NFragment instance, Provider<StartupFlowController> startupFlowController) {
    instance.startupFlowController = startupFlowController.get();
  }

  public static void injectRoutingView(
      NFragment instance, Provider<RoutingView> routingView) {
    instance.routingView = routingView.get();
  }

  public static void injectBackPressHandler(
      NFragment instance, Provider<DialogManager> backPressHandler) {
    instance.backPressHandler = backPressHandler.get();
  }

  public static void injectBindToLifecycle(
      NFragment instance, Provider<SpeechService> bindToLifecycle) {
    instance.bindToLifecycle = bindToLifecycle.get();
  }

  /** The same as injectBindToLifecycle (the SpeechService field). */
  public static void injectSpeechService(
      NFragment instance, Provider<SpeechService> speechService) {
    // Forwarding keeps a single assignment for the bindToLifecycle field, so a change to how that
    // field is filled needs editing only in injectBindToLifecycle.
    injectBindToLifecycle(instance, speechService);
  }

  public static void injectApplySchedulers(
      NFragment instance, Provider<VoiceRepository> applySchedulers) {
    instance.applySchedulers = applySchedulers.get();
  }

  public static void injectApplySchedulersCompat(
      NFragment instance, Provider<AlertRepository> applySchedulersCompat) {
    instance.applySchedulersCompat = applySchedulersCompat.get();
  }

  public static void injectApplySchedulersRx(
      NFragment instance, Provider<TrafficLayer> applySchedulersRx) {
    instance.applySchedulersRx = applySchedulersRx.get();
  }

  public static void injectApplySchedulersWithLifecycle(
      NFragment instance, Provider<TrafficLicenseSource> applySchedulersWithLifecycle) {
    instance.applySchedulersWithLifecycle = applySchedulersWithLifecycle.get();
  }

  public static void injectApplyRxSchedulers(
      NFragment instance, Provider<LocationSource> applyRxSchedulers) {
    instance.applyRxSchedulers = applyRxSchedulers.get();
  }

  public static void injectApplyTransformers(
      NFragment instance, Provider<RxLocationSource> applyTransformers) {
    instance.applyTransformers = applyTransformers.get();
  }

  public static void injectGetMenuResId(
      NFragment instance, Provider<GpsEnableRequester> getMenuResId) {
    instance.getMenuResId = getMenuResId.get();
  }

  /**
   * isPhone receives an AdvertisementService object here. Passing a provider of any other type is
   * rejected by the compiler, because the parameter type fixes what the field may be given.
   */
  public static void injectIsPhone(
      NFragment instance, Provider<AdvertisementService> isPhone) {
    instance.isPhone = isPhone.get();
  }

  public static void injectLocationProvider(
      NFragment instance, Provider<LocationProvider> locationProvider) {
    instance.locationProvider = locationProvider.get();
  }

  /**
   * Only stores what the provider returns; unlike a Context lookup, this never fetches the system
   * service itself, so the provider's binding decides which NotificationManager the fragment
   * holds.
   */
  public static void injectNotificationManager(
      NFragment instance, Provider<NotificationManager> notificationManager) {
    instance.notificationManager = notificationManager.get();
  }

  public static void injectStoreService(
      NFragment instance, Provider<StoreService> storeService) {
    instance.storeService = storeService.get();
  }

  public static void injectEniroSearch(
      NFragment instance, Provider<EniroSearch> eniroSearch) {
    instance.eniroSearch = eniroSearch.get();
  }

  public static void injectSearchMarker(
      NFragment instance, Provider<SearchMarker> searchMarker) {
    instance.searchMarker = searchMarker.get();
  }

  public static void injectSearchSource(
      NFragment instance, Provider<SearchSource> searchSource) {
    instance.searchSource = searchSource.get();
  }

  public static void injectDialogController(
      NFragment instance, Provider<Navigator> dialogController) {
    instance.dialogController = dialogController.get();
  }

  public static void injectPremiumManager(
      NFragment instance, Provider<PremiumManager> premiumManager) {
    instance.premiumManager = premiumManager.get();
  }

  public static void injectEnvironment(
      NFragment instance, Provider<Environment2> environment) {
    instance.environment = environment.get();
  }

  public static void injectProbeTask(
      NFragment instance, Provider<ProbeTask> probeTask) {
    instance.probeTask = probeTask.get();
  }

  public static void injectAssetSource(
      NFragment instance, Provider<AssetSource> assetSource) {
    instance.assetSource = assetSource.get();
  }

  public static void injectImageLoader(
      NFragment instance, Provider<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader.get();
  }

  public static void injectClientFactory(
      NFragment instance, Provider<ClientFactory> clientFactory) {
    instance.clientFactory = clientFactory.get();
  }

  public static void injectNumberFormatter(
      NFragment instance, Provider<NumberFormatter> numberFormatter) {
    instance.numberFormatter = numberFormatter.get();
  }

  public static void injectBillingClient(
      NFragment instance, Provider<BillingClient> billingClient) {
    instance.billingClient = billingClient.get();
  }

  public static void injectServiceUrls(
      NFragment instance, Provider<ServiceUrls> serviceUrls) {
    instance.serviceUrls = serviceUrls.get();
  }

  public static void injectExtensionFilesManager(
      NFragment instance, Provider<ExtensionFilesManager> extensionFilesManager) {
    instance.extensionFilesManager = extensionFilesManager.get();
  }

  public static void injectLicensingApi(
      NFragment instance, Provider<LicensingApiRx> licensingApi) {
    instance.licensingApi = licensingApi.get();
  }

  /**
   * Unlike the other helpers, it writes its provider type fully qualified, and the injector holds
   * no provider of that type, so the caller must always supply one.
   */
  public static void injectIntentLauncher(
      NFragment instance, Provider<com.sysator.common.intent.IntentLauncher> intentLauncher) {
    instance.intentLauncher = intentLauncher.get();
  }

  public static void injectVibrator(
      NFragment instance, Provider<Vibrator> vibrator) {
    instance.vibrator = vibrator.get();
  }

  public static void injectActivityLauncher(
      NFragment instance, Provider<ActivityLauncher> activityLauncher) {
    instance.activityLauncher = activityLauncher.get();
  }

  public static void injectReportService(
      NFragment instance, Provider<ReportService> reportService) {
    instance.reportService = reportService.get();
  }

  public static void injectFontService(
      NFragment instance, Provider<FontService> fontService) {
    instance.fontService = fontService.get();
  }

  public static void injectRenderController(
      NFragment instance, Provider<RenderController> renderController) {
    instance.renderController = renderController.get();
  }

  public static void injectLocationLog(
      NFragment instance, Provider<LocationLog> locationLog) {
    instance.locationLog = locationLog.get();
  }

  public static void injectDeviceIdProvider(
      NFragment instance, Provider<DeviceIdProvider> deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider.get();
  }

  public static void injectLocaleProvider(
      NFragment instance, Provider<LocaleProvider> localeProvider) {
    instance.localeProvider = localeProvider.get();
  }

  public static void injectLocatorService(
      NFragment instance, Provider<LocatorService> locatorService) {
    instance.locatorService = locatorService.get();
  }

  /**
   * Like every helper here, it overwrites the field on each call and returns nothing; how long the
   * UpdatesService object lives is left to whoever bound the provider.
   */
  public static void injectUpdatesService(
      NFragment instance, Provider<UpdatesService> updatesService) {
    instance.updatesService = updatesService.get();
  }
}
