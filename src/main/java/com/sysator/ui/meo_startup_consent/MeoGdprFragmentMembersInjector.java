/*
 * Fills the injected members of a MeoGdprFragment from 60 javax.inject providers, acting as
 * Dagger's MembersInjector for that fragment. The providers go to create, which passes them to the
 * private constructor, where each lands in a final field. injectMembers then casts the given
 * Object to the fragment and rejects null. In one fixed sequence it passes 58 providers to static
 * FragmentInjector helpers and assigns trackingService and consentService straight from get(). No
 * field changes after construction, so one instance can serve any number of fragments, and the
 * target is the only state a call touches.
 */
package com.sysator.ui.meo_startup_consent;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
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
 * Injects the dependencies of {@link MeoGdprFragment}.
 */
public final class MeoGdprFragmentMembersInjector implements MembersInjector {

    /**
     * Field names do not follow the types they supply (networkProvider holds TrackingService, for
     * example), so go by the type argument.
     */
    private final Provider<ResourceReader> cacheProvider;

    private final Provider<ScreenConfig> settingsProvider;

    private final Provider<AppSettings> preferencesProvider;

    private final Provider<PreferenceGroups> analyticsProvider;

    /**
     * Unlike the fields around it, this provider is never handed on: injectMembers calls its get()
     * itself. If that call throws, the exception leaves injectMembers after the four preceding
     * helpers have already run on the target, and none of the later members are set.
     */
    private final Provider<TrackingService> networkProvider;

    /**
     * Despite the name, this supplies GestureHandler and goes to injectGestureHandler. The
     * session-package SessionService is in storageProvider, and the session2 one is in
     * userProvider.
     */
    private final Provider<GestureHandler> sessionProvider;

    /**
     * Supplies RxDetailsSource to injectRxDetailsSource.
     */
    private final Provider<RxDetailsSource> accountProvider;

    /**
     * Holds GeocodingService, not a location type. The location package's LocationProvider is held
     * by notificationProvider, and LocationSource and RxLocationSource by poiProvider and
     * searchProvider.
     */
    private final Provider<GeocodingService> locationProvider;

    /**
     * Holds CameraMapController, which injectMembers passes to the helper named
     * injectAnalyticsTracker. The TrackingService used for analytics comes from networkProvider
     * instead.
     */
    private final Provider<CameraMapController> routeProvider;

    private final Provider<CameraModeSet> mapProvider;

    /**
     * PlaceSelector here is the type from the services root package, passed to
     * injectPlaceSelector.
     */
    private final Provider<PlaceSelector> dataProvider;

    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    /**
     * Holds AppBootManager. The other startup type, StartupFlowController, is in
     * startupFlowProvider, and each goes to its own helper.
     */
    private final Provider<AppBootManager> startupProvider;

    /**
     * Holds NetworkMonitor. Note that networkProvider, despite its name, holds TrackingService.
     */
    private final Provider<NetworkMonitor> adminProvider;

    /**
     * Holds FavoritesService. The ImageLoader used for images is in imageLoaderProvider.
     */
    private final Provider<FavoritesService> imageProvider;

    /**
     * Supplies HistoryStore to injectHistoryStore.
     */
    private final Provider<HistoryStore> soundProvider;

    /**
     * This SessionService comes from the session package. It is not the session2 type that the
     * fragment's consentService field uses.
     */
    private final Provider<SessionService> storageProvider;

    private final Provider<InstallationManager> timerProvider;

    /**
     * Holds SearchService from the search package. It is distinct from SearchSource (search3, in
     * affiliateProvider) and SearchMarker (placesearch, in walletProvider), and each of the three
     * has its own helper.
     */
    private final Provider<SearchService> bluetoothProvider;

    private final Provider<StartupFlowController> startupFlowProvider;

    private final Provider<RoutingView> dialogProvider;

    /**
     * Holds DialogManager from ui.common.fragments, which injectMembers passes to
     * injectBackPressHandler. The Navigator in buildProvider goes to injectDialogController.
     */
    private final Provider<DialogManager> uiFragmentProvider;

