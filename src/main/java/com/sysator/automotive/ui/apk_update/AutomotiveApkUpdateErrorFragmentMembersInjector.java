/*
 * Fills in the dependencies of an already built AutomotiveApkUpdateErrorFragment, following
 * Dagger's MembersInjector contract. The static create method takes one javax.inject.Provider for
 * each of sixty dependencies and passes them, in the same order, to a private constructor that
 * keeps each in a final field. No provider is resolved at construction time. Each later
 * injectMembers call walks those fields in a fixed order. Fifty-eight of them go, still as
 * providers, to static helpers on FragmentInjector, and the other two are resolved with get and
 * written straight onto fields of the fragment. Nothing in the injector changes after
 * construction, so injectMembers can run for one fragment after another.
 */
package com.sysator.automotive.ui.apk_update;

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
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.ad.ReportService;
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
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.MembersInjector;

/**
 * Bound to AutomotiveApkUpdateErrorFragment through the type argument, so injectMembers accepts
 * only that fragment type or a subclass of it. The class is final, so no subclass can add, drop or
 * reorder injection steps. To change the sequence, edit injectMembers directly.
 */
public final class AutomotiveApkUpdateErrorFragmentMembersInjector implements MembersInjector<AutomotiveApkUpdateErrorFragment> {
    /**
     * Each field keeps a provider, not a resolved object. Because the fields are final and set
     * once in the constructor, the set of sources a fragment can draw from is fixed for the
     * injector's whole lifetime. Whether a get call hands back a shared object or a new one is up
     * to the provider's own binding, not to this class.
     */
    private final javax.inject.Provider<ResourceReader> resourceReaderProvider;
    private final javax.inject.Provider<ScreenConfig> screenConfigProvider;
    private final javax.inject.Provider<AppSettings> appSettingsProvider;
    private final javax.inject.Provider<PreferenceGroups> preferenceGroupsProvider;
    /**
     * Despite its name, managerProvider supplies a TrackingService. It is one of only two fields
     * that injectMembers resolves itself with get instead of passing to a FragmentInjector helper.
     */
    private final javax.inject.Provider<TrackingService> managerProvider;
    private final javax.inject.Provider<GestureHandler> gestureHandlerProvider;
    private final javax.inject.Provider<RxDetailsSource> rxDetailsSourceProvider;
    private final javax.inject.Provider<GeocodingService> geocodingServiceProvider;
    private final javax.inject.Provider<CameraMapController> cameraMapControllerProvider;
    private final javax.inject.Provider<CameraModeSet> cameraModeSetProvider;
    private final javax.inject.Provider<PlaceSelector> placeSelectorProvider;
    private final javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final javax.inject.Provider<AppBootManager> appBootManagerProvider;
    private final javax.inject.Provider<NetworkMonitor> networkMonitorProvider;
    private final javax.inject.Provider<FavoritesService> favoritesServiceProvider;
    private final javax.inject.Provider<HistoryStore> historyStoreProvider;
    private final javax.inject.Provider<SessionService> sessionServiceProvider;
    private final javax.inject.Provider<InstallationManager> installationManagerProvider;
    private final javax.inject.Provider<SearchService> searchServiceProvider;
    /**
     * This field holds a Provider of StartupFlowController, not the controller itself, even though
     * it lacks the Provider suffix. injectMembers passes it unresolved to
     * injectStartupFlowController.
     */
    private final javax.inject.Provider<StartupFlowController> startupFlowController;
    private final javax.inject.Provider<RoutingView> routingViewProvider;
    private final javax.inject.Provider<DialogManager> dialogManagerProvider;
    private final javax.inject.Provider<SpeechService> speechServiceProvider;
    private final javax.inject.Provider<VoiceRepository> voiceRepositoryProvider;
    private final javax.inject.Provider<AlertRepository> alertRepositoryProvider;
    private final javax.inject.Provider<TrafficLayer> trafficLayerProvider;
    private final javax.inject.Provider<TrafficLicenseSource> trafficLicenseSourceProvider;
    private final javax.inject.Provider<LocationSource> locationSourceProvider;
    private final javax.inject.Provider<RxLocationSource> rxLocationSourceProvider;
    private final javax.inject.Provider<GpsEnableRequester> gpsEnableRequesterProvider;
    /**
     * Some fields are named after a shortened form rather than their type: advertisementProvider,
     * eniroProvider, extensionFilesProvider and updatesProvider supply AdvertisementService,
     * EniroSearch, ExtensionFilesManager and UpdatesService. The declared type argument is the
     * reliable guide to what each one yields.
     */
    private final javax.inject.Provider<AdvertisementService> advertisementProvider;
    private final javax.inject.Provider<LocationProvider> locationProviderProvider;
    /**
     * Like startupFlowController, this is a Provider of the Android NotificationManager, not the
     * manager itself. injectMembers hands the provider over unresolved.
     */
    private final javax.inject.Provider<NotificationManager> notificationManager;
    private final javax.inject.Provider<StoreService> storeServiceProvider;
    private final javax.inject.Provider<EniroSearch> eniroProvider;
    private final javax.inject.Provider<SearchMarker> searchMarkerProvider;
    private final javax.inject.Provider<SearchSource> searchSourceProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<PremiumManager> premiumManagerProvider;
    private final javax.inject.Provider<Environment2> environment2Provider;
    private final javax.inject.Provider<ProbeTask> probeTaskProvider;
    private final javax.inject.Provider<AssetSource> assetSourceProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<ClientFactory> clientFactoryProvider;
    private final javax.inject.Provider<NumberFormatter> numberFormatterProvider;
    private final javax.inject.Provider<BillingClient> billingClientProvider;
    private final javax.inject.Provider<ServiceUrls> serviceUrlsProvider;
    private final javax.inject.Provider<ExtensionFilesManager> extensionFilesProvider;
    private final javax.inject.Provider<LicensingApiRx> licensingApiRxProvider;
    /**
     * The same holds here: this is a Provider of the Android Vibrator, not a Vibrator. It goes to
     * injectVibrator without any get call in this class.
     */
    private final javax.inject.Provider<Vibrator> vibrator;
    private final javax.inject.Provider<ActivityLauncher> activityLauncherProvider;
    private final javax.inject.Provider<ReportService> reportServiceProvider;
    private final javax.inject.Provider<FontService> fontServiceProvider;
    private final javax.inject.Provider<RenderController> renderControllerProvider;
    private final javax.inject.Provider<LocationLog> locationLogProvider;
    private final javax.inject.Provider<DeviceIdProvider> deviceIdProviderProvider;
    private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
    private final javax.inject.Provider<LocatorService> locatorServiceProvider;
    private final javax.inject.Provider<UpdatesService> updatesProvider;
    /**
     * Last of the sixty fields. It supplies AutomotiveIllustrations despite the name
     * automotiveUiProvider, and it is the second field that injectMembers resolves directly, as
     * its final step.
     */
    private final javax.inject.Provider<AutomotiveIllustrations> automotiveUiProvider;
    /**
     * The constructor is private, so instances come only from create. Its parameters follow the
     * field order exactly. Every parameter has a different Provider type argument, so passing two
     * arguments in swapped positions fails to compile instead of silently wiring one dependency
     * into another's field.
     */
    private AutomotiveApkUpdateErrorFragmentMembersInjector(
            javax.inject.Provider<ResourceReader> resourceReaderProvider,   
            javax.inject.Provider<ScreenConfig> screenConfigProvider,   
            javax.inject.Provider<AppSettings> appSettingsProvider,   
            javax.inject.Provider<PreferenceGroups> preferenceGroupsProvider,   
            javax.inject.Provider<TrackingService> managerProvider,   
            javax.inject.Provider<GestureHandler> gestureHandlerProvider,   
            javax.inject.Provider<RxDetailsSource> rxDetailsSourceProvider,   
            javax.inject.Provider<GeocodingService> geocodingServiceProvider,   
            javax.inject.Provider<CameraMapController> cameraMapControllerProvider,   
            javax.inject.Provider<CameraModeSet> cameraModeSetProvider,   
            javax.inject.Provider<PlaceSelector> placeSelectorProvider,   
            javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider,   
            javax.inject.Provider<AppBootManager> appBootManagerProvider,   
            javax.inject.Provider<NetworkMonitor> networkMonitorProvider,   
            javax.inject.Provider<FavoritesService> favoritesServiceProvider,   
            javax.inject.Provider<HistoryStore> historyStoreProvider,   
            javax.inject.Provider<SessionService> sessionServiceProvider,   
            javax.inject.Provider<InstallationManager> installationManagerProvider,   
            javax.inject.Provider<SearchService> searchServiceProvider,   
            javax.inject.Provider<StartupFlowController> startupFlowController,   
            javax.inject.Provider<RoutingView> routingViewProvider,   
            javax.inject.Provider<DialogManager> dialogManagerProvider,   
            javax.inject.Provider<SpeechService> speechServiceProvider,   
            javax.inject.Provider<VoiceRepository> voiceRepositoryProvider,   
            javax.inject.Provider<AlertRepository> alertRepositoryProvider,   
            javax.inject.Provider<TrafficLayer> trafficLayerProvider,   
            javax.inject.Provider<TrafficLicenseSource> trafficLicenseSourceProvider,   
            javax.inject.Provider<LocationSource> locationSourceProvider,   
            javax.inject.Provider<RxLocationSource> rxLocationSourceProvider,   
            javax.inject.Provider<GpsEnableRequester> gpsEnableRequesterProvider,   
            javax.inject.Provider<AdvertisementService> advertisementProvider,   
            javax.inject.Provider<LocationProvider> locationProviderProvider,   
            javax.inject.Provider<NotificationManager> notificationManager,   
            javax.inject.Provider<StoreService> storeServiceProvider,   
            javax.inject.Provider<EniroSearch> eniroProvider,   
            javax.inject.Provider<SearchMarker> searchMarkerProvider,   
            javax.inject.Provider<SearchSource> searchSourceProvider,   
            javax.inject.Provider<Navigator> navigatorProvider,   
            javax.inject.Provider<PremiumManager> premiumManagerProvider,   
            javax.inject.Provider<Environment2> environment2Provider,   
            javax.inject.Provider<ProbeTask> probeTaskProvider,   
            javax.inject.Provider<AssetSource> assetSourceProvider,   
            javax.inject.Provider<ImageLoader> imageLoaderProvider,   
            javax.inject.Provider<ClientFactory> clientFactoryProvider,   
            javax.inject.Provider<NumberFormatter> numberFormatterProvider,   
            javax.inject.Provider<BillingClient> billingClientProvider,   
            javax.inject.Provider<ServiceUrls> serviceUrlsProvider,   
            javax.inject.Provider<ExtensionFilesManager> extensionFilesProvider,   
            javax.inject.Provider<LicensingApiRx> licensingApiRxProvider,   
            javax.inject.Provider<Vibrator> vibrator,   
            javax.inject.Provider<ActivityLauncher> activityLauncherProvider,   
            javax.inject.Provider<ReportService> reportServiceProvider,   
            javax.inject.Provider<FontService> fontServiceProvider,   
            javax.inject.Provider<RenderController> renderControllerProvider,   
            javax.inject.Provider<LocationLog> locationLogProvider,   
            javax.inject.Provider<DeviceIdProvider> deviceIdProviderProvider,   
            javax.inject.Provider<LocaleProvider> localeProviderProvider,   
            javax.inject.Provider<LocatorService> locatorServiceProvider,   
            javax.inject.Provider<UpdatesService> updatesProvider,   
            javax.inject.Provider<AutomotiveIllustrations> automotiveUiProvider) {  
        // These assert statements run only when the runtime has assertions enabled. With
        // assertions off, a null provider is stored without complaint. For example, create called
        // with a null automotiveUiProvider and assertions off builds the injector normally. The
        // first injectMembers call then completes the fifty-nine earlier steps and throws
        // NullPointerException at its last step. With assertions on, the same call fails here in
        // the constructor with an AssertionError at the matching check.
        assert resourceReaderProvider != null;
        // Each field is assigned only after its own check. A failed assert throws out of the
        // constructor before it returns, so a partly filled injector never reaches a caller of
        // create.
        this.resourceReaderProvider = resourceReaderProvider;
        assert screenConfigProvider != null;
        this.screenConfigProvider = screenConfigProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert preferenceGroupsProvider != null;
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert gestureHandlerProvider != null;
        this.gestureHandlerProvider = gestureHandlerProvider;
        assert rxDetailsSourceProvider != null;
        this.rxDetailsSourceProvider = rxDetailsSourceProvider;
        assert geocodingServiceProvider != null;
        this.geocodingServiceProvider = geocodingServiceProvider;
        assert cameraMapControllerProvider != null;
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        assert cameraModeSetProvider != null;
        this.cameraModeSetProvider = cameraModeSetProvider;
        assert placeSelectorProvider != null;
        this.placeSelectorProvider = placeSelectorProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        assert appBootManagerProvider != null;
        this.appBootManagerProvider = appBootManagerProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert favoritesServiceProvider != null;
        this.favoritesServiceProvider = favoritesServiceProvider;
        assert historyStoreProvider != null;
        this.historyStoreProvider = historyStoreProvider;
        assert sessionServiceProvider != null;
        this.sessionServiceProvider = sessionServiceProvider;
        assert installationManagerProvider != null;
        this.installationManagerProvider = installationManagerProvider;
        assert searchServiceProvider != null;
        this.searchServiceProvider = searchServiceProvider;
        // This check and assignment use the unsuffixed name startupFlowController, which is a
        // provider like the others. The same applies to notificationManager and vibrator further
        // down.
        assert startupFlowController != null;
        this.startupFlowController = startupFlowController;
        assert routingViewProvider != null;
        this.routingViewProvider = routingViewProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert speechServiceProvider != null;
        this.speechServiceProvider = speechServiceProvider;
        assert voiceRepositoryProvider != null;
        this.voiceRepositoryProvider = voiceRepositoryProvider;
        assert alertRepositoryProvider != null;
        this.alertRepositoryProvider = alertRepositoryProvider;
        assert trafficLayerProvider != null;
        this.trafficLayerProvider = trafficLayerProvider;
        assert trafficLicenseSourceProvider != null;
        this.trafficLicenseSourceProvider = trafficLicenseSourceProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert rxLocationSourceProvider != null;
        this.rxLocationSourceProvider = rxLocationSourceProvider;
        assert gpsEnableRequesterProvider != null;
        this.gpsEnableRequesterProvider = gpsEnableRequesterProvider;
        assert advertisementProvider != null;
        this.advertisementProvider = advertisementProvider;
        assert locationProviderProvider != null;
        this.locationProviderProvider = locationProviderProvider;
        assert notificationManager != null;
        this.notificationManager = notificationManager;
        assert storeServiceProvider != null;
        this.storeServiceProvider = storeServiceProvider;
        assert eniroProvider != null;
        this.eniroProvider = eniroProvider;
        assert searchMarkerProvider != null;
        this.searchMarkerProvider = searchMarkerProvider;
        assert searchSourceProvider != null;
        this.searchSourceProvider = searchSourceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert premiumManagerProvider != null;
        this.premiumManagerProvider = premiumManagerProvider;
        assert environment2Provider != null;
        this.environment2Provider = environment2Provider;
        assert probeTaskProvider != null;
        this.probeTaskProvider = probeTaskProvider;
        assert assetSourceProvider != null;
        this.assetSourceProvider = assetSourceProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert clientFactoryProvider != null;
        this.clientFactoryProvider = clientFactoryProvider;
        assert numberFormatterProvider != null;
        this.numberFormatterProvider = numberFormatterProvider;
        assert billingClientProvider != null;
        this.billingClientProvider = billingClientProvider;
        assert serviceUrlsProvider != null;
        this.serviceUrlsProvider = serviceUrlsProvider;
        assert extensionFilesProvider != null;
        this.extensionFilesProvider = extensionFilesProvider;
        assert licensingApiRxProvider != null;
        this.licensingApiRxProvider = licensingApiRxProvider;
        assert vibrator != null;
        this.vibrator = vibrator;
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
        assert deviceIdProviderProvider != null;
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        assert localeProviderProvider != null;
        this.localeProviderProvider = localeProviderProvider;
        assert locatorServiceProvider != null;
        this.locatorServiceProvider = locatorServiceProvider;
        assert updatesProvider != null;
        this.updatesProvider = updatesProvider;
        // This is the last check-and-assign pair. Adding a dependency means a new field, a new
        // parameter in both the constructor and create, a matching argument in create's call, a
        // pair like this one, and a step in injectMembers. If only that last step is missed, the
        // code still compiles but the fragment never gets the value.
        assert automotiveUiProvider != null;
        this.automotiveUiProvider = automotiveUiProvider;
    }


