/*
 * Fills the dependency fields of an AutomotiveNearbyParkingFragment that already exists, using
 * sixty Dagger providers behind the MembersInjector interface, so the fragment can be constructed
 * elsewhere and populated afterwards. The static create factory is the only way to obtain an
 * instance, because the constructor is private, and it stores each provider in a final field of
 * the same generic type. injectMembers then goes through those fields in the same fixed order as
 * the constructor parameters. Fifty-eight providers are handed, unresolved, to static helpers on
 * FragmentInjector. The TrackingService and AutomotiveIllustrations providers are resolved here
 * with get() and written straight into the fragment's trackingService and illustrations fields.
 * Apart from the provider references the injector keeps no state, so one instance can serve any
 * number of fragments.
 */
package com.sysator.automotive.ui.navigation;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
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
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.placesearch.SearchMarker;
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
 * Typed on AutomotiveNearbyParkingFragment, so injectMembers accepts that fragment or a subclass,
 * but a subclass receives only these sixty dependencies and nothing declared on the subclass
 * itself.
 */
public final class AutomotiveNearbyParkingFragmentInjector implements MembersInjector<AutomotiveNearbyParkingFragment> {
    /**
     * The generic type, not the field name, identifies which dependency a field carries; this one
     * supplies ResourceReader and is consumed only by injectResourceReader, so trace fields by
     * type when changing the wiring.
     */
    private final Provider<ResourceReader> navigationStateProvider;
    private final Provider<ScreenConfig> settingsProvider;
    private final Provider<AppSettings> mapStateProvider;
    /**
     * Carries the PreferenceGroups provider and feeds injectPreferenceGroups; the field name does
     * not describe the value it holds.
     */
    private final Provider<PreferenceGroups> locationProvider;
    /**
     * Unlike most fields, this TrackingService provider is resolved inside injectMembers rather
     * than passed on, so its get() runs once for every fragment injected.
     */
    private final Provider<TrackingService> routeProvider;
    private final Provider<GestureHandler> cacheProvider;
    private final Provider<RxDetailsSource> sessionProvider;
    private final Provider<GeocodingService> dataStoreProvider;
    /**
     * This CameraMapController provider is what injectAnalyticsTracker receives; keep that pairing
     * if the field or helper is renamed.
     */
    private final Provider<CameraMapController> userProvider;
    private final Provider<CameraModeSet> accountProvider;
    private final Provider<PlaceSelector> permissionsProvider;
    /**
     * The FragmentNavigator provider, consumed by injectNFragmentManager.
     */
    private final Provider<FragmentNavigator> fragmentHelperProvider;
    private final Provider<AppBootManager> startupProvider;
    private final Provider<NetworkMonitor> appContextProvider;
    private final Provider<FavoritesService> imageProvider;
    private final Provider<HistoryStore> networkProvider;
    private final Provider<SessionService> preferencesProvider;
    private final Provider<InstallationManager> clockProvider;
    private final Provider<SearchService> analyticsProvider;
    private final Provider<StartupFlowController> startupFlowProvider;
    private final Provider<RoutingView> eventBusProvider;
    private final Provider<DialogManager> fragmentUiProvider;
    private final Provider<SpeechService> dialogProvider;
    private final Provider<VoiceRepository> searchProvider;
    private final Provider<AlertRepository> adServiceProvider;
    private final Provider<TrafficLayer> vehicleStateProvider;
    private final Provider<TrafficLicenseSource> vehicleSensorProvider;
    private final Provider<LocationSource> gpsProvider;
    private final Provider<RxLocationSource> gpsStatusProvider;
    private final Provider<GpsEnableRequester> connectivityProvider;
    private final Provider<AdvertisementService> advertisementProvider;
    private final Provider<LocationProvider> offlineMapProvider;
    /**
     * NotificationManager here and Vibrator further down are Android platform services, yet they
     * take the same helper path as the app's own services; nothing in this class treats system
     * dependencies differently.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<StoreService> audioProvider;
    private final Provider<EniroSearch> eniroProvider;
    private final Provider<SearchMarker> weatherProvider;
    private final Provider<SearchSource> favoritesProvider;
    /**
     * The Navigator provider, consumed by injectDialogController rather than by a helper named
     * after Navigator.
     */
    private final Provider<Navigator> billingProvider;
    private final Provider<PremiumManager> licenseProvider;
    private final Provider<Environment2> trafficProvider;
    private final Provider<ProbeTask> speedCameraProvider;
    private final Provider<AssetSource> voiceProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ClientFactory> placesProvider;
    private final Provider<NumberFormatter> contentProvider;
    private final Provider<BillingClient> downloadProvider;
    private final Provider<ServiceUrls> fileProvider;
    private final Provider<ExtensionFilesManager> extensionFilesProvider;
    /**
     * The LicensingApiRx provider, consumed by injectLicensingApi.
     */
    private final Provider<LicensingApiRx> telemetryProvider;
    private final Provider<Vibrator> vibratorProvider;
    private final Provider<ActivityLauncher> hapticProvider;
    private final Provider<ReportService> adsConfigProvider;
    private final Provider<FontService> serviceProvider;
    private final Provider<RenderController> serviceHelperProvider;
    private final Provider<LocationLog> reminderProvider;
    private final Provider<DeviceIdProvider> sensorProvider;
    private final Provider<LocaleProvider> contentCacheProvider;
    private final Provider<LocatorService> fleetProvider;
    private final Provider<UpdatesService> updatesProvider;
    /**
     * The second of the two providers resolved directly in injectMembers, and also the last one
     * applied, so illustrations is set only after every helper call before it has returned without
     * throwing.
     */
    private final Provider<AutomotiveIllustrations> automotiveUiProvider;

