/*
 * Builds and holds the app-wide object graph. The constructor and initialize() create one provider
 * per service type, and most are wrapped in DoubleCheck, so the first get() builds the service and
 * every later get() returns that same cached instance. They then create MembersInjectors that fill
 * the injected members of activities, fragments, presenters, Android services, receivers and jobs.
 * Each provider comes from a ServiceModule factory that receives builder.appModule plus the
 * providers of the services it needs, so the assignments must follow dependency order. The
 * inject(...) overloads pass a target to its matching injector, and the test getters return a few
 * shared services directly.
 */
package com.sysator.app.di;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;

import com.sysator.app.Application;
import com.sysator.automotive.car.session.CarSessionService;
import com.sysator.automotive.ui.main_menu.UpdatesMenuFragment;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;
import com.sysator.common.intent.IntentHandler;
import com.sysator.common.intent.IntentRouter;
import com.sysator.common.intent.LaunchStep;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.providers.contacts.ContactsSearchProvider;
import com.sysator.common.providers.offline.OfflineSearchProvider;
import com.sysator.common.providers.online.OnlineSearchProvider;
import com.sysator.common.providers.places.PlacesApi;
import com.sysator.common.providers.places.PlacesSearchProvider;
import com.sysator.common.services.MapDataService;
import com.sysator.common.services.PermissionsService;
import com.sysator.common.services.accounts.AccountService;
import com.sysator.common.services.actions.ActionService;
import com.sysator.common.services.advertisement.AdvertisementConfig;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.advertisement.banner.AdBannerView;
import com.sysator.common.services.alerts.AlertsDatabase;
import com.sysator.common.services.alerts.AlertsService;
import com.sysator.common.services.analytics.AnalyticsService;
import com.sysator.common.services.analytics.EventLogTracker;
import com.sysator.common.services.analytics.InstallTracker;
import com.sysator.common.services.analytics.NavigationTracker;
import com.sysator.common.services.analytics.PurchaseTracker;
import com.sysator.common.services.analytics.ScreenTracker;
import com.sysator.common.services.analytics.SearchTracker;
import com.sysator.common.services.analytics.SessionTracker;
import com.sysator.common.services.analytics.UserPropertiesTracker;
import com.sysator.common.services.audio.AudioOutputService;
import com.sysator.common.services.audio.AudioPlayerService;
import com.sysator.common.services.audio.AudioStateService;
import com.sysator.common.services.audio.SpeechOutputService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.catalog.CatalogService;
import com.sysator.common.services.connectivity.ConnectivityMonitor;
import com.sysator.common.services.consent.ConsentService;
import com.sysator.common.services.content.ContentService;
import com.sysator.common.services.cor3.Cor3Service;
import com.sysator.common.services.cor3.camera.MapCameraService;
import com.sysator.common.services.cor3.map.MapService;
import com.sysator.common.services.cor3.map.MapStyleService;
import com.sysator.common.services.push.PoiService;
import com.sysator.common.services.cor3.routing.NavigationService;
import com.sysator.common.services.cor3.routing.RouteGuidanceService;
import com.sysator.common.services.cor3.routing.RouteHistoryService;
import com.sysator.common.services.cor3.routing.RouteSimulationService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.cor3.search.Cor3SearchService;
import com.sysator.common.services.cor3.search.SearchIndexService;
import com.sysator.common.services.cor3.traffic.TrafficService;
import com.sysator.common.services.cor3.traffic.TrafficSubscriptionService;
import com.sysator.common.services.deeplinks.DeepLinkService;
import com.sysator.common.services.details.DetailsService;
import com.sysator.common.services.device.BatteryMonitor;
import com.sysator.common.services.device.DeviceInfo;
import com.sysator.common.services.device.DisplayInfo;
import com.sysator.common.services.device.ScreenWakeService;
import com.sysator.common.services.downloads.DownloadService;
import com.sysator.common.services.eniro.EniroService;
import com.sysator.common.services.extension_files.ExtensionFilesService;
import com.sysator.common.services.favourites.FavouritesService;
import com.sysator.common.services.files.FileManager;
import com.sysator.common.services.files.FileSystem;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.lanes.LaneGuidanceService;
import com.sysator.common.services.license.LicenseService;
import com.sysator.common.services.lifecycle.AppLifecycleService;
import com.sysator.common.services.locale.LocaleService;
import com.sysator.common.services.location.CompassService;
import com.sysator.common.services.location.LocationHistory;
import com.sysator.common.services.location.LocationService;
import com.sysator.common.services.location.LocationSharingService;
import com.sysator.common.services.location.LocationWarningsService;
import com.sysator.common.services.location.sources.AndroidLocationSource;
import com.sysator.common.services.maps.MapFilesService;
import com.sysator.common.services.maps.MapUpdatesService;
import com.sysator.common.services.memory.MemoryMonitor;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.notification.NavigationNotificationService;
import com.sysator.common.services.notification.NotificationChannels;
import com.sysator.common.services.notification.WdwNotificationService;
import com.sysator.common.services.parking.ParkingService;
import com.sysator.common.services.purchases.ReceiptValidator;
import com.sysator.common.services.recents.RecentsService;
import com.sysator.common.services.search.SearchConfig;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.sharing.ShareParser;
import com.sysator.common.services.sharing.ShareService;
import com.sysator.common.services.speech.SpeechEngine;
import com.sysator.common.services.speedcams.SpeedCamService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.startup.CatalogStartupStep;
import com.sysator.common.services.startup.LoginStartupStep;
import com.sysator.common.services.startup.MapUpdateStartupStep;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.storage.StorageService;
import com.sysator.common.services.store.LicenseChecker;
import com.sysator.common.services.store.StoreManager;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.support.SupportService;
import com.sysator.common.services.tiles.MapTileService;
import com.sysator.common.services.trips.TripService;
import com.sysator.common.services.units.UnitsService;
import com.sysator.common.services.updates.FilesUpdateReceiver;
import com.sysator.common.services.updates.GuaranteeLicenseJob;
import com.sysator.common.services.updates.UpdateReceiver;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.updates.VerifyUpdatesJob;
import com.sysator.common.services.voices.VoicePackService;
import com.sysator.common.services.wdw.WdwDetector;
import com.sysator.common.services.wdw.WdwLicense;
import com.sysator.common.services.wdw.WdwManager;
import com.sysator.common.services.wdw.WdwMessagingService;
import com.sysator.common.services.wdw.WdwSettings;
import com.sysator.config.AppConfig;
import com.sysator.common.services.address.Clock;
import com.sysator.core.Environment;
import com.sysator.core.Preferences;
import com.sysator.cor3.engine.Cor3Engine;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;
import com.sysator.libmi9.liblicensing.LibLicensing;
import com.sysator.reporting.ErrorReporter;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PopupManager;
import com.sysator.ui.details.DetailsPresenter;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.glide.NlifeGlideModule;
import com.sysator.ui.main.MapViewerPresenter;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.ui.meo_login.MeoLoginWebFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragment;
import com.sysator.ui.navigation.NavigationSettingsFragment;
import com.sysator.ui.navigation.NavigationStatePresenter;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenter;
import com.sysator.ui.navigation.presenters.BetterRoutePresenter;
import com.sysator.ui.navigation.presenters.CardPresenter;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenter;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenter;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenter;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenter;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenter;
import com.sysator.ui.navigation.presenters.StopButtonPresenter;
import com.sysator.ui.near_by.CategoriesPresenter;
import com.sysator.ui.near_by.DiscoverFragment2;
import com.sysator.ui.near_by.DiscoverSearchFragment2;
import com.sysator.ui.near_by.NearByPresenter;
import com.sysator.ui.onboard.OnboardMapSelectorFragment2;
import com.sysator.ui.onboard.OnboardMapSelectorPresenter;
import com.sysator.ui.quick_search.CombinedSearchPresenter;
import com.sysator.ui.quick_search.FavouritesPresenter;
import com.sysator.ui.quick_search.QuickSearchResultsFragment;
import com.sysator.ui.quick_search.QuickSearchTextPresenter;
import com.sysator.ui.quick_search.RecentsSelectPresenter;
import com.sysator.ui.quick_search.ResultsPageFragment;
import com.sysator.ui.route_planner.LocationWarningsPresenter;
import com.sysator.ui.route_planner.RoadbookPresenter;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.ui.route_planner.RouteSimulationPresenter;
import com.sysator.ui.settings.DeveloperSettingsFragment;
import com.sysator.ui.settings.LegalSettingsFragment;
import com.sysator.ui.settings.LicensedFilesFragment;
import com.sysator.ui.settings.LocatorsPreviewPresenter;
import com.sysator.ui.settings.SettingsPresenter;
import com.sysator.ui.settings.SettingsUnitsFragment;
import com.sysator.ui.settings.WrongWaySettingsFragment;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductStatusFragment;
import com.sysator.ui.store.StoreFrontPageFragment;
import com.sysator.ui.store.StoreHomeFragment;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenter;
import com.sysator.ui.store.StoreOfferDetailsPresenter;
import com.sysator.ui.store.UpdatesFragment2;
import com.sysator.ui.support.AttachmentRequestFragment;
import com.sysator.ui.support.HelpCenterFragment2;
import com.sysator.ui.support.KnowledgeBaseArticleFragment;
import com.sysator.ui.support.SupportFragment2;
import com.sysator.ui.support.SupportInfoFragment;
import com.sysator.ui.support.SupportStatusFragment;
import com.sysator.ui.wdw.WdwInjectedFragment;
import com.sysator.ui.wdw.WdwPresenter;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import rx.i_2;

