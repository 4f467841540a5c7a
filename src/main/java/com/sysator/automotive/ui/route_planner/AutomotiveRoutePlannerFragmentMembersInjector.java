/*
 * Supplies the dependencies of an AutomotiveRoutePlannerFragment that already exists, through
 * Dagger's MembersInjector interface. create takes sixty providers in a fixed order and passes
 * them to the private constructor, which stores each one in a final field; no dependency is
 * resolved at that point. injectMembers then works through the fields in declaration order. Two
 * members, trackingService and injectedViewModelFactory, are written directly from Provider.get();
 * the other fifty-eight are passed, still as providers, to static FragmentInjector helpers. The
 * injector holds no per-fragment state, so one instance can be applied to any number of fragments.
 */
package com.sysator.automotive.ui.route_planner;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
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
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Every field is final and set once in the constructor, so nothing here changes between
 * injections. Each call to injectMembers asks the providers again. Whether a provider returns a
 * new object or a shared one depends on that provider, not on this class.
 */
public final class AutomotiveRoutePlannerFragmentMembersInjector implements MembersInjector<AutomotiveRoutePlannerFragment> {

    /**
     * A field is tied to its type by its position in the constructor and create parameter lists,
     * not by its name: appSettings carries the ResourceReader provider and appConfig carries the
     * ScreenConfig provider. Each field feeds exactly one statement in injectMembers. When
     * editing, follow the generic type rather than the field name.
     */
    private final Provider<ResourceReader> appSettings;
    private final Provider<ScreenConfig> appConfig;
    private final Provider<AppSettings> appPreferences;
    private final Provider<PreferenceGroups> featureFlags;
    /**
     * injectMembers resolves this provider itself with get() and writes the result into the
     * fragment's trackingService member. Its object is therefore fetched during injection, unlike
     * the providers handed to FragmentInjector helpers.
     */
    private final Provider<TrackingService> connectivityMonitor;
    private final Provider<GestureHandler> routeRepository;
    private final Provider<RxDetailsSource> locationTracker;
    private final Provider<GeocodingService> routeCalculator;
    private final Provider<CameraMapController> navigationSession;
    private final Provider<CameraModeSet> routeEventDispatcher;
    private final Provider<PlaceSelector> networkStatus;
    private final Provider<FragmentNavigator> fragmentNavigator;
    private final Provider<AppBootManager> startupState;
    private final Provider<NetworkMonitor> audioService;
    private final Provider<FavoritesService> mapOverlayManager;
    private final Provider<HistoryStore> poiSearchService;
    private final Provider<SessionService> voiceGuidance;
    private final Provider<InstallationManager> trafficService;
    private final Provider<SearchService> speedCameraAlerts;
    private final Provider<StartupFlowController> startupFlow;
    private final Provider<RoutingView> favoritesStore;
    private final Provider<DialogManager> fragmentLifecycle;
    private final Provider<SpeechService> downloadManager;
    private final Provider<VoiceRepository> mapDataStore;
    private final Provider<AlertRepository> routeStorage;
    private final Provider<TrafficLayer> compassSensor;
    private final Provider<TrafficLicenseSource> gpsProvider;
    private final Provider<LocationSource> bluetoothHandler;
    private final Provider<RxLocationSource> connectionState;
    private final Provider<GpsEnableRequester> sensorHub;
    private final Provider<AdvertisementService> adManager;
    private final Provider<LocationProvider> licenseChecker;
    /**
     * NotificationManager here, and Vibrator further down, are Android platform service types.
     * Their providers are stored and forwarded exactly like the app's own service providers.
     */
    private final Provider<NotificationManager> notificationManager;
    private final Provider<StoreService> analyticsTracker;
    private final Provider<EniroSearch> eniroSearchClient;
    private final Provider<SearchMarker> weatherService;
    private final Provider<SearchSource> accountManager;
    private final Provider<Navigator> preferenceStore;
    private final Provider<PremiumManager> unitFormatter;
    private final Provider<Environment2> billingClient;
    private final Provider<ProbeTask> trafficAlertProvider;
    private final Provider<AssetSource> cloudSync;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<ClientFactory> themeManager;
    private final Provider<NumberFormatter> contactsProvider;
    private final Provider<BillingClient> locationPermissions;
    private final Provider<ServiceUrls> parkingService;
    private final Provider<ExtensionFilesManager> fileStorage;
    private final Provider<LicensingApiRx> vehicleProfile;
    private final Provider<Vibrator> vibrator;
    private final Provider<ActivityLauncher> alertSounds;
    private final Provider<ReportService> dataUsageMonitor;
    private final Provider<FontService> sessionTimer;
    private final Provider<RenderController> routeHistory;
    private final Provider<LocationLog> offlineMaps;
    private final Provider<DeviceIdProvider> voiceCommands;
    private final Provider<LocaleProvider> mapTileCache;
    private final Provider<LocatorService> settingsSync;
    private final Provider<UpdatesService> updateChecker;
    /**
     * This is the last field and the last parameter. The AutomotiveIllustrations value it yields
     * ends up in the fragment's injectedViewModelFactory member.
     */
    private final Provider<AutomotiveIllustrations> automotiveLayout;

