/*
 * Fills the dependency fields of an AutomotiveDiscoverSearchFragment that already exists,
 * implementing Dagger's MembersInjector for that type. The static create method takes sixty
 * javax.inject Provider objects, one per dependency type, and passes them straight to the private
 * constructor, which stores each in a final field. Each injectMembers call then works through the
 * fields in a fixed order. Fifty-eight providers are handed, together with the fragment, to
 * FragmentInjector helper methods. The other two are resolved with get() and written directly into
 * fields of the fragment. The injector keeps no other state, and injectMembers only reads the
 * fields, so one injector can be used for any number of fragments.
 */
package com.sysator.automotive.ui.nearby;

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
 * The class is final and its constructor is private, so create is the only way to obtain one, and
 * create returns it typed as the MembersInjector interface. Callers hold it as
 * MembersInjector<AutomotiveDiscoverSearchFragment> and pass an existing fragment to
 * injectMembers.
 */
public final class AutomotiveDiscoverSearchFragmentMembersInjector implements MembersInjector<AutomotiveDiscoverSearchFragment> {
  /**
   * Field names are used as they stand and often differ from the type they carry; this one holds a
   * Provider<ResourceReader>. When changing the wiring, match fields by the Provider's type
   * argument, not by name, because the type decides which FragmentInjector helper or fragment
   * field receives it. All sixty fields are final and are assigned exactly once, in the
   * constructor.
   */
  private final Provider<ResourceReader> settingsProvider;

  private final Provider<ScreenConfig> preferencesProvider;

  private final Provider<AppSettings> locationProvider;

  private final Provider<PreferenceGroups> navigationProvider;

  /**
   * This Provider<TrackingService> is not passed to a helper. injectMembers calls get() on it and
   * assigns the result to the fragment's trackingService field, so the fragment keeps one resolved
   * object rather than a Provider.
   */
  private final Provider<TrackingService> storageProvider;

  private final Provider<GestureHandler> networkProvider;

  private final Provider<RxDetailsSource> sessionProvider;

  private final Provider<GeocodingService> eventBusProvider;

  private final Provider<CameraMapController> analyticsProvider;

  private final Provider<CameraModeSet> adsProvider;

  private final Provider<PlaceSelector> contentProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<AppBootManager> startupProvider;

  private final Provider<NetworkMonitor> appServiceProvider;

  private final Provider<FavoritesService> imageProvider;

  private final Provider<HistoryStore> mapProvider;

  private final Provider<SessionService> queueProvider;

  private final Provider<InstallationManager> syncProvider;

  private final Provider<SearchService> errorProvider;

  private final Provider<StartupFlowController> startupFlowControllerProvider;

  private final Provider<RoutingView> cityProvider;

  private final Provider<DialogManager> dialogProvider;

  private final Provider<SpeechService> countryProvider;

  private final Provider<VoiceRepository> placeProvider;

  private final Provider<AlertRepository> poiProvider;

  private final Provider<TrafficLayer> routeProvider;

  private final Provider<TrafficLicenseSource> trafficProvider;

  /**
   * Holds Provider<LocationSource>. gpsProvider holds the separate RxLocationSource type and
   * bluetoothProvider holds LocationProvider, so these are three distinct location bindings, and
   * each reaches the fragment through its own helper call.
   */
  private final Provider<LocationSource> locationManagerProvider;

  private final Provider<RxLocationSource> gpsProvider;

  private final Provider<GpsEnableRequester> positionProvider;

  private final Provider<AdvertisementService> advertisementProvider;

  private final Provider<LocationProvider> bluetoothProvider;

