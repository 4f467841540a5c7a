/*
 * Fills the dependency members of an AutomotiveActivationRequiredFragment through Dagger's
 * MembersInjector interface. The static create method takes sixty javax.inject Provider objects,
 * and the private constructor checks each one with assert and stores it in a matching final field.
 * injectMembers later copies them onto a given fragment in constructor parameter order.
 * Fifty-eight providers are passed as they are to static FragmentInjector methods, while
 * trackingService and automotiveIllustrations are resolved with get() and assigned straight to
 * fragment fields. The injector keeps no per-fragment state, so one instance can serve any number
 * of injectMembers calls, each on a non-null fragment.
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
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds one Provider per injectable dependency of the fragment rather than the dependencies
 * themselves, so building the injector creates no service: values are produced only when get() is
 * called on a provider. The type parameter ties injectMembers to
 * AutomotiveActivationRequiredFragment. That class is used without an import, so it is in this
 * same package, which is what lets injectMembers write its fields directly.
 */
public final class AutomotiveActivationRequiredFragmentMembersInjector implements MembersInjector<AutomotiveActivationRequiredFragment> {
    /**
     * Fields are declared in a different order from the constructor parameters. Every one is final
     * and assigned exactly once in the constructor, so their declaration order has no effect on
     * behaviour. Each field name matches the parameter that feeds it, except cameraModeSet and
     * automotiveIllustrations, whose parameters carry a trailing underscore.
     */
    private final Provider<ActivityLauncher> activityLauncher;

    private final Provider<AdvertisementService> advertisementService;

    private final Provider<AlertRepository> alertRepository;

    private final Provider<AppBootManager> appBootManager;

    private final Provider<AppSettings> appSettings;

    private final Provider<AssetSource> assetSource;

    /**
     * Unlike most fields, this provider is never handed to FragmentInjector. injectMembers calls
     * get() on it and writes the result directly into the fragment as the very last step.
     */
    private final Provider<AutomotiveIllustrations> automotiveIllustrations;

    private final Provider<BillingClient> billingClient;

    private final Provider<CameraMapController> cameraMapController;

    private final Provider<CameraModeSet> cameraModeSet;

    private final Provider<ClientFactory> clientFactory;

    private final Provider<DeviceIdProvider> deviceIdProvider;

    private final Provider<DialogManager> dialogManager;

    private final Provider<Environment2> environment2;

    private final Provider<EniroSearch> eniroSearch;

    private final Provider<ExtensionFilesManager> extensionFilesManager;

    private final Provider<FavoritesService> favoritesService;

    /**
     * FontService has no import, so its full package name is written here and in both parameter
     * lists. A change to its package has to be made in all three places.
     */
    private final Provider<com.sysator.common.services.engine.FontService> fontService;

    private final Provider<FragmentNavigator> fragmentNavigator;

    private final Provider<GeocodingService> geocodingService;

    private final Provider<GestureHandler> gestureHandler;

    private final Provider<GpsEnableRequester> gpsEnableRequester;

    private final Provider<HistoryStore> historyStore;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<InstallationManager> installationManager;

    private final Provider<LicensingApiRx> licensingApiRx;

    private final Provider<LocaleProvider> localeProvider;

    private final Provider<LocationLog> locationLog;

    private final Provider<LocationProvider> locationProvider;

    private final Provider<LocationSource> locationSource;

    private final Provider<LocatorService> locatorService;

    private final Provider<Navigator> navigator;

    private final Provider<NetworkMonitor> networkMonitor;

    /**
     * NotificationManager, and Vibrator further down, are Android framework types. They reach the
     * fragment through providers and FragmentInjector exactly like the application's own services.
     */
    private final Provider<NotificationManager> notificationManager;

    private final Provider<NumberFormatter> numberFormatter;

    private final Provider<PlaceSelector> placeSelector;

    private final Provider<PreferenceGroups> preferenceGroups;

    private final Provider<PremiumManager> premiumManager;

    private final Provider<ProbeTask> probeTask;

    private final Provider<ReportService> reportService;

    private final Provider<RenderController> renderController;

    private final Provider<ResourceReader> resourceReader;

    private final Provider<RoutingView> routingView;

    private final Provider<RxDetailsSource> rxDetailsSource;

    private final Provider<RxLocationSource> rxLocationSource;

    private final Provider<ScreenConfig> screenConfig;

    private final Provider<SearchMarker> searchMarker;

    private final Provider<SearchService> searchService;

    private final Provider<SearchSource> searchSource;

