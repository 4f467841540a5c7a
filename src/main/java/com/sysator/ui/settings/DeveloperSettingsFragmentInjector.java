/*
 * Fills the dependency fields of a DeveloperSettingsFragment, acting as the Dagger MembersInjector
 * for that fragment type. The static create method takes 60 providers, one for each dependency,
 * and passes them to the private constructor. The constructor asserts that each provider is not
 * null and stores it in a final field. Later, injectMembers takes a fragment, rejects null, and
 * then works through the stored providers in a fixed order. It passes 58 of them to static
 * FragmentInjector helpers, and it resolves the other two itself with get(), writing the results
 * straight into fields of the fragment. The injector holds no per-fragment state, so one instance
 * can fill any number of fragments.
 */
package com.sysator.ui.settings;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.download.InstallationManager;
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
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.endpoints.ServiceUrls;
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
 * Serves DeveloperSettingsFragment only. The class is final and its constructor is private, so
 * every instance comes from create. All 60 fields are final and assigned once in the constructor.
 * After construction the injector never changes, and injectMembers only reads these fields.
 */
public final class DeveloperSettingsFragmentInjector implements MembersInjector<DeveloperSettingsFragment> {
    /**
     * Each field holds a Provider, not a resolved object. The fields, the create parameters, the
     * constructor parameters and its assignments, and the injectMembers steps all follow the same
     * order. Adding a dependency takes a field here, a parameter in both create and the
     * constructor, an assert with its assignment, and one injection step. If any of these is left
     * out, the dependency is never passed on, or the code does not compile.
     */
    private final Provider<ResourceReader> resourceReader;
    private final Provider<ScreenConfig> screenConfig;
    private final Provider<AppSettings> appSettings;
    private final Provider<PreferenceGroups> preferenceGroups;
    /**
     * Unlike 58 of the fields, this provider is never handed to a FragmentInjector helper.
     * injectMembers calls its get() directly and stores the returned object in the fragment's
     * trackingService field.
     */
    private final Provider<TrackingService> trackingService;
    private final Provider<GestureHandler> gestureHandler;
    private final Provider<RxDetailsSource> rxDetailsSource;
    private final Provider<GeocodingService> geocodingService;
    private final Provider<CameraMapController> cameraMapController;
    private final Provider<CameraModeSet> cameraModeSet;
    private final Provider<PlaceSelector> placeSelector;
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
    private final Provider<NotificationManager> notificationManager;
    private final Provider<StoreService> storeService;
    private final Provider<EniroSearch> eniroSearch;
    private final Provider<SearchMarker> searchMarker;
    private final Provider<SearchSource> searchSource;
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
    private final Provider<LicensingApiRx> licensingApiRx;
    private final Provider<Vibrator> vibrator;
    private final Provider<ActivityLauncher> activityLauncher;
    private final Provider<ReportService> reportService;
    private final Provider<FontService> fontService;
    private final Provider<RenderController> renderController;
    private final Provider<LocationLog> locationLog;
    private final Provider<DeviceIdProvider> deviceIdProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<LocatorService> locatorService;
    private final Provider<UpdatesService> updatesService;
    /**
     * Like trackingService, this provider is resolved inside injectMembers itself rather than by a
     * helper. Its get() result goes into the fragment's remoteConfigService field, which is the
     * final injection step.
     */
    private final Provider<ConfigService> configService;