    /**
     * The constructor is private, so instances come only from create. Parameters mirror the fields
     * one for one and in the same order. Each of the sixty Provider parameters has a different
     * type argument, and generic types are invariant. Passing two of them in swapped positions
     * therefore fails to compile instead of silently crossing the wiring.
     */
    private AutomotiveRoutePlannerFragmentMembersInjector(Provider<ResourceReader> appSettings, Provider<ScreenConfig> appConfig, Provider<AppSettings> appPreferences, Provider<PreferenceGroups> featureFlags, Provider<TrackingService> connectivityMonitor, Provider<GestureHandler> routeRepository, Provider<RxDetailsSource> locationTracker, Provider<GeocodingService> routeCalculator, Provider<CameraMapController> navigationSession, Provider<CameraModeSet> routeEventDispatcher, Provider<PlaceSelector> networkStatus, Provider<FragmentNavigator> fragmentNavigator, Provider<AppBootManager> startupState, Provider<NetworkMonitor> audioService, Provider<FavoritesService> mapOverlayManager, Provider<HistoryStore> poiSearchService, Provider<SessionService> voiceGuidance, Provider<InstallationManager> trafficService, Provider<SearchService> speedCameraAlerts, Provider<StartupFlowController> startupFlow, Provider<RoutingView> favoritesStore, Provider<DialogManager> fragmentLifecycle, Provider<SpeechService> downloadManager, Provider<VoiceRepository> mapDataStore, Provider<AlertRepository> routeStorage, Provider<TrafficLayer> compassSensor, Provider<TrafficLicenseSource> gpsProvider, Provider<LocationSource> bluetoothHandler, Provider<RxLocationSource> connectionState, Provider<GpsEnableRequester> sensorHub, Provider<AdvertisementService> adManager, Provider<LocationProvider> licenseChecker, Provider<NotificationManager> notificationManager, Provider<StoreService> analyticsTracker, Provider<EniroSearch> eniroSearchClient, Provider<SearchMarker> weatherService, Provider<SearchSource> accountManager, Provider<Navigator> preferenceStore, Provider<PremiumManager> unitFormatter, Provider<Environment2> billingClient, Provider<ProbeTask> trafficAlertProvider, Provider<AssetSource> cloudSync, Provider<ImageLoader> imageLoader, Provider<ClientFactory> themeManager, Provider<NumberFormatter> contactsProvider, Provider<BillingClient> locationPermissions, Provider<ServiceUrls> parkingService, Provider<ExtensionFilesManager> fileStorage, Provider<LicensingApiRx> vehicleProfile, Provider<Vibrator> vibrator, Provider<ActivityLauncher> alertSounds, Provider<ReportService> dataUsageMonitor, Provider<FontService> sessionTimer, Provider<RenderController> routeHistory, Provider<LocationLog> offlineMaps, Provider<DeviceIdProvider> voiceCommands, Provider<LocaleProvider> mapTileCache, Provider<LocatorService> settingsSync, Provider<UpdatesService> updateChecker, Provider<AutomotiveIllustrations> automotiveLayout) {
        // Java assert statements run only when assertions are enabled for the runtime. With them
        // off, a null provider is stored without complaint. The failure then shows up only in
        // injectMembers, for instance as a NullPointerException at connectivityMonitor.get() if
        // that field were null.
        assert appSettings != null;
        this.appSettings = appSettings;
        assert appConfig != null;
        this.appConfig = appConfig;
        assert appPreferences != null;
        this.appPreferences = appPreferences;
        assert featureFlags != null;
        this.featureFlags = featureFlags;
        assert connectivityMonitor != null;
        this.connectivityMonitor = connectivityMonitor;
        assert routeRepository != null;
        this.routeRepository = routeRepository;
        assert locationTracker != null;
        this.locationTracker = locationTracker;
        assert routeCalculator != null;
        this.routeCalculator = routeCalculator;
        assert navigationSession != null;
        this.navigationSession = navigationSession;
        assert routeEventDispatcher != null;
        this.routeEventDispatcher = routeEventDispatcher;
        assert networkStatus != null;
        this.networkStatus = networkStatus;
        assert fragmentNavigator != null;
        this.fragmentNavigator = fragmentNavigator;
        assert startupState != null;
        this.startupState = startupState;
        assert audioService != null;
        this.audioService = audioService;
        assert mapOverlayManager != null;
        this.mapOverlayManager = mapOverlayManager;
        assert poiSearchService != null;
        this.poiSearchService = poiSearchService;
        assert voiceGuidance != null;
        this.voiceGuidance = voiceGuidance;
        assert trafficService != null;
        this.trafficService = trafficService;
        assert speedCameraAlerts != null;
        this.speedCameraAlerts = speedCameraAlerts;
        assert startupFlow != null;
        this.startupFlow = startupFlow;
        assert favoritesStore != null;
        this.favoritesStore = favoritesStore;
        assert fragmentLifecycle != null;
        this.fragmentLifecycle = fragmentLifecycle;
        assert downloadManager != null;
        this.downloadManager = downloadManager;
        assert mapDataStore != null;
        this.mapDataStore = mapDataStore;
        assert routeStorage != null;
        this.routeStorage = routeStorage;
        assert compassSensor != null;
        this.compassSensor = compassSensor;
        assert gpsProvider != null;
        this.gpsProvider = gpsProvider;
        assert bluetoothHandler != null;
        this.bluetoothHandler = bluetoothHandler;
        assert connectionState != null;
        this.connectionState = connectionState;
        assert sensorHub != null;
        this.sensorHub = sensorHub;
        assert adManager != null;
        this.adManager = adManager;
        assert licenseChecker != null;
        this.licenseChecker = licenseChecker;
        assert notificationManager != null;
        this.notificationManager = notificationManager;
        assert analyticsTracker != null;
        this.analyticsTracker = analyticsTracker;
        assert eniroSearchClient != null;
        this.eniroSearchClient = eniroSearchClient;
        assert weatherService != null;
        this.weatherService = weatherService;
        assert accountManager != null;
        this.accountManager = accountManager;
        assert preferenceStore != null;
        this.preferenceStore = preferenceStore;
        assert unitFormatter != null;
        this.unitFormatter = unitFormatter;
        assert billingClient != null;
        this.billingClient = billingClient;
        assert trafficAlertProvider != null;
        this.trafficAlertProvider = trafficAlertProvider;
        assert cloudSync != null;
        this.cloudSync = cloudSync;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert themeManager != null;
        this.themeManager = themeManager;
        assert contactsProvider != null;
        this.contactsProvider = contactsProvider;
        assert locationPermissions != null;
        this.locationPermissions = locationPermissions;
        assert parkingService != null;
        this.parkingService = parkingService;
        assert fileStorage != null;
        this.fileStorage = fileStorage;
        assert vehicleProfile != null;
        this.vehicleProfile = vehicleProfile;
        assert vibrator != null;
        this.vibrator = vibrator;
        assert alertSounds != null;
        this.alertSounds = alertSounds;
        assert dataUsageMonitor != null;
        this.dataUsageMonitor = dataUsageMonitor;
        assert sessionTimer != null;
        this.sessionTimer = sessionTimer;
        assert routeHistory != null;
        this.routeHistory = routeHistory;
        assert offlineMaps != null;
        this.offlineMaps = offlineMaps;
        assert voiceCommands != null;
        this.voiceCommands = voiceCommands;
        assert mapTileCache != null;
        this.mapTileCache = mapTileCache;
        assert settingsSync != null;
        this.settingsSync = settingsSync;
        assert updateChecker != null;
        this.updateChecker = updateChecker;
        // With assertions on, the checks run in parameter order, so the first null among the sixty
        // is the one reported. Construction stops with an AssertionError before any later field is
        // assigned, and no injector is returned.
        assert automotiveLayout != null;
        this.automotiveLayout = automotiveLayout;
    }