    private final Provider<ServiceUrls> serviceUrls;

    private final Provider<SessionService> sessionService;

    private final Provider<StartupFlowController> startupFlowController;

    private final Provider<StoreService> storeService;

    private final Provider<SpeechService> speechService;

    /**
     * Resolved with get() during injectMembers instead of being forwarded as a provider.
     */
    private final Provider<TrackingService> trackingService;

    private final Provider<TrafficLayer> trafficLayer;

    private final Provider<TrafficLicenseSource> trafficLicenseSource;

    private final Provider<UpdatesService> updatesService;

    private final Provider<VoiceRepository> voiceRepository;

    private final Provider<Vibrator> vibrator;

    /**
     * Private, so instances come only from create. Parameters arrive in the same order that
     * injectMembers later follows, which differs from the field declaration order. Every parameter
     * has its own Provider type argument, so two arguments given in swapped positions fail to
     * compile rather than silently feeding the wrong fields.
     */
    private AutomotiveActivationRequiredFragmentMembersInjector(Provider<ResourceReader> resourceReader,
            Provider<ScreenConfig> screenConfig,
            Provider<AppSettings> appSettings,
            Provider<PreferenceGroups> preferenceGroups,
            Provider<TrackingService> trackingService,
            Provider<GestureHandler> gestureHandler,
            Provider<RxDetailsSource> rxDetailsSource,
            Provider<GeocodingService> geocodingService,
            Provider<CameraMapController> cameraMapController,
            Provider<CameraModeSet> cameraModeSet_,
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
            Provider<Environment2> environment2,
            Provider<ProbeTask> probeTask,
            Provider<AssetSource> assetSource,
            Provider<ImageLoader> imageLoader,
            Provider<ClientFactory> clientFactory,
            Provider<NumberFormatter> numberFormatter,
            Provider<BillingClient> billingClient,
            Provider<ServiceUrls> serviceUrls,
            Provider<ExtensionFilesManager> extensionFilesManager,
            Provider<LicensingApiRx> licensingApiRx,
            Provider<Vibrator> vibrator,
            Provider<ActivityLauncher> activityLauncher,
            Provider<ReportService> reportService,
            Provider<com.sysator.common.services.engine.FontService> fontService,
            Provider<RenderController> renderController,
            Provider<LocationLog> locationLog,
            Provider<DeviceIdProvider> deviceIdProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<LocatorService> locatorService,
            Provider<UpdatesService> updatesService,
            Provider<AutomotiveIllustrations> automotiveIllustrations_) {
        // Each parameter is checked for null just before it is stored. Java assert statements run
        // only when assertions are enabled for the process. With them off, a null provider is
        // stored as is; for trackingService and automotiveIllustrations, that shows up only later,
        // as a NullPointerException when injectMembers calls get() on it.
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
        assert gestureHandler != null;
        this.gestureHandler = gestureHandler;
        assert rxDetailsSource != null;
        this.rxDetailsSource = rxDetailsSource;
        assert geocodingService != null;
        this.geocodingService = geocodingService;
        assert cameraMapController != null;
        this.cameraMapController = cameraMapController;
        // The underscore appears only on the parameter. The stored field is cameraModeSet, and
        // create uses the same underscored parameter name, so all three spellings must be kept in
        // step when renaming.
        assert cameraModeSet_ != null;
        this.cameraModeSet = cameraModeSet_;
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
        assert environment2 != null;
        this.environment2 = environment2;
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
        // Last check and assignment, matching the last parameter. As with cameraModeSet, the
        // parameter name carries an underscore that the field does not.
        assert automotiveIllustrations_ != null;
        this.automotiveIllustrations = automotiveIllustrations_;
    }