    private final Provider<SpeechService> vehicleProvider;

    private final Provider<VoiceRepository> trafficProvider;

    private final Provider<AlertRepository> gpsProvider;

    private final Provider<TrafficLayer> weatherProvider;

    private final Provider<TrafficLicenseSource> speedProvider;

    private final Provider<LocationSource> poiProvider;

    private final Provider<RxLocationSource> searchProvider;

    private final Provider<GpsEnableRequester> contactProvider;

    private final Provider<AdvertisementService> advertisementProvider;

    /**
     * Holds the location package's LocationProvider and feeds injectLocationProvider. It does not
     * hold the Android NotificationManager, which is in the next field.
     */
    private final Provider<LocationProvider> notificationProvider;

    /**
     * Provider of Android's NotificationManager system service class. How the instance is obtained
     * is up to the provider passed to create.
     */
    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<StoreService> permissionProvider;

    /**
     * Supplies EniroSearch to injectEniroSearch.
     */
    private final Provider<EniroSearch> eniroProvider;

    private final Provider<SearchMarker> walletProvider;

    private final Provider<SearchSource> affiliateProvider;

    /**
     * Holds the Navigator from common.intent, which is passed to the helper named
     * injectDialogController.
     */
    private final Provider<Navigator> buildProvider;

    private final Provider<PremiumManager> appInfoProvider;

    /**
     * Holds Environment2. The helper it feeds is named injectEnvironment, without the suffix.
     */
    private final Provider<Environment2> environmentProvider;

    private final Provider<ProbeTask> probeTaskProvider;

    private final Provider<AssetSource> assetSourceProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ClientFactory> clientFactoryProvider;

    /**
     * Holds NumberFormatter from the address package and feeds injectNumberFormatter. The field
     * name does not match the type.
     */
    private final Provider<NumberFormatter> addressServiceProvider;

    private final Provider<BillingClient> billingClientProvider;

    private final Provider<ServiceUrls> serviceUrlsProvider;

    private final Provider<ExtensionFilesManager> extensionFilesProvider;

    /**
     * Holds the Rx licensing API type LicensingApiRx. It is passed to the helper named
     * injectLicensingApi.
     */
    private final Provider<LicensingApiRx> licensingApiProvider;

    /**
     * Provider of Android's android.os.Vibrator system service class. It is passed to
     * injectVibrator unchanged.
     */
    private final Provider<Vibrator> vibratorProvider;

    private final Provider<ActivityLauncher> activityLauncherProvider;

    private final Provider<ReportService> reportServiceProvider;

    private final Provider<FontService> fontServiceProvider;

    private final Provider<RenderController> renderControllerProvider;

    private final Provider<LocationLog> locationLogProvider;

    /**
     * The field is a javax.inject Provider of the DeviceIdProvider class, so the name reads like
     * the type itself. It is passed to injectDeviceIdProvider.
     */
    private final Provider<DeviceIdProvider> deviceIdProvider;

    /**
     * Provider of the address package's LocaleProvider. It is a javax.inject Provider wrapping
     * that type, like deviceIdProvider.
     */
    private final Provider<LocaleProvider> localeProvider;

    private final Provider<LocatorService> locatorServiceProvider;

    /**
     * Last provider handed to a FragmentInjector helper. The only field after it, userProvider, is
     * read directly with get().
     */
    private final Provider<UpdatesService> updatesProvider;

    /**
     * Feeds consentService. The fully qualified name keeps it apart from the imported
     * session.SessionService.
     */
    private final Provider<com.sysator.common.services.session2.SessionService> userProvider;