  /**
   * NotificationManager and, further down, Vibrator are Android platform types. They are supplied
   * through this injector the same way as the app's own types, by a Provider stored here and
   * passed on in injectMembers.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<StoreService> speechProvider;

  private final Provider<EniroSearch> eniroProvider;

  private final Provider<SearchMarker> wifiProvider;

  private final Provider<SearchSource> apiProvider;

  private final Provider<Navigator> configProvider;

  private final Provider<PremiumManager> buildProvider;

  private final Provider<Environment2> cacheProvider;

  private final Provider<ProbeTask> favoritesProvider;

  private final Provider<AssetSource> audioProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientFactory> notesProvider;

  private final Provider<NumberFormatter> tripProvider;

  private final Provider<BillingClient> tripLogProvider;

  private final Provider<ServiceUrls> announcementProvider;

  private final Provider<ExtensionFilesManager> extensionFilesProvider;

  private final Provider<LicensingApiRx> tileProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ActivityLauncher> clockProvider;

  private final Provider<ReportService> adSettingsProvider;

  private final Provider<FontService> forecastProvider;

  private final Provider<RenderController> forecastCacheProvider;

  private final Provider<LocationLog> lightProvider;

  private final Provider<DeviceIdProvider> orientationProvider;

  private final Provider<LocaleProvider> feedProvider;

  private final Provider<LocatorService> userProvider;

  private final Provider<UpdatesService> updatesProvider;

  /**
   * Holds Provider<AutomotiveIllustrations>, the last dependency injectMembers handles. Its value
   * is resolved with get() and stored in the fragment's imageProvider field, so that field
   * receives an AutomotiveIllustrations object, not a Provider.
   */
  private final Provider<AutomotiveIllustrations> automotiveProvider;

  /**
   * The constructor is private, so construction goes through create. The parameter list mirrors
   * the field list one to one and in the same order, and each parameter is checked and then copied
   * into the field of the same name. Adding a dependency means changing five places in step: a
   * field, a parameter here, a parameter in create, the argument in create's call, and a statement
   * in injectMembers.
   */
  private AutomotiveDiscoverSearchFragmentMembersInjector(
      Provider<ResourceReader> settingsProvider,
      Provider<ScreenConfig> preferencesProvider,
      Provider<AppSettings> locationProvider,
      Provider<PreferenceGroups> navigationProvider,
      Provider<TrackingService> storageProvider,
      Provider<GestureHandler> networkProvider,
      Provider<RxDetailsSource> sessionProvider,
      Provider<GeocodingService> eventBusProvider,
      Provider<CameraMapController> analyticsProvider,
      Provider<CameraModeSet> adsProvider,
      Provider<PlaceSelector> contentProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> appServiceProvider,
      Provider<FavoritesService> imageProvider,
      Provider<HistoryStore> mapProvider,
      Provider<SessionService> queueProvider,
      Provider<InstallationManager> syncProvider,
      Provider<SearchService> errorProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> cityProvider,
      Provider<DialogManager> dialogProvider,
      Provider<SpeechService> countryProvider,
      Provider<VoiceRepository> placeProvider,
      Provider<AlertRepository> poiProvider,
      Provider<TrafficLayer> routeProvider,
      Provider<TrafficLicenseSource> trafficProvider,
      Provider<LocationSource> locationManagerProvider,
      Provider<RxLocationSource> gpsProvider,
      Provider<GpsEnableRequester> positionProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<LocationProvider> bluetoothProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> speechProvider,
      Provider<EniroSearch> eniroProvider,
      Provider<SearchMarker> wifiProvider,
      Provider<SearchSource> apiProvider,
      Provider<Navigator> configProvider,
      Provider<PremiumManager> buildProvider,
      Provider<Environment2> cacheProvider,
      Provider<ProbeTask> favoritesProvider,
      Provider<AssetSource> audioProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> notesProvider,
      Provider<NumberFormatter> tripProvider,
      Provider<BillingClient> tripLogProvider,
      Provider<ServiceUrls> announcementProvider,
      Provider<ExtensionFilesManager> extensionFilesProvider,
      Provider<LicensingApiRx> tileProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adSettingsProvider,
      Provider<FontService> forecastProvider,
      Provider<RenderController> forecastCacheProvider,
      Provider<LocationLog> lightProvider,
      Provider<DeviceIdProvider> orientationProvider,
      Provider<LocaleProvider> feedProvider,
      Provider<LocatorService> userProvider,
      Provider<UpdatesService> updatesProvider,
      Provider<AutomotiveIllustrations> automotiveProvider) {
    // These assert statements run only when the JVM has assertions enabled. With them enabled,
    // construction stops with an AssertionError at the first null, in parameter order. With them
    // disabled, a null Provider is stored without a check, and the direct get() calls in
    // injectMembers would throw a NullPointerException when they reach it.
    assert settingsProvider != null;
    // Each check is followed by its store, parameter by parameter. If an AssertionError is thrown
    // at, say, the third parameter, the constructor never returns, so no partly filled injector
    // reaches a caller.
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adsProvider != null;
    this.adsProvider = adsProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    assert startupProvider != null;
    this.startupProvider = startupProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert startupFlowControllerProvider != null;
    this.startupFlowControllerProvider = startupFlowControllerProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
    assert placeProvider != null;
    this.placeProvider = placeProvider;
    assert poiProvider != null;
    this.poiProvider = poiProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert trafficProvider != null;
    this.trafficProvider = trafficProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert gpsProvider != null;
    this.gpsProvider = gpsProvider;
    assert positionProvider != null;
    this.positionProvider = positionProvider;
    assert advertisementProvider != null;
    this.advertisementProvider = advertisementProvider;
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert speechProvider != null;
    this.speechProvider = speechProvider;
    assert eniroProvider != null;
    this.eniroProvider = eniroProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert buildProvider != null;
    this.buildProvider = buildProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
    assert audioProvider != null;
    this.audioProvider = audioProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert notesProvider != null;
    this.notesProvider = notesProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert tripLogProvider != null;
    this.tripLogProvider = tripLogProvider;
    assert announcementProvider != null;
    this.announcementProvider = announcementProvider;
    assert extensionFilesProvider != null;
    this.extensionFilesProvider = extensionFilesProvider;
    assert tileProvider != null;
    this.tileProvider = tileProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert adSettingsProvider != null;
    this.adSettingsProvider = adSettingsProvider;
    assert forecastProvider != null;
    this.forecastProvider = forecastProvider;
    assert forecastCacheProvider != null;
    this.forecastCacheProvider = forecastCacheProvider;
    assert lightProvider != null;
    this.lightProvider = lightProvider;
    assert orientationProvider != null;
    this.orientationProvider = orientationProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert automotiveProvider != null;
    // When assertions are enabled, every field is non-null once this line has run. injectMembers
    // reads each of the sixty fields exactly once and needs all of them set.
    this.automotiveProvider = automotiveProvider;
  }