    /**
     * This is the only public way to obtain the injector, and it returns the MembersInjector
     * interface, so callers do not depend on this class. It does no checking of its own and caches
     * nothing: every call builds a new injector around the given providers. The caller must supply
     * all sixty providers, one per position.
     */
    public static MembersInjector<AutomotiveApkUpdateErrorFragment> create(
            javax.inject.Provider<ResourceReader> resourceReaderProvider,  
            javax.inject.Provider<ScreenConfig> screenConfigProvider,  
            javax.inject.Provider<AppSettings> appSettingsProvider,  
            javax.inject.Provider<PreferenceGroups> preferenceGroupsProvider,  
            javax.inject.Provider<TrackingService> managerProvider,  
            javax.inject.Provider<GestureHandler> gestureHandlerProvider,  
            javax.inject.Provider<RxDetailsSource> rxDetailsSourceProvider,  
            javax.inject.Provider<GeocodingService> geocodingServiceProvider,  
            javax.inject.Provider<CameraMapController> cameraMapControllerProvider,  
            javax.inject.Provider<CameraModeSet> cameraModeSetProvider,  
            javax.inject.Provider<PlaceSelector> placeSelectorProvider,  
            javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider,  
            javax.inject.Provider<AppBootManager> appBootManagerProvider,  
            javax.inject.Provider<NetworkMonitor> networkMonitorProvider,  
            javax.inject.Provider<FavoritesService> favoritesServiceProvider,  
            javax.inject.Provider<HistoryStore> historyStoreProvider,  
            javax.inject.Provider<SessionService> sessionServiceProvider,  
            javax.inject.Provider<InstallationManager> installationManagerProvider,  
            javax.inject.Provider<SearchService> searchServiceProvider,  
            javax.inject.Provider<StartupFlowController> startupFlowController,  
            javax.inject.Provider<RoutingView> routingViewProvider,  
            javax.inject.Provider<DialogManager> dialogManagerProvider,  
            javax.inject.Provider<SpeechService> speechServiceProvider,  
            javax.inject.Provider<VoiceRepository> voiceRepositoryProvider,  
            javax.inject.Provider<AlertRepository> alertRepositoryProvider,  
            javax.inject.Provider<TrafficLayer> trafficLayerProvider,  
            javax.inject.Provider<TrafficLicenseSource> trafficLicenseSourceProvider,  
            javax.inject.Provider<LocationSource> locationSourceProvider,  
            javax.inject.Provider<RxLocationSource> rxLocationSourceProvider,  
            javax.inject.Provider<GpsEnableRequester> gpsEnableRequesterProvider,  
            javax.inject.Provider<AdvertisementService> advertisementProvider,  
            javax.inject.Provider<LocationProvider> locationProviderProvider,  
            javax.inject.Provider<NotificationManager> notificationManager,  
            javax.inject.Provider<StoreService> storeServiceProvider,  
            javax.inject.Provider<EniroSearch> eniroProvider,  
            javax.inject.Provider<SearchMarker> searchMarkerProvider,  
            javax.inject.Provider<SearchSource> searchSourceProvider,  
            javax.inject.Provider<Navigator> navigatorProvider,  
            javax.inject.Provider<PremiumManager> premiumManagerProvider,  
            javax.inject.Provider<Environment2> environment2Provider,  
            javax.inject.Provider<ProbeTask> probeTaskProvider,  
            javax.inject.Provider<AssetSource> assetSourceProvider,  
            javax.inject.Provider<ImageLoader> imageLoaderProvider,  
            javax.inject.Provider<ClientFactory> clientFactoryProvider,  
            javax.inject.Provider<NumberFormatter> numberFormatterProvider,  
            javax.inject.Provider<BillingClient> billingClientProvider,  
            javax.inject.Provider<ServiceUrls> serviceUrlsProvider,  
            javax.inject.Provider<ExtensionFilesManager> extensionFilesProvider,  
            javax.inject.Provider<LicensingApiRx> licensingApiRxProvider,  
            javax.inject.Provider<Vibrator> vibrator,  
            javax.inject.Provider<ActivityLauncher> activityLauncherProvider,  
            javax.inject.Provider<ReportService> reportServiceProvider,  
            javax.inject.Provider<FontService> fontServiceProvider,  
            javax.inject.Provider<RenderController> renderControllerProvider,  
            javax.inject.Provider<LocationLog> locationLogProvider,  
            javax.inject.Provider<DeviceIdProvider> deviceIdProviderProvider,  
            javax.inject.Provider<LocaleProvider> localeProviderProvider,  
            javax.inject.Provider<LocatorService> locatorServiceProvider,  
            javax.inject.Provider<UpdatesService> updatesProvider,  
            javax.inject.Provider<AutomotiveIllustrations> automotiveUiProvider) {
        // Arguments are forwarded in declaration order under the same names as the parameters, so
        // the mapping can be checked by reading the two lists side by side. Any null reaches the
        // constructor's asserts untouched.
        return new AutomotiveApkUpdateErrorFragmentMembersInjector(
                resourceReaderProvider, 
                screenConfigProvider, 
                appSettingsProvider, 
                preferenceGroupsProvider, 
                managerProvider, 
                gestureHandlerProvider, 
                rxDetailsSourceProvider, 
                geocodingServiceProvider, 
                cameraMapControllerProvider, 
                cameraModeSetProvider, 
                placeSelectorProvider, 
                fragmentNavigatorProvider, 
                appBootManagerProvider, 
                networkMonitorProvider, 
                favoritesServiceProvider, 
                historyStoreProvider, 
                sessionServiceProvider, 
                installationManagerProvider, 
                searchServiceProvider, 
                startupFlowController, 
                routingViewProvider, 
                dialogManagerProvider, 
                speechServiceProvider, 
                voiceRepositoryProvider, 
                alertRepositoryProvider, 
                trafficLayerProvider, 
                trafficLicenseSourceProvider, 
                locationSourceProvider, 
                rxLocationSourceProvider, 
                gpsEnableRequesterProvider, 
                advertisementProvider, 
                locationProviderProvider, 
                notificationManager, 
                storeServiceProvider, 
                eniroProvider, 
                searchMarkerProvider, 
                searchSourceProvider, 
                navigatorProvider, 
                premiumManagerProvider, 
                environment2Provider, 
                probeTaskProvider, 
                assetSourceProvider, 
                imageLoaderProvider, 
                clientFactoryProvider, 
                numberFormatterProvider, 
                billingClientProvider, 
                serviceUrlsProvider, 
                extensionFilesProvider, 
                licensingApiRxProvider, 
                vibrator, 
                activityLauncherProvider, 
                reportServiceProvider, 
                fontServiceProvider, 
                renderControllerProvider, 
                locationLogProvider, 
                deviceIdProviderProvider, 
                localeProviderProvider, 
                locatorServiceProvider, 
                updatesProvider, 
                automotiveUiProvider);
    }