    /**
     * The only way to obtain an instance, since the constructor is private. It returns the
     * interface type, so callers depend only on injectMembers. Nothing is resolved or cached here:
     * the providers are forwarded unchanged, so two calls with the same providers yield two
     * separate injectors that behave identically.
     */
    public static MembersInjector<AutomotiveActivationRequiredFragment> create(
            Provider<ResourceReader> resourceReader,
            Provider<ScreenConfig> screenConfig,
            Provider<AppSettings> appSettings,
            Provider<PreferenceGroups> preferenceGroups,
            Provider<TrackingService> trackingService,
            Provider<GestureHandler> gestureHandler,
            Provider<RxDetailsSource> rxDetailsSource,
            Provider<GeocodingService> geocodingService,
            Provider<CameraMapController> cameraMapController,
            Provider<CameraModeSet> cameraModeSet_,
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
            Provider<Environment2> environment2,
            Provider<ProbeTask> probeTask,
            Provider<AssetSource> assetSource,
            Provider<ImageLoader> imageLoader,
            Provider<ClientFactory> clientFactory,
            Provider<NumberFormatter> numberFormatter,
            Provider<BillingClient> billingClient,
            Provider<ServiceUrls> serviceUrls,
            Provider<ExtensionFilesManager> extensionFilesManager,
            Provider<LicensingApiRx> licensingApiRx,
            Provider<Vibrator> vibrator,
            Provider<ActivityLauncher> activityLauncher,
            Provider<ReportService> reportService,
            Provider<com.sysator.common.services.engine.FontService> fontService,
            Provider<RenderController> renderController,
            Provider<LocationLog> locationLog,
            Provider<DeviceIdProvider> deviceIdProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<LocatorService> locatorService,
            Provider<UpdatesService> updatesService,
            Provider<AutomotiveIllustrations> automotiveIllustrations_) {
        // Arguments are passed positionally, in exactly the constructor's parameter order. Adding
        // a dependency means inserting it at matching positions in create's parameters, this
        // argument list and the constructor's parameters, then adding a field, its assert and
        // assignment, and one injection step.
        return new AutomotiveActivationRequiredFragmentMembersInjector(resourceReader, screenConfig, appSettings, preferenceGroups, trackingService, gestureHandler, rxDetailsSource, geocodingService, cameraMapController, cameraModeSet_, placeSelector, fragmentNavigator, appBootManager, networkMonitor, favoritesService, historyStore, sessionService, installationManager, searchService, startupFlowController, routingView, dialogManager, speechService, voiceRepository, alertRepository, trafficLayer, trafficLicenseSource, locationSource, rxLocationSource, gpsEnableRequester, advertisementService, locationProvider, notificationManager, storeService, eniroSearch, searchMarker, searchSource, navigator, premiumManager, environment2, probeTask, assetSource, imageLoader, clientFactory, numberFormatter, billingClient, serviceUrls, extensionFilesManager, licensingApiRx, vibrator, activityLauncher, reportService, fontService, renderController, locationLog, deviceIdProvider, localeProvider, locatorService, updatesService, automotiveIllustrations_);
    }

