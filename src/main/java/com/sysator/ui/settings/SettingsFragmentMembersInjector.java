/*
 * Builds a Dagger members injector for LegalSettingsFragment that keeps sixty javax.inject
 * Provider objects, one per dependency type, and pushes them into a fragment instance on each
 * injectMembers call. Callers get an injector only through the static create factory, which passes
 * its sixty arguments unchanged to the private constructor, where each is asserted non-null and
 * stored in a final field. injectMembers then goes through the providers in a fixed order: two are
 * resolved here with get() and written straight to fields of the fragment, and the other
 * fifty-eight are handed, with the instance, to static FragmentInjector methods. The injector
 * changes none of its own fields after construction, so repeated injectMembers calls see the same
 * providers.
 */
package com.sysator.ui.settings;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.analytics.TrackingService;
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
 * Implements Dagger's MembersInjector contract for LegalSettingsFragment, whose single method
 * fills an already constructed instance rather than creating one, so the fragment must exist
 * before injectMembers is called.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<LegalSettingsFragment> {

    /**
     * Every field below is a final Provider set once in the constructor. The type argument, not
     * the field name, says which dependency it supplies: the field called coreComponent supplies
     * ResourceReader and is consumed by injectResourceReader. Holding Providers instead of
     * resolved objects defers creation until injectMembers runs, and lets each call get whatever
     * instance the binding's scope dictates.
     */
    private final Provider<ResourceReader> coreComponent;
    private final Provider<ScreenConfig> accountManager;
    private final Provider<AppSettings> settingsManager;
    private final Provider<PreferenceGroups> licenseManager;
    /**
     * Supplies TrackingService. Unlike most fields, it is resolved in this class through get() and
     * assigned to the fragment's trackingService field rather than passed to a FragmentInjector
     * helper.
     */
    private final Provider<TrackingService> userManager;
    private final Provider<GestureHandler> sessionManager;
    private final Provider<RxDetailsSource> networkManager;
    private final Provider<GeocodingService> preferenceManager;
    private final Provider<CameraMapController> routeManager;
    private final Provider<CameraModeSet> mapManager;
    private final Provider<PlaceSelector> contentManager;
    private final Provider<FragmentNavigator> fragmentFactory;
    private final Provider<AppBootManager> startupManager;
    private final Provider<NetworkMonitor> appManager;
    private final Provider<FavoritesService> settingsStore;
    private final Provider<HistoryStore> purchaseManager;
    private final Provider<SessionService> searchManager;
    private final Provider<InstallationManager> trackingManager;
    private final Provider<SearchService> locationManager;
    private final Provider<StartupFlowController> startupFlowController;
    private final Provider<RoutingView> dialogManager;
    private final Provider<DialogManager> fragmentNavigator;
    private final Provider<SpeechService> syncManager;
    private final Provider<VoiceRepository> accountInfo;
    private final Provider<AlertRepository> downloadManager;
    private final Provider<TrafficLayer> cacheManager;
    private final Provider<TrafficLicenseSource> fileManager;
    private final Provider<LocationSource> speedCameraManager;
    private final Provider<RxLocationSource> trafficManager;
    private final Provider<GpsEnableRequester> alertManager;
    private final Provider<AdvertisementService> adManager;
    private final Provider<LocationProvider> billingManager;
    /**
     * NotificationManager and the Vibrator provider further down are Android framework types, yet
     * they arrive through create and are stored exactly like the app's own dependencies.
     */
    private final Provider<NotificationManager> notificationManager;
    private final Provider<StoreService> voiceManager;
    private final Provider<EniroSearch> placesManager;
    private final Provider<SearchMarker> weatherManager;
    private final Provider<SearchSource> reportManager;
    private final Provider<Navigator> analyticsTracker;
    private final Provider<PremiumManager> crashReporter;
    private final Provider<Environment2> updateChecker;
    private final Provider<ProbeTask> compassManager;
    private final Provider<AssetSource> mapStyleManager;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<ClientFactory> dataManager;
    private final Provider<NumberFormatter> poiManager;
    private final Provider<BillingClient> favoritesManager;
    private final Provider<ServiceUrls> audioManager;
    private final Provider<ExtensionFilesManager> extensionFileManager;
    private final Provider<LicensingApiRx> mediaManager;
    private final Provider<Vibrator> vibrator;
    private final Provider<ActivityLauncher> appSettings;
    private final Provider<ReportService> connectivityManager;
    private final Provider<FontService> permissionManager;
    private final Provider<RenderController> languageManager;
    private final Provider<LocationLog> storageManager;
    private final Provider<DeviceIdProvider> sensorManager;
    private final Provider<LocaleProvider> deviceManager;
    private final Provider<LocatorService> batteryManager;
    private final Provider<UpdatesService> updatesManager;
    /**
     * Supplies ConsentGate and, like the TrackingService provider, is resolved directly in
     * injectMembers. It is the last dependency written, so it is assigned only after all
     * fifty-eight helper calls have returned.
     */
    private final Provider<ConsentGate> licenseChecker;

    /**
     * Private so that create is the only entry point; parameters arrive by position in the same
     * order as the fields. Because every parameter has a distinct Provider type argument and Java
     * generics are invariant, passing two of them in swapped positions fails to compile rather
     * than wiring the wrong dependency.
     */
    private SettingsFragmentMembersInjector(Provider<ResourceReader> coreComponent, Provider<ScreenConfig> accountManager, Provider<AppSettings> settingsManager, Provider<PreferenceGroups> licenseManager, Provider<TrackingService> userManager, Provider<GestureHandler> sessionManager, Provider<RxDetailsSource> networkManager, Provider<GeocodingService> preferenceManager, Provider<CameraMapController> routeManager, Provider<CameraModeSet> mapManager, Provider<PlaceSelector> contentManager, Provider<FragmentNavigator> fragmentFactory, Provider<AppBootManager> startupManager, Provider<NetworkMonitor> appManager, Provider<FavoritesService> settingsStore, Provider<HistoryStore> purchaseManager, Provider<SessionService> searchManager, Provider<InstallationManager> trackingManager, Provider<SearchService> locationManager, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> dialogManager, Provider<DialogManager> fragmentNavigator, Provider<SpeechService> syncManager, Provider<VoiceRepository> accountInfo, Provider<AlertRepository> downloadManager, Provider<TrafficLayer> cacheManager, Provider<TrafficLicenseSource> fileManager, Provider<LocationSource> speedCameraManager, Provider<RxLocationSource> trafficManager, Provider<GpsEnableRequester> alertManager, Provider<AdvertisementService> adManager, Provider<LocationProvider> billingManager, Provider<NotificationManager> notificationManager, Provider<StoreService> voiceManager, Provider<EniroSearch> placesManager, Provider<SearchMarker> weatherManager, Provider<SearchSource> reportManager, Provider<Navigator> analyticsTracker, Provider<PremiumManager> crashReporter, Provider<Environment2> updateChecker, Provider<ProbeTask> compassManager, Provider<AssetSource> mapStyleManager, Provider<ImageLoader> imageLoader, Provider<ClientFactory> dataManager, Provider<NumberFormatter> poiManager, Provider<BillingClient> favoritesManager, Provider<ServiceUrls> audioManager, Provider<ExtensionFilesManager> extensionFileManager, Provider<LicensingApiRx> mediaManager, Provider<Vibrator> vibrator, Provider<ActivityLauncher> appSettings, Provider<ReportService> connectivityManager, Provider<FontService> permissionManager, Provider<RenderController> languageManager, Provider<LocationLog> storageManager, Provider<DeviceIdProvider> sensorManager, Provider<LocaleProvider> deviceManager, Provider<LocatorService> batteryManager, Provider<UpdatesService> updatesManager, Provider<ConsentGate> licenseChecker) {
        // Java assert statements run only when assertions are enabled for the runtime. When they
        // are off, a null provider is stored silently and shows up only later, for instance as a
        // NullPointerException when injectMembers calls get() on userManager or licenseChecker.
        // The same assert-then-assign pair repeats for each of the sixty parameters.
        assert(coreComponent != null);
        this.coreComponent = coreComponent;
        assert(accountManager != null);
        this.accountManager = accountManager;
        assert(settingsManager != null);
        this.settingsManager = settingsManager;
        assert(licenseManager != null);
        this.licenseManager = licenseManager;
        assert(userManager != null);
        this.userManager = userManager;
        assert(sessionManager != null);
        this.sessionManager = sessionManager;
        assert(networkManager != null);
        this.networkManager = networkManager;
        assert(preferenceManager != null);
        this.preferenceManager = preferenceManager;
        assert(routeManager != null);
        this.routeManager = routeManager;
        assert(mapManager != null);
        this.mapManager = mapManager;
        assert(contentManager != null);
        this.contentManager = contentManager;
        assert(fragmentFactory != null);
        this.fragmentFactory = fragmentFactory;
        assert(startupManager != null);
        this.startupManager = startupManager;
        assert(appManager != null);
        this.appManager = appManager;
        assert(settingsStore != null);
        this.settingsStore = settingsStore;
        assert(purchaseManager != null);
        this.purchaseManager = purchaseManager;
        assert(searchManager != null);
        this.searchManager = searchManager;
        assert(trackingManager != null);
        this.trackingManager = trackingManager;
        assert(locationManager != null);
        this.locationManager = locationManager;
        assert(startupFlowController != null);
        this.startupFlowController = startupFlowController;
        assert(dialogManager != null);
        this.dialogManager = dialogManager;
        assert(fragmentNavigator != null);
        this.fragmentNavigator = fragmentNavigator;
        assert(syncManager != null);
        this.syncManager = syncManager;
        assert(accountInfo != null);
        this.accountInfo = accountInfo;
        assert(downloadManager != null);
        this.downloadManager = downloadManager;
        assert(cacheManager != null);
        this.cacheManager = cacheManager;
        assert(fileManager != null);
        this.fileManager = fileManager;
        assert(speedCameraManager != null);
        this.speedCameraManager = speedCameraManager;
        assert(trafficManager != null);
        this.trafficManager = trafficManager;
        assert(alertManager != null);
        this.alertManager = alertManager;
        assert(adManager != null);
        this.adManager = adManager;
        assert(billingManager != null);
        this.billingManager = billingManager;
        assert(notificationManager != null);
        this.notificationManager = notificationManager;
        assert(voiceManager != null);
        this.voiceManager = voiceManager;
        assert(placesManager != null);
        this.placesManager = placesManager;
        assert(weatherManager != null);
        this.weatherManager = weatherManager;
        assert(reportManager != null);
        this.reportManager = reportManager;
        assert(analyticsTracker != null);
        this.analyticsTracker = analyticsTracker;
        assert(crashReporter != null);
        this.crashReporter = crashReporter;
        assert(updateChecker != null);
        this.updateChecker = updateChecker;
        assert(compassManager != null);
        this.compassManager = compassManager;
        assert(mapStyleManager != null);
        this.mapStyleManager = mapStyleManager;
        assert(imageLoader != null);
        this.imageLoader = imageLoader;
        assert(dataManager != null);
        this.dataManager = dataManager;
        assert(poiManager != null);
        this.poiManager = poiManager;
        assert(favoritesManager != null);
        this.favoritesManager = favoritesManager;
        assert(audioManager != null);
        this.audioManager = audioManager;
        assert(extensionFileManager != null);
        this.extensionFileManager = extensionFileManager;
        assert(mediaManager != null);
        this.mediaManager = mediaManager;
        assert(vibrator != null);
        this.vibrator = vibrator;
        assert(appSettings != null);
        this.appSettings = appSettings;
        assert(connectivityManager != null);
        this.connectivityManager = connectivityManager;
        assert(permissionManager != null);
        this.permissionManager = permissionManager;
        assert(languageManager != null);
        this.languageManager = languageManager;
        assert(storageManager != null);
        this.storageManager = storageManager;
        assert(sensorManager != null);
        this.sensorManager = sensorManager;
        assert(deviceManager != null);
        this.deviceManager = deviceManager;
        assert(batteryManager != null);
        this.batteryManager = batteryManager;
        assert(updatesManager != null);
        this.updatesManager = updatesManager;
        assert(licenseChecker != null);
        // After this last assignment every final field is definitely assigned, which Java requires
        // before the constructor ends; adding a field without assigning it here is a compile
        // error.
        this.licenseChecker = licenseChecker;
    }

    /**
     * Fills the given fragment from the stored providers in a fixed sequence: four
     * FragmentInjector calls, a direct get() for trackingService, fifty-four more helper calls,
     * then a direct get() for googleConsentService. Each invocation resolves the two directly read
     * providers again, so injecting the same fragment twice reassigns those fields with whatever
     * the providers return the second time.
     */
    @Override
    public void injectMembers(LegalSettingsFragment instance) {
        // Rejects null before any provider is touched, so no dependency is resolved for an
        // injection that cannot complete.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Helper calls receive the Provider itself, not a resolved value, so whether and when
        // get() runs for these dependencies is decided inside FragmentInjector. This class only
        // fixes the order in which the helpers are invoked.
        FragmentInjector.injectResourceReader(instance, coreComponent);
        FragmentInjector.injectScreenConfig(instance, accountManager);
        FragmentInjector.injectAppSettings(instance, settingsManager);
        FragmentInjector.injectPreferenceGroups(instance, licenseManager);
        // Assigned directly, so trackingService must be visible to this class and not private. If
        // get() throws here, injectMembers stops: the four helper calls above have already run,
        // and none of the calls below it will.
        instance.trackingService = userManager.get();
        FragmentInjector.injectGestureHandler(instance, sessionManager);
        FragmentInjector.injectRxDetailsSource(instance, networkManager);
        FragmentInjector.injectGeocodingService(instance, preferenceManager);
        FragmentInjector.injectAnalyticsTracker(instance, routeManager);
        FragmentInjector.injectCameraModeSet(instance, mapManager);
        FragmentInjector.injectPlaceSelector(instance, contentManager);
        FragmentInjector.injectNFragmentManager(instance, fragmentFactory);
        FragmentInjector.injectAppBootManager(instance, startupManager);
        FragmentInjector.injectNetworkMonitor(instance, appManager);
        FragmentInjector.injectFavoritesService(instance, settingsStore);
        FragmentInjector.injectHistoryStore(instance, purchaseManager);
        FragmentInjector.injectSessionService(instance, searchManager);
        FragmentInjector.injectInstallationManager(instance, trackingManager);
        FragmentInjector.injectSearchService(instance, locationManager);
        FragmentInjector.injectStartupFlowController(instance, startupFlowController);
        FragmentInjector.injectRoutingView(instance, dialogManager);
        FragmentInjector.injectBackPressHandler(instance, fragmentNavigator);
        FragmentInjector.injectBindToLifecycle(instance, syncManager);
        FragmentInjector.injectApplySchedulers(instance, accountInfo);
        FragmentInjector.injectApplySchedulersCompat(instance, downloadManager);
        FragmentInjector.injectApplySchedulersRx(instance, cacheManager);
        FragmentInjector.injectApplySchedulersWithLifecycle(instance, fileManager);
        FragmentInjector.injectApplyRxSchedulers(instance, speedCameraManager);
        FragmentInjector.injectApplyTransformers(instance, trafficManager);
        FragmentInjector.injectGetMenuResId(instance, alertManager);
        FragmentInjector.injectIsPhone(instance, adManager);
        FragmentInjector.injectLocationProvider(instance, billingManager);
        // NotificationManager is forwarded as its provider, the same route the app's own types
        // take, and the Vibrator provider follows it further down.
        FragmentInjector.injectNotificationManager(instance, notificationManager);
        FragmentInjector.injectStoreService(instance, voiceManager);
        FragmentInjector.injectEniroSearch(instance, placesManager);
        FragmentInjector.injectSearchMarker(instance, weatherManager);
        FragmentInjector.injectSearchSource(instance, reportManager);
        FragmentInjector.injectDialogController(instance, analyticsTracker);
        FragmentInjector.injectPremiumManager(instance, crashReporter);
        FragmentInjector.injectEnvironment(instance, updateChecker);
        FragmentInjector.injectProbeTask(instance, compassManager);
        FragmentInjector.injectAssetSource(instance, mapStyleManager);
        FragmentInjector.injectImageLoader(instance, imageLoader);
        FragmentInjector.injectClientFactory(instance, dataManager);
        FragmentInjector.injectNumberFormatter(instance, poiManager);
        FragmentInjector.injectBillingClient(instance, favoritesManager);
        FragmentInjector.injectServiceUrls(instance, audioManager);
        FragmentInjector.injectExtensionFilesManager(instance, extensionFileManager);
        FragmentInjector.injectLicensingApi(instance, mediaManager);
        FragmentInjector.injectVibrator(instance, vibrator);
        FragmentInjector.injectActivityLauncher(instance, appSettings);
        FragmentInjector.injectReportService(instance, connectivityManager);
        FragmentInjector.injectFontService(instance, permissionManager);
        FragmentInjector.injectRenderController(instance, languageManager);
        FragmentInjector.injectLocationLog(instance, storageManager);
        FragmentInjector.injectDeviceIdProvider(instance, sensorManager);
        FragmentInjector.injectLocaleProvider(instance, deviceManager);
        FragmentInjector.injectLocatorService(instance, batteryManager);
        // Last helper call. Every call up to here runs before the ConsentGate provider is
        // resolved, so an exception from any helper stops injection before googleConsentService is
        // assigned.
        FragmentInjector.injectUpdatesService(instance, updatesManager);
        // Second directly resolved dependency, written to googleConsentService. If its get()
        // throws, every earlier step has already run and the exception propagates out of
        // injectMembers to the caller.
        instance.googleConsentService = licenseChecker.get();
    }

    /**
     * Static factory that does no validation of its own and relies on the constructor's asserts.
     * Each call returns a new injector holding the given providers, so sharing one injector
     * between fragments is up to the caller.
     */
    public static MembersInjector<LegalSettingsFragment> create(Provider<ResourceReader> coreComponent, Provider<ScreenConfig> accountManager, Provider<AppSettings> settingsManager, Provider<PreferenceGroups> licenseManager, Provider<TrackingService> userManager, Provider<GestureHandler> sessionManager, Provider<RxDetailsSource> networkManager, Provider<GeocodingService> preferenceManager, Provider<CameraMapController> routeManager, Provider<CameraModeSet> mapManager, Provider<PlaceSelector> contentManager, Provider<FragmentNavigator> fragmentFactory, Provider<AppBootManager> startupManager, Provider<NetworkMonitor> appManager, Provider<FavoritesService> settingsStore, Provider<HistoryStore> purchaseManager, Provider<SessionService> searchManager, Provider<InstallationManager> trackingManager, Provider<SearchService> locationManager, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> dialogManager, Provider<DialogManager> fragmentNavigator, Provider<SpeechService> syncManager, Provider<VoiceRepository> accountInfo, Provider<AlertRepository> downloadManager, Provider<TrafficLayer> cacheManager, Provider<TrafficLicenseSource> fileManager, Provider<LocationSource> speedCameraManager, Provider<RxLocationSource> trafficManager, Provider<GpsEnableRequester> alertManager, Provider<AdvertisementService> adManager, Provider<LocationProvider> billingManager, Provider<NotificationManager> notificationManager, Provider<StoreService> voiceManager, Provider<EniroSearch> placesManager, Provider<SearchMarker> weatherManager, Provider<SearchSource> reportManager, Provider<Navigator> analyticsTracker, Provider<PremiumManager> crashReporter, Provider<Environment2> updateChecker, Provider<ProbeTask> compassManager, Provider<AssetSource> mapStyleManager, Provider<ImageLoader> imageLoader, Provider<ClientFactory> dataManager, Provider<NumberFormatter> poiManager, Provider<BillingClient> favoritesManager, Provider<ServiceUrls> audioManager, Provider<ExtensionFilesManager> extensionFileManager, Provider<LicensingApiRx> mediaManager, Provider<Vibrator> vibrator, Provider<ActivityLauncher> appSettings, Provider<ReportService> connectivityManager, Provider<FontService> permissionManager, Provider<RenderController> languageManager, Provider<LocationLog> storageManager, Provider<DeviceIdProvider> sensorManager, Provider<LocaleProvider> deviceManager, Provider<LocatorService> batteryManager, Provider<UpdatesService> updatesManager, Provider<ConsentGate> licenseChecker) {
        // Forwards every argument unchanged and in declaration order. Keeping this list, the
        // constructor signature and the field list aligned is what pairs each provider with its
        // step in injectMembers.
        return new SettingsFragmentMembersInjector(coreComponent, accountManager, settingsManager, licenseManager, userManager, sessionManager, networkManager, preferenceManager, routeManager, mapManager, contentManager, fragmentFactory, startupManager, appManager, settingsStore, purchaseManager, searchManager, trackingManager, locationManager, startupFlowController, dialogManager, fragmentNavigator, syncManager, accountInfo, downloadManager, cacheManager, fileManager, speedCameraManager, trafficManager, alertManager, adManager, billingManager, notificationManager, voiceManager, placesManager, weatherManager, reportManager, analyticsTracker, crashReporter, updateChecker, compassManager, mapStyleManager, imageLoader, dataManager, poiManager, favoritesManager, audioManager, extensionFileManager, mediaManager, vibrator, appSettings, connectivityManager, permissionManager, languageManager, storageManager, sensorManager, deviceManager, batteryManager, updatesManager, licenseChecker);
    }
}