/**
 * All state lives in the provider and injector fields below. They are set once while the object is
 * constructed and are never reassigned; the public methods only read them. Every DoubleCheck cache
 * sits inside these fields, so a second AppComponentImpl would build its own Preferences,
 * Cor3Engine and so on. Callers that expect shared services must keep using one component object.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider fields come in two kinds. A field assigned DoubleCheck.provider(...) hands out one
   * lazily built instance and reuses it for every later get(). A field assigned a bare factory,
   * such as sensorManagerProvider or vibratorProvider, goes back to the module on each get(). The
   * field type does not show which kind a field is; only its assignment in the constructor or
   * initialize() does.
   */
  private Provider<BatchSetup> batchSetupProvider;
  private Provider<PremiumManager> premiumManagerProvider;
  /**
   * MembersInjector fields cache nothing themselves. Each injectMembers call writes the injected
   * members of the object it is given, taking values from the providers the injector captured. So
   * one injector serves every instance passed to the matching inject overload.
   */
  private MembersInjector<MainActivity> mainActivityInjector;
  private Provider<MemoryMonitor> memoryMonitorProvider;
  private Provider<ActionService> actionServiceProvider;
  private Provider<RouteSimulationService> routeSimulationServiceProvider;
  private Provider<NavigationTracker> navigationTrackerProvider;
  private Provider<RouteGuidanceService> routeGuidanceServiceProvider;
  private MembersInjector<AppBootManagerImpl> appBootManagerImplInjector;
  private MembersInjector<LocationWarningsPresenter> locationWarningsPresenterInjector;
  private MembersInjector<RoadbookPresenter> roadbookPresenterInjector;
  /**
   * Cached output configuration. atPlayLoopFactoryJniInjector is its only consumer, so every
   * injected AtPlayLoopFactoryJni shares this one configuration object.
   */
  private Provider<AtPlayLoopJni.OutputConfig> atPlayLoopOutputConfigProvider;
  private MembersInjector<AtPlayLoopFactoryJni> atPlayLoopFactoryJniInjector;
  private MembersInjector<UpdateReceiver> updateReceiverInjector;
  private MembersInjector<GuaranteeLicenseJob> guaranteeLicenseJobInjector;
  private MembersInjector<VerifyUpdatesJob> verifyUpdatesJobInjector;
  private MembersInjector<FilesUpdateReceiver> filesUpdateReceiverInjector;
  private MembersInjector<NBanner> bannerInjector;
  private MembersInjector<AdBannerView<View>> adBannerViewInjector;
  private MembersInjector<NlifeGlideModule> nlifeGlideModuleInjector;
  private MembersInjector<BackgroundNavigationAndroidService> backgroundNavigationInjector;
  private MembersInjector<BackgroundDownloadsAndroidService> backgroundDownloadsInjector;
  private MembersInjector<KnowledgeBaseArticleFragment> knowledgeBaseArticleFragmentInjector;
  private MembersInjector<DeveloperSettingsFragment> developerSettingsFragmentInjector;
  private MembersInjector<LegalSettingsFragment> legalSettingsFragmentInjector;
  private MembersInjector<MeoLoginWebFragment> meoLoginWebFragmentInjector;
  private MembersInjector<MeoGdprFragment> meoGdprFragmentInjector;
  private MembersInjector<WrongWaySettingsFragment> wrongWaySettingsFragmentInjector;
  private MembersInjector<WdwMessagingService> wdwMessagingServiceInjector;
  private Provider<SearchIndexService> searchIndexServiceProvider;
  private Provider<SearchConfig> searchConfigProvider;
  private Provider<OfflineSearchProvider> offlineSearchProviderProvider;
  private Provider<ContactsSearchProvider> contactsSearchProviderProvider;
  private Provider<OnlineSearchProvider> onlineSearchProviderProvider;
  private Provider<PlacesApi> placesApiProvider;
  private Provider<PlacesSearchProvider> placesSearchProviderProvider;
  private Provider<SearchService> searchServiceProvider;
  private Provider<AlertsDatabase> alertsDatabaseProvider;
  private Provider<AlertsService> alertsServiceProvider;
  private Provider<DetailsService> detailsServiceProvider;
  private Provider<MapStyleService> mapStyleServiceProvider;
  private Provider<LocationWarningsService> locationWarningsServiceProvider;
  private Provider<LocationSharingService> locationSharingServiceProvider;
  private Provider<AdvertisementConfig> advertisementConfigProvider;
  private Provider<AdvertisementService> advertisementServiceProvider;
  private Provider<EniroService> eniroServiceProvider;
  private Provider<SpeedCamService> speedCamServiceProvider;
  private Provider<ParkingService> parkingServiceProvider;
  private Provider<RouteHistoryService> routeHistoryServiceProvider;
  private Provider<ScreenWakeService> screenWakeServiceProvider;
  private Provider<Vibrator> vibratorProvider;
  private Provider<VoicePackService> voicePackServiceProvider;
  private Provider<UnitsService> unitsServiceProvider;
  private MembersInjector<NFragment> nFragmentInjector;
  private Provider<ActivityManager> activityManagerProvider;
  private MembersInjector<SupportStatusFragment> supportStatusFragmentInjector;
  private MembersInjector<SupportFragment2> supportFragment2Injector;
  private MembersInjector<LicensedFilesFragment> licensedFilesFragmentInjector;
  private MembersInjector<SupportInfoFragment> supportInfoFragmentInjector;
  private MembersInjector<AttachmentRequestFragment> attachmentRequestFragmentInjector;
  private MembersInjector<QuickSearchTextPresenter> quickSearchTextPresenterInjector;
  private MembersInjector<CombinedSearchPresenter> combinedSearchPresenterInjector;
  private MembersInjector<RoutePlannerPresenter> routePlannerPresenterInjector;
  private MembersInjector<NavigationStatePresenter> navigationStatePresenterInjector;
  private MembersInjector<DiscoverFragment2> discoverFragment2Injector;
  private MembersInjector<DiscoverSearchFragment2> discoverSearchFragment2Injector;
  private MembersInjector<StoreHomeFragment> storeHomeFragmentInjector;
  private MembersInjector<NearbyParkingPresenter> nearbyParkingPresenterInjector;
  private MembersInjector<CategoriesPresenter> categoriesPresenterInjector;
  private MembersInjector<RecentsSelectPresenter> recentsSelectPresenterInjector;
  private MembersInjector<FavouritesPresenter> favouritesPresenterInjector;
  private MembersInjector<NearByPresenter> nearByPresenterInjector;
  private MembersInjector<SettingsUnitsFragment> settingsUnitsFragmentInjector;
  private MembersInjector<LocatorsPreviewPresenter> locatorsPreviewPresenterInjector;
  private MembersInjector<BackgroundWdwAndroidService> backgroundWdwInjector;
  /**
   * Assigned only inside initialize(), yet the injectors built at the end of the private
   * constructor capture it. That is why initialize(builder) has to run before those lines. It is
   * passed first to basePresenterInjector and to every presenter and fragment injector that begins
   * with the same two providers.
   */
  private Provider<io.a.w> rxJava2SchedulerProvider;
  /**
   * The parameter is typed BasePresenter<Object>, and Java generics are invariant. So
   * inject(BasePresenter<Object>) accepts only a presenter whose static type has exactly that
   * argument. This injector fills only what rxJava2SchedulerProvider and analyticsServiceProvider
   * supply.
   */
  private MembersInjector<BasePresenter<Object>> basePresenterInjector;
  private MembersInjector<QuickSearchResultsFragment> quickSearchResultsFragmentInjector;
  private MembersInjector<ResultsPageFragment> resultsPageFragmentInjector;
  private MembersInjector<StoreFrontPageFragment> storeFrontPageFragmentInjector;
  private MembersInjector<MapViewerPresenter> mapViewerPresenterInjector;
  private MembersInjector<StoreOfferDetailsPresenter> storeOfferDetailsPresenterInjector;
  private MembersInjector<ProductListPresenter> productListPresenterInjector;
  private MembersInjector<CardPresenter> cardPresenterInjector;
  private MembersInjector<BetterRoutePresenter> betterRoutePresenterInjector;
  private MembersInjector<OnboardMapSelectorPresenter> onboardMapSelectorPresenterInjector;
  private MembersInjector<StoreLoadOsmCatalogPresenter> storeLoadOsmCatalogPresenterInjector;
  private MembersInjector<DetailsPresenter> detailsPresenterInjector;
  private MembersInjector<OnboardMapSelectorFragment2> onboardMapSelectorFragment2Injector;
  private Provider<LaneGuidanceService> laneGuidanceServiceProvider;
  private MembersInjector<LaneGuidancePresenter> laneGuidancePresenterInjector;
  private MembersInjector<NavigationInfoPresenter> navigationInfoPresenterInjector;
  private MembersInjector<NavigationHeaderPresenter> navigationHeaderPresenterInjector;
  private MembersInjector<StopButtonPresenter> stopButtonPresenterInjector;
  private MembersInjector<RouteSimulationPresenter> routeSimulationPresenterInjector;
  private MembersInjector<RemainingDistancePresenter> remainingDistancePresenterInjector;
  private MembersInjector<ArrivalDistancePresenter> arrivalDistancePresenterInjector;
  private MembersInjector<ProductStatusFragment> productStatusFragmentInjector;
  private MembersInjector<FeatureTogglePresenter> featureTogglePresenterInjector;
  private MembersInjector<HelpCenterFragment2> helpCenterFragment2Injector;
  /**
   * Drops the Provider suffix its neighbours use but works the same way: a DoubleCheck over the
   * module's AppBootManager. It is assigned before every consumer that captures it:
   * applicationInjector, mainActivityInjector, the NFragment-family injectors and
   * updatesServiceProvider. testBootService returns its cached value.
   */
  private Provider<AppBootManager> bootService;
  /**
   * Cached Context from the module and the root of the Android system-service chain. The sensor,
   * location, notification, telephony, audio, vibrator and activity manager providers are all
   * built from it, as are many services.
   */
  private Provider<Context> contextProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private MembersInjector<Application> applicationInjector;
  private Provider<Preferences> preferencesProvider;
  private Provider<PermissionsService> permissionsServiceProvider;
  private Provider<EventLogTracker> eventLogTrackerProvider;
  private Provider<ScreenTracker> screenTrackerProvider;
  private Provider<UserPropertiesTracker> userPropertiesTrackerProvider;
  private Provider<Application> applicationProvider;
  private Provider<AppLifecycleService> appLifecycleServiceProvider;
  private Provider<SessionTracker> sessionTrackerProvider;
  private Provider<InstallTracker> installTrackerProvider;
  private Provider<StorageService> storageServiceProvider;
  private Provider<FileSystem> fileSystemProvider;
  private Provider<FileManager> fileManagerProvider;
  private Provider<Environment> environmentProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<LicenseService> licenseServiceProvider;
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private Provider<PurchaseTracker> purchaseTrackerProvider;
  private Provider<SearchTracker> searchTrackerProvider;
  private Provider<AnalyticsService> analyticsServiceProvider;
  private Provider<Multiplexer> multiplexerProvider;
  private Provider<Cor3Engine> cor3EngineProvider;
  private Provider<Cor3Service> cor3ServiceProvider;
  /**
   * One of the uncached providers: it is a bare factory, so every get() asks the module again.
   * compassServiceProvider is the only shown provider that takes it.
   */
  private Provider<SensorManager> sensorManagerProvider;
  private Provider<CompassService> compassServiceProvider;
  private Provider<Clock> clockProvider;
  private Provider<LocaleService> localeServiceProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<AndroidLocationSource> androidLocationSourceProvider;
  private Provider<LocationHistory> locationHistoryProvider;
  private Provider<IntentHandler.Factory> intentHandlerFactoryProvider;
  private Provider<IntentHandler> intentHandlerProvider;
  private Provider<LocationService> locationServiceProvider;
  private Provider<NavigationService> navigationServiceProvider;
  private Provider<MapService> mapServiceProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<ExtensionFilesService> extensionFilesServiceProvider;
  private Provider<FragmentNavigator> fragmentNavigatorProvider;
  private Provider<TelephonyManager> telephonyManagerProvider;
  private Provider<BatteryMonitor> batteryMonitorProvider;
  private Provider<AudioStateService> audioStateServiceProvider;
  private Provider<MapCameraService> mapCameraServiceProvider;
  private Provider<RoutingView> routingViewProvider;
  private Provider<IntentRouter> intentRouterProvider;
  private Provider<LibLicensing> libLicensingProvider;
  private Provider<LicenseChecker> licenseCheckerProvider;
  private Provider<ReceiptValidator> receiptValidatorProvider;
  private Provider<ContentService> contentServiceProvider;
  private Provider<AudioManager> audioManagerProvider;
  private Provider<AudioOutputService> audioOutputServiceProvider;
  private Provider<SpeechEngine> speechEngineProvider;
  private Provider<AudioPlayerService> audioPlayerServiceProvider;
  private Provider<SpeechOutputService> speechOutputServiceProvider;
  private Provider<ErrorReporter> errorReporterProvider;
  private Provider<StoreService> storeServiceProvider;
  private Provider<StoreManager> storeManagerProvider;
  private Provider<TrafficService> trafficServiceProvider;
  private Provider<DeepLinkService> deepLinkServiceProvider;
  private Provider<CatalogService> catalogServiceProvider;
  private Provider<TrafficSubscriptionService> trafficSubscriptionServiceProvider;
  private Provider<AccountService> accountServiceProvider;
  private Provider<LoginStartupStep> loginStartupStepProvider;
  private Provider<ConsentService> consentServiceProvider;
  /**
   * Supplies a Class object rather than an instance and is not cached. The Wdw detector, the
   * download service and the navigation and Wdw notification services receive the activity class
   * through this provider.
   */
  private Provider<Class<? extends Activity>> mainActivityClassProvider;
  private Provider<WdwSettings> wdwSettingsProvider;
  private Provider<WdwLicense> wdwLicenseProvider;
  private Provider<WdwDetector> wdwDetectorProvider;
  private Provider<WdwManager> wdwManagerProvider;
  private Provider<MapTileService> mapTileServiceProvider;
  private Provider<GeocodingService> geocodingServiceProvider;
  private Provider<Cor3SearchService> cor3SearchServiceProvider;
  private Provider<DisplayInfo> displayInfoProvider;
  private Provider<FavouritesService> favouritesServiceProvider;
  private Provider<ShareParser> shareParserProvider;
  private Provider<RecentsService> recentsServiceProvider;
  private Provider<PoiService> poiServiceProvider;
  private Provider<MapDataService> mapDataServiceProvider;
  /**
   * A different provider from rxJava2SchedulerProvider. This one is assigned in the constructor,
   * just before shareServiceProvider, which is its first consumer. Most presenter and fragment
   * injectors also take it as their third argument.
   */
  private Provider<i_2> rxSchedulerProvider;
  private Provider<ShareService> shareServiceProvider;
  private Provider<SupportService> supportServiceProvider;
  private Provider<HelpCenterService> helpCenterServiceProvider;
  private Provider<MapFilesService> mapFilesServiceProvider;
  private Provider<DownloadService> downloadServiceProvider;
  private Provider<MapUpdatesService> mapUpdatesServiceProvider;
  private Provider<MapUpdateStartupStep> mapUpdateStartupStepProvider;
  private Provider<CatalogStartupStep> catalogStartupStepProvider;
  /**
   * Cached List<LaunchStep> whose factory takes eight providers, from the consent service through
   * the catalog startup step. startupFlowControllerProvider takes this list and also takes
   * loginStartupStepProvider as a separate argument, since the login step is not passed to the
   * list factory.
   */
  private Provider<List<LaunchStep>> launchStepsProvider;
  private Provider<CarSessionService> carSessionServiceProvider;
  private Provider<StartupFlowController> startupFlowControllerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<PopupManager> popupManagerProvider;
  private Provider<NavigationNotificationService> navigationNotificationServiceProvider;
  private Provider<WdwNotificationService> wdwNotificationServiceProvider;
  private Provider<TripService> tripServiceProvider;
  private Provider<NotificationChannels> notificationChannelsProvider;
  /**
   * Cached, built from the context alone, and captured only by updatesServiceProvider.
   */
  private Provider<androidx.work.t> workManagerProvider;
  private Provider<UpdatesService> updatesServiceProvider;
  private MembersInjector<UpdatesFragment2> updatesFragment2Injector;
  private MembersInjector<NavigationSettingsFragment> navigationSettingsFragmentInjector;
  private MembersInjector<WdwPresenter> wdwPresenterInjector;
  private MembersInjector<WdwInjectedFragment> wdwInjectedFragmentInjector;
  private MembersInjector<SettingsPresenter> settingsPresenterInjector;
  private MembersInjector<UpdatesMenuFragment> updatesMenuFragmentInjector;
  private MembersInjector<com.google.android.vending.a.a.a.e_2> vendingInjector;

  /**
   * The only non-private constructor. The byte argument is never read, and the call goes straight
   * to the private constructor, so the value passed makes no difference.
   */
  public AppComponentImpl(Builder builder, byte tag) {
    this(builder);
  }

  /**
   * Builds the whole graph in one pass. Each assignment passes other provider fields by value, so
   * a field must already be assigned when a later factory captures it. An unassigned field would
   * be captured as null and stay null inside that factory even after the field is set. The order
   * below therefore follows dependencies, e.g. contextProvider, then deviceInfoProvider, then
   * applicationInjector. DoubleCheck.provider and the create calls only store providers; services
   * are built at their first get().
   */
  private AppComponentImpl(Builder builder) {
    // Checked only when the runtime enables Java assertions. Otherwise a null builder gets past
    // this line and fails with a NullPointerException at the first builder.appModule read below.
    assert builder != null;
    // Every factory in this constructor and in initialize() receives the same builder.appModule,
    // so all services come from that one ServiceModule object. bootService takes no other
    // provider, so nothing has to be assigned before it.
    bootService =
        DoubleCheck.provider(ServiceModule_ProvideAppBootManagerFactory.create(builder.appModule));
    contextProvider =
        DoubleCheck.provider(ServiceModule_ProvideContextFactory.create(builder.appModule));
    // Device info needs only the context. applicationInjector, right below, captures both it and
    // bootService, so these three assignments must stay ahead of that injector.
    deviceInfoProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDeviceInfoFactory.create(builder.appModule, contextProvider));
    // Injector behind inject(Application). It captures only bootService and deviceInfoProvider, so
    // injecting the application requests nothing else from this graph directly.
    applicationInjector =
        com.sysator.app.Application_MembersInjector.create(bootService, deviceInfoProvider);
    // Preferences is one of the most widely shared dependencies. The trackers, lifecycle, storage,
    // connectivity, location, navigation, map, audio and many later services capture this
    // provider. Because it is a DoubleCheck, all of them receive the same Preferences object once
    // it exists.
    preferencesProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePreferencesFactory.create(builder.appModule, contextProvider));
    permissionsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePermissionsServiceFactory.create(
                builder.appModule, contextProvider));
    // The three trackers created here depend only on preferences. With the session, install,
    // purchase and search trackers they make seven tracker providers, all of which feed
    // analyticsServiceProvider further down.
    eventLogTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEventLogTrackerFactory.create(
                builder.appModule, preferencesProvider));
    screenTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideScreenTrackerFactory.create(
                builder.appModule, preferencesProvider));
    userPropertiesTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserPropertiesTrackerFactory.create(
                builder.appModule, preferencesProvider));
    // Takes no provider besides the module. The lifecycle, help center, trip and batch setup
    // services capture it.
    applicationProvider =
        DoubleCheck.provider(ServiceModule_ProvideApplicationFactory.create(builder.appModule));
    // Lifecycle depends on application and preferences. The session, install and purchase
    // trackers, content, store, traffic, speed camera, licensed files and the NFragment family
    // capture it, so it has to precede the trackers that need it.
    appLifecycleServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAppLifecycleServiceFactory.create(
                builder.appModule, applicationProvider, preferencesProvider));
    // Session tracking combines preferences, lifecycle and the screen tracker, which is why
    // screenTrackerProvider must be assigned before this point. Moving this block above it would
    // hand a null provider to the factory.
    sessionTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSessionTrackerFactory.create(
                builder.appModule,
                preferencesProvider,
                appLifecycleServiceProvider,
                screenTrackerProvider));
    installTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInstallTrackerFactory.create(
                builder.appModule, preferencesProvider, appLifecycleServiceProvider));
    // Storage needs context and preferences and is the base of the file stack. fileSystemProvider
    // wraps it, fileManagerProvider combines the file system with permissions, and
    // licenseServiceProvider builds on the file manager.
    storageServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStorageServiceFactory.create(
                builder.appModule, contextProvider, preferencesProvider));
    fileSystemProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFileSystemFactory.create(
                builder.appModule, storageServiceProvider));
    fileManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFileManagerFactory.create(
                builder.appModule, permissionsServiceProvider, fileSystemProvider));
    // Environment and AppConfig take only the module, so any spot before their first consumer
    // would do. licenseServiceProvider, just after them, uses both.
    environmentProvider =
        DoubleCheck.provider(ServiceModule_ProvideEnvironmentFactory.create(builder.appModule));
    appConfigProvider =
        DoubleCheck.provider(ServiceModule_ProvideAppConfigFactory.create(builder.appModule));
    licenseServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLicenseServiceFactory.create(
                builder.appModule, fileManagerProvider, environmentProvider, appConfigProvider));
    // Connectivity combines permissions, preferences and app config. It must exist before
    // purchaseTrackerProvider, and that tracker is needed by analyticsServiceProvider, so
    // analytics also depends on connectivity through this chain.
    connectivityMonitorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideConnectivityMonitorFactory.create(
                builder.appModule,
                permissionsServiceProvider,
                preferencesProvider,
                appConfigProvider));
    // Purchase tracking reaches into license, files, lifecycle and connectivity, which makes it
    // the deepest of the seven trackers. alertsServiceProvider in initialize() captures it
    // directly as well.
    purchaseTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePurchaseTrackerFactory.create(
                builder.appModule,
                preferencesProvider,
                licenseServiceProvider,
                fileManagerProvider,
                appLifecycleServiceProvider,
                connectivityMonitorProvider));
    searchTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchTrackerFactory.create(
                builder.appModule, preferencesProvider, fileManagerProvider));
    // Analytics is the hub of the tracker stack. If the module method takes plain instances, the
    // first get() works like this: DoubleCheck calls the factory, which asks the context and all
    // seven tracker providers. The purchase tracker then pulls preferences, license, files,
    // lifecycle and connectivity, and license pulls file manager, environment and app config.
    // Every later consumer shares the cached result.
    analyticsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAnalyticsServiceFactory.create(
                builder.appModule,
                contextProvider,
                eventLogTrackerProvider,
                screenTrackerProvider,
                userPropertiesTrackerProvider,
                sessionTrackerProvider,
                installTrackerProvider,
                purchaseTrackerProvider,
                searchTrackerProvider));
    // Cor3 chain: the multiplexer has no dependencies, the engine takes the multiplexer, and the
    // Cor3 service takes the engine. testCor3Mux returns the same cached multiplexer the engine
    // was built from.
    multiplexerProvider =
        DoubleCheck.provider(ServiceModule_ProvideMultiplexerFactory.create(builder.appModule));
    cor3EngineProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCor3EngineFactory.create(builder.appModule, multiplexerProvider));
    cor3ServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCor3ServiceFactory.create(builder.appModule, cor3EngineProvider));
    // Left uncached, unlike compassServiceProvider just below, which captures it.
    sensorManagerProvider =
        ServiceModule_ProvideSensorManagerFactory.create(builder.appModule, contextProvider);
    compassServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCompassServiceFactory.create(
                builder.appModule, contextProvider, sensorManagerProvider));
    // Clock has no dependencies but is shared by many time-dependent providers: navigation, map,
    // battery, audio state, speech, traffic, the Wdw pieces, trips and several presenters. All of
    // them receive the one cached Clock.
    clockProvider =
        DoubleCheck.provider(ServiceModule_ProvideClockFactory.create(builder.appModule));
    localeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocaleServiceFactory.create(
                builder.appModule, contextProvider, preferencesProvider, storageServiceProvider));
    // Like the sensor manager, the location manager is not cached. androidLocationSourceProvider,
    // which is cached, is its only consumer here.
    locationManagerProvider =
        ServiceModule_ProvideLocationManagerFactory.create(builder.appModule, contextProvider);
    androidLocationSourceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAndroidLocationSourceFactory.create(
                builder.appModule, contextProvider, locationManagerProvider));
    locationHistoryProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationHistoryFactory.create(
                builder.appModule, storageServiceProvider));
    // IntentHandler is built in two steps: a cached IntentHandler.Factory from the context, then a
    // cached IntentHandler made from that factory. MainActivity's injector takes the factory
    // provider. Location, deep links, location sharing, premium and the fragment family take the
    // handler provider.
    intentHandlerFactoryProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideIntentHandlerFactoryFactory.create(
                builder.appModule, contextProvider));
    intentHandlerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideIntentHandlerFactory.create(
                builder.appModule, intentHandlerFactoryProvider));
    // Location service combines the Android source, history, permissions, config, intent handler
    // and preferences. It is captured later by navigation, routing, notifications, search,
    // parking, speed cameras and many presenters, so it sits early in the chain.
    locationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationServiceFactory.create(
                builder.appModule,
                contextProvider,
                androidLocationSourceProvider,
                locationHistoryProvider,
                permissionsServiceProvider,
                appConfigProvider,
                intentHandlerProvider,
                preferencesProvider));
    // Navigation needs the engine, location, compass, preferences and clock. The map service below
    // captures navigationServiceProvider, so these two assignments cannot swap places.
    navigationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNavigationServiceFactory.create(
                builder.appModule,
                cor3EngineProvider,
                locationServiceProvider,
                compassServiceProvider,
                preferencesProvider,
                clockProvider));
    // Map service joins Cor3, compass, clock, config, locale, preferences and navigation. Map
    // tiles, favourites, POI, alerts, units, voice packs and many presenters build on it.
    mapServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapServiceFactory.create(
                builder.appModule,
                cor3ServiceProvider,
                compassServiceProvider,
                clockProvider,
                appConfigProvider,
                localeServiceProvider,
                preferencesProvider,
                navigationServiceProvider));
    // Another uncached system service: each get() on this provider asks the module again.
    // Extension files, notification channels, updates, main activity, background downloads, Wdw
    // messaging and the fragment family capture it.
    notificationManagerProvider =
        ServiceModule_ProvideNotificationManagerFactory.create(builder.appModule, contextProvider);
    extensionFilesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideExtensionFilesServiceFactory.create(
                builder.appModule, notificationManagerProvider));
    // Cached FragmentNavigator with no dependencies. Intent routing, the Wdw manager, POI, map
    // data, share, startup flow, popup, main activity, map viewer and the fragment family all
    // receive this one navigator.
    fragmentNavigatorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFragmentNavigatorFactory.create(builder.appModule));
    telephonyManagerProvider =
        ServiceModule_ProvideTelephonyManagerFactory.create(builder.appModule, contextProvider);
    batteryMonitorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideBatteryMonitorFactory.create(builder.appModule, clockProvider));
    // Audio state combines the uncached telephony manager, clock, battery, device info,
    // preferences and context. Routing view, audio player, speech output, screen wake, route
    // guidance, the Wdw manager and the boot manager injector capture it.
    audioStateServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAudioStateServiceFactory.create(
                builder.appModule,
                telephonyManagerProvider,
                clockProvider,
                batteryMonitorProvider,
                deviceInfoProvider,
                preferencesProvider,
                contextProvider));
    mapCameraServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapCameraServiceFactory.create(builder.appModule));
    // RoutingView sits on top of most of the navigation stack and is what
    // testRouteCalculationService returns. Dependency order in practice: it needs
    // mapServiceProvider, which needs navigationServiceProvider, which needs
    // locationServiceProvider, which needs intentHandlerProvider, which needs
    // intentHandlerFactoryProvider. All of these are assigned above, so no null reaches this
    // factory.
    routingViewProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRoutingViewFactory.create(
                builder.appModule,
                locationServiceProvider,
                analyticsServiceProvider,
                navigationServiceProvider,
                audioStateServiceProvider,
                mapServiceProvider,
                cor3EngineProvider,
                mapCameraServiceProvider,
                appConfigProvider,
                preferencesProvider));
    // IntentRouter takes fragment navigation, analytics and environment. Map data, share, startup
    // flow, popup, main activity and the fragment family depend on it.
    intentRouterProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideIntentRouterFactory.create(
                builder.appModule,
                fragmentNavigatorProvider,
                analyticsServiceProvider,
                environmentProvider));
    // Licensing chain for the store: LibLicensing has no dependencies and LicenseChecker wraps it.
    // storeServiceProvider further down takes the checker, while receipt validation reaches the
    // store only through contentServiceProvider.
    libLicensingProvider =
        DoubleCheck.provider(ServiceModule_ProvideLibLicensingFactory.create(builder.appModule));
    licenseCheckerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLicenseCheckerFactory.create(
                builder.appModule, libLicensingProvider));
    receiptValidatorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideReceiptValidatorFactory.create(
                builder.appModule, environmentProvider));
    // Content draws on engine, files, config, preferences, license, lifecycle, device info and the
    // receipt validator assigned just above. Store, traffic, catalog, account, support, help
    // center, download, updates, route history and voice packs all build on it.
    contentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideContentServiceFactory.create(
                builder.appModule,
                cor3ServiceProvider,
                fileManagerProvider,
                appConfigProvider,
                preferencesProvider,
                licenseServiceProvider,
                appLifecycleServiceProvider,
                deviceInfoProvider,
                receiptValidatorProvider));
    // Audio chain: the uncached AudioManager feeds a cached output service. That service, with
    // locale, speech engine and audio state, forms the audio player. The speech output service
    // then combines context, audio state, the player, clock, preferences and locale. The output
    // service is also the source of the AtPlayLoop output configuration created in initialize().
    audioManagerProvider =
        ServiceModule_ProvideAudioManagerFactory.create(builder.appModule, contextProvider);
    audioOutputServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAudioOutputServiceFactory.create(
                builder.appModule, audioManagerProvider));
    speechEngineProvider =
        DoubleCheck.provider(ServiceModule_ProvideSpeechEngineFactory.create(builder.appModule));
    audioPlayerServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAudioPlayerServiceFactory.create(
                builder.appModule,
                audioOutputServiceProvider,
                localeServiceProvider,
                speechEngineProvider,
                audioStateServiceProvider));
    speechOutputServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSpeechOutputServiceFactory.create(
                builder.appModule,
                contextProvider,
                audioStateServiceProvider,
                audioPlayerServiceProvider,
                clockProvider,
                preferencesProvider,
                localeServiceProvider));
    // ErrorReporter takes no providers. Only storeServiceProvider, just below, captures it.
    errorReporterProvider =
        DoubleCheck.provider(ServiceModule_ProvideErrorReporterFactory.create(builder.appModule));
    // The store service factory takes sixteen providers besides the module, the longest list in
    // this constructor, including speech output and the speech engine. storeManagerProvider wraps
    // it, and most later consumers take that manager; only the Wdw detector and the advertisement
    // service capture the store service directly.
    storeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStoreServiceFactory.create(
                builder.appModule,
                licenseCheckerProvider,
                extensionFilesServiceProvider,
                contentServiceProvider,
                licenseServiceProvider,
                fileManagerProvider,
                appConfigProvider,
                storageServiceProvider,
                cor3EngineProvider,
                speechOutputServiceProvider,
                localeServiceProvider,
                permissionsServiceProvider,
                errorReporterProvider,
                speechEngineProvider,
                deviceInfoProvider,
                appLifecycleServiceProvider,
                preferencesProvider));
    // Store manager depends on the store service alone. Catalog, traffic subscription, downloads,
    // startup flow, popups, updates, units, the boot manager and the store screens all share this
    // cached instance.
    storeManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStoreManagerFactory.create(
                builder.appModule, storeServiceProvider));
    // Traffic combines Cor3, map, content, navigation, location, clock, preferences and lifecycle,
    // so it can be wired only after all of these exist. trafficSubscriptionServiceProvider then
    // adds the store manager and catalog on top.
    trafficServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTrafficServiceFactory.create(
                builder.appModule,
                cor3ServiceProvider,
                mapServiceProvider,
                contentServiceProvider,
                navigationServiceProvider,
                locationServiceProvider,
                clockProvider,
                preferencesProvider,
                appLifecycleServiceProvider));
    deepLinkServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDeepLinkServiceFactory.create(
                builder.appModule, intentHandlerProvider));
    // Catalog depends on the store manager and deep links, among others. Traffic subscription,
    // downloads, the catalog startup step, popups, batch setup and several store screens capture
    // it, so it must sit between the store and those consumers.
    catalogServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCatalogServiceFactory.create(
                builder.appModule,
                contextProvider,
                analyticsServiceProvider,
                fileManagerProvider,
                contentServiceProvider,
                licenseServiceProvider,
                storeManagerProvider,
                deepLinkServiceProvider,
                permissionsServiceProvider));
    // Traffic subscription needs the catalog just above. The launch steps, startup flow, map
    // viewer and fragment family capture it.
    trafficSubscriptionServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTrafficSubscriptionServiceFactory.create(
                builder.appModule,
                trafficServiceProvider,
                storeManagerProvider,
                clockProvider,
                preferencesProvider,
                appConfigProvider,
                catalogServiceProvider));
    // Account service is shared by the login startup step just below, the launch-step list, the
    // popup manager, and the Meo login and Meo GDPR injectors, which take it as their extra
    // provider.
    accountServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAccountServiceFactory.create(
                builder.appModule,
                preferencesProvider,
                fileManagerProvider,
                appConfigProvider,
                contentServiceProvider));
    // The login step wraps the account service only. It goes to the startup flow controller as its
    // own argument, not through the launch-step list.
    loginStartupStepProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLoginStartupStepFactory.create(
                builder.appModule, accountServiceProvider));
    consentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideConsentServiceFactory.create(builder.appModule, contextProvider));
    mainActivityClassProvider =
        ServiceModule_ProvideMainActivityClassFactory.create(builder.appModule);
    wdwSettingsProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWdwSettingsFactory.create(
                builder.appModule, contextProvider, preferencesProvider));
    wdwLicenseProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWdwLicenseFactory.create(
                builder.appModule, licenseServiceProvider));
    // The Wdw pieces are layered. Settings come from context and preferences, and the license from
    // the license service. The detector combines those with the activity class, store, clock,
    // navigation and connectivity. The manager adds context, navigation, config, connectivity,
    // clock, audio state and the fragment navigator on top of the detector.
    // settingsPresenterInjector and the boot manager injector also capture the detector provider.
    wdwDetectorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWdwDetectorFactory.create(
                builder.appModule,
                mainActivityClassProvider,
                storeServiceProvider,
                clockProvider,
                navigationServiceProvider,
                connectivityMonitorProvider,
                wdwSettingsProvider,
                wdwLicenseProvider));
    wdwManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWdwManagerFactory.create(
                builder.appModule,
                contextProvider,
                wdwDetectorProvider,
                navigationServiceProvider,
                appConfigProvider,
                connectivityMonitorProvider,
                clockProvider,
                audioStateServiceProvider,
                fragmentNavigatorProvider));
    mapTileServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapTileServiceFactory.create(
                builder.appModule, mapServiceProvider));
    geocodingServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGeocodingServiceFactory.create(
                builder.appModule, cor3EngineProvider));
    // Cor3 search combines the engine, map tiles, geocoding and device info. Map tiles need the
    // map service, so this provider can be wired only after the map stack. testCor3SearchService
    // returns its cached result.
    cor3SearchServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCor3SearchServiceFactory.create(
                builder.appModule,
                cor3EngineProvider,
                mapTileServiceProvider,
                geocodingServiceProvider,
                deviceInfoProvider));
    displayInfoProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDisplayInfoFactory.create(builder.appModule, contextProvider));
    // Favourites need geocoding, map, storage, clock and display info. The share parser below
    // captures this provider, so it must come first.
    favouritesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFavouritesServiceFactory.create(
                builder.appModule,
                geocodingServiceProvider,
                mapServiceProvider,
                storageServiceProvider,
                clockProvider,
                displayInfoProvider));
    // Not cached: shareServiceProvider captures this bare factory, so each get() the share service
    // makes on it goes straight to the module.
    shareParserProvider =
        ServiceModule_ProvideShareParserFactory.create(
            builder.appModule, contextProvider, cor3SearchServiceProvider, favouritesServiceProvider);
    recentsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRecentsServiceFactory.create(
                builder.appModule,
                analyticsServiceProvider,
                storageServiceProvider,
                geocodingServiceProvider,
                environmentProvider));
    poiServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePoiServiceFactory.create(
                builder.appModule,
                mapServiceProvider,
                cor3SearchServiceProvider,
                fragmentNavigatorProvider,
                analyticsServiceProvider));
    // Map data joins intent routing, fragment navigation, favourites, routing, recents, analytics,
    // location, POI and environment. Share, startup flow, the details presenter and the fragment
    // family capture it.
    mapDataServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapDataServiceFactory.create(
                builder.appModule,
                intentRouterProvider,
                fragmentNavigatorProvider,
                favouritesServiceProvider,
                routingViewProvider,
                recentsServiceProvider,
                analyticsServiceProvider,
                locationServiceProvider,
                poiServiceProvider,
                environmentProvider));
    rxSchedulerProvider =
        DoubleCheck.provider(ServiceModule_ProvideRxSchedulerFactory.create(builder.appModule));
    // The share service is the first consumer of rxSchedulerProvider, which is why that provider
    // is assigned right before it.
    shareServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideShareServiceFactory.create(
                builder.appModule,
                shareParserProvider,
                routingViewProvider,
                mapDataServiceProvider,
                fragmentNavigatorProvider,
                intentRouterProvider,
                analyticsServiceProvider,
                rxSchedulerProvider));
    supportServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSupportServiceFactory.create(
                builder.appModule,
                environmentProvider,
                contentServiceProvider,
                analyticsServiceProvider,
                permissionsServiceProvider,
                licenseServiceProvider,
                fileManagerProvider));
    // Help center builds on the support service plus application, environment, config, content,
    // connectivity and storage. The launch steps, popups, the boot manager and the support screens
    // capture it.
    helpCenterServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHelpCenterServiceFactory.create(
                builder.appModule,
                applicationProvider,
                supportServiceProvider,
                environmentProvider,
                appConfigProvider,
                contentServiceProvider,
                connectivityMonitorProvider,
                storageServiceProvider));
    mapFilesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapFilesServiceFactory.create(
                builder.appModule, licenseServiceProvider, fileSystemProvider));
    // Downloads join permissions, store manager, content, files, catalog, storage, analytics,
    // preferences and the activity class. mapUpdatesServiceProvider combines downloads with map
    // files, and the map update startup step then wraps the updates service.
    downloadServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDownloadServiceFactory.create(
                builder.appModule,
                contextProvider,
                permissionsServiceProvider,
                storeManagerProvider,
                contentServiceProvider,
                fileManagerProvider,
                catalogServiceProvider,
                storageServiceProvider,
                analyticsServiceProvider,
                preferencesProvider,
                mainActivityClassProvider));
    mapUpdatesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapUpdatesServiceFactory.create(
                builder.appModule,
                permissionsServiceProvider,
                mapFilesServiceProvider,
                downloadServiceProvider,
                storageServiceProvider,
                appConfigProvider,
                preferencesProvider));
    // Both startup steps are wired here so that launchStepsProvider below can capture them. Each
    // wraps a service created just above: map updates for this one, and the catalog for the next.
    mapUpdateStartupStepProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapUpdateStartupStepFactory.create(
                builder.appModule, mapUpdatesServiceProvider));
    catalogStartupStepProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCatalogStartupStepFactory.create(
                builder.appModule,
                catalogServiceProvider,
                appConfigProvider,
                permissionsServiceProvider));
    // Because this is a DoubleCheck, the List<LaunchStep> is built once, and the same list object
    // comes back from every later get() for as long as this component is used.
    launchStepsProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLaunchStepsFactory.create(
                builder.appModule,
                consentServiceProvider,
                wdwManagerProvider,
                shareServiceProvider,
                trafficSubscriptionServiceProvider,
                helpCenterServiceProvider,
                accountServiceProvider,
                mapUpdateStartupStepProvider,
                catalogStartupStepProvider));
    carSessionServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCarSessionServiceFactory.create(
                builder.appModule, appConfigProvider, routingViewProvider, preferencesProvider));
    // The StartupFlowController factory takes thirteen providers besides the module, including
    // both the login step and the launch-step list. MainActivity, the fragment family, the
    // onboarding presenter and the action service in initialize() capture it.
    startupFlowControllerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStartupFlowControllerFactory.create(
                builder.appModule,
                fragmentNavigatorProvider,
                analyticsServiceProvider,
                routingViewProvider,
                intentRouterProvider,
                storeManagerProvider,
                appConfigProvider,
                mapCameraServiceProvider,
                preferencesProvider,
                trafficSubscriptionServiceProvider,
                loginStartupStepProvider,
                launchStepsProvider,
                carSessionServiceProvider,
                mapDataServiceProvider));
    // ImageLoader takes no providers and is assigned just before popupManagerProvider, which
    // captures it. The fragment family and the boot manager injector take it as well.
    imageLoaderProvider =
        DoubleCheck.provider(ServiceModule_ProvideImageLoaderFactory.create(builder.appModule));
    // Popups gather fragment navigation, analytics, intent routing, image loading, store, catalog,
    // help center, environment and accounts. MainActivity and the fragment family capture the
    // result.
    popupManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePopupManagerFactory.create(
                builder.appModule,
                fragmentNavigatorProvider,
                analyticsServiceProvider,
                intentRouterProvider,
                imageLoaderProvider,
                storeManagerProvider,
                catalogServiceProvider,
                helpCenterServiceProvider,
                environmentProvider,
                accountServiceProvider));
    // The two notification services share context, activity class, routing view and clock; the
    // navigation one also takes location, config and preferences. MainActivity's injector captures
    // both. Background navigation also takes the navigation one, while Wdw messaging and
    // background Wdw take the Wdw one.
    navigationNotificationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNavigationNotificationServiceFactory.create(
                builder.appModule,
                contextProvider,
                locationServiceProvider,
                routingViewProvider,
                clockProvider,
                appConfigProvider,
                preferencesProvider,
                mainActivityClassProvider));
    wdwNotificationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWdwNotificationServiceFactory.create(
                builder.appModule,
                contextProvider,
                mainActivityClassProvider,
                routingViewProvider,
                clockProvider));
    // Trips combine application, routing, navigation, clock and preferences. Only
    // mainActivityInjector captures this provider.
    tripServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTripServiceFactory.create(
                builder.appModule,
                applicationProvider,
                routingViewProvider,
                navigationServiceProvider,
                clockProvider,
                preferencesProvider));
    // Notification channels are captured by batch setup, updates, the boot manager, the three
    // background service injectors, Wdw messaging, the wrong-way settings fragment and the last
    // injector in this constructor.
    notificationChannelsProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationChannelsFactory.create(
                builder.appModule, contextProvider, notificationManagerProvider));
    workManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWorkManagerFactory.create(builder.appModule, contextProvider));
    // Updates is the last provider assigned before initialize(). batchSetupProvider at the start
    // of initialize(), the fragment family, and the update receiver and job injectors all capture
    // it, so it has to exist before that call.
    updatesServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUpdatesServiceFactory.create(
                builder.appModule,
                contextProvider,
                workManagerProvider,
                bootService,
                appConfigProvider,
                permissionsServiceProvider,
                contentServiceProvider,
                storeManagerProvider,
                analyticsServiceProvider,
                notificationManagerProvider,
                notificationChannelsProvider));
    // The split point of the wiring. initialize must come after updatesServiceProvider and the
    // other constructor providers it captures. It must also come before the injectors below, which
    // capture rxJava2SchedulerProvider and unitsServiceProvider, both assigned only inside
    // initialize. Moving the call either way hands null providers to a factory or injector.
    initialize(builder);
    // Like most presenter and fragment injectors, this one starts with rxJava2SchedulerProvider
    // and analyticsServiceProvider, the pair basePresenterInjector takes. The updates fragment
    // then adds the rx scheduler, permissions and catalog.
    updatesFragment2Injector =
        com.sysator.ui.store.UpdatesFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            permissionsServiceProvider,
            catalogServiceProvider);
    // Navigation settings and the two Wdw injectors below skip rxSchedulerProvider and take their
    // own services right after analytics.
    navigationSettingsFragmentInjector =
        com.sysator.ui.navigation.NavigationSettingsFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            clockProvider,
            appConfigProvider,
            wdwManagerProvider);
    wdwPresenterInjector =
        com.sysator.ui.wdw.WdwPresenter_MembersInjector.create(
            rxJava2SchedulerProvider, analyticsServiceProvider, wdwManagerProvider);
    wdwInjectedFragmentInjector =
        com.sysator.ui.wdw.WdwInjectedFragment_MembersInjector.create(
            rxJava2SchedulerProvider, analyticsServiceProvider, wdwManagerProvider);
    // Needs unitsServiceProvider and rxJava2SchedulerProvider from initialize() and
    // wdwDetectorProvider from the constructor, so it works only in this position.
    settingsPresenterInjector =
        com.sysator.ui.settings.SettingsPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            clockProvider,
            unitsServiceProvider,
            speechOutputServiceProvider,
            wdwDetectorProvider);
    updatesMenuFragmentInjector =
        com.sysator.automotive.ui.main_menu.UpdatesMenuFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            catalogServiceProvider,
            mapUpdatesServiceProvider,
            permissionsServiceProvider);
    // Receives notificationChannelsProvider as its only provider. The matching inject overload
    // near the end of the class forwards to this field.
    vendingInjector = com.google.android.vending.a.a.a.f_2.a(notificationChannelsProvider);
  }

  /**
   * Starting point for creating a component: returns an empty Builder through its package-private
   * byte constructor. Every factory in the constructor reads builder.appModule, so that field is
   * what supplies the ServiceModule.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  /**
   * Second half of the wiring, called once from the private constructor after all of its providers
   * exist. It builds the search, alerts, details, advertising, parking and similar providers, the
   * fragment-family injectors, the boot manager injector and most presenter injectors.
   * rxJava2SchedulerProvider is assigned here as well.
   */
  private void initialize(Builder builder) {
    // Batch setup needs only constructor providers, updatesServiceProvider among them. Both it and
    // premiumManagerProvider must exist before mainActivityInjector captures them right after.
    batchSetupProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideBatchSetupFactory.create(
                builder.appModule,
                applicationProvider,
                preferencesProvider,
                analyticsServiceProvider,
                catalogServiceProvider,
                locationServiceProvider,
                notificationChannelsProvider,
                updatesServiceProvider));
    premiumManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePremiumManagerFactory.create(
                builder.appModule, analyticsServiceProvider, intentHandlerProvider));
    // MainActivity's injector captures twenty-seven providers, among them startup flow, routing,
    // popups, notifications, intent routing and trips. It takes the intent handler factory rather
    // than the handler itself.
    mainActivityInjector =
        com.sysator.ui.main.MainActivity_MembersInjector.create(
            preferencesProvider,
            permissionsServiceProvider,
            analyticsServiceProvider,
            mapServiceProvider,
            extensionFilesServiceProvider,
            fragmentNavigatorProvider,
            bootService,
            startupFlowControllerProvider,
            routingViewProvider,
            popupManagerProvider,
            speechOutputServiceProvider,
            audioStateServiceProvider,
            trafficServiceProvider,
            locationServiceProvider,
            notificationManagerProvider,
            navigationNotificationServiceProvider,
            wdwNotificationServiceProvider,
            intentHandlerFactoryProvider,
            tripServiceProvider,
            poiServiceProvider,
            shareServiceProvider,
            batchSetupProvider,
            intentRouterProvider,
            premiumManagerProvider,
            storageServiceProvider,
            mapCameraServiceProvider,
            appConfigProvider);
    // Search stack: the index service wraps Cor3 search, and the search config combines the index
    // with device info, files and license. The offline, online and places providers all read that
    // config, with placesApiProvider between the config and the places search provider.
    searchIndexServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchIndexServiceFactory.create(
                builder.appModule, cor3SearchServiceProvider));
    searchConfigProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchConfigFactory.create(
                builder.appModule,
                searchIndexServiceProvider,
                deviceInfoProvider,
                fileManagerProvider,
                licenseServiceProvider));
    offlineSearchProviderProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideOfflineSearchProviderFactory.create(
                builder.appModule, fileManagerProvider, environmentProvider, searchConfigProvider));
    contactsSearchProviderProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideContactsSearchProviderFactory.create(
                builder.appModule, environmentProvider));
    onlineSearchProviderProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideOnlineSearchProviderFactory.create(
                builder.appModule, fileManagerProvider, preferencesProvider, searchConfigProvider));
    placesApiProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePlacesApiFactory.create(
                builder.appModule, fileSystemProvider, searchConfigProvider, preferencesProvider));
    placesSearchProviderProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePlacesSearchProviderFactory.create(
                builder.appModule, preferencesProvider, placesApiProvider));
    // Search gathers permissions, location, config and the four search providers: offline,
    // contacts, online and places. Details, the fragment family, the boot manager and the search
    // screens capture it.
    searchServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchServiceFactory.create(
                builder.appModule,
                permissionsServiceProvider,
                locationServiceProvider,
                searchConfigProvider,
                offlineSearchProviderProvider,
                contactsSearchProviderProvider,
                onlineSearchProviderProvider,
                placesSearchProviderProvider));
    // The alerts database needs the file system, license and config. The alerts service on top
    // adds map, tiles, preferences, storage, files, connectivity and the purchase tracker.
    alertsDatabaseProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAlertsDatabaseFactory.create(
                builder.appModule, fileSystemProvider, licenseServiceProvider, appConfigProvider));
    alertsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAlertsServiceFactory.create(
                builder.appModule,
                alertsDatabaseProvider,
                mapServiceProvider,
                mapTileServiceProvider,
                preferencesProvider,
                storageServiceProvider,
                fileManagerProvider,
                connectivityMonitorProvider,
                purchaseTrackerProvider));
    // Details are wired only after search and alerts because this factory captures both. The
    // fragment family and the details presenter take the result.
    detailsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDetailsServiceFactory.create(
                builder.appModule,
                cor3SearchServiceProvider,
                favouritesServiceProvider,
                recentsServiceProvider,
                searchServiceProvider,
                alertsServiceProvider));
    // Map style depends only on preferences. The fragment family, map viewer, route simulation and
    // locator preview presenters share it.
    mapStyleServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMapStyleServiceFactory.create(
                builder.appModule, preferencesProvider));
    locationWarningsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationWarningsServiceFactory.create(
                builder.appModule, locationServiceProvider));
    locationSharingServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationSharingServiceFactory.create(
                builder.appModule, locationServiceProvider, intentHandlerProvider));
    // The advertisement config has no dependencies. The advertisement service combines it with the
    // store service directly rather than the store manager, and both banner injectors and several
    // store and details screens capture that service.
    advertisementConfigProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAdvertisementConfigFactory.create(builder.appModule));
    advertisementServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAdvertisementServiceFactory.create(
                builder.appModule,
                preferencesProvider,
                permissionsServiceProvider,
                appConfigProvider,
                storeServiceProvider,
                advertisementConfigProvider,
                connectivityMonitorProvider,
                analyticsServiceProvider,
                displayInfoProvider));
    eniroServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEniroServiceFactory.create(
                builder.appModule,
                cor3SearchServiceProvider,
                permissionsServiceProvider,
                fileManagerProvider,
                environmentProvider));
    speedCamServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSpeedCamServiceFactory.create(
                builder.appModule,
                navigationServiceProvider,
                locationServiceProvider,
                permissionsServiceProvider,
                fileManagerProvider,
                environmentProvider,
                appLifecycleServiceProvider));
    parkingServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideParkingServiceFactory.create(
                builder.appModule,
                navigationServiceProvider,
                locationServiceProvider,
                permissionsServiceProvider,
                fileManagerProvider,
                environmentProvider));
    // Route history builds on navigation, permissions, content, files, storage and environment.
    // The fragment family, the boot manager and the licensed files fragment capture it.
    routeHistoryServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRouteHistoryServiceFactory.create(
                builder.appModule,
                navigationServiceProvider,
                permissionsServiceProvider,
                contentServiceProvider,
                fileManagerProvider,
                storageServiceProvider,
                environmentProvider));
    // Screen wake combines context, audio state, battery and clock. Roadbook, card, navigation
    // info, header, distance and details presenters take it alongside the fragment family.
    screenWakeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideScreenWakeServiceFactory.create(
                builder.appModule,
                contextProvider,
                audioStateServiceProvider,
                batteryMonitorProvider,
                clockProvider));
    // Uncached. The fragment family and the Wdw messaging service injector capture it.
    vibratorProvider = ServiceModule_ProvideVibratorFactory.create(builder.appModule, contextProvider);
    voicePackServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideVoicePackServiceFactory.create(
                builder.appModule,
                licenseServiceProvider,
                fileManagerProvider,
                contentServiceProvider,
                mapServiceProvider,
                permissionsServiceProvider));
    // Units must be assigned in initialize() before the fragment family captures it;
    // settingsPresenterInjector in the constructor also needs it, which is one reason initialize
    // runs first.
    unitsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUnitsServiceFactory.create(
                builder.appModule,
                contextProvider,
                mapServiceProvider,
                environmentProvider,
                clockProvider,
                storeManagerProvider));
    // The long provider list here is the member set shared by the fragment-family injectors below:
    // knowledge base, developer, legal, Meo login, Meo GDPR and wrong-way settings. Each of those
    // repeats this exact sequence in the same order and appends one more provider.
    nFragmentInjector =
        com.sysator.ui.common.fragments.NFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider);
    // Uncached. Only appBootManagerImplInjector takes it, together with the memory monitor created
    // next.
    activityManagerProvider =
        ServiceModule_ProvideActivityManagerFactory.create(builder.appModule, contextProvider);
    memoryMonitorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMemoryMonitorFactory.create(builder.appModule, clockProvider));
    // The action service needs share and startup flow from the constructor. Both the boot manager
    // injector and the details presenter capture it, so it must precede them.
    actionServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideActionServiceFactory.create(
                builder.appModule,
                environmentProvider,
                analyticsServiceProvider,
                shareServiceProvider,
                startupFlowControllerProvider));
    routeSimulationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRouteSimulationServiceFactory.create(
                builder.appModule,
                navigationServiceProvider,
                mapServiceProvider,
                storageServiceProvider));
    navigationTrackerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNavigationTrackerFactory.create(
                builder.appModule,
                locationServiceProvider,
                routingViewProvider,
                analyticsServiceProvider));
    routeGuidanceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRouteGuidanceServiceFactory.create(
                builder.appModule,
                routingViewProvider,
                navigationServiceProvider,
                audioStateServiceProvider));
    // The boot manager injector captures forty-two providers. So it has to come after everything
    // it names, which is why memory, action, route simulation, navigation tracker and route
    // guidance providers are assigned immediately before it.
    appBootManagerImplInjector =
        com.sysator.common.services.startup.AppBootManagerImpl_MembersInjector.create(
            analyticsServiceProvider, multiplexerProvider, cor3SearchServiceProvider,
            mapServiceProvider, mapTileServiceProvider, contextProvider,
            favouritesServiceProvider, recentsServiceProvider, voicePackServiceProvider,
            searchServiceProvider, routingViewProvider, speechOutputServiceProvider,
            cor3ServiceProvider, trafficServiceProvider, locationServiceProvider,
            activityManagerProvider, mapCameraServiceProvider, storageServiceProvider,
            routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider,
            clockProvider, preferencesProvider, storeManagerProvider, navigationServiceProvider,
            advertisementServiceProvider, connectivityMonitorProvider, helpCenterServiceProvider,
            memoryMonitorProvider, batchSetupProvider, unitsServiceProvider,
            actionServiceProvider, mapUpdatesServiceProvider, routeSimulationServiceProvider,
            navigationTrackerProvider, routeGuidanceServiceProvider, notificationChannelsProvider,
            carSessionServiceProvider, audioStateServiceProvider, alertsServiceProvider,
            wdwDetectorProvider, wdwManagerProvider);
    locationWarningsPresenterInjector =
        com.sysator.ui.route_planner.LocationWarningsPresenter_MembersInjector.create(
            locationWarningsServiceProvider, locationSharingServiceProvider, premiumManagerProvider);
    roadbookPresenterInjector =
        com.sysator.ui.route_planner.RoadbookPresenter_MembersInjector.create(
            screenWakeServiceProvider, routingViewProvider, analyticsServiceProvider);
    // Built from the audio output service. Its only consumer is the AtPlayLoopFactoryJni injector
    // right below.
    atPlayLoopOutputConfigProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAtPlayLoopOutputConfigFactory.create(
                builder.appModule, audioOutputServiceProvider));
    atPlayLoopFactoryJniInjector =
        com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni_MembersInjector.create(
            atPlayLoopOutputConfigProvider);
    // The four update receiver and job injectors each capture only updatesServiceProvider, so all
    // of them reach the same cached UpdatesService.
    updateReceiverInjector =
        com.sysator.common.services.updates.UpdateReceiver_MembersInjector.create(
            updatesServiceProvider);
    guaranteeLicenseJobInjector =
        com.sysator.common.services.updates.GuaranteeLicenseJob_MembersInjector.create(
            updatesServiceProvider);
    verifyUpdatesJobInjector =
        com.sysator.common.services.updates.VerifyUpdatesJob_MembersInjector.create(
            updatesServiceProvider);
    filesUpdateReceiverInjector =
        com.sysator.common.services.updates.FilesUpdateReceiver_MembersInjector.create(
            updatesServiceProvider);
    // Both banner injectors capture only advertisementServiceProvider, so every banner shares one
    // AdvertisementService.
    bannerInjector =
        com.sysator.common.services.advertisement.NBanner_MembersInjector.create(
            advertisementServiceProvider);
    adBannerViewInjector =
        com.sysator.common.services.advertisement.banner.AdBannerView_MembersInjector.create(
            advertisementServiceProvider);
    nlifeGlideModuleInjector =
        com.sysator.ui.image_loader.glide.NlifeGlideModule_MembersInjector.create(
            fileSystemProvider);
    // Background navigation and download services each get context, their own domain service and
    // the notification channels. Navigation also gets routing and location, and downloads also get
    // the notification manager.
    backgroundNavigationInjector =
        com.sysator.common.services.notification.BackgroundNavigationAndroidService_MembersInjector
            .create(
                contextProvider,
                routingViewProvider,
                locationServiceProvider,
                navigationNotificationServiceProvider,
                notificationChannelsProvider);
    backgroundDownloadsInjector =
        com.sysator.common.services.notification.BackgroundDownloadsAndroidService_MembersInjector
            .create(
                contextProvider,
                downloadServiceProvider,
                notificationManagerProvider,
                notificationChannelsProvider);
    // Same base sequence as nFragmentInjector, followed by supportServiceProvider as the one extra
    // provider.
    knowledgeBaseArticleFragmentInjector =
        com.sysator.ui.support.KnowledgeBaseArticleFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, supportServiceProvider);
    // Base sequence plus connectivityMonitorProvider.
    developerSettingsFragmentInjector =
        com.sysator.ui.settings.DeveloperSettingsFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, connectivityMonitorProvider);
    // Base sequence plus consentServiceProvider.
    legalSettingsFragmentInjector =
        com.sysator.ui.settings.LegalSettingsFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, consentServiceProvider);
    // The Meo login and Meo GDPR injectors use identical arguments: the base sequence plus
    // accountServiceProvider.
    meoLoginWebFragmentInjector =
        com.sysator.ui.meo_login.MeoLoginWebFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, accountServiceProvider);
    meoGdprFragmentInjector =
        com.sysator.ui.meo_startup_consent.MeoGdprFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, accountServiceProvider);
    // Base sequence plus notificationChannelsProvider.
    wrongWaySettingsFragmentInjector =
        com.sysator.ui.settings.WrongWaySettingsFragment_MembersInjector.create(
            environmentProvider, preferencesProvider, clockProvider, appConfigProvider,
            analyticsServiceProvider, poiServiceProvider, detailsServiceProvider,
            cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider,
            mapDataServiceProvider, fragmentNavigatorProvider, bootService,
            permissionsServiceProvider, favouritesServiceProvider, recentsServiceProvider,
            contentServiceProvider, downloadServiceProvider, searchServiceProvider,
            startupFlowControllerProvider, routingViewProvider, popupManagerProvider,
            audioStateServiceProvider, speechOutputServiceProvider, navigationServiceProvider,
            trafficServiceProvider, trafficSubscriptionServiceProvider, locationServiceProvider,
            locationWarningsServiceProvider, locationSharingServiceProvider,
            advertisementServiceProvider, compassServiceProvider, notificationManagerProvider,
            catalogServiceProvider, eniroServiceProvider, speedCamServiceProvider,
            parkingServiceProvider, intentRouterProvider, premiumManagerProvider,
            storageServiceProvider, routeHistoryServiceProvider, localeServiceProvider,
            imageLoaderProvider, fileManagerProvider, screenWakeServiceProvider,
            batteryMonitorProvider, licenseServiceProvider, extensionFilesServiceProvider,
            storeManagerProvider, vibratorProvider, intentHandlerProvider,
            voicePackServiceProvider, cor3ServiceProvider, mapCameraServiceProvider,
            locationHistoryProvider, appLifecycleServiceProvider, deviceInfoProvider,
            unitsServiceProvider, updatesServiceProvider, notificationChannelsProvider);
    // Wdw messaging takes context, manager, notification manager and channels, clock, vibrator and
    // the Wdw notification service. Background Wdw, next, takes only context, the Wdw notification
    // service and channels.
    wdwMessagingServiceInjector =
        com.sysator.common.services.wdw.WdwMessagingService_MembersInjector.create(
            contextProvider,
            wdwManagerProvider,
            notificationManagerProvider,
            notificationChannelsProvider,
            clockProvider,
            vibratorProvider,
            wdwNotificationServiceProvider);
    backgroundWdwInjector =
        com.sysator.common.services.notification.BackgroundWdwAndroidService_MembersInjector.create(
            contextProvider, wdwNotificationServiceProvider, notificationChannelsProvider);
    // Assigned here rather than in the constructor. Every injector that captures it, including
    // those at the end of the constructor, is created after this line.
    rxJava2SchedulerProvider =
        DoubleCheck.provider(ServiceModule_ProvideRxJava2SchedulerFactory.create(builder.appModule));
    // The base pair of providers; the presenter and fragment injectors below repeat these two as
    // their first arguments.
    basePresenterInjector =
        com.sysator.ui.common.fragments.BasePresenter_MembersInjector.create(
            rxJava2SchedulerProvider, analyticsServiceProvider);
    // From here on most injectors take the rx scheduler third and then their screen-specific
    // services. Quick search results add favourites and location.
    quickSearchResultsFragmentInjector =
        com.sysator.ui.quick_search.QuickSearchResultsFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            favouritesServiceProvider,
            locationServiceProvider);
    resultsPageFragmentInjector =
        com.sysator.ui.quick_search.ResultsPageFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            recentsServiceProvider,
            locationServiceProvider);
    storeFrontPageFragmentInjector =
        com.sysator.ui.store.StoreFrontPageFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            catalogServiceProvider);
    // The map viewer presenter takes the longest list in this group. It combines location warnings
    // and sharing, intent handling, compass, map and style, store, navigation, routing, fragment
    // navigation and both traffic providers.
    mapViewerPresenterInjector =
        com.sysator.ui.main.MapViewerPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            appConfigProvider,
            locationWarningsServiceProvider,
            locationSharingServiceProvider,
            intentHandlerProvider,
            compassServiceProvider,
            mapServiceProvider,
            mapStyleServiceProvider,
            storeManagerProvider,
            navigationServiceProvider,
            routingViewProvider,
            fragmentNavigatorProvider,
            trafficSubscriptionServiceProvider,
            trafficServiceProvider);
    storeOfferDetailsPresenterInjector =
        com.sysator.ui.store.StoreOfferDetailsPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            storeManagerProvider,
            catalogServiceProvider,
            permissionsServiceProvider,
            downloadServiceProvider,
            advertisementServiceProvider,
            appConfigProvider,
            preferencesProvider);
    productListPresenterInjector =
        com.sysator.ui.store.ProductListPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            catalogServiceProvider,
            storeManagerProvider,
            storageServiceProvider,
            downloadServiceProvider,
            advertisementServiceProvider,
            preferencesProvider,
            permissionsServiceProvider);
    // The card presenter is the one navigation presenter that takes
    // routeSimulationServiceProvider, assigned earlier in initialize().
    cardPresenterInjector =
        com.sysator.ui.navigation.presenters.CardPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            routingViewProvider,
            routeSimulationServiceProvider,
            screenWakeServiceProvider);
    betterRoutePresenterInjector =
        com.sysator.ui.navigation.presenters.BetterRoutePresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            routingViewProvider,
            environmentProvider);
    onboardMapSelectorPresenterInjector =
        com.sysator.ui.onboard.OnboardMapSelectorPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            startupFlowControllerProvider,
            fileManagerProvider,
            contentServiceProvider,
            storeManagerProvider,
            catalogServiceProvider,
            preferencesProvider,
            permissionsServiceProvider);
    storeLoadOsmCatalogPresenterInjector =
        com.sysator.ui.store.StoreLoadOsmCatalogPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            catalogServiceProvider,
            permissionsServiceProvider);
    // The details presenter needs the action service among fifteen providers, so
    // actionServiceProvider has to be assigned earlier in initialize(), as it is.
    detailsPresenterInjector =
        com.sysator.ui.details.DetailsPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            detailsServiceProvider,
            locationWarningsServiceProvider,
            mapDataServiceProvider,
            screenWakeServiceProvider,
            recentsServiceProvider,
            favouritesServiceProvider,
            premiumManagerProvider,
            mapServiceProvider,
            advertisementServiceProvider,
            routingViewProvider,
            cor3SearchServiceProvider,
            actionServiceProvider);
    onboardMapSelectorFragment2Injector =
        com.sysator.ui.onboard.OnboardMapSelectorFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            downloadServiceProvider);
    // Built from the navigation service alone and placed next to its only consumer.
    laneGuidanceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLaneGuidanceServiceFactory.create(
                builder.appModule, navigationServiceProvider));
    // Like the categories presenter below, it skips the rx scheduler and takes its service as the
    // third argument.
    laneGuidancePresenterInjector =
        com.sysator.ui.navigation.presenters.LaneGuidancePresenter_MembersInjector.create(
            rxJava2SchedulerProvider, analyticsServiceProvider, laneGuidanceServiceProvider);
    navigationInfoPresenterInjector =
        com.sysator.ui.navigation.presenters.NavigationInfoPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            screenWakeServiceProvider,
            environmentProvider,
            routingViewProvider);
    navigationHeaderPresenterInjector =
        com.sysator.ui.navigation.presenters.NavigationHeaderPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            screenWakeServiceProvider);
    stopButtonPresenterInjector =
        com.sysator.ui.navigation.presenters.StopButtonPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            routingViewProvider,
            navigationServiceProvider,
            environmentProvider);
    routeSimulationPresenterInjector =
        com.sysator.ui.route_planner.RouteSimulationPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            routingViewProvider,
            mapServiceProvider,
            mapStyleServiceProvider);
    remainingDistancePresenterInjector =
        com.sysator.ui.navigation.presenters.RemainingDistancePresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            clockProvider,
            screenWakeServiceProvider);
    arrivalDistancePresenterInjector =
        com.sysator.ui.navigation.presenters.ArrivalDistancePresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            navigationServiceProvider,
            screenWakeServiceProvider);
    productStatusFragmentInjector =
        com.sysator.ui.store.ProductStatusFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            storeManagerProvider,
            catalogServiceProvider);
    featureTogglePresenterInjector =
        com.sysator.ui.navigation.presenters.FeatureTogglePresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            routingViewProvider);
    helpCenterFragment2Injector =
        com.sysator.ui.support.HelpCenterFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            permissionsServiceProvider,
            supportServiceProvider);
    supportStatusFragmentInjector =
        com.sysator.ui.support.SupportStatusFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            helpCenterServiceProvider);
    supportFragment2Injector =
        com.sysator.ui.support.SupportFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            helpCenterServiceProvider);
    // Licensed files mixes store, locale, Cor3, lifecycle, environment and route history, so it
    // must follow routeHistoryServiceProvider.
    licensedFilesFragmentInjector =
        com.sysator.ui.settings.LicensedFilesFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            storeManagerProvider,
            localeServiceProvider,
            cor3ServiceProvider,
            appLifecycleServiceProvider,
            environmentProvider,
            routeHistoryServiceProvider);
    supportInfoFragmentInjector =
        com.sysator.ui.support.SupportInfoFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            appConfigProvider);
    attachmentRequestFragmentInjector =
        com.sysator.ui.support.AttachmentRequestFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            helpCenterServiceProvider,
            supportServiceProvider);
    quickSearchTextPresenterInjector =
        com.sysator.ui.quick_search.QuickSearchTextPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            cor3SearchServiceProvider,
            searchServiceProvider,
            permissionsServiceProvider,
            locationWarningsServiceProvider);
    // Same arguments as the quick search text presenter, plus eniroServiceProvider at the end.
    combinedSearchPresenterInjector =
        com.sysator.ui.quick_search.CombinedSearchPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            cor3SearchServiceProvider,
            searchServiceProvider,
            permissionsServiceProvider,
            locationWarningsServiceProvider,
            eniroServiceProvider);
    routePlannerPresenterInjector =
        com.sysator.ui.route_planner.RoutePlannerPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            routingViewProvider,
            locationServiceProvider,
            locationWarningsServiceProvider);
    navigationStatePresenterInjector =
        com.sysator.ui.navigation.NavigationStatePresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            routingViewProvider);
    discoverFragment2Injector =
        com.sysator.ui.near_by.DiscoverFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            permissionsServiceProvider,
            searchServiceProvider);
    discoverSearchFragment2Injector =
        com.sysator.ui.near_by.DiscoverSearchFragment2_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            permissionsServiceProvider,
            searchServiceProvider);
    storeHomeFragmentInjector =
        com.sysator.ui.store.StoreHomeFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            catalogServiceProvider,
            permissionsServiceProvider,
            storeManagerProvider);
    // The nearby parking presenter lives in the automotive package but uses the same base pair and
    // rx scheduler, then routing, Cor3 search, location and environment.
    nearbyParkingPresenterInjector =
        com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter_MembersInjector
            .create(
                rxJava2SchedulerProvider,
                analyticsServiceProvider,
                rxSchedulerProvider,
                routingViewProvider,
                cor3SearchServiceProvider,
                locationServiceProvider,
                environmentProvider);
    categoriesPresenterInjector =
        com.sysator.ui.near_by.CategoriesPresenter_MembersInjector.create(
            rxJava2SchedulerProvider, analyticsServiceProvider, cor3SearchServiceProvider);
    recentsSelectPresenterInjector =
        com.sysator.ui.quick_search.RecentsSelectPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            locationServiceProvider,
            recentsServiceProvider);
    favouritesPresenterInjector =
        com.sysator.ui.quick_search.FavouritesPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            locationServiceProvider,
            favouritesServiceProvider);
    nearByPresenterInjector =
        com.sysator.ui.near_by.NearByPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            environmentProvider,
            cor3SearchServiceProvider);
    settingsUnitsFragmentInjector =
        com.sysator.ui.settings.SettingsUnitsFragment_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            unitsServiceProvider);
    // The last injector in initialize(). It reads unitsServiceProvider and
    // mapStyleServiceProvider, both assigned earlier here.
    locatorsPreviewPresenterInjector =
        com.sysator.ui.settings.LocatorsPreviewPresenter_MembersInjector.create(
            rxJava2SchedulerProvider,
            analyticsServiceProvider,
            rxSchedulerProvider,
            mapServiceProvider,
            unitsServiceProvider,
            locationServiceProvider,
            mapStyleServiceProvider,
            environmentProvider);
  }

  /**
   * Each inject overload forwards to the injector field for the same target type. Java picks the
   * overload from the argument's static type, so an object declared as a supertype reaches that
   * supertype's injector instead.
   */
  @Override
  public final void inject(Application application) {
    applicationInjector.injectMembers(application);
  }

  /**
   * Runs the injector that captures twenty-seven providers. Cached ones are built on first use, so
   * the first activity injection can trigger construction of much of the graph.
   */
  @Override
  public final void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  /**
   * A fragment passed with static type NFragment gets only the base members. A
   * DeveloperSettingsFragment passed as itself goes to developerSettingsFragmentInjector, which
   * also takes the connectivity monitor.
   */
  @Override
  public final void inject(NFragment nFragment) {
    nFragmentInjector.injectMembers(nFragment);
  }

  /**
   * Fills an AppBootManagerImpl from the forty-two providers captured in initialize().
   */
  @Override
  public final void inject(AppBootManagerImpl appBootManagerImpl) {
    appBootManagerImplInjector.injectMembers(appBootManagerImpl);
  }

  @Override
  public final void inject(LocationWarningsPresenter locationWarningsPresenter) {
    locationWarningsPresenterInjector.injectMembers(locationWarningsPresenter);
  }

  @Override
  public final void inject(RoadbookPresenter roadbookPresenter) {
    roadbookPresenterInjector.injectMembers(roadbookPresenter);
  }

  @Override
  public final void inject(AtPlayLoopFactoryJni atPlayLoopFactoryJni) {
    atPlayLoopFactoryJniInjector.injectMembers(atPlayLoopFactoryJni);
  }

  @Override
  public final void inject(UpdateReceiver updateReceiver) {
    updateReceiverInjector.injectMembers(updateReceiver);
  }

  @Override
  public final void inject(GuaranteeLicenseJob guaranteeLicenseJob) {
    guaranteeLicenseJobInjector.injectMembers(guaranteeLicenseJob);
  }

  @Override
  public final void inject(VerifyUpdatesJob verifyUpdatesJob) {
    verifyUpdatesJobInjector.injectMembers(verifyUpdatesJob);
  }

  @Override
  public final void inject(FilesUpdateReceiver filesUpdateReceiver) {
    filesUpdateReceiverInjector.injectMembers(filesUpdateReceiver);
  }

  @Override
  public final void inject(NBanner nBanner) {
    bannerInjector.injectMembers(nBanner);
  }

  @Override
  public final void inject(AdBannerView<View> adBannerView) {
    adBannerViewInjector.injectMembers(adBannerView);
  }

  @Override
  public final void inject(NlifeGlideModule nlifeGlideModule) {
    nlifeGlideModuleInjector.injectMembers(nlifeGlideModule);
  }

  @Override
  public final void inject(BackgroundNavigationAndroidService backgroundNavigationAndroidService) {
    backgroundNavigationInjector.injectMembers(backgroundNavigationAndroidService);
  }

  @Override
  public final void inject(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService) {
    backgroundDownloadsInjector.injectMembers(backgroundDownloadsAndroidService);
  }

  @Override
  public final void inject(KnowledgeBaseArticleFragment articleFragment) {
    knowledgeBaseArticleFragmentInjector.injectMembers(articleFragment);
  }

  @Override
  public final void inject(DeveloperSettingsFragment developerSettingsFragment) {
    developerSettingsFragmentInjector.injectMembers(developerSettingsFragment);
  }

  @Override
  public final void inject(LegalSettingsFragment legalSettingsFragment) {
    legalSettingsFragmentInjector.injectMembers(legalSettingsFragment);
  }

  @Override
  public final void inject(MeoLoginWebFragment meoLoginWebFragment) {
    meoLoginWebFragmentInjector.injectMembers(meoLoginWebFragment);
  }

  @Override
  public final void inject(MeoGdprFragment meoGdprFragment) {
    meoGdprFragmentInjector.injectMembers(meoGdprFragment);
  }

  @Override
  public final void inject(WrongWaySettingsFragment wrongWaySettingsFragment) {
    wrongWaySettingsFragmentInjector.injectMembers(wrongWaySettingsFragment);
  }

  @Override
  public final void inject(WdwMessagingService wdwMessagingService) {
    wdwMessagingServiceInjector.injectMembers(wdwMessagingService);
  }

  @Override
  public final void inject(BackgroundWdwAndroidService backgroundWdwAndroidService) {
    backgroundWdwInjector.injectMembers(backgroundWdwAndroidService);
  }

  /**
   * Accepts only BasePresenter<Object>. Presenters with their own overloads, such as
   * CardPresenter, must be passed through those to receive their extra members.
   */
  @Override
  public final void inject(BasePresenter<Object> basePresenter) {
    basePresenterInjector.injectMembers(basePresenter);
  }

  @Override
  public final void inject(QuickSearchResultsFragment quickSearchResultsFragment) {
    quickSearchResultsFragmentInjector.injectMembers(quickSearchResultsFragment);
  }

  @Override
  public final void inject(ResultsPageFragment resultsPageFragment) {
    resultsPageFragmentInjector.injectMembers(resultsPageFragment);
  }

  @Override
  public final void inject(StoreFrontPageFragment storeFrontPageFragment) {
    storeFrontPageFragmentInjector.injectMembers(storeFrontPageFragment);
  }

  @Override
  public final void inject(MapViewerPresenter mapViewerPresenter) {
    mapViewerPresenterInjector.injectMembers(mapViewerPresenter);
  }

  @Override
  public final void inject(StoreOfferDetailsPresenter storeOfferDetailsPresenter) {
    storeOfferDetailsPresenterInjector.injectMembers(storeOfferDetailsPresenter);
  }

  @Override
  public final void inject(ProductListPresenter productListPresenter) {
    productListPresenterInjector.injectMembers(productListPresenter);
  }

  @Override
  public final void inject(CardPresenter cardPresenter) {
    cardPresenterInjector.injectMembers(cardPresenter);
  }

  @Override
  public final void inject(BetterRoutePresenter betterRoutePresenter) {
    betterRoutePresenterInjector.injectMembers(betterRoutePresenter);
  }

  @Override
  public final void inject(OnboardMapSelectorPresenter onboardMapSelectorPresenter) {
    onboardMapSelectorPresenterInjector.injectMembers(onboardMapSelectorPresenter);
  }

  @Override
  public final void inject(StoreLoadOsmCatalogPresenter storeLoadOsmCatalogPresenter) {
    storeLoadOsmCatalogPresenterInjector.injectMembers(storeLoadOsmCatalogPresenter);
  }

  @Override
  public final void inject(DetailsPresenter detailsPresenter) {
    detailsPresenterInjector.injectMembers(detailsPresenter);
  }

  @Override
  public final void inject(OnboardMapSelectorFragment2 onboardMapSelectorFragment2) {
    onboardMapSelectorFragment2Injector.injectMembers(onboardMapSelectorFragment2);
  }

  @Override
  public final void inject(LaneGuidancePresenter laneGuidancePresenter) {
    laneGuidancePresenterInjector.injectMembers(laneGuidancePresenter);
  }

  @Override
  public final void inject(NavigationInfoPresenter navigationInfoPresenter) {
    navigationInfoPresenterInjector.injectMembers(navigationInfoPresenter);
  }

  @Override
  public final void inject(NavigationHeaderPresenter navigationHeaderPresenter) {
    navigationHeaderPresenterInjector.injectMembers(navigationHeaderPresenter);
  }

  @Override
  public final void inject(StopButtonPresenter stopButtonPresenter) {
    stopButtonPresenterInjector.injectMembers(stopButtonPresenter);
  }

  @Override
  public final void inject(RouteSimulationPresenter routeSimulationPresenter) {
    routeSimulationPresenterInjector.injectMembers(routeSimulationPresenter);
  }

  @Override
  public final void inject(RemainingDistancePresenter remainingDistancePresenter) {
    remainingDistancePresenterInjector.injectMembers(remainingDistancePresenter);
  }

  @Override
  public final void inject(ArrivalDistancePresenter arrivalDistancePresenter) {
    arrivalDistancePresenterInjector.injectMembers(arrivalDistancePresenter);
  }

  @Override
  public final void inject(ProductStatusFragment productStatusFragment) {
    productStatusFragmentInjector.injectMembers(productStatusFragment);
  }

  @Override
  public final void inject(FeatureTogglePresenter featureTogglePresenter) {
    featureTogglePresenterInjector.injectMembers(featureTogglePresenter);
  }

  @Override
  public final void inject(HelpCenterFragment2 helpCenterFragment2) {
    helpCenterFragment2Injector.injectMembers(helpCenterFragment2);
  }

  @Override
  public final void inject(SupportStatusFragment supportStatusFragment) {
    supportStatusFragmentInjector.injectMembers(supportStatusFragment);
  }

  @Override
  public final void inject(SupportFragment2 supportFragment2) {
    supportFragment2Injector.injectMembers(supportFragment2);
  }

  @Override
  public final void inject(LicensedFilesFragment licensedFilesFragment) {
    licensedFilesFragmentInjector.injectMembers(licensedFilesFragment);
  }

  @Override
  public final void inject(SupportInfoFragment supportInfoFragment) {
    supportInfoFragmentInjector.injectMembers(supportInfoFragment);
  }

  @Override
  public final void inject(AttachmentRequestFragment attachmentRequestFragment) {
    attachmentRequestFragmentInjector.injectMembers(attachmentRequestFragment);
  }

  @Override
  public final void inject(QuickSearchTextPresenter quickSearchTextPresenter) {
    quickSearchTextPresenterInjector.injectMembers(quickSearchTextPresenter);
  }

  @Override
  public final void inject(CombinedSearchPresenter combinedSearchPresenter) {
    combinedSearchPresenterInjector.injectMembers(combinedSearchPresenter);
  }

  @Override
  public final void inject(RoutePlannerPresenter routePlannerPresenter) {
    routePlannerPresenterInjector.injectMembers(routePlannerPresenter);
  }

  @Override
  public final void inject(NavigationStatePresenter navigationStatePresenter) {
    navigationStatePresenterInjector.injectMembers(navigationStatePresenter);
  }

  @Override
  public final void inject(DiscoverFragment2 discoverFragment2) {
    discoverFragment2Injector.injectMembers(discoverFragment2);
  }

  @Override
  public final void inject(DiscoverSearchFragment2 discoverSearchFragment2) {
    discoverSearchFragment2Injector.injectMembers(discoverSearchFragment2);
  }

  @Override
  public final void inject(StoreHomeFragment storeHomeFragment) {
    storeHomeFragmentInjector.injectMembers(storeHomeFragment);
  }

  @Override
  public final void inject(NearbyParkingPresenter nearbyParkingPresenter) {
    nearbyParkingPresenterInjector.injectMembers(nearbyParkingPresenter);
  }

  @Override
  public final void inject(CategoriesPresenter categoriesPresenter) {
    categoriesPresenterInjector.injectMembers(categoriesPresenter);
  }

  @Override
  public final void inject(RecentsSelectPresenter recentsSelectPresenter) {
    recentsSelectPresenterInjector.injectMembers(recentsSelectPresenter);
  }

  @Override
  public final void inject(FavouritesPresenter favouritesPresenter) {
    favouritesPresenterInjector.injectMembers(favouritesPresenter);
  }

  @Override
  public final void inject(NearByPresenter nearByPresenter) {
    nearByPresenterInjector.injectMembers(nearByPresenter);
  }

  @Override
  public final void inject(SettingsUnitsFragment settingsUnitsFragment) {
    settingsUnitsFragmentInjector.injectMembers(settingsUnitsFragment);
  }

  @Override
  public final void inject(LocatorsPreviewPresenter locatorsPreviewPresenter) {
    locatorsPreviewPresenterInjector.injectMembers(locatorsPreviewPresenter);
  }

  @Override
  public final void inject(UpdatesFragment2 updatesFragment2) {
    updatesFragment2Injector.injectMembers(updatesFragment2);
  }

  @Override
  public final void inject(NavigationSettingsFragment navigationSettingsFragment) {
    navigationSettingsFragmentInjector.injectMembers(navigationSettingsFragment);
  }

  @Override
  public final void inject(WdwPresenter wdwPresenter) {
    wdwPresenterInjector.injectMembers(wdwPresenter);
  }

  @Override
  public final void inject(WdwInjectedFragment wdwInjectedFragment) {
    wdwInjectedFragmentInjector.injectMembers(wdwInjectedFragment);
  }

  @Override
  public final void inject(SettingsPresenter settingsPresenter) {
    settingsPresenterInjector.injectMembers(settingsPresenter);
  }

  @Override
  public final void inject(UpdatesMenuFragment updatesMenuFragment) {
    updatesMenuFragmentInjector.injectMembers(updatesMenuFragment);
  }

  /**
   * Forwards to vendingInjector, whose only provider is the notification channels.
   */
  @Override
  public final void inject(com.google.android.vending.a.a.a.e_2 vendingTarget) {
    vendingInjector.injectMembers(vendingTarget);
  }

  /**
   * Returns the cached instance from a DoubleCheck provider without any injection, building it and
   * its dependencies on the first call. Later calls and every injected consumer see that same
   * object.
   */
  @Override
  public final Cor3SearchService testCor3SearchService() {
    return cor3SearchServiceProvider.get();
  }

  /**
   * The same bootService instance that the application, main activity and fragment injectors
   * receive.
   */
  @Override
  public final AppBootManager testBootService() {
    return bootService.get();
  }

  /**
   * The multiplexer the Cor3 engine was built from, since both read the same cached provider.
   */
  @Override
  public final Multiplexer testCor3Mux() {
    return multiplexerProvider.get();
  }

  /**
   * Returns the shared RoutingView that the routing-related injectors also receive.
   */
  @Override
  public final RoutingView testRouteCalculationService() {
    return routingViewProvider.get();
  }

  /**
   * Carries the ServiceModule into the component. Only its appModule field is read, by every
   * factory in the component's constructor and initialize().
   */
  public static final class Builder {
    /**
     * Public and mutable. The module stored here when the component is constructed is captured by
     * all factories, and replacing it afterwards has no effect on an existing component.
     */
    public ServiceModule appModule;

    /**
     * The byte parameter is ignored. The constructor only delegates to the private no-argument
     * one, and AppComponentImpl.builder() calls it with zero.
     */
    Builder(byte tag) {
      this();
    }

    private Builder() {}
  }
}