    /**
     * Private, so instances come only from create. All 60 providers are positional, but each has
     * its own type argument, so passing them out of order fails to compile.
     */
    private MeoGdprFragmentMembersInjector(Provider<ResourceReader> cacheProvider, Provider<ScreenConfig> settingsProvider, Provider<AppSettings> preferencesProvider, Provider<PreferenceGroups> analyticsProvider, Provider<TrackingService> networkProvider, Provider<GestureHandler> sessionProvider, Provider<RxDetailsSource> accountProvider, Provider<GeocodingService> locationProvider, Provider<CameraMapController> routeProvider, Provider<CameraModeSet> mapProvider, Provider<PlaceSelector> dataProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<AppBootManager> startupProvider, Provider<NetworkMonitor> adminProvider, Provider<FavoritesService> imageProvider, Provider<HistoryStore> soundProvider, Provider<SessionService> storageProvider, Provider<InstallationManager> timerProvider, Provider<SearchService> bluetoothProvider, Provider<StartupFlowController> startupFlowProvider, Provider<RoutingView> dialogProvider, Provider<DialogManager> uiFragmentProvider, Provider<SpeechService> vehicleProvider, Provider<VoiceRepository> trafficProvider, Provider<AlertRepository> gpsProvider, Provider<TrafficLayer> weatherProvider, Provider<TrafficLicenseSource> speedProvider, Provider<LocationSource> poiProvider, Provider<RxLocationSource> searchProvider, Provider<GpsEnableRequester> contactProvider, Provider<AdvertisementService> advertisementProvider, Provider<LocationProvider> notificationProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> permissionProvider, Provider<EniroSearch> eniroProvider, Provider<SearchMarker> walletProvider, Provider<SearchSource> affiliateProvider, Provider<Navigator> buildProvider, Provider<PremiumManager> appInfoProvider, Provider<Environment2> environmentProvider, Provider<ProbeTask> probeTaskProvider, Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> clientFactoryProvider, Provider<NumberFormatter> addressServiceProvider, Provider<BillingClient> billingClientProvider, Provider<ServiceUrls> serviceUrlsProvider, Provider<ExtensionFilesManager> extensionFilesProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ReportService> reportServiceProvider, Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider, Provider<LocationLog> locationLogProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<LocaleProvider> localeProvider, Provider<LocatorService> locatorServiceProvider, Provider<UpdatesService> updatesProvider, Provider<com.sysator.common.services.session2.SessionService> userProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider is stored as
        // is, and networkProvider or userProvider would then throw when injectMembers calls get().
        assert cacheProvider != null;
        // Each field is read only in injectMembers, so the order of these assignments has no
        // effect. What matters is that every parameter lands in the field of the same name.
        this.cacheProvider = cacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert routeProvider != null;
        this.routeProvider = routeProvider;
        assert mapProvider != null;
        this.mapProvider = mapProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        assert startupProvider != null;
        this.startupProvider = startupProvider;
        assert adminProvider != null;
        this.adminProvider = adminProvider;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
        assert soundProvider != null;
        this.soundProvider = soundProvider;
        assert storageProvider != null;
        // The session-package provider is stored here. Its session2 counterpart arrives last, as
        // userProvider, and the two must not be swapped because the fragment fields they feed
        // differ in type.
        this.storageProvider = storageProvider;
        assert timerProvider != null;
        this.timerProvider = timerProvider;
        assert bluetoothProvider != null;
        this.bluetoothProvider = bluetoothProvider;
        assert startupFlowProvider != null;
        this.startupFlowProvider = startupFlowProvider;
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
        assert uiFragmentProvider != null;
        this.uiFragmentProvider = uiFragmentProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert trafficProvider != null;
        this.trafficProvider = trafficProvider;
        assert gpsProvider != null;
        this.gpsProvider = gpsProvider;
        assert weatherProvider != null;
        this.weatherProvider = weatherProvider;
        assert speedProvider != null;
        this.speedProvider = speedProvider;
        assert poiProvider != null;
        this.poiProvider = poiProvider;
        assert searchProvider != null;
        this.searchProvider = searchProvider;
        assert contactProvider != null;
        this.contactProvider = contactProvider;
        assert advertisementProvider != null;
        this.advertisementProvider = advertisementProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert permissionProvider != null;
        this.permissionProvider = permissionProvider;
        assert eniroProvider != null;
        this.eniroProvider = eniroProvider;
        assert walletProvider != null;
        this.walletProvider = walletProvider;
        assert affiliateProvider != null;
        this.affiliateProvider = affiliateProvider;
        assert buildProvider != null;
        this.buildProvider = buildProvider;
        assert appInfoProvider != null;
        this.appInfoProvider = appInfoProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert probeTaskProvider != null;
        this.probeTaskProvider = probeTaskProvider;
        assert assetSourceProvider != null;
        this.assetSourceProvider = assetSourceProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert clientFactoryProvider != null;
        this.clientFactoryProvider = clientFactoryProvider;
        assert addressServiceProvider != null;
        this.addressServiceProvider = addressServiceProvider;
        assert billingClientProvider != null;
        this.billingClientProvider = billingClientProvider;
        assert serviceUrlsProvider != null;
        this.serviceUrlsProvider = serviceUrlsProvider;
        assert extensionFilesProvider != null;
        this.extensionFilesProvider = extensionFilesProvider;
        assert licensingApiProvider != null;
        this.licensingApiProvider = licensingApiProvider;
        assert vibratorProvider != null;
        this.vibratorProvider = vibratorProvider;
        assert activityLauncherProvider != null;
        this.activityLauncherProvider = activityLauncherProvider;
        assert reportServiceProvider != null;
        this.reportServiceProvider = reportServiceProvider;
        assert fontServiceProvider != null;
        this.fontServiceProvider = fontServiceProvider;
        assert renderControllerProvider != null;
        this.renderControllerProvider = renderControllerProvider;
        assert locationLogProvider != null;
        this.locationLogProvider = locationLogProvider;
        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert locatorServiceProvider != null;
        this.locatorServiceProvider = locatorServiceProvider;
        assert updatesProvider != null;
        this.updatesProvider = updatesProvider;
        assert userProvider != null;
        // Every field is final and set in this constructor. Under the Java memory model's
        // final-field rule, another thread that later sees this injector also sees all 60
        // providers as assigned here.
        this.userProvider = userProvider;
    }