    /**
     * Calling this twice on the same fragment repeats every step; the two directly set fields then
     * get whatever the providers return from a second get(), which is the same object only if the
     * provider returns a shared instance.
     */
    @Override
    public final void injectMembers(AutomotiveNearbyParkingFragment instance) {
        // The null check runs before any provider or helper is touched, so a null fragment never
        // triggers a get() or a partial injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each helper receives the provider itself, not a resolved instance, so
            // FragmentInjector decides when and how often get() is called for these dependencies.
            FragmentInjector.injectResourceReader(instance, this.navigationStateProvider);
            FragmentInjector.injectScreenConfig(instance, this.settingsProvider);
            FragmentInjector.injectAppSettings(instance, this.mapStateProvider);
            FragmentInjector.injectPreferenceGroups(instance, this.locationProvider);
            // Assigning the field directly from this class needs trackingService to be visible in
            // this package, so making it private would stop this line compiling. If get() throws
            // here, injection stops: the four helper calls above have already been applied and
            // everything below, including illustrations, stays unset.
            instance.trackingService = this.routeProvider.get();
            FragmentInjector.injectGestureHandler(instance, this.cacheProvider);
            FragmentInjector.injectRxDetailsSource(instance, this.sessionProvider);
            FragmentInjector.injectGeocodingService(instance, this.dataStoreProvider);
            // Pairing example: injectAnalyticsTracker receives the CameraMapController provider,
            // so the type passed decides what the fragment gets, whatever the helper is called.
            FragmentInjector.injectAnalyticsTracker(instance, this.userProvider);
            FragmentInjector.injectCameraModeSet(instance, this.accountProvider);
            FragmentInjector.injectPlaceSelector(instance, this.permissionsProvider);
            // injectNFragmentManager is handed the FragmentNavigator provider.
            FragmentInjector.injectNFragmentManager(instance, this.fragmentHelperProvider);
            FragmentInjector.injectAppBootManager(instance, this.startupProvider);
            FragmentInjector.injectNetworkMonitor(instance, this.appContextProvider);
            FragmentInjector.injectFavoritesService(instance, this.imageProvider);
            FragmentInjector.injectHistoryStore(instance, this.networkProvider);
            FragmentInjector.injectSessionService(instance, this.preferencesProvider);
            FragmentInjector.injectInstallationManager(instance, this.clockProvider);
            FragmentInjector.injectSearchService(instance, this.analyticsProvider);
            FragmentInjector.injectStartupFlowController(instance, this.startupFlowProvider);
            FragmentInjector.injectRoutingView(instance, this.eventBusProvider);
            // From here through injectIsPhone the helper names do not mention the types they
            // receive: DialogManager goes to injectBackPressHandler, SpeechService to
            // injectBindToLifecycle, VoiceRepository, AlertRepository, TrafficLayer and
            // TrafficLicenseSource to the four injectApplySchedulers variants, LocationSource to
            // injectApplyRxSchedulers, RxLocationSource to injectApplyTransformers,
            // GpsEnableRequester to injectGetMenuResId and AdvertisementService to injectIsPhone.
            // When moving or replacing one of these lines, keep each provider in the same call.
            FragmentInjector.injectBackPressHandler(instance, this.fragmentUiProvider);
            FragmentInjector.injectBindToLifecycle(instance, this.dialogProvider);
            FragmentInjector.injectApplySchedulers(instance, this.searchProvider);
            FragmentInjector.injectApplySchedulersCompat(instance, this.adServiceProvider);
            FragmentInjector.injectApplySchedulersRx(instance, this.vehicleStateProvider);
            FragmentInjector.injectApplySchedulersWithLifecycle(instance, this.vehicleSensorProvider);
            FragmentInjector.injectApplyRxSchedulers(instance, this.gpsProvider);
            FragmentInjector.injectApplyTransformers(instance, this.gpsStatusProvider);
            FragmentInjector.injectGetMenuResId(instance, this.connectivityProvider);
            FragmentInjector.injectIsPhone(instance, this.advertisementProvider);
            FragmentInjector.injectLocationProvider(instance, this.offlineMapProvider);
            // The platform NotificationManager provider is passed on like any other and never
            // resolved in this class.
            FragmentInjector.injectNotificationManager(instance, this.notificationManagerProvider);
            FragmentInjector.injectStoreService(instance, this.audioProvider);
            FragmentInjector.injectEniroSearch(instance, this.eniroProvider);
            FragmentInjector.injectSearchMarker(instance, this.weatherProvider);
            FragmentInjector.injectSearchSource(instance, this.favoritesProvider);
            // injectDialogController receives the Navigator provider.
            FragmentInjector.injectDialogController(instance, this.billingProvider);
            FragmentInjector.injectPremiumManager(instance, this.licenseProvider);
            FragmentInjector.injectEnvironment(instance, this.trafficProvider);
            FragmentInjector.injectProbeTask(instance, this.speedCameraProvider);
            FragmentInjector.injectAssetSource(instance, this.voiceProvider);
            FragmentInjector.injectImageLoader(instance, this.imageLoaderProvider);
            FragmentInjector.injectClientFactory(instance, this.placesProvider);
            FragmentInjector.injectNumberFormatter(instance, this.contentProvider);
            FragmentInjector.injectBillingClient(instance, this.downloadProvider);
            FragmentInjector.injectServiceUrls(instance, this.fileProvider);
            FragmentInjector.injectExtensionFilesManager(instance, this.extensionFilesProvider);
            // The LicensingApiRx provider goes to injectLicensingApi.
            FragmentInjector.injectLicensingApi(instance, this.telemetryProvider);
            // The platform Vibrator provider follows the same helper path as NotificationManager.
            FragmentInjector.injectVibrator(instance, this.vibratorProvider);
            FragmentInjector.injectActivityLauncher(instance, this.hapticProvider);
            FragmentInjector.injectReportService(instance, this.adsConfigProvider);
            FragmentInjector.injectFontService(instance, this.serviceProvider);
            FragmentInjector.injectRenderController(instance, this.serviceHelperProvider);
            FragmentInjector.injectLocationLog(instance, this.reminderProvider);
            FragmentInjector.injectDeviceIdProvider(instance, this.sensorProvider);
            FragmentInjector.injectLocaleProvider(instance, this.contentCacheProvider);
            FragmentInjector.injectLocatorService(instance, this.fleetProvider);
            // The last helper call; once it returns, every dependency except illustrations has
            // been handed over.
            FragmentInjector.injectUpdatesService(instance, this.updatesProvider);
            // Uses the same direct-field pattern as trackingService, so illustrations must not be
            // private either; as the final step it runs only when every earlier step has
            // succeeded.
            instance.illustrations = this.automotiveUiProvider.get();
        }
    }

    /**
     * Private, so instances come only from create. Position alone maps arguments to fields, and
     * all sixty Provider type arguments are distinct, so swapping any two arguments in a call
     * fails to compile instead of silently miswiring a dependency.
     */
    private AutomotiveNearbyParkingFragmentInjector(Provider<ResourceReader> navigationStateProvider, Provider<ScreenConfig> settingsProvider, Provider<AppSettings> mapStateProvider, Provider<PreferenceGroups> locationProvider, Provider<TrackingService> routeProvider, Provider<GestureHandler> cacheProvider, Provider<RxDetailsSource> sessionProvider, Provider<GeocodingService> dataStoreProvider, Provider<CameraMapController> userProvider, Provider<CameraModeSet> accountProvider, Provider<PlaceSelector> permissionsProvider, Provider<FragmentNavigator> fragmentHelperProvider, Provider<AppBootManager> startupProvider, Provider<NetworkMonitor> appContextProvider, Provider<FavoritesService> imageProvider, Provider<HistoryStore> networkProvider, Provider<SessionService> preferencesProvider, Provider<InstallationManager> clockProvider, Provider<SearchService> analyticsProvider, Provider<StartupFlowController> startupFlowProvider, Provider<RoutingView> eventBusProvider, Provider<DialogManager> fragmentUiProvider, Provider<SpeechService> dialogProvider, Provider<VoiceRepository> searchProvider, Provider<AlertRepository> adServiceProvider, Provider<TrafficLayer> vehicleStateProvider, Provider<TrafficLicenseSource> vehicleSensorProvider, Provider<LocationSource> gpsProvider, Provider<RxLocationSource> gpsStatusProvider, Provider<GpsEnableRequester> connectivityProvider, Provider<AdvertisementService> advertisementProvider, Provider<LocationProvider> offlineMapProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> audioProvider, Provider<EniroSearch> eniroProvider, Provider<SearchMarker> weatherProvider, Provider<SearchSource> favoritesProvider, Provider<Navigator> billingProvider, Provider<PremiumManager> licenseProvider, Provider<Environment2> trafficProvider, Provider<ProbeTask> speedCameraProvider, Provider<AssetSource> voiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> placesProvider, Provider<NumberFormatter> contentProvider, Provider<BillingClient> downloadProvider, Provider<ServiceUrls> fileProvider, Provider<ExtensionFilesManager> extensionFilesProvider, Provider<LicensingApiRx> telemetryProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> hapticProvider, Provider<ReportService> adsConfigProvider, Provider<FontService> serviceProvider, Provider<RenderController> serviceHelperProvider, Provider<LocationLog> reminderProvider, Provider<DeviceIdProvider> sensorProvider, Provider<LocaleProvider> contentCacheProvider, Provider<LocatorService> fleetProvider, Provider<UpdatesService> updatesProvider, Provider<AutomotiveIllustrations> automotiveUiProvider) {
        // assert statements run only when the JVM has assertions enabled. With them off, a null
        // provider is stored without complaint, and for the two providers resolved in this class
        // the failure surfaces later as a NullPointerException at get() inside injectMembers.
        assert (navigationStateProvider != null);
        this.navigationStateProvider = navigationStateProvider;
        assert (settingsProvider != null);
        this.settingsProvider = settingsProvider;
        assert (mapStateProvider != null);
        this.mapStateProvider = mapStateProvider;
        assert (locationProvider != null);
        this.locationProvider = locationProvider;
        assert (routeProvider != null);
        // routeProvider is one of the two providers the injector dereferences itself, so a null
        // stored here only shows up when injectMembers reaches the trackingService step.
        this.routeProvider = routeProvider;
        assert (cacheProvider != null);
        this.cacheProvider = cacheProvider;
        assert (sessionProvider != null);
        this.sessionProvider = sessionProvider;
        assert (dataStoreProvider != null);
        this.dataStoreProvider = dataStoreProvider;
        assert (userProvider != null);
        this.userProvider = userProvider;
        assert (accountProvider != null);
        this.accountProvider = accountProvider;
        assert (permissionsProvider != null);
        this.permissionsProvider = permissionsProvider;
        assert (fragmentHelperProvider != null);
        this.fragmentHelperProvider = fragmentHelperProvider;
        assert (startupProvider != null);
        this.startupProvider = startupProvider;
        assert (appContextProvider != null);
        this.appContextProvider = appContextProvider;
        assert (imageProvider != null);
        this.imageProvider = imageProvider;
        assert (networkProvider != null);
        this.networkProvider = networkProvider;
        assert (preferencesProvider != null);
        this.preferencesProvider = preferencesProvider;
        assert (clockProvider != null);
        this.clockProvider = clockProvider;
        assert (analyticsProvider != null);
        this.analyticsProvider = analyticsProvider;
        assert (startupFlowProvider != null);
        this.startupFlowProvider = startupFlowProvider;
        assert (eventBusProvider != null);
        this.eventBusProvider = eventBusProvider;
        assert (fragmentUiProvider != null);
        this.fragmentUiProvider = fragmentUiProvider;
        assert (dialogProvider != null);
        this.dialogProvider = dialogProvider;
        assert (searchProvider != null);
        this.searchProvider = searchProvider;
        assert (adServiceProvider != null);
        this.adServiceProvider = adServiceProvider;
        assert (vehicleStateProvider != null);
        this.vehicleStateProvider = vehicleStateProvider;
        assert (vehicleSensorProvider != null);
        this.vehicleSensorProvider = vehicleSensorProvider;
        assert (gpsProvider != null);
        this.gpsProvider = gpsProvider;
        assert (gpsStatusProvider != null);
        this.gpsStatusProvider = gpsStatusProvider;
        assert (connectivityProvider != null);
        this.connectivityProvider = connectivityProvider;
        assert (advertisementProvider != null);
        this.advertisementProvider = advertisementProvider;
        assert (offlineMapProvider != null);
        this.offlineMapProvider = offlineMapProvider;
        assert (notificationManagerProvider != null);
        this.notificationManagerProvider = notificationManagerProvider;
        assert (audioProvider != null);
        this.audioProvider = audioProvider;
        assert (eniroProvider != null);
        this.eniroProvider = eniroProvider;
        assert (weatherProvider != null);
        this.weatherProvider = weatherProvider;
        assert (favoritesProvider != null);
        this.favoritesProvider = favoritesProvider;
        assert (billingProvider != null);
        this.billingProvider = billingProvider;
        assert (licenseProvider != null);
        this.licenseProvider = licenseProvider;
        assert (trafficProvider != null);
        this.trafficProvider = trafficProvider;
        assert (speedCameraProvider != null);
        this.speedCameraProvider = speedCameraProvider;
        assert (voiceProvider != null);
        this.voiceProvider = voiceProvider;
        assert (imageLoaderProvider != null);
        this.imageLoaderProvider = imageLoaderProvider;
        assert (placesProvider != null);
        this.placesProvider = placesProvider;
        assert (contentProvider != null);
        this.contentProvider = contentProvider;
        assert (downloadProvider != null);
        this.downloadProvider = downloadProvider;
        assert (fileProvider != null);
        this.fileProvider = fileProvider;
        assert (extensionFilesProvider != null);
        this.extensionFilesProvider = extensionFilesProvider;
        assert (telemetryProvider != null);
        this.telemetryProvider = telemetryProvider;
        assert (vibratorProvider != null);
        // Each assignment stores the reference to the provider it was given, so the provider's own
        // scope still governs the instances the fragment receives.
        this.vibratorProvider = vibratorProvider;
        assert (hapticProvider != null);
        this.hapticProvider = hapticProvider;
        assert (adsConfigProvider != null);
        this.adsConfigProvider = adsConfigProvider;
        assert (serviceProvider != null);
        this.serviceProvider = serviceProvider;
        assert (serviceHelperProvider != null);
        this.serviceHelperProvider = serviceHelperProvider;
        assert (reminderProvider != null);
        this.reminderProvider = reminderProvider;
        assert (sensorProvider != null);
        this.sensorProvider = sensorProvider;
        assert (contentCacheProvider != null);
        this.contentCacheProvider = contentCacheProvider;
        assert (fleetProvider != null);
        this.fleetProvider = fleetProvider;
        assert (updatesProvider != null);
        this.updatesProvider = updatesProvider;
        // The AutomotiveIllustrations provider gets the same unguarded-when-assertions-are-off
        // treatment as the rest, and a null would surface only at the last step of injectMembers.
        assert (automotiveUiProvider != null);
        // Every field is final, so the compiler requires each one to be assigned exactly once in
        // this constructor; adding a dependency means adding a field, a parameter here and in
        // create, an assignment, and a step in injectMembers.
        this.automotiveUiProvider = automotiveUiProvider;
    }

    /**
     * Returns the MembersInjector interface, so callers depend only on injectMembers and never on
     * this class. It does no checking of its own and relies on the constructor's asserts.
     */
    public static MembersInjector<AutomotiveNearbyParkingFragment> create(Provider<ResourceReader> navigationStateProvider, Provider<ScreenConfig> settingsProvider, Provider<AppSettings> mapStateProvider, Provider<PreferenceGroups> locationProvider, Provider<TrackingService> routeProvider, Provider<GestureHandler> cacheProvider, Provider<RxDetailsSource> sessionProvider, Provider<GeocodingService> dataStoreProvider, Provider<CameraMapController> userProvider, Provider<CameraModeSet> accountProvider, Provider<PlaceSelector> permissionsProvider, Provider<FragmentNavigator> fragmentHelperProvider, Provider<AppBootManager> startupProvider, Provider<NetworkMonitor> appContextProvider, Provider<FavoritesService> imageProvider, Provider<HistoryStore> networkProvider, Provider<SessionService> preferencesProvider, Provider<InstallationManager> clockProvider, Provider<SearchService> analyticsProvider, Provider<StartupFlowController> startupFlowProvider, Provider<RoutingView> eventBusProvider, Provider<DialogManager> fragmentUiProvider, Provider<SpeechService> dialogProvider, Provider<VoiceRepository> searchProvider, Provider<AlertRepository> adServiceProvider, Provider<TrafficLayer> vehicleStateProvider, Provider<TrafficLicenseSource> vehicleSensorProvider, Provider<LocationSource> gpsProvider, Provider<RxLocationSource> gpsStatusProvider, Provider<GpsEnableRequester> connectivityProvider, Provider<AdvertisementService> advertisementProvider, Provider<LocationProvider> offlineMapProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> audioProvider, Provider<EniroSearch> eniroProvider, Provider<SearchMarker> weatherProvider, Provider<SearchSource> favoritesProvider, Provider<Navigator> billingProvider, Provider<PremiumManager> licenseProvider, Provider<Environment2> trafficProvider, Provider<ProbeTask> speedCameraProvider, Provider<AssetSource> voiceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> placesProvider, Provider<NumberFormatter> contentProvider, Provider<BillingClient> downloadProvider, Provider<ServiceUrls> fileProvider, Provider<ExtensionFilesManager> extensionFilesProvider, Provider<LicensingApiRx> telemetryProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> hapticProvider, Provider<ReportService> adsConfigProvider, Provider<FontService> serviceProvider, Provider<RenderController> serviceHelperProvider, Provider<LocationLog> reminderProvider, Provider<DeviceIdProvider> sensorProvider, Provider<LocaleProvider> contentCacheProvider, Provider<LocatorService> fleetProvider, Provider<UpdatesService> updatesProvider, Provider<AutomotiveIllustrations> automotiveUiProvider) {
        // Forwards all sixty arguments unchanged and in the same order. Each call builds a new
        // injector, so a caller that wants a single shared injector has to keep the returned
        // object.
        return new AutomotiveNearbyParkingFragmentInjector(navigationStateProvider, settingsProvider, mapStateProvider, locationProvider, routeProvider, cacheProvider, sessionProvider, dataStoreProvider, userProvider, accountProvider, permissionsProvider, fragmentHelperProvider, startupProvider, appContextProvider, imageProvider, networkProvider, preferencesProvider, clockProvider, analyticsProvider, startupFlowProvider, eventBusProvider, fragmentUiProvider, dialogProvider, searchProvider, adServiceProvider, vehicleStateProvider, vehicleSensorProvider, gpsProvider, gpsStatusProvider, connectivityProvider, advertisementProvider, offlineMapProvider, notificationManagerProvider, audioProvider, eniroProvider, weatherProvider, favoritesProvider, billingProvider, licenseProvider, trafficProvider, speedCameraProvider, voiceProvider, imageLoaderProvider, placesProvider, contentProvider, downloadProvider, fileProvider, extensionFilesProvider, telemetryProvider, vibratorProvider, hapticProvider, adsConfigProvider, serviceProvider, serviceHelperProvider, reminderProvider, sensorProvider, contentCacheProvider, fleetProvider, updatesProvider, automotiveUiProvider);
    }
}