  /**
   * This is the public static factory for building an injector. Each parameter's Provider type
   * argument differs from every other's, so swapping two arguments fails to compile rather than
   * misrouting a dependency; for example, a Provider<ScreenConfig> where a
   * Provider<ResourceReader> is expected. The injector stores the Provider references it is given.
   * Neither create nor the constructor calls get(), so no dependency object is created when the
   * injector is built.
   */
  public static MembersInjector<AutomotiveDiscoverSearchFragment> create(
      Provider<ResourceReader> settingsProvider,
      Provider<ScreenConfig> preferencesProvider,
      Provider<AppSettings> locationProvider,
      Provider<PreferenceGroups> navigationProvider,
      Provider<TrackingService> storageProvider,
      Provider<GestureHandler> networkProvider,
      Provider<RxDetailsSource> sessionProvider,
      Provider<GeocodingService> eventBusProvider,
      Provider<CameraMapController> analyticsProvider,
      Provider<CameraModeSet> adsProvider,
      Provider<PlaceSelector> contentProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> appServiceProvider,
      Provider<FavoritesService> imageProvider,
      Provider<HistoryStore> mapProvider,
      Provider<SessionService> queueProvider,
      Provider<InstallationManager> syncProvider,
      Provider<SearchService> errorProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> cityProvider,
      Provider<DialogManager> dialogProvider,
      Provider<SpeechService> countryProvider,
      Provider<VoiceRepository> placeProvider,
      Provider<AlertRepository> poiProvider,
      Provider<TrafficLayer> routeProvider,
      Provider<TrafficLicenseSource> trafficProvider,
      Provider<LocationSource> locationManagerProvider,
      Provider<RxLocationSource> gpsProvider,
      Provider<GpsEnableRequester> positionProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<LocationProvider> bluetoothProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> speechProvider,
      Provider<EniroSearch> eniroProvider,
      Provider<SearchMarker> wifiProvider,
      Provider<SearchSource> apiProvider,
      Provider<Navigator> configProvider,
      Provider<PremiumManager> buildProvider,
      Provider<Environment2> cacheProvider,
      Provider<ProbeTask> favoritesProvider,
      Provider<AssetSource> audioProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> notesProvider,
      Provider<NumberFormatter> tripProvider,
      Provider<BillingClient> tripLogProvider,
      Provider<ServiceUrls> announcementProvider,
      Provider<ExtensionFilesManager> extensionFilesProvider,
      Provider<LicensingApiRx> tileProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adSettingsProvider,
      Provider<FontService> forecastProvider,
      Provider<RenderController> forecastCacheProvider,
      Provider<LocationLog> lightProvider,
      Provider<DeviceIdProvider> orientationProvider,
      Provider<LocaleProvider> feedProvider,
      Provider<LocatorService> userProvider,
      Provider<UpdatesService> updatesProvider,
      Provider<AutomotiveIllustrations> automotiveProvider) {
    // Arguments are positional and follow the parameter order exactly. Because all sixty types
    // differ, the compiler checks this order; if two parameters ever shared a type, a swap here
    // would compile and go unnoticed.
    return new AutomotiveDiscoverSearchFragmentMembersInjector(settingsProvider, preferencesProvider, locationProvider, navigationProvider, storageProvider, networkProvider, sessionProvider, eventBusProvider, analyticsProvider, adsProvider, contentProvider, fragmentNavigatorProvider, startupProvider, appServiceProvider, imageProvider, mapProvider, queueProvider, syncProvider, errorProvider, startupFlowControllerProvider, cityProvider, dialogProvider, countryProvider, placeProvider, poiProvider, routeProvider, trafficProvider, locationManagerProvider, gpsProvider, positionProvider, advertisementProvider, bluetoothProvider, notificationManagerProvider, speechProvider, eniroProvider, wifiProvider, apiProvider, configProvider, buildProvider, cacheProvider, favoritesProvider, audioProvider, imageLoaderProvider, notesProvider, tripProvider, tripLogProvider, announcementProvider, extensionFilesProvider, tileProvider, vibratorProvider, clockProvider, adSettingsProvider, forecastProvider, forecastCacheProvider, lightProvider, orientationProvider, feedProvider, userProvider, updatesProvider, automotiveProvider);
  }