    /**
     * Fills a single fragment. The steps run strictly in the order written and nothing is rolled
     * back. If step 5 (trackingService.get()) throws, the first four dependencies stay set on the
     * fragment and all later ones stay unset. Calling this twice on the same fragment repeats
     * every step. The two directly resolved fields then hold whatever get() returns on the second
     * call, which may or may not be the first object, depending on how those providers are bound.
     */
    @Override
    public final void injectMembers(final DeveloperSettingsFragment instance) {
        // A null fragment is rejected first, with a NullPointerException carrying a fixed message.
        // No provider is touched and no get() runs, so a null call resolves no dependency at all.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            // The FragmentInjector helpers receive the Provider object itself, not a resolved
            // value. When and how get() is called for these dependencies is decided inside those
            // helpers, not in this class. These four run first, before any direct resolution.
            FragmentInjector.injectResourceReader(instance, resourceReader);
            FragmentInjector.injectScreenConfig(instance, screenConfig);
            FragmentInjector.injectAppSettings(instance, appSettings);
            FragmentInjector.injectPreferenceGroups(instance, preferenceGroups);
            // This dependency is resolved here, during injection: get() runs now and its result is
            // assigned directly. That requires the fragment's trackingService field to be
            // reachable from this package, and DeveloperSettingsFragment sits in the same package
            // because it is not imported. Making that field private would stop this line from
            // compiling.
            instance.trackingService = trackingService.get();
            FragmentInjector
                    .injectGestureHandler(instance, gestureHandler);
            FragmentInjector
                    .injectRxDetailsSource(instance, rxDetailsSource);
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
            FragmentInjector
                    .injectSearchService(instance, searchService);
            FragmentInjector.injectStartupFlowController(instance, startupFlowController);
            FragmentInjector.injectRoutingView(instance, routingView);
            FragmentInjector.injectBackPressHandler(instance, dialogManager);
            FragmentInjector
                    .injectSpeechService(instance, speechService);
            FragmentInjector.injectApplySchedulers(instance, voiceRepository);
            FragmentInjector.injectApplySchedulersCompat(instance, alertRepository);
            FragmentInjector.injectApplySchedulersRx(instance, trafficLayer);
            FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficLicenseSource);
            FragmentInjector.injectApplyRxSchedulers(instance, locationSource);
            FragmentInjector.injectApplyTransformers(instance, rxLocationSource);
            FragmentInjector.injectGetMenuResId(instance, gpsEnableRequester);
            FragmentInjector.injectIsPhone(instance, advertisementService);
            FragmentInjector.injectLocationProvider(instance, locationProvider);
            // NotificationManager and Vibrator are Android platform system service types, not app
            // classes. Their providers still arrive through create like every other one and are
            // handed on unchanged to the helpers.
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
            // The helper steps in this run do not depend on each other within this method: each
            // one reads only its own field. Reordering them would still compile. It would,
            // however, change which dependencies are already set on the fragment if an earlier
            // step throws.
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
            // These two are the last helper-based steps. After them, only the direct
            // remoteConfigService assignment remains.
            FragmentInjector
                    .injectLocatorService(instance, locatorService);
            FragmentInjector
                    .injectUpdatesService(instance, updatesService);
            // This is the final step, resolved directly in the same way as trackingService:
            // configService.get() is stored in the fragment's remoteConfigService field. Because
            // it is last, it runs only if all 59 earlier steps finished without throwing. The
            // assignment therefore needs remoteConfigService to be accessible from this package.
            instance.remoteConfigService = configService.get();
        }
    }

    /**
     * This is the only way to obtain the injector from outside, because the constructor is
     * private. The arguments are forwarded by position to the constructor. Every parameter has a
     * distinct Provider type, for example Provider<LocationSource> versus
     * Provider<RxLocationSource>, so swapping two of them fails to compile instead of silently
     * wiring the wrong dependency.
     */
    public static MembersInjector<DeveloperSettingsFragment> create(
            final Provider<ResourceReader> resourceReader,
            final Provider<ScreenConfig> screenConfig,
            final Provider<AppSettings> appSettings,
            final Provider<PreferenceGroups> preferenceGroups,
            final Provider<TrackingService> trackingService,
            final Provider<GestureHandler> gestureHandler,
            final Provider<RxDetailsSource> rxDetailsSource,
            final Provider<GeocodingService> geocodingService,
            final Provider<CameraMapController> cameraMapController,
            final Provider<CameraModeSet> cameraModeSet,
            final Provider<PlaceSelector> placeSelector,
            final Provider<FragmentNavigator> fragmentNavigator,
            final Provider<AppBootManager> appBootManager,
            final Provider<NetworkMonitor> networkMonitor,
            final Provider<FavoritesService> favoritesService,
            final Provider<HistoryStore> historyStore,
            final Provider<SessionService> sessionService,
            final Provider<InstallationManager> installationManager,
            final Provider<SearchService> searchService,
            final Provider<StartupFlowController> startupFlowController,
            final Provider<RoutingView> routingView,
            final Provider<DialogManager> dialogManager,
            final Provider<SpeechService> speechService,
            final Provider<VoiceRepository> voiceRepository,
            final Provider<AlertRepository> alertRepository,
            final Provider<TrafficLayer> trafficLayer,
            final Provider<TrafficLicenseSource> trafficLicenseSource,
            final Provider<LocationSource> locationSource,
            final Provider<RxLocationSource> rxLocationSource,
            final Provider<GpsEnableRequester> gpsEnableRequester,
            final Provider<AdvertisementService> advertisementService,
            final Provider<LocationProvider> locationProvider,
            final Provider<NotificationManager> notificationManager,
            final Provider<StoreService> storeService,
            final Provider<EniroSearch> eniroSearch,
            final Provider<SearchMarker> searchMarker,
            final Provider<SearchSource> searchSource,
            final Provider<Navigator> navigator,
            final Provider<PremiumManager> premiumManager,
            final Provider<Environment2> environment,
            final Provider<ProbeTask> probeTask,
            final Provider<AssetSource> assetSource,
            final Provider<ImageLoader> imageLoader,
            final Provider<ClientFactory> clientFactory,
            final Provider<NumberFormatter> numberFormatter,
            final Provider<BillingClient> billingClient,
            final Provider<ServiceUrls> serviceUrls,
            final Provider<ExtensionFilesManager> extensionFilesManager,
            final Provider<LicensingApiRx> licensingApiRx,
            final Provider<Vibrator> vibrator,
            final Provider<ActivityLauncher> activityLauncher,
            final Provider<ReportService> reportService,
            final Provider<FontService> fontService,
            final Provider<RenderController> renderController,
            final Provider<LocationLog> locationLog,
            final Provider<DeviceIdProvider> deviceIdProvider,
            final Provider<LocaleProvider> localeProvider,
            final Provider<LocatorService> locatorService,
            final Provider<UpdatesService> updatesService,
            final Provider<ConfigService> configService) {
        // Each call builds and returns a new injector, and create keeps no cache. Two calls with
        // the same providers give two separate objects that inject identically, since each only
        // reads its stored providers.
        return new DeveloperSettingsFragmentInjector(resourceReader,
                screenConfig, appSettings, preferenceGroups, trackingService,
                gestureHandler, rxDetailsSource, geocodingService,
                cameraMapController, cameraModeSet, placeSelector,
                fragmentNavigator, appBootManager, networkMonitor,
                favoritesService, historyStore, sessionService,
                installationManager, searchService, startupFlowController,
                routingView, dialogManager, speechService, voiceRepository,
                alertRepository, trafficLayer, trafficLicenseSource,
                locationSource, rxLocationSource, gpsEnableRequester,
                advertisementService, locationProvider, notificationManager,
                storeService, eniroSearch, searchMarker, searchSource,
                navigator, premiumManager, environment, probeTask, assetSource,
                imageLoader, clientFactory, numberFormatter, billingClient,
                serviceUrls, extensionFilesManager, licensingApiRx, vibrator,
                activityLauncher, reportService, fontService, renderController,
                locationLog, deviceIdProvider, localeProvider, locatorService,
                updatesService, configService);
    }

    /**
     * Each parameter is checked with an assert and then stored. Java runs assert statements only
     * when assertions are enabled. With assertions disabled, a null provider is stored silently
     * and causes trouble only later, when injectMembers reaches that dependency.
     */
    private DeveloperSettingsFragmentInjector(final Provider<ResourceReader> resourceReader,
            final Provider<ScreenConfig> screenConfig,
            final Provider<AppSettings> appSettings,
            final Provider<PreferenceGroups> preferenceGroups,
            final Provider<TrackingService> trackingService,
            final Provider<GestureHandler> gestureHandler,
            final Provider<RxDetailsSource> rxDetailsSource,
            final Provider<GeocodingService> geocodingService,
            final Provider<CameraMapController> cameraMapController,
            final Provider<CameraModeSet> cameraModeSet,
            final Provider<PlaceSelector> placeSelector,
            final Provider<FragmentNavigator> fragmentNavigator,
            final Provider<AppBootManager> appBootManager,
            final Provider<NetworkMonitor> networkMonitor,
            final Provider<FavoritesService> favoritesService,
            final Provider<HistoryStore> historyStore,
            final Provider<SessionService> sessionService,
            final Provider<InstallationManager> installationManager,
            final Provider<SearchService> searchService,
            final Provider<StartupFlowController> startupFlowController,
            final Provider<RoutingView> routingView,
            final Provider<DialogManager> dialogManager,
            final Provider<SpeechService> speechService,
            final Provider<VoiceRepository> voiceRepository,
            final Provider<AlertRepository> alertRepository,
            final Provider<TrafficLayer> trafficLayer,
            final Provider<TrafficLicenseSource> trafficLicenseSource,
            final Provider<LocationSource> locationSource,
            final Provider<RxLocationSource> rxLocationSource,
            final Provider<GpsEnableRequester> gpsEnableRequester,
            final Provider<AdvertisementService> advertisementService,
            final Provider<LocationProvider> locationProvider,
            final Provider<NotificationManager> notificationManager,
            final Provider<StoreService> storeService,
            final Provider<EniroSearch> eniroSearch,
            final Provider<SearchMarker> searchMarker,
            final Provider<SearchSource> searchSource,
            final Provider<Navigator> navigator,
            final Provider<PremiumManager> premiumManager,
            final Provider<Environment2> environment,
            final Provider<ProbeTask> probeTask,
            final Provider<AssetSource> assetSource,
            final Provider<ImageLoader> imageLoader,
            final Provider<ClientFactory> clientFactory,
            final Provider<NumberFormatter> numberFormatter,
            final Provider<BillingClient> billingClient,
            final Provider<ServiceUrls> serviceUrls,
            final Provider<ExtensionFilesManager> extensionFilesManager,
            final Provider<LicensingApiRx> licensingApiRx,
            final Provider<Vibrator> vibrator,
            final Provider<ActivityLauncher> activityLauncher,
            final Provider<ReportService> reportService,
            final Provider<FontService> fontService,
            final Provider<RenderController> renderController,
            final Provider<LocationLog> locationLog,
            final Provider<DeviceIdProvider> deviceIdProvider,
            final Provider<LocaleProvider> localeProvider,
            final Provider<LocatorService> locatorService,
            final Provider<UpdatesService> updatesService,
            final Provider<ConfigService> configService) {
        // With assertions enabled, a null argument stops construction here with an AssertionError,
        // so a half-built injector is never returned. The same pattern repeats for each of the 60
        // providers, one assert and one assignment each.
        assert resourceReader != null;
        this.resourceReader = resourceReader;
        assert screenConfig != null;
        this.screenConfig = screenConfig;
        assert appSettings != null;
        this.appSettings = appSettings;
        assert preferenceGroups != null;
        this.preferenceGroups = preferenceGroups;
        // If a null trackingService gets past this assert, it surfaces later as a
        // NullPointerException at trackingService.get() in injectMembers. By then, the first four
        // steps have already run on that fragment.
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
        // The assignments are independent of one another, so their order here has no effect on
        // behaviour. Keeping it aligned with the parameter list makes a missing or duplicated
        // assignment easy to spot. A missing one would also fail to compile, because every final
        // field must be set exactly once.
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
        // This is the last check and assignment. After it, all 60 final fields are set, so the
        // object is complete before create returns it. If a null configService gets past the
        // assert, it fails only at the final step of injectMembers, with a NullPointerException,
        // after every earlier step has already run on the fragment.
        assert configService != null;
        this.configService = configService;
    }
}