    /**
     * Part of the MembersInjector contract. It writes into a fragment that already exists and
     * never creates one. Calling it twice on the same fragment repeats every step: the two direct
     * writes call get again and overwrite their fields, while what a repeated helper call does is
     * decided inside FragmentInjector.
     */
    @Override
    public void injectMembers(AutomotiveApkUpdateErrorFragment instance) {
        // The null check comes before any provider is touched, so a null argument fails with this
        // message and no get or helper runs. Without it, null would go straight into the first
        // helper, and where the failure surfaced would depend on that helper's code.
        if (instance == null) {
            // NullPointerException is thrown explicitly, with its own message, instead of an
            // IllegalArgumentException, matching what the MembersInjector contract expects for a
            // null instance.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first four steps pass the provider objects themselves, not values from get, so
        // whether and when each provider is resolved is decided inside the FragmentInjector
        // helpers. Every helper call takes the fragment first and one provider field second.
        FragmentInjector.injectResourceReader(instance, resourceReaderProvider);
        FragmentInjector.injectScreenConfig(instance, screenConfigProvider);
        FragmentInjector.injectAppSettings(instance, appSettingsProvider);
        FragmentInjector.injectPreferenceGroups(instance, preferenceGroupsProvider);
        // Unlike its neighbours, this field is written directly with a value resolved on the spot.
        // trackingService must therefore stay visible from com.sysator.automotive.ui.apk_update;
        // making it private stops this line compiling. Its place between the preference groups and
        // the gesture handler fixes when managerProvider.get runs relative to the other steps.
        // That order matters only if a provider has side effects or can throw.
        instance.trackingService = managerProvider.get();
        // From here to the last helper call, every step follows the same pattern of fragment plus
        // one provider. A helper is matched to its dependency by the provider passed, not by its
        // own name. Several helper names do not echo the provider's type, so when moving or
        // renaming a step, keep each helper together with the provider it receives here.
        FragmentInjector.injectGestureHandler(instance, gestureHandlerProvider);
        FragmentInjector.injectRxDetailsSource(instance, rxDetailsSourceProvider);
        FragmentInjector.injectGeocodingService(instance, geocodingServiceProvider);
        // This helper receives cameraMapControllerProvider. The pairing is fixed by the argument,
        // and the helper's declared parameter type decides what it will accept, so changing either
        // side needs the other checked.
        FragmentInjector.injectAnalyticsTracker(instance, cameraMapControllerProvider);
        FragmentInjector.injectCameraModeSet(instance, cameraModeSetProvider);
        FragmentInjector.injectPlaceSelector(instance, placeSelectorProvider);
        FragmentInjector.injectNFragmentManager(instance, fragmentNavigatorProvider);
        FragmentInjector.injectAppBootManager(instance, appBootManagerProvider);
        FragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider);
        FragmentInjector.injectFavoritesService(instance, favoritesServiceProvider);
        FragmentInjector.injectHistoryStore(instance, historyStoreProvider);
        FragmentInjector.injectSessionService(instance, sessionServiceProvider);
        FragmentInjector.injectInstallationManager(instance, installationManagerProvider);
        FragmentInjector.injectSearchService(instance, searchServiceProvider);
        // startupFlowController is passed as a provider like its neighbours. Nothing is resolved
        // here despite the unsuffixed name.
        FragmentInjector.injectStartupFlowController(instance, startupFlowController);
        FragmentInjector.injectRoutingView(instance, routingViewProvider);
        // Through the injectIsPhone call, helper names alone do not identify the dependency. For
        // example, dialogManagerProvider goes to injectBackPressHandler and speechServiceProvider
        // goes to injectBindToLifecycle. Go by the provider argument when tracing which service a
        // fragment field receives.
        FragmentInjector.injectBackPressHandler(instance, dialogManagerProvider);
        FragmentInjector.injectBindToLifecycle(instance, speechServiceProvider);
        FragmentInjector.injectApplySchedulers(instance, voiceRepositoryProvider);
        FragmentInjector.injectApplySchedulersCompat(instance, alertRepositoryProvider);
        FragmentInjector.injectApplySchedulersRx(instance, trafficLayerProvider);
        FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficLicenseSourceProvider);
        FragmentInjector.injectApplyRxSchedulers(instance, locationSourceProvider);
        FragmentInjector.injectApplyTransformers(instance, rxLocationSourceProvider);
        // gpsEnableRequesterProvider goes to injectGetMenuResId and, on the next line,
        // advertisementProvider goes to injectIsPhone. Both are still passed unresolved, like
        // every other helper argument.
        FragmentInjector.injectGetMenuResId(instance, gpsEnableRequesterProvider);
        FragmentInjector.injectIsPhone(instance, advertisementProvider);
        // From here on, most helper names again follow their provider's type, with exceptions such
        // as injectDialogController receiving navigatorProvider and injectEnvironment receiving
        // environment2Provider.
        FragmentInjector.injectLocationProvider(instance, locationProviderProvider);
        // The NotificationManager provider is handed over unresolved. Whether the system service
        // is fetched at this point or later is up to injectNotificationManager.
        FragmentInjector.injectNotificationManager(instance, notificationManager);
        FragmentInjector.injectStoreService(instance, storeServiceProvider);
        FragmentInjector.injectEniroSearch(instance, eniroProvider);
        FragmentInjector.injectSearchMarker(instance, searchMarkerProvider);
        FragmentInjector.injectSearchSource(instance, searchSourceProvider);
        // navigatorProvider, which supplies a Navigator, is the argument here. The helper named
        // injectDialogController is what receives it.
        FragmentInjector.injectDialogController(instance, navigatorProvider);
        FragmentInjector.injectPremiumManager(instance, premiumManagerProvider);
        FragmentInjector.injectEnvironment(instance, environment2Provider);
        FragmentInjector.injectProbeTask(instance, probeTaskProvider);
        FragmentInjector.injectAssetSource(instance, assetSourceProvider);
        FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
        FragmentInjector.injectClientFactory(instance, clientFactoryProvider);
        FragmentInjector.injectNumberFormatter(instance, numberFormatterProvider);
        FragmentInjector.injectBillingClient(instance, billingClientProvider);
        FragmentInjector.injectServiceUrls(instance, serviceUrlsProvider);
        FragmentInjector.injectExtensionFilesManager(instance, extensionFilesProvider);
        // licensingApiRxProvider supplies LicensingApiRx and goes to injectLicensingApi. The
        // helper name drops the Rx part, but the provider argument is what fixes the dependency.
        FragmentInjector.injectLicensingApi(instance, licensingApiRxProvider);
        // The Vibrator provider is passed without a get call, so this step itself never touches
        // the vibrator service.
        FragmentInjector.injectVibrator(instance, vibrator);
        FragmentInjector.injectActivityLauncher(instance, activityLauncherProvider);
        FragmentInjector.injectReportService(instance, reportServiceProvider);
        FragmentInjector.injectFontService(instance, fontServiceProvider);
        FragmentInjector.injectRenderController(instance, renderControllerProvider);
        FragmentInjector.injectLocationLog(instance, locationLogProvider);
        FragmentInjector.injectDeviceIdProvider(instance, deviceIdProviderProvider);
        FragmentInjector.injectLocaleProvider(instance, localeProviderProvider);
        FragmentInjector.injectLocatorService(instance, locatorServiceProvider);
        // Last of the fifty-eight helper calls. Only the direct automotiveIllustrations write
        // follows it.
        FragmentInjector.injectUpdatesService(instance, updatesProvider);
        // This is the second direct write: get runs once per injectMembers call and its result
        // goes into automotiveIllustrations. Like trackingService, that field must stay visible
        // from this package or the line stops compiling. Because it comes last, if get throws,
        // every earlier step has already been applied and the fragment is left partly injected,
        // with only this field unset.
        instance.automotiveIllustrations = automotiveUiProvider.get();
    }

}