    /**
     * Writes every dependency into the given fragment, one step per field, in constructor
     * parameter order. The injector's fields are only read here, so the same instance can inject
     * many fragments. Calling it twice on one fragment repeats every step, and the two directly
     * assigned members then receive the result of a new get() call.
     */
    @Override
    public final void injectMembers(AutomotiveActivationRequiredFragment fragment) {
        // Unlike the constructor's asserts, this check always runs. A null fragment fails at once
        // with this message, before any provider is touched or resolved.
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // These calls hand the Provider object itself, not a resolved value, to a static
        // FragmentInjector method. Each call takes the fragment first and exactly one of this
        // injector's fields second. When get() is called for these members is therefore decided by
        // FragmentInjector, not by this class.
        FragmentInjector.injectResourceReader(fragment, this.resourceReader);
        FragmentInjector.injectScreenConfig(fragment, this.screenConfig);
        FragmentInjector.injectAppSettings(fragment, this.appSettings);
        FragmentInjector.injectPreferenceGroups(fragment, this.preferenceGroups);
        // Unlike its neighbours, this dependency is written straight into the fragment field
        // trackingService, with the value from trackingService.get(). The provider is resolved
        // immediately, once per injection, so a provider that creates new objects gives each
        // fragment its own instance. Writing the field directly requires trackingService to be
        // accessible from this package.
        fragment.trackingService = this.trackingService.get();
        FragmentInjector.injectGestureHandler(fragment, this.gestureHandler);
        FragmentInjector.injectRxDetailsSource(fragment, this.rxDetailsSource);
        FragmentInjector.injectGeocodingService(fragment, this.geocodingService);
        // The pairing of calls to dependencies is fixed by the field passed, not by the method
        // name: injectAnalyticsTracker receives the CameraMapController provider here. When
        // changing a dependency, follow the field argument to find the call that handles it.
        FragmentInjector.injectAnalyticsTracker(fragment, this.cameraMapController);
        FragmentInjector.injectCameraModeSet(fragment, this.cameraModeSet);
        FragmentInjector.injectPlaceSelector(fragment, this.placeSelector);
        FragmentInjector.injectNFragmentManager(fragment, this.fragmentNavigator);
        FragmentInjector.injectAppBootManager(fragment, this.appBootManager);
        FragmentInjector.injectNetworkMonitor(fragment, this.networkMonitor);
        FragmentInjector.injectFavoritesService(fragment, this.favoritesService);
        FragmentInjector.injectHistoryStore(fragment, this.historyStore);
        FragmentInjector.injectSessionService(fragment, this.sessionService);
        FragmentInjector.injectInstallationManager(fragment, this.installationManager);
        FragmentInjector.injectSearchService(fragment, this.searchService);
        FragmentInjector.injectStartupFlowController(fragment, this.startupFlowController);
        FragmentInjector.injectRoutingView(fragment, this.routingView);
        // The same applies to this run of calls, up to injectIsPhone, and to
        // injectDialogController below. Each one receives whichever field appears as its second
        // argument, starting here with dialogManager.
        FragmentInjector.injectBackPressHandler(fragment, this.dialogManager);
        FragmentInjector.injectBindToLifecycle(fragment, this.speechService);
        FragmentInjector.injectApplySchedulers(fragment, this.voiceRepository);
        FragmentInjector.injectApplySchedulersCompat(fragment, this.alertRepository);
        FragmentInjector.injectApplySchedulersRx(fragment, this.trafficLayer);
        FragmentInjector.injectApplySchedulersWithLifecycle(fragment, this.trafficLicenseSource);
        FragmentInjector.injectApplyRxSchedulers(fragment, this.locationSource);
        FragmentInjector.injectApplyTransformers(fragment, this.rxLocationSource);
        FragmentInjector.injectGetMenuResId(fragment, this.gpsEnableRequester);
        FragmentInjector.injectIsPhone(fragment, this.advertisementService);
        FragmentInjector.injectLocationProvider(fragment, this.locationProvider);
        FragmentInjector.injectNotificationManager(fragment, this.notificationManager);
        FragmentInjector.injectStoreService(fragment, this.storeService);
        FragmentInjector.injectEniroSearch(fragment, this.eniroSearch);
        FragmentInjector.injectSearchMarker(fragment, this.searchMarker);
        FragmentInjector.injectSearchSource(fragment, this.searchSource);
        FragmentInjector.injectDialogController(fragment, this.navigator);
        FragmentInjector.injectPremiumManager(fragment, this.premiumManager);
        FragmentInjector.injectEnvironment(fragment, this.environment2);
        FragmentInjector.injectProbeTask(fragment, this.probeTask);
        FragmentInjector.injectAssetSource(fragment, this.assetSource);
        FragmentInjector.injectImageLoader(fragment, this.imageLoader);
        FragmentInjector.injectClientFactory(fragment, this.clientFactory);
        FragmentInjector.injectNumberFormatter(fragment, this.numberFormatter);
        FragmentInjector.injectBillingClient(fragment, this.billingClient);
        FragmentInjector.injectServiceUrls(fragment, this.serviceUrls);
        FragmentInjector.injectExtensionFilesManager(fragment, this.extensionFilesManager);
        FragmentInjector.injectLicensingApi(fragment, this.licensingApiRx);
        FragmentInjector.injectVibrator(fragment, this.vibrator);
        FragmentInjector.injectActivityLauncher(fragment, this.activityLauncher);
        FragmentInjector.injectReportService(fragment, this.reportService);
        // The fully qualified FontService provider takes the same route as the others; only its
        // declaration differs.
        FragmentInjector.injectFontService(fragment, this.fontService);
        FragmentInjector.injectRenderController(fragment, this.renderController);
        FragmentInjector.injectLocationLog(fragment, this.locationLog);
        FragmentInjector.injectDeviceIdProvider(fragment, this.deviceIdProvider);
        FragmentInjector.injectLocaleProvider(fragment, this.localeProvider);
        FragmentInjector.injectLocatorService(fragment, this.locatorService);
        // Last of the fifty-eight FragmentInjector calls, which run from resourceReader to
        // updatesService. trackingService is the only member between them that is written
        // directly.
        FragmentInjector.injectUpdatesService(fragment, this.updatesService);
        // Second and final direct assignment. get() is called on the AutomotiveIllustrations
        // provider at this point, and the result is stored in the fragment's field, so the
        // fragment holds an object rather than a provider. Because it comes last, every
        // FragmentInjector step has already run; if get() throws, all other members are in place
        // and this field keeps its previous value.
        fragment.automotiveIllustrations = this.automotiveIllustrations.get();
    }
}