    /**
     * Fills the injected members of a fragment that has already been constructed, so it must run
     * before the fragment uses any of them. Nothing here prevents a second call. A repeat would
     * call get() again for the two directly assigned members and hand every other provider to its
     * helper again.
     */
    @Override
    public void injectMembers(AutomotiveRoutePlannerFragment instance) {
        // A null fragment fails at once with a NullPointerException carrying this message. This
        // happens before any provider is touched, so no get() call or helper side effect occurs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Steps run strictly from top to bottom. If a provider's get() or a helper throws partway,
        // the members set above stay set and the statements below never run, leaving the fragment
        // partly injected. The exception propagates to whoever called injectMembers.
        FragmentInjector.injectResourceReader(instance, appSettings);
        FragmentInjector.injectScreenConfig(instance, appConfig);
        FragmentInjector.injectAppSettings(instance, appPreferences);
        FragmentInjector.injectPreferenceGroups(instance, featureFlags);
        // This is one of only two direct field writes in this method. It requires the fragment's
        // trackingService member to be non-private and visible from this package, and to accept a
        // TrackingService. Moving the fragment or narrowing that member's access breaks
        // compilation here.
        instance.trackingService = connectivityMonitor.get();
        // Helpers receive the Provider object itself rather than a resolved value. Whether get()
        // is called, and when, is decided inside FragmentInjector, not in this method.
        FragmentInjector.injectGestureHandler(instance, routeRepository);
        FragmentInjector.injectRxDetailsSource(instance, locationTracker);
        FragmentInjector.injectGeocodingService(instance, routeCalculator);
        // This call passes the CameraMapController provider held in navigationSession. For each
        // helper call, the argument's generic type is what determines what is handed over.
        FragmentInjector.injectAnalyticsTracker(instance, navigationSession);
        FragmentInjector.injectCameraModeSet(instance, routeEventDispatcher);
        FragmentInjector.injectPlaceSelector(instance, networkStatus);
        // This call receives the FragmentNavigator provider, whose field name and type match.
        FragmentInjector.injectNFragmentManager(instance, fragmentNavigator);
        FragmentInjector.injectAppBootManager(instance, startupState);
        FragmentInjector.injectNetworkMonitor(instance, audioService);
        FragmentInjector.injectFavoritesService(instance, mapOverlayManager);
        FragmentInjector.injectHistoryStore(instance, poiSearchService);
        FragmentInjector.injectSessionService(instance, voiceGuidance);
        FragmentInjector.injectInstallationManager(instance, trafficService);
        FragmentInjector.injectSearchService(instance, speedCameraAlerts);
        FragmentInjector.injectStartupFlowController(instance, startupFlow);
        FragmentInjector.injectRoutingView(instance, favoritesStore);
        // From here through injectIsPhone, the helper names do not spell out the types they
        // receive. In order, the providers passed are DialogManager, SpeechService,
        // VoiceRepository, AlertRepository, TrafficLayer, TrafficLicenseSource, LocationSource,
        // RxLocationSource, GpsEnableRequester and AdvertisementService.
        FragmentInjector.injectBackPressHandler(instance, fragmentLifecycle);
        FragmentInjector.injectBindToLifecycle(instance, downloadManager);
        FragmentInjector.injectApplySchedulers(instance, mapDataStore);
        FragmentInjector.injectApplySchedulersCompat(instance, routeStorage);
        FragmentInjector.injectApplySchedulersRx(instance, compassSensor);
        FragmentInjector.injectApplySchedulersWithLifecycle(instance, gpsProvider);
        FragmentInjector.injectApplyRxSchedulers(instance, bluetoothHandler);
        FragmentInjector.injectApplyTransformers(instance, connectionState);
        FragmentInjector.injectGetMenuResId(instance, sensorHub);
        FragmentInjector.injectIsPhone(instance, adManager);
        // This call receives the LocationProvider provider stored in the field licenseChecker.
        FragmentInjector.injectLocationProvider(instance, licenseChecker);
        // The NotificationManager provider is forwarded unresolved like the rest. This class never
        // asks the platform for the service itself.
        FragmentInjector.injectNotificationManager(instance, notificationManager);
        FragmentInjector.injectStoreService(instance, analyticsTracker);
        FragmentInjector.injectEniroSearch(instance, eniroSearchClient);
        FragmentInjector.injectSearchMarker(instance, weatherService);
        FragmentInjector.injectSearchSource(instance, accountManager);
        // The Navigator provider held in preferenceStore feeds this call, and the PremiumManager
        // provider held in unitFormatter feeds the next. Keep those pairings if any fields are
        // renamed.
        FragmentInjector.injectDialogController(instance, preferenceStore);
        FragmentInjector.injectPremiumManager(instance, unitFormatter);
        // The field billingClient carries Environment2. The BillingClient provider travels in
        // locationPermissions to injectBillingClient a few lines below.
        FragmentInjector.injectEnvironment(instance, billingClient);
        // ProbeTask, AssetSource, ImageLoader and ClientFactory follow, each taken from the field
        // whose constructor position matches its type.
        FragmentInjector.injectProbeTask(instance, trafficAlertProvider);
        FragmentInjector.injectAssetSource(instance, cloudSync);
        FragmentInjector.injectImageLoader(instance, imageLoader);
        FragmentInjector.injectClientFactory(instance, themeManager);
        // The NumberFormatter provider comes from contactsProvider, and the ServiceUrls provider
        // two lines down comes from parkingService.
        FragmentInjector.injectNumberFormatter(instance, contactsProvider);
        FragmentInjector.injectBillingClient(instance, locationPermissions);
        FragmentInjector.injectServiceUrls(instance, parkingService);
        FragmentInjector.injectExtensionFilesManager(instance, fileStorage);
        // The LicensingApiRx provider, held in vehicleProfile, goes to injectLicensingApi.
        FragmentInjector.injectLicensingApi(instance, vehicleProfile);
        // Vibrator is the other Android platform service type here, and it is also passed as an
        // unresolved provider.
        FragmentInjector.injectVibrator(instance, vibrator);
        FragmentInjector.injectActivityLauncher(instance, alertSounds);
        // ReportService, FontService, RenderController, LocationLog, DeviceIdProvider and
        // LocaleProvider follow in constructor order. They are taken from dataUsageMonitor,
        // sessionTimer, routeHistory, offlineMaps, voiceCommands and mapTileCache respectively.
        FragmentInjector.injectReportService(instance, dataUsageMonitor);
        FragmentInjector.injectFontService(instance, sessionTimer);
        FragmentInjector.injectRenderController(instance, routeHistory);
        FragmentInjector.injectLocationLog(instance, offlineMaps);
        FragmentInjector.injectDeviceIdProvider(instance, voiceCommands);
        FragmentInjector.injectLocaleProvider(instance, mapTileCache);
        FragmentInjector.injectLocatorService(instance, settingsSync);
        // This is the last of the fifty-eight helper calls. If it or any earlier step throws,
        // injectedViewModelFactory is never assigned for this fragment.
        FragmentInjector.injectUpdatesService(instance, updateChecker);
        // This is the last member, assigned directly like trackingService. Anything run from an
        // earlier provider or helper call in this method still sees this member as it was before
        // the call.
        instance.injectedViewModelFactory = automotiveLayout.get();
    }