  /**
   * Implements MembersInjector.injectMembers: the fragment passed in is modified in place and
   * nothing is returned. The same injector can be used on many fragments in turn, since this
   * method only reads final fields.
   */
  @Override
  public void injectMembers(AutomotiveDiscoverSearchFragment instance) {
    // The null check runs before any provider is read. A null fragment therefore triggers no
    // provider lookups and leaves nothing half injected, only this NullPointerException with its
    // fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // From here the fragment's dependencies are installed in a fixed sequence. Each
    // FragmentInjector helper receives the fragment and the Provider itself, not a resolved
    // object, so the helper decides whether and when get() is called for that dependency. If any
    // step throws, the steps after it do not run and their members stay unset.
    FragmentInjector.injectResourceReader(instance, settingsProvider);
    FragmentInjector.injectScreenConfig(instance, preferencesProvider);
    FragmentInjector.injectAppSettings(instance, locationProvider);
    FragmentInjector.injectPreferenceGroups(instance, navigationProvider);
    // This member is set by direct field access, so the fragment's trackingService field must be
    // visible from this package. get() is called once per injectMembers call; whether it returns a
    // shared or a new TrackingService depends on how that provider is bound.
    instance.trackingService = storageProvider.get();
    FragmentInjector.injectGestureHandler(instance, networkProvider);
    FragmentInjector.injectRxDetailsSource(instance, sessionProvider);
    FragmentInjector.injectGeocodingService(instance, eventBusProvider);
    // Helper names are used as they stand and do not always match the type they receive; here a
    // Provider<CameraMapController> goes to injectAnalyticsTracker. To trace a dependency, follow
    // the Provider's type argument through the field, the constructor parameter and this call.
    FragmentInjector.injectAnalyticsTracker(instance, analyticsProvider);
    FragmentInjector.injectCameraModeSet(instance, adsProvider);
    FragmentInjector.injectPlaceSelector(instance, contentProvider);
    // The same holds here: the FragmentNavigator provider goes to injectNFragmentManager.
    FragmentInjector.injectNFragmentManager(instance, fragmentNavigatorProvider);
    FragmentInjector.injectAppBootManager(instance, startupProvider);
    FragmentInjector.injectNetworkMonitor(instance, appServiceProvider);
    FragmentInjector.injectFavoritesService(instance, imageProvider);
    FragmentInjector.injectHistoryStore(instance, mapProvider);
    FragmentInjector.injectSessionService(instance, queueProvider);
    FragmentInjector.injectInstallationManager(instance, syncProvider);
    FragmentInjector.injectSearchService(instance, errorProvider);
    FragmentInjector.injectStartupFlowController(instance, startupFlowControllerProvider);
    FragmentInjector.injectRoutingView(instance, cityProvider);
    // The DialogManager provider goes to injectBackPressHandler. The next two lines pass the
    // SpeechService and VoiceRepository providers to injectBindToLifecycle and
    // injectApplySchedulers, so the helper name does not identify the type.
    FragmentInjector.injectBackPressHandler(instance, dialogProvider);
    FragmentInjector.injectBindToLifecycle(instance, countryProvider);
    FragmentInjector.injectApplySchedulers(instance, placeProvider);
    FragmentInjector.injectApplySchedulersCompat(instance, poiProvider);
    FragmentInjector.injectApplySchedulersRx(instance, routeProvider);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficProvider);
    FragmentInjector.injectApplyRxSchedulers(instance, locationManagerProvider);
    FragmentInjector.injectApplyTransformers(instance, gpsProvider);
    FragmentInjector.injectGetMenuResId(instance, positionProvider);
    // The AdvertisementService provider goes to injectIsPhone, and the next line passes the
    // LocationProvider provider held in bluetoothProvider to injectLocationProvider.
    FragmentInjector.injectIsPhone(instance, advertisementProvider);
    FragmentInjector.injectLocationProvider(instance, bluetoothProvider);
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, speechProvider);
    FragmentInjector.injectEniroSearch(instance, eniroProvider);
    FragmentInjector.injectSearchMarker(instance, wifiProvider);
    FragmentInjector.injectSearchSource(instance, apiProvider);
    // The Navigator provider, held in configProvider, goes to injectDialogController.
    FragmentInjector.injectDialogController(instance, configProvider);
    FragmentInjector.injectPremiumManager(instance, buildProvider);
    FragmentInjector.injectEnvironment(instance, cacheProvider);
    FragmentInjector.injectProbeTask(instance, favoritesProvider);
    FragmentInjector.injectAssetSource(instance, audioProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, notesProvider);
    FragmentInjector.injectNumberFormatter(instance, tripProvider);
    FragmentInjector.injectBillingClient(instance, tripLogProvider);
    FragmentInjector.injectServiceUrls(instance, announcementProvider);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFilesProvider);
    // The LicensingApiRx provider, held in tileProvider, goes to injectLicensingApi.
    FragmentInjector.injectLicensingApi(instance, tileProvider);
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, clockProvider);
    FragmentInjector.injectReportService(instance, adSettingsProvider);
    FragmentInjector.injectFontService(instance, forecastProvider);
    FragmentInjector.injectRenderController(instance, forecastCacheProvider);
    FragmentInjector.injectLocationLog(instance, lightProvider);
    FragmentInjector.injectDeviceIdProvider(instance, orientationProvider);
    FragmentInjector.injectLocaleProvider(instance, feedProvider);
    FragmentInjector.injectLocatorService(instance, userProvider);
    // This is the last helper call; fifty-eight helpers run in total, each with a different field.
    // The statement after it resolves automotiveProvider with get() and stores the
    // AutomotiveIllustrations object in the fragment's imageProvider field through a cast to
    // AutomotiveDiscoverSearchFragment.
    FragmentInjector.injectUpdatesService(instance, updatesProvider);
    ((AutomotiveDiscoverSearchFragment) instance).imageProvider = automotiveProvider.get();
  }
}