    /**
     * Sets 60 members: 58 through FragmentInjector helpers that receive the providers themselves,
     * plus trackingService and consentService, which take a value from get() during this call.
     */
    @Override
    public final void injectMembers(Object instance) {
        // An instance of the wrong type throws ClassCastException here. A null passes the cast and
        // is caught by the check below.
        MeoGdprFragment target = (MeoGdprFragment) instance;
        // The class implements the raw MembersInjector, so injectMembers takes Object, which is
        // why the cast and this check are needed. create still hands the injector out typed as
        // MembersInjector<MeoGdprFragment>.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members are set in the same order as the constructor parameters, with the fragment's own
        // field last.
        FragmentInjector.injectResourceReader(target, cacheProvider);
        // Nothing below rolls back. If a helper or get() throws, the members set before it stay
        // set and the rest keep their old values, so a retry runs the whole sequence again from
        // this line.
        FragmentInjector.injectScreenConfig(target, settingsProvider);
        FragmentInjector.injectAppSettings(target, preferencesProvider);
        FragmentInjector.injectPreferenceGroups(target, analyticsProvider);
        // Assigned directly from get(), so each injection stores whatever instance the provider
        // returns at that moment.
        target.trackingService = networkProvider.get();
        FragmentInjector.injectGestureHandler(target, sessionProvider);
        FragmentInjector.injectRxDetailsSource(target, accountProvider);
        FragmentInjector.injectGeocodingService(target, locationProvider);
        // The CameraMapController provider goes to the helper named injectAnalyticsTracker. Keep
        // this pairing by type argument when editing, not by helper name.
        FragmentInjector.injectAnalyticsTracker(target, routeProvider);
        FragmentInjector.injectCameraModeSet(target, mapProvider);
        FragmentInjector.injectPlaceSelector(target, dataProvider);
        // The FragmentNavigator provider goes to the helper named injectNFragmentManager.
        FragmentInjector.injectNFragmentManager(target, fragmentNavigatorProvider);
        FragmentInjector.injectAppBootManager(target, startupProvider);
        FragmentInjector.injectNetworkMonitor(target, adminProvider);
        FragmentInjector.injectFavoritesService(target, imageProvider);
        FragmentInjector.injectHistoryStore(target, soundProvider);
        // Passes the session-package provider. The session2 provider is used only for
        // consentService.
        FragmentInjector.injectSessionService(target, storageProvider);
        FragmentInjector.injectInstallationManager(target, timerProvider);
        FragmentInjector.injectSearchService(target, bluetoothProvider);
        FragmentInjector.injectStartupFlowController(target, startupFlowProvider);
        FragmentInjector.injectRoutingView(target, dialogProvider);
        // The DialogManager provider goes to the helper named injectBackPressHandler.
        FragmentInjector.injectBackPressHandler(target, uiFragmentProvider);
        // From here through injectApplyTransformers, seven helpers named after lifecycle and
        // scheduler operations receive, in order, the providers of SpeechService, VoiceRepository,
        // AlertRepository, TrafficLayer, TrafficLicenseSource, LocationSource and
        // RxLocationSource.
        FragmentInjector.injectBindToLifecycle(target, vehicleProvider);
        FragmentInjector.injectApplySchedulers(target, trafficProvider);
        FragmentInjector.injectApplySchedulersCompat(target, gpsProvider);
        FragmentInjector.injectApplySchedulersRx(target, weatherProvider);
        FragmentInjector.injectApplySchedulersWithLifecycle(target, speedProvider);
        FragmentInjector.injectApplyRxSchedulers(target, poiProvider);
        FragmentInjector.injectApplyTransformers(target, searchProvider);
        // The GpsEnableRequester provider goes to the helper named injectGetMenuResId.
        FragmentInjector.injectGetMenuResId(target, contactProvider);
        // The AdvertisementService provider goes to the helper named injectIsPhone.
        FragmentInjector.injectIsPhone(target, advertisementProvider);
        // The location package's LocationProvider type is supplied here by notificationProvider.
        // The Android NotificationManager follows on the next call.
        FragmentInjector.injectLocationProvider(target, notificationProvider);
        FragmentInjector.injectNotificationManager(target, notificationManagerProvider);
        FragmentInjector.injectStoreService(target, permissionProvider);
        FragmentInjector.injectEniroSearch(target, eniroProvider);
        FragmentInjector.injectSearchMarker(target, walletProvider);
        FragmentInjector.injectSearchSource(target, affiliateProvider);
        // The common.intent Navigator provider goes to injectDialogController.
        FragmentInjector.injectDialogController(target, buildProvider);
        FragmentInjector.injectPremiumManager(target, appInfoProvider);
        FragmentInjector.injectEnvironment(target, environmentProvider);
        FragmentInjector.injectProbeTask(target, probeTaskProvider);
        FragmentInjector.injectAssetSource(target, assetSourceProvider);
        FragmentInjector.injectImageLoader(target, imageLoaderProvider);
        FragmentInjector.injectClientFactory(target, clientFactoryProvider);
        FragmentInjector.injectNumberFormatter(target, addressServiceProvider);
        FragmentInjector.injectBillingClient(target, billingClientProvider);
        FragmentInjector.injectServiceUrls(target, serviceUrlsProvider);
        FragmentInjector.injectExtensionFilesManager(target, extensionFilesProvider);
        FragmentInjector.injectLicensingApi(target, licensingApiProvider);
        FragmentInjector.injectVibrator(target, vibratorProvider);
        FragmentInjector.injectActivityLauncher(target, activityLauncherProvider);
        FragmentInjector.injectReportService(target, reportServiceProvider);
        FragmentInjector.injectFontService(target, fontServiceProvider);
        FragmentInjector.injectRenderController(target, renderControllerProvider);
        FragmentInjector.injectLocationLog(target, locationLogProvider);
        FragmentInjector.injectDeviceIdProvider(target, deviceIdProvider);
        FragmentInjector.injectLocaleProvider(target, localeProvider);
        FragmentInjector.injectLocatorService(target, locatorServiceProvider);
        // This is the last of the 58 helper calls. Only the direct consentService assignment
        // remains after it.
        FragmentInjector.injectUpdatesService(target, updatesProvider);
        // Filled from the session2 provider, which matches the field's declared type in the
        // fragment.
        target.consentService = userProvider.get();
    }