    /**
     * This static factory is the way in from outside, since the constructor is private. It
     * forwards all sixty providers unchanged and in the same order, so the constructor's asserts
     * are the only null checks they get.
     */
    public static MembersInjector<AutomotiveRoutePlannerFragment> create(Provider<ResourceReader> appSettings, Provider<ScreenConfig> appConfig, Provider<AppSettings> appPreferences, Provider<PreferenceGroups> featureFlags, Provider<TrackingService> connectivityMonitor, Provider<GestureHandler> routeRepository, Provider<RxDetailsSource> locationTracker, Provider<GeocodingService> routeCalculator, Provider<CameraMapController> navigationSession, Provider<CameraModeSet> routeEventDispatcher, Provider<PlaceSelector> networkStatus, Provider<FragmentNavigator> fragmentNavigator, Provider<AppBootManager> startupState, Provider<NetworkMonitor> audioService, Provider<FavoritesService> mapOverlayManager, Provider<HistoryStore> poiSearchService, Provider<SessionService> voiceGuidance, Provider<InstallationManager> trafficService, Provider<SearchService> speedCameraAlerts, Provider<StartupFlowController> startupFlow, Provider<RoutingView> favoritesStore, Provider<DialogManager> fragmentLifecycle, Provider<SpeechService> downloadManager, Provider<VoiceRepository> mapDataStore, Provider<AlertRepository> routeStorage, Provider<TrafficLayer> compassSensor, Provider<TrafficLicenseSource> gpsProvider, Provider<LocationSource> bluetoothHandler, Provider<RxLocationSource> connectionState, Provider<GpsEnableRequester> sensorHub, Provider<AdvertisementService> adManager, Provider<LocationProvider> licenseChecker, Provider<NotificationManager> notificationManager, Provider<StoreService> analyticsTracker, Provider<EniroSearch> eniroSearchClient, Provider<SearchMarker> weatherService, Provider<SearchSource> accountManager, Provider<Navigator> preferenceStore, Provider<PremiumManager> unitFormatter, Provider<Environment2> billingClient, Provider<ProbeTask> trafficAlertProvider, Provider<AssetSource> cloudSync, Provider<ImageLoader> imageLoader, Provider<ClientFactory> themeManager, Provider<NumberFormatter> contactsProvider, Provider<BillingClient> locationPermissions, Provider<ServiceUrls> parkingService, Provider<ExtensionFilesManager> fileStorage, Provider<LicensingApiRx> vehicleProfile, Provider<Vibrator> vibrator, Provider<ActivityLauncher> alertSounds, Provider<ReportService> dataUsageMonitor, Provider<FontService> sessionTimer, Provider<RenderController> routeHistory, Provider<LocationLog> offlineMaps, Provider<DeviceIdProvider> voiceCommands, Provider<LocaleProvider> mapTileCache, Provider<LocatorService> settingsSync, Provider<UpdatesService> updateChecker, Provider<AutomotiveIllustrations> automotiveLayout) {
        // Every call builds a new injector and nothing is cached. A caller that wants to share one
        // injector must keep the returned object.
        return new AutomotiveRoutePlannerFragmentMembersInjector(appSettings, appConfig, appPreferences, featureFlags, connectivityMonitor, routeRepository, locationTracker, routeCalculator, navigationSession, routeEventDispatcher, networkStatus, fragmentNavigator, startupState, audioService, mapOverlayManager, poiSearchService, voiceGuidance, trafficService, speedCameraAlerts, startupFlow, favoritesStore, fragmentLifecycle, downloadManager, mapDataStore, routeStorage, compassSensor, gpsProvider, bluetoothHandler, connectionState, sensorHub, adManager, licenseChecker, notificationManager, analyticsTracker, eniroSearchClient, weatherService, accountManager, preferenceStore, unitFormatter, billingClient, trafficAlertProvider, cloudSync, imageLoader, themeManager, contactsProvider, locationPermissions, parkingService, fileStorage, vehicleProfile, vibrator, alertSounds, dataUsageMonitor, sessionTimer, routeHistory, offlineMaps, voiceCommands, mapTileCache, settingsSync, updateChecker, automotiveLayout);
    }
}
