/*
 * Injects dependencies into a SettingsFragment as a Dagger MembersInjector. The static create
 * factory takes one javax.inject.Provider per dependency and passes them to the private
 * constructor, which checks each with an assert and stores it in a final field. injectMembers then
 * walks these providers in a fixed order. Most are handed, still as providers, to static
 * FragmentInjection helpers. Two, userAccount and automotiveUiService, are resolved with get() on
 * the spot and written straight into the fragment's trackingService and addCallback fields. The
 * injector keeps no state beyond its providers, so one instance can be reused across any number of
 * injectMembers calls.
 */
package com.sysator.automotive.ui.settings;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.base.AutomotiveUiService;
import com.sysator.common.services.SettingsService;
import com.sysator.common.services.TrafficService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.alerts.AlertService;
import com.sysator.common.services.analytics.AnalyticsService;
import com.sysator.common.services.audio.AudioService;
import com.sysator.common.services.contacts.ContactsService;
import com.sysator.common.services.content.ContentRepository;
import com.sysator.common.services.content.ContentService;
import com.sysator.common.services.content.ContentUpdater;
import com.sysator.common.services.download.DownloadManager;
import com.sysator.common.services.eniro.EniroService;
import com.sysator.common.services.extension_files.ExtensionFilesService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.geocoding.connectivity.BluetoothService;
import com.sysator.common.services.geocoding.connectivity.CarService;
import com.sysator.common.services.geocoding.navigation.MapCatalog;
import com.sysator.common.services.geocoding.navigation.NavigationService;
import com.sysator.common.services.geocoding.navigation.RouteCalculator;
import com.sysator.common.services.geocoding.places.MapStyle;
import com.sysator.common.services.geocoding.places.PlacesCache;
import com.sysator.common.services.geocoding.poi.PoiService;
import com.sysator.common.services.geocoding.reverse.ReverseGeocoder;
import com.sysator.common.services.geocoding.routing.RouteService;
import com.sysator.common.services.gps.GpsService;
import com.sysator.common.services.history.HistoryService;
import com.sysator.common.services.image.ImageService;
import com.sysator.common.services.permissions.PermissionService;
import com.sysator.common.services.remoteconfig.RemoteConfigService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.ServiceRegistry;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.StartupFlow;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.storage.StorageService;
import com.sysator.common.services.store.BillingService;
import com.sysator.common.services.store.LicenseService;
import com.sysator.common.services.store.ProductCatalog;
import com.sysator.common.services.store.StoreUpdateService;
import com.sysator.common.services.store.SubscriptionService;
import com.sysator.common.services.theme.ThemeService;
import com.sysator.common.services.trips.TripService;
import com.sysator.common.services.units.UnitsService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.voice.VoiceService;
import com.sysator.common.services.web.WebService;
import com.sysator.common.system.Clock;
import com.sysator.common.system.DeviceInfo;
import com.sysator.common.system.Environment;
import com.sysator.mapdata.MapDataManager;
import com.sysator.platform.Analytics;
import com.sysator.platform.LocationProvider;
import com.sysator.platform.Preferences;
import com.sysator.ui.common.fragments.FragmentBase;
import com.sysator.ui.common.fragments.FragmentFactory;
import com.sysator.ui.common.fragments.FragmentInjection;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for SettingsFragment. Every field is final and assigned once in the
 * constructor, so the set of providers cannot change after create returns.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Each field holds a Provider rather than the dependency itself, so building the injector
   * creates nothing. Resolution is left to injectMembers or to the FragmentInjection helper that
   * receives the provider.
   */
  private final Provider<Preferences> preferences;

  private final Provider<Analytics> analytics;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<MapDataManager> mapDataManager;

  /**
   * The field name and the type argument differ on purpose. Whatever create receives as
   * userAccount must be a provider of AnalyticsService, and a provider of any other type is
   * rejected at compile time.
   */
  private final Provider<AnalyticsService> userAccount;

  private final Provider<RouteService> routeService;

  private final Provider<SearchService> searchService;

  private final Provider<PoiService> poiService;

  private final Provider<PlacesCache> placesCache;

  private final Provider<MapStyle> mapStyle;

  private final Provider<TrafficService> trafficService;

  private final Provider<FragmentFactory> fragmentFactory;

  /**
   * StartupFlow and StartupFlowController below are separate types held in separate providers, and
   * each is sent to its own helper, injectStartupFlow and injectStartupFlowController.
   */
  private final Provider<StartupFlow> startupFlow;

  private final Provider<SettingsService> settingsService;

  private final Provider<GpsService> gpsService;

  private final Provider<VoiceService> voiceService;

  private final Provider<ImageService> imageService;

  private final Provider<StorageService> storageService;

  private final Provider<AudioService> audioService;

  private final Provider<StartupFlowController> startupFlowController;

  private final Provider<RouteCalculator> routeCalculator;

  /**
   * Holds a provider of FragmentBase, the fragment base type itself. It is passed on through
   * injectFragmentBase like the other helper-injected fields, with no special handling here.
   */
  private final Provider<FragmentBase> fragmentBase;

  private final Provider<SessionService> sessionService;

  private final Provider<ServiceRegistry> serviceRegistry;

  private final Provider<NavigationService> navigationService;

  private final Provider<BluetoothService> bluetoothService;

  private final Provider<CarService> carService;

  private final Provider<LicenseService> licenseService;

  private final Provider<SubscriptionService> subscriptionService;

  private final Provider<BillingService> billingService;

  private final Provider<AdvertisementService> advertisementService;

  /**
   * Named updateService but typed StoreUpdateService. It is distinct from updatesService further
   * down, which holds UpdatesService, and each goes to a different helper.
   */
  private final Provider<StoreUpdateService> updateService;

  /**
   * NotificationManager, like Vibrator below, is an Android framework class rather than an app
   * service. It still arrives through the same provider-and-helper mechanism.
   */
  private final Provider<NotificationManager> notificationManager;

  private final Provider<FavoritesService> favoritesService;

  private final Provider<EniroService> eniroService;

  private final Provider<WebService> webService;

  private final Provider<HistoryService> historyService;

  private final Provider<Clock> clock;

  private final Provider<Environment> environment;

  private final Provider<ContactsService> contactsService;

  private final Provider<MapCatalog> mapCatalog;

  private final Provider<AlertService> alertService;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<DownloadManager> downloadManager;

  private final Provider<ContentService> contentService;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<PermissionService> permissionService;

  private final Provider<ExtensionFilesService> extensionFilesService;

  private final Provider<ThemeService> themeService;

  private final Provider<Vibrator> vibrator;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<UnitsService> unitsService;

  /**
   * GeocodingService is imported from the cor3search package, not from the geocoding packages the
   * other location services come from. Changing that import changes which provider type create
   * must be given.
   */
  private final Provider<GeocodingService> geocodingService;

  private final Provider<ReverseGeocoder> reverseGeocoder;

  private final Provider<ProductCatalog> productCatalog;

  private final Provider<TripService> tripService;

  private final Provider<ContentUpdater> contentUpdater;

  private final Provider<RemoteConfigService> remoteConfigService;

  private final Provider<UpdatesService> updatesService;

  /**
   * The only field whose value ends up in addCallback. injectMembers reads it last, after every
   * FragmentInjection helper has run.
   */
  private final Provider<AutomotiveUiService> automotiveUiService;

  /**
   * Private, so create is the only way to build an instance. Parameters follow the field order,
   * and each one is checked and then stored. Because no two parameters share a type argument, a
   * pair swapped at a call site fails to compile instead of wiring the wrong provider into a
   * field.
   */
  private SettingsFragmentMembersInjector(Provider<Preferences> preferences, Provider<Analytics> analytics,
      Provider<LocationProvider> locationProvider, Provider<MapDataManager> mapDataManager,
      Provider<AnalyticsService> userAccount,
      Provider<RouteService> routeService, Provider<SearchService> searchService, Provider<PoiService> poiService,
      Provider<PlacesCache> placesCache, Provider<MapStyle> mapStyle, Provider<TrafficService> trafficService,
      Provider<FragmentFactory> fragmentFactory, Provider<StartupFlow> startupFlow,
      Provider<SettingsService> settingsService,
      Provider<GpsService> gpsService, Provider<VoiceService> voiceService, Provider<ImageService> imageService,
      Provider<StorageService> storageService, Provider<AudioService> audioService,
      Provider<StartupFlowController> startupFlowController, Provider<RouteCalculator> routeCalculator,
      Provider<FragmentBase> fragmentBase, Provider<SessionService> sessionService,
      Provider<ServiceRegistry> serviceRegistry,
      Provider<NavigationService> navigationService, Provider<BluetoothService> bluetoothService,
      Provider<CarService> carService, Provider<LicenseService> licenseService,
      Provider<SubscriptionService> subscriptionService, Provider<BillingService> billingService,
      Provider<AdvertisementService> advertisementService, Provider<StoreUpdateService> updateService,
      Provider<NotificationManager> notificationManager, Provider<FavoritesService> favoritesService,
      Provider<EniroService> eniroService, Provider<WebService> webService,
      Provider<HistoryService> historyService,
      Provider<Clock> clock, Provider<Environment> environment, Provider<ContactsService> contactsService,
      Provider<MapCatalog> mapCatalog, Provider<AlertService> alertService, Provider<ImageLoader> imageLoader,
      Provider<DownloadManager> downloadManager, Provider<ContentService> contentService,
      Provider<ContentRepository> contentRepository,
      Provider<PermissionService> permissionService, Provider<ExtensionFilesService> extensionFilesService,
      Provider<ThemeService> themeService, Provider<Vibrator> vibrator, Provider<DeviceInfo> deviceInfo,
      Provider<UnitsService> unitsService, Provider<GeocodingService> geocodingService,
      Provider<ReverseGeocoder> reverseGeocoder,
      Provider<ProductCatalog> productCatalog, Provider<TripService> tripService,
      Provider<ContentUpdater> contentUpdater,
      Provider<RemoteConfigService> remoteConfigService, Provider<UpdatesService> updatesService,
      Provider<AutomotiveUiService> automotiveUiService) {
    // Java assert statements run only when assertions are enabled for the runtime. With them
    // disabled, a null provider is stored silently, and the failure moves to whatever later
    // dereferences it.
    assert preferences != null;
    // Stores the provider itself. Nothing is resolved during construction, so creating the
    // injector triggers no dependency creation.
    this.preferences = preferences;
    assert analytics != null;
    this.analytics = analytics;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert mapDataManager != null;
    this.mapDataManager = mapDataManager;
    // This provider is dereferenced directly in injectMembers rather than passed to a helper. A
    // null stored here would therefore surface there as a NullPointerException from
    // userAccount.get().
    assert userAccount != null;
    this.userAccount = userAccount;
    assert routeService != null;
    this.routeService = routeService;
    assert searchService != null;
    this.searchService = searchService;
    assert poiService != null;
    this.poiService = poiService;
    assert placesCache != null;
    this.placesCache = placesCache;
    assert mapStyle != null;
    this.mapStyle = mapStyle;
    assert trafficService != null;
    this.trafficService = trafficService;
    assert fragmentFactory != null;
    this.fragmentFactory = fragmentFactory;
    assert startupFlow != null;
    this.startupFlow = startupFlow;
    assert settingsService != null;
    this.settingsService = settingsService;
    assert gpsService != null;
    this.gpsService = gpsService;
    assert voiceService != null;
    this.voiceService = voiceService;
    assert imageService != null;
    this.imageService = imageService;
    assert storageService != null;
    this.storageService = storageService;
    assert audioService != null;
    this.audioService = audioService;
    assert startupFlowController != null;
    this.startupFlowController = startupFlowController;
    assert routeCalculator != null;
    this.routeCalculator = routeCalculator;
    assert fragmentBase != null;
    this.fragmentBase = fragmentBase;
    assert sessionService != null;
    this.sessionService = sessionService;
    assert serviceRegistry != null;
    this.serviceRegistry = serviceRegistry;
    assert navigationService != null;
    this.navigationService = navigationService;
    assert bluetoothService != null;
    this.bluetoothService = bluetoothService;
    assert carService != null;
    this.carService = carService;
    assert licenseService != null;
    this.licenseService = licenseService;
    assert subscriptionService != null;
    this.subscriptionService = subscriptionService;
    assert billingService != null;
    this.billingService = billingService;
    assert advertisementService != null;
    this.advertisementService = advertisementService;
    assert updateService != null;
    this.updateService = updateService;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert favoritesService != null;
    this.favoritesService = favoritesService;
    assert eniroService != null;
    this.eniroService = eniroService;
    assert webService != null;
    this.webService = webService;
    assert historyService != null;
    this.historyService = historyService;
    assert clock != null;
    this.clock = clock;
    assert environment != null;
    this.environment = environment;
    assert contactsService != null;
    this.contactsService = contactsService;
    assert mapCatalog != null;
    this.mapCatalog = mapCatalog;
    assert alertService != null;
    this.alertService = alertService;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert downloadManager != null;
    this.downloadManager = downloadManager;
    assert contentService != null;
    this.contentService = contentService;
    assert contentRepository != null;
    this.contentRepository = contentRepository;
    assert permissionService != null;
    this.permissionService = permissionService;
    assert extensionFilesService != null;
    this.extensionFilesService = extensionFilesService;
    assert themeService != null;
    this.themeService = themeService;
    assert vibrator != null;
    this.vibrator = vibrator;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert unitsService != null;
    this.unitsService = unitsService;
    assert geocodingService != null;
    this.geocodingService = geocodingService;
    assert reverseGeocoder != null;
    this.reverseGeocoder = reverseGeocoder;
    assert productCatalog != null;
    this.productCatalog = productCatalog;
    assert tripService != null;
    this.tripService = tripService;
    assert contentUpdater != null;
    this.contentUpdater = contentUpdater;
    assert remoteConfigService != null;
    this.remoteConfigService = remoteConfigService;
    assert updatesService != null;
    this.updatesService = updatesService;
    // Like userAccount, this provider is dereferenced directly at the end of injectMembers, so a
    // null here fails at that get() call.
    assert automotiveUiService != null;
    this.automotiveUiService = automotiveUiService;
  }

  /**
   * Writes every dependency into the given fragment. The two fields assigned directly,
   * trackingService and addCallback, are overwritten on each call, so injecting the same fragment
   * twice replaces their earlier values.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // The null check runs before any provider is touched, so a null target leaves every provider
    // unresolved and every field untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers run in field declaration order. If one throws, the fields set by earlier steps stay
    // set and later steps never run, which is worth knowing when a fragment turns up
    // half-injected.
    FragmentInjection.injectPreferences(instance, preferences);
    FragmentInjection.injectAnalytics(instance, analytics);
    FragmentInjection.injectLocationProvider(instance, locationProvider);
    FragmentInjection.injectMapDataManager(instance, mapDataManager);
    // Unlike the helper calls around it, this field is resolved with get() at injection time and
    // assigned directly. The Provider field named userAccount supplies the AnalyticsService stored
    // in trackingService.
    instance.trackingService = userAccount.get();
    // From here the helper-based injection resumes. The providers are passed unchanged, and this
    // method does not call get() on them itself.
    FragmentInjection.injectRouteService(instance, routeService);
    FragmentInjection.injectSearchService(instance, searchService);
    FragmentInjection.injectPoiService(instance, poiService);
    FragmentInjection.injectPlacesCache(instance, placesCache);
    FragmentInjection.injectMapStyle(instance, mapStyle);
    FragmentInjection.injectTrafficService(instance, trafficService);
    FragmentInjection.injectFragmentFactory(instance, fragmentFactory);
    FragmentInjection.injectStartupFlow(instance, startupFlow);
    FragmentInjection.injectSettingsService(instance, settingsService);
    FragmentInjection.injectGpsService(instance, gpsService);
    FragmentInjection.injectVoiceService(instance, voiceService);
    FragmentInjection.injectImageService(instance, imageService);
    FragmentInjection.injectStorageService(instance, storageService);
    FragmentInjection.injectAudioService(instance, audioService);
    FragmentInjection.injectStartupFlowController(instance, startupFlowController);
    FragmentInjection.injectRouteCalculator(instance, routeCalculator);
    // The FragmentBase provider is handed over like any other dependency. Nothing in this method
    // inspects what it yields.
    FragmentInjection.injectFragmentBase(instance, fragmentBase);
    FragmentInjection.injectSessionService(instance, sessionService);
    FragmentInjection.injectServiceRegistry(instance, serviceRegistry);
    FragmentInjection.injectNavigationService(instance, navigationService);
    FragmentInjection.injectBluetoothService(instance, bluetoothService);
    FragmentInjection.injectCarService(instance, carService);
    FragmentInjection.injectLicenseService(instance, licenseService);
    FragmentInjection.injectSubscriptionService(instance, subscriptionService);
    FragmentInjection.injectBillingService(instance, billingService);
    FragmentInjection.injectAdvertisementService(instance, advertisementService);
    // updateService (StoreUpdateService) goes to injectUpdateService here, while updatesService
    // goes to injectUpdatesService near the end. The two names differ by one letter, which makes
    // them easy to mix up when editing.
    FragmentInjection.injectUpdateService(instance, updateService);
    FragmentInjection.injectNotificationManager(instance, notificationManager);
    FragmentInjection.injectFavoritesService(instance, favoritesService);
    FragmentInjection.injectEniroService(instance, eniroService);
    FragmentInjection.injectWebService(instance, webService);
    FragmentInjection.injectHistoryService(instance, historyService);
    FragmentInjection.injectClock(instance, clock);
    FragmentInjection.injectEnvironment(instance, environment);
    FragmentInjection.injectContactsService(instance, contactsService);
    FragmentInjection.injectMapCatalog(instance, mapCatalog);
    FragmentInjection.injectAlertService(instance, alertService);
    FragmentInjection.injectImageLoader(instance, imageLoader);
    FragmentInjection.injectDownloadManager(instance, downloadManager);
    FragmentInjection.injectContentService(instance, contentService);
    FragmentInjection.injectContentRepository(instance, contentRepository);
    FragmentInjection.injectPermissionService(instance, permissionService);
    FragmentInjection.injectExtensionFilesService(instance, extensionFilesService);
    FragmentInjection.injectThemeService(instance, themeService);
    // Vibrator, like NotificationManager earlier, is an Android system class injected in the same
    // helper style as the app services.
    FragmentInjection.injectVibrator(instance, vibrator);
    FragmentInjection.injectDeviceInfo(instance, deviceInfo);
    FragmentInjection.injectUnitsService(instance, unitsService);
    FragmentInjection.injectGeocodingService(instance, geocodingService);
    FragmentInjection.injectReverseGeocoder(instance, reverseGeocoder);
    FragmentInjection.injectProductCatalog(instance, productCatalog);
    FragmentInjection.injectTripService(instance, tripService);
    FragmentInjection.injectContentUpdater(instance, contentUpdater);
    FragmentInjection.injectRemoteConfigService(instance, remoteConfigService);
    // Last helper call; everything after this line is assigned directly rather than through
    // FragmentInjection.
    FragmentInjection.injectUpdatesService(instance, updatesService);
    // Resolved after all the helpers have run. get() runs again on every injectMembers call, so
    // whether fragments share one AutomotiveUiService or each get their own depends on how the
    // provider is scoped.
    instance.addCallback = automotiveUiService.get();
  }

  /**
   * Public entry point that takes one provider per dependency. It adds no logic and forwards
   * everything to the private constructor, so its parameter list must stay identical to the
   * constructor's.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Preferences> preferences,
      Provider<Analytics> analytics, Provider<LocationProvider> locationProvider,
      Provider<MapDataManager> mapDataManager, Provider<AnalyticsService> userAccount,
      Provider<RouteService> routeService, Provider<SearchService> searchService,
      Provider<PoiService> poiService, Provider<PlacesCache> placesCache,
      Provider<MapStyle> mapStyle, Provider<TrafficService> trafficService,
      Provider<FragmentFactory> fragmentFactory, Provider<StartupFlow> startupFlow,
      Provider<SettingsService> settingsService, Provider<GpsService> gpsService,
      Provider<VoiceService> voiceService, Provider<ImageService> imageService,
      Provider<StorageService> storageService, Provider<AudioService> audioService,
      Provider<StartupFlowController> startupFlowController,
      Provider<RouteCalculator> routeCalculator, Provider<FragmentBase> fragmentBase,
      Provider<SessionService> sessionService, Provider<ServiceRegistry> serviceRegistry,
      Provider<NavigationService> navigationService, Provider<BluetoothService> bluetoothService,
      Provider<CarService> carService, Provider<LicenseService> licenseService,
      Provider<SubscriptionService> subscriptionService, Provider<BillingService> billingService,
      Provider<AdvertisementService> advertisementService, Provider<StoreUpdateService> updateService,
      Provider<NotificationManager> notificationManager,
      Provider<FavoritesService> favoritesService, Provider<EniroService> eniroService,
      Provider<WebService> webService, Provider<HistoryService> historyService,
      Provider<Clock> clock, Provider<Environment> environment,
      Provider<ContactsService> contactsService, Provider<MapCatalog> mapCatalog,
      Provider<AlertService> alertService, Provider<ImageLoader> imageLoader,
      Provider<DownloadManager> downloadManager, Provider<ContentService> contentService,
      Provider<ContentRepository> contentRepository, Provider<PermissionService> permissionService,
      Provider<ExtensionFilesService> extensionFilesService, Provider<ThemeService> themeService,
      Provider<Vibrator> vibrator, Provider<DeviceInfo> deviceInfo,
      Provider<UnitsService> unitsService, Provider<GeocodingService> geocodingService,
      Provider<ReverseGeocoder> reverseGeocoder, Provider<ProductCatalog> productCatalog,
      Provider<TripService> tripService, Provider<ContentUpdater> contentUpdater,
      Provider<RemoteConfigService> remoteConfigService, Provider<UpdatesService> updatesService,
      Provider<AutomotiveUiService> automotiveUiService) {
    // Arguments are forwarded positionally in declaration order. Adding a dependency means adding
    // a field, a constructor parameter with its assert and assignment, a create parameter and an
    // injectMembers step, each in the matching position.
    return new SettingsFragmentMembersInjector(preferences, analytics, locationProvider, mapDataManager, userAccount, routeService, searchService, poiService, placesCache, mapStyle, trafficService, fragmentFactory, startupFlow, settingsService, gpsService, voiceService, imageService, storageService, audioService, startupFlowController, routeCalculator, fragmentBase, sessionService, serviceRegistry, navigationService, bluetoothService, carService, licenseService, subscriptionService, billingService, advertisementService, updateService, notificationManager, favoritesService, eniroService, webService, historyService, clock, environment, contactsService, mapCatalog, alertService, imageLoader, downloadManager, contentService, contentRepository, permissionService, extensionFilesService, themeService, vibrator, deviceInfo, unitsService, geocodingService, reverseGeocoder, productCatalog, tripService, contentUpdater, remoteConfigService, updatesService, automotiveUiService);
  }
}