    /**
     * Public factory. It passes its arguments unchanged to the constructor, so both parameter
     * lists must stay in the same order.
     */
    public static MembersInjector<MeoGdprFragment> create(Provider<ResourceReader> cacheProvider, Provider<ScreenConfig> settingsProvider, Provider<AppSettings> preferencesProvider, Provider<PreferenceGroups> analyticsProvider, Provider<TrackingService> networkProvider, Provider<GestureHandler> sessionProvider, Provider<RxDetailsSource> accountProvider, Provider<GeocodingService> locationProvider, Provider<CameraMapController> routeProvider, Provider<CameraModeSet> mapProvider, Provider<PlaceSelector> dataProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<AppBootManager> startupProvider, Provider<NetworkMonitor> adminProvider, Provider<FavoritesService> imageProvider, Provider<HistoryStore> soundProvider, Provider<SessionService> storageProvider, Provider<InstallationManager> timerProvider, Provider<SearchService> bluetoothProvider, Provider<StartupFlowController> startupFlowProvider, Provider<RoutingView> dialogProvider, Provider<DialogManager> uiFragmentProvider, Provider<SpeechService> vehicleProvider, Provider<VoiceRepository> trafficProvider, Provider<AlertRepository> gpsProvider, Provider<TrafficLayer> weatherProvider, Provider<TrafficLicenseSource> speedProvider, Provider<LocationSource> poiProvider, Provider<RxLocationSource> searchProvider, Provider<GpsEnableRequester> contactProvider, Provider<AdvertisementService> advertisementProvider, Provider<LocationProvider> notificationProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> permissionProvider, Provider<EniroSearch> eniroProvider, Provider<SearchMarker> walletProvider, Provider<SearchSource> affiliateProvider, Provider<Navigator> buildProvider, Provider<PremiumManager> appInfoProvider, Provider<Environment2> environmentProvider, Provider<ProbeTask> probeTaskProvider, Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> clientFactoryProvider, Provider<NumberFormatter> addressServiceProvider, Provider<BillingClient> billingClientProvider, Provider<ServiceUrls> serviceUrlsProvider, Provider<ExtensionFilesManager> extensionFilesProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ReportService> reportServiceProvider, Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider, Provider<LocationLog> locationLogProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<LocaleProvider> localeProvider, Provider<LocatorService> locatorServiceProvider, Provider<UpdatesService> updatesProvider, Provider<com.sysator.common.services.session2.SessionService> userProvider) {
        // Each call builds a new injector and nothing is cached, so a caller that wants one shared
        // instance must keep the returned reference. Nulls are checked only by the constructor's
        // asserts.
        return new MeoGdprFragmentMembersInjector(cacheProvider, settingsProvider, preferencesProvider, analyticsProvider, networkProvider, sessionProvider, accountProvider, locationProvider, routeProvider, mapProvider, dataProvider, fragmentNavigatorProvider, startupProvider, adminProvider, imageProvider, soundProvider, storageProvider, timerProvider, bluetoothProvider, startupFlowProvider, dialogProvider, uiFragmentProvider, vehicleProvider, trafficProvider, gpsProvider, weatherProvider, speedProvider, poiProvider, searchProvider, contactProvider, advertisementProvider, notificationProvider, notificationManagerProvider, permissionProvider, eniroProvider, walletProvider, affiliateProvider, buildProvider, appInfoProvider, environmentProvider, probeTaskProvider, assetSourceProvider, imageLoaderProvider, clientFactoryProvider, addressServiceProvider, billingClientProvider, serviceUrlsProvider, extensionFilesProvider, licensingApiProvider, vibratorProvider, activityLauncherProvider, reportServiceProvider, fontServiceProvider, renderControllerProvider, locationLogProvider, deviceIdProvider, localeProvider, locatorServiceProvider, updatesProvider, userProvider);
    }
}
