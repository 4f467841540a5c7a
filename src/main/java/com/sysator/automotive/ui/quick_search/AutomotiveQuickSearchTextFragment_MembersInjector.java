/*
 * Injects the dependencies of an AutomotiveQuickSearchTextFragment under Dagger's MembersInjector
 * contract. The static create method forwards one Provider per dependency to the private
 * constructor, which keeps each one in a final field without resolving it. Each injectMembers call
 * then walks the same providers in the order they are declared. Most are passed, still unresolved,
 * to static FragmentInjector helpers, while the tracking-service and illustrations providers are
 * resolved here with get() and written straight into fragment fields. Apart from those providers
 * the injector keeps no state, and nothing it stores changes after construction.
 */
package com.sysator.automotive.ui.quick_search;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.config.AppSettings;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.PlaceSelector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.search.SearchService;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Fields, constructor parameters, create parameters and injection steps all list the dependencies
 * in one order, and each stored provider is used exactly once per injectMembers call. Adding a
 * dependency means touching every list: a field, a constructor parameter with its check and
 * assignment, a create parameter with its forwarded argument, and an injection step. Every
 * Provider has a different type argument and generic types are invariant, so passing arguments out
 * of order in create fails to compile instead of wiring one dependency into another's slot.
 */
public final class AutomotiveQuickSearchTextFragment_MembersInjector implements MembersInjector<AutomotiveQuickSearchTextFragment> {
    /**
     * Providers are held rather than the values they yield, so building the injector resolves
     * nothing. Every get() call, or hand-off of a provider, happens inside injectMembers, once for
     * each fragment injected.
     */
    private final Provider<ResourceReader> resourceReaderProvider;
    /**
     * Java gives the order of these declarations no meaning, but injectMembers follows the same
     * sequence step by step, so this list doubles as a map of the injection order.
     */
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    /**
     * Resolved by this class itself. The fifth step of injectMembers calls get() on it and assigns
     * the result to the fragment's trackingService field, instead of going through
     * FragmentInjector.
     */
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<GestureHandler> gestureHandlerProvider;
    private final Provider<RxDetailsSource> rxDetailsSourceProvider;
    private final Provider<GeocodingService> geocodingServiceProvider;
    private final Provider<CameraMapController> cameraMapControllerProvider;
    private final Provider<CameraModeSet> cameraModeSetProvider;
    private final Provider<PlaceSelector> placeSelectorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<AppBootManager> appBootManagerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<FavoritesService> favoritesServiceProvider;
    private final Provider<HistoryStore> historyStoreProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<InstallationManager> installationManagerProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<StartupFlowController> startupFlowControllerProvider;
    private final Provider<RoutingView> routingViewProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<SpeechService> speechServiceProvider;
    private final Provider<VoiceRepository> voiceRepositoryProvider;
    private final Provider<AlertRepository> alertRepositoryProvider;
    private final Provider<TrafficLayer> trafficLayerProvider;
    private final Provider<TrafficLicenseSource> trafficLicenseSourceProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<RxLocationSource> rxLocationSourceProvider;
    private final Provider<GpsEnableRequester> gpsEnableRequesterProvider;
    private final Provider<AdvertisementService> advertisementServiceProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    /**
     * Typed with the Android platform's NotificationManager rather than one of the app's own
     * service types. injectMembers still passes this provider on unresolved, like the others
     * around it.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<StoreService> storeServiceProvider;
    private final Provider<EniroSearch> eniroSearchProvider;
    private final Provider<SearchMarker> searchMarkerProvider;
    private final Provider<SearchSource> searchSourceProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PremiumManager> premiumManagerProvider;
    private final Provider<Environment2> environment2Provider;
    private final Provider<ProbeTask> probeTaskProvider;
    private final Provider<AssetSource> assetSourceProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<NumberFormatter> numberFormatterProvider;
    private final Provider<BillingClient> billingClientProvider;
    private final Provider<ServiceUrls> serviceUrlsProvider;
    private final Provider<ExtensionFilesManager> extensionFilesManagerProvider;
    private final Provider<LicensingApiRx> licensingApiRxProvider;
    /**
     * Another platform type, android.os.Vibrator, is handled the same way: it is stored here and
     * handed to FragmentInjector.injectVibrator as a provider.
     */
    private final Provider<Vibrator> vibratorProvider;
    private final Provider<ActivityLauncher> activityLauncherProvider;
    private final Provider<ReportService> reportServiceProvider;
    private final Provider<FontService> fontServiceProvider;
    private final Provider<RenderController> renderControllerProvider;
    private final Provider<LocationLog> locationLogProvider;
    private final Provider<DeviceIdProvider> deviceIdProviderProvider;
    private final Provider<LocaleProvider> localeProviderProvider;
    private final Provider<LocatorService> locatorServiceProvider;
    private final Provider<UpdatesService> updatesServiceProvider;
    /**
     * Last dependency in every list and the second one resolved directly. Its value becomes the
     * fragment's illustrations field at the final injection step.
     */
    private final Provider<AutomotiveIllustrations> automotiveIllustrationsProvider;

    // Always set, so the null checks in the constructor never throw
    private static final boolean assertionsDisabled = true;

    /**
     * Steps run one after another on the calling thread with no catching, so an exception from a
     * provider or helper stops the method and leaves the fragment partly injected. For example, if
     * the tenth step, injectCameraModeSet, throws, steps one to nine have already taken effect and
     * the fifty after it never run, including the illustrations assignment. Calling this twice on
     * the same fragment repeats every step, and the two direct assignments then hold whatever
     * get() returns on the second call.
     */
    @Override
    public final void injectMembers(AutomotiveQuickSearchTextFragment instance) {
        // Checked before any provider is touched, so a null fragment fails at once with this
        // message instead of partway through the steps below.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Helpers receive the Provider object itself. When get() is called for these dependencies,
        // and whether the value or the provider is what gets kept, is up to FragmentInjector
        // rather than this method.
        FragmentInjector.injectResourceReader(instance, resourceReaderProvider);
        FragmentInjector.injectScreenConfig(instance, screenConfigProvider);
        FragmentInjector.injectAppSettings(instance, appSettingsProvider);
        FragmentInjector.injectPreferenceGroups(instance, preferenceGroupsProvider);
        // Direct write to the fragment's field, so that field cannot be private; this class shares
        // the fragment's package. get() runs on every call, and whether it returns a shared or a
        // new TrackingService depends on how the provider was built. A null
        // trackingServiceProvider throws NullPointerException here, ending injection after four
        // completed steps.
        instance.trackingService = trackingServiceProvider.get();
        FragmentInjector.injectGestureHandler(instance, gestureHandlerProvider);
        FragmentInjector.injectRxDetailsSource(instance, rxDetailsSourceProvider);
        FragmentInjector.injectGeocodingService(instance, geocodingServiceProvider);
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
        // Step nineteen. Every helper step sits between the two direct assignments, so a failure
        // anywhere from step six to step fifty-nine leaves trackingService already assigned but
        // illustrations not.
        FragmentInjector.injectSearchService(instance, searchServiceProvider);
        FragmentInjector.injectStartupFlowController(instance, startupFlowControllerProvider);
        FragmentInjector.injectRoutingView(instance, routingViewProvider);
        FragmentInjector.injectBackPressHandler(instance, dialogManagerProvider);
        FragmentInjector.injectBindToLifecycle(instance, speechServiceProvider);
        FragmentInjector.injectApplySchedulers(instance, voiceRepositoryProvider);
        FragmentInjector.injectApplySchedulersCompat(instance, alertRepositoryProvider);
        FragmentInjector.injectApplySchedulersRx(instance, trafficLayerProvider);
        FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficLicenseSourceProvider);
        FragmentInjector.injectApplyRxSchedulers(instance, locationSourceProvider);
        FragmentInjector.injectApplyTransformers(instance, rxLocationSourceProvider);
        FragmentInjector.injectGetMenuResId(instance, gpsEnableRequesterProvider);
        FragmentInjector.injectIsPhone(instance, advertisementServiceProvider);
        // Step thirty-two. As with every helper step, a null provider field would be passed along
        // unchanged, and what follows then depends on FragmentInjector, not on this class.
        FragmentInjector.injectLocationProvider(instance, locationProviderProvider);
        FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
        FragmentInjector.injectStoreService(instance, storeServiceProvider);
        FragmentInjector.injectEniroSearch(instance, eniroSearchProvider);
        FragmentInjector.injectSearchMarker(instance, searchMarkerProvider);
        FragmentInjector.injectSearchSource(instance, searchSourceProvider);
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
        FragmentInjector.injectExtensionFilesManager(instance, extensionFilesManagerProvider);
        FragmentInjector.injectLicensingApi(instance, licensingApiRxProvider);
        // Step fifty. The Vibrator provider goes to its helper unresolved, just as the
        // NotificationManager one did at step thirty-three.
        FragmentInjector.injectVibrator(instance, vibratorProvider);
        FragmentInjector.injectActivityLauncher(instance, activityLauncherProvider);
        FragmentInjector.injectReportService(instance, reportServiceProvider);
        FragmentInjector.injectFontService(instance, fontServiceProvider);
        FragmentInjector.injectRenderController(instance, renderControllerProvider);
        FragmentInjector.injectLocationLog(instance, locationLogProvider);
        FragmentInjector.injectDeviceIdProvider(instance, deviceIdProviderProvider);
        FragmentInjector.injectLocaleProvider(instance, localeProviderProvider);
        FragmentInjector.injectLocatorService(instance, locatorServiceProvider);
        // Step fifty-nine and the last helper call. Once it returns, only the direct illustrations
        // assignment remains, and every other provider has been resolved or handed over.
        FragmentInjector.injectUpdatesService(instance, updatesServiceProvider);
        // Runs only after all fifty-nine earlier steps have completed. It needs the same
        // non-private field as trackingService, and a null automotiveIllustrationsProvider throws
        // NullPointerException here with every other dependency already injected.
        instance.illustrations = automotiveIllustrationsProvider.get();
    }

    /**
     * Private, so create is the only way to get an instance. Each parameter goes through the same
     * two moves in declaration order: a guarded null check, then a store into the matching final
     * field exactly as passed, with no wrapping or resolving of the provider.
     */
    private AutomotiveQuickSearchTextFragment_MembersInjector(Provider<ResourceReader> resourceReaderProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<TrackingService> trackingServiceProvider, Provider<GestureHandler> gestureHandlerProvider, Provider<RxDetailsSource> rxDetailsSourceProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<CameraModeSet> cameraModeSetProvider, Provider<PlaceSelector> placeSelectorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<AppBootManager> appBootManagerProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<HistoryStore> historyStoreProvider, Provider<SessionService> sessionServiceProvider, Provider<InstallationManager> installationManagerProvider, Provider<SearchService> searchServiceProvider, Provider<StartupFlowController> startupFlowControllerProvider, Provider<RoutingView> routingViewProvider, Provider<DialogManager> dialogManagerProvider, Provider<SpeechService> speechServiceProvider, Provider<VoiceRepository> voiceRepositoryProvider, Provider<AlertRepository> alertRepositoryProvider, Provider<TrafficLayer> trafficLayerProvider, Provider<TrafficLicenseSource> trafficLicenseSourceProvider, Provider<LocationSource> locationSourceProvider, Provider<RxLocationSource> rxLocationSourceProvider, Provider<GpsEnableRequester> gpsEnableRequesterProvider, Provider<AdvertisementService> advertisementServiceProvider, Provider<LocationProvider> locationProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> storeServiceProvider, Provider<EniroSearch> eniroSearchProvider, Provider<SearchMarker> searchMarkerProvider, Provider<SearchSource> searchSourceProvider, Provider<Navigator> navigatorProvider, Provider<PremiumManager> premiumManagerProvider, Provider<Environment2> environment2Provider, Provider<ProbeTask> probeTaskProvider, Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> clientFactoryProvider, Provider<NumberFormatter> numberFormatterProvider, Provider<BillingClient> billingClientProvider, Provider<ServiceUrls> serviceUrlsProvider, Provider<ExtensionFilesManager> extensionFilesManagerProvider, Provider<LicensingApiRx> licensingApiRxProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ReportService> reportServiceProvider, Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider, Provider<LocationLog> locationLogProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<LocaleProvider> localeProviderProvider, Provider<LocatorService> locatorServiceProvider, Provider<UpdatesService> updatesServiceProvider, Provider<AutomotiveIllustrations> automotiveIllustrationsProvider) {
        // assertionsDisabled is a static final true, so !assertionsDisabled is false and the &&
        // short-circuits. The == null comparison is never evaluated and the AssertionError below
        // is unreachable, and the same holds for every check in this constructor.
        if (!assertionsDisabled && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        // Each final field is written exactly once, right after its check. Java requires every
        // final field to be definitely assigned by the end of the constructor, so leaving out any
        // of these assignments, or adding a field without one, stops the class compiling.
        this.resourceReaderProvider = resourceReaderProvider;
        if (!assertionsDisabled && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsDisabled && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
        if (!assertionsDisabled && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        // The check above cannot fire, so a null is stored here and only surfaces in
        // injectMembers, as a NullPointerException at the trackingService step. The providers
        // handed to FragmentInjector are not dereferenced by this class at all.
        if (!assertionsDisabled && trackingServiceProvider == null) {
            throw new AssertionError();
        }
        this.trackingServiceProvider = trackingServiceProvider;
        if (!assertionsDisabled && gestureHandlerProvider == null) {
            throw new AssertionError();
        }
        this.gestureHandlerProvider = gestureHandlerProvider;
        if (!assertionsDisabled && rxDetailsSourceProvider == null) {
            throw new AssertionError();
        }
        this.rxDetailsSourceProvider = rxDetailsSourceProvider;
        if (!assertionsDisabled && geocodingServiceProvider == null) {
            throw new AssertionError();
        }
        this.geocodingServiceProvider = geocodingServiceProvider;
        if (!assertionsDisabled && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        if (!assertionsDisabled && cameraModeSetProvider == null) {
            throw new AssertionError();
        }
        this.cameraModeSetProvider = cameraModeSetProvider;
        if (!assertionsDisabled && placeSelectorProvider == null) {
            throw new AssertionError();
        }
        this.placeSelectorProvider = placeSelectorProvider;
        if (!assertionsDisabled && fragmentNavigatorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        if (!assertionsDisabled && appBootManagerProvider == null) {
            throw new AssertionError();
        }
        this.appBootManagerProvider = appBootManagerProvider;
        if (!assertionsDisabled && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsDisabled && favoritesServiceProvider == null) {
            throw new AssertionError();
        }
        this.favoritesServiceProvider = favoritesServiceProvider;
        if (!assertionsDisabled && historyStoreProvider == null) {
            throw new AssertionError();
        }
        this.historyStoreProvider = historyStoreProvider;
        if (!assertionsDisabled && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
        if (!assertionsDisabled && installationManagerProvider == null) {
            throw new AssertionError();
        }
        this.installationManagerProvider = installationManagerProvider;
        if (!assertionsDisabled && searchServiceProvider == null) {
            throw new AssertionError();
        }
        this.searchServiceProvider = searchServiceProvider;
        if (!assertionsDisabled && startupFlowControllerProvider == null) {
            throw new AssertionError();
        }
        this.startupFlowControllerProvider = startupFlowControllerProvider;
        if (!assertionsDisabled && routingViewProvider == null) {
            throw new AssertionError();
        }
        this.routingViewProvider = routingViewProvider;
        if (!assertionsDisabled && dialogManagerProvider == null) {
            throw new AssertionError();
        }
        this.dialogManagerProvider = dialogManagerProvider;
        if (!assertionsDisabled && speechServiceProvider == null) {
            throw new AssertionError();
        }
        this.speechServiceProvider = speechServiceProvider;
        if (!assertionsDisabled && voiceRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.voiceRepositoryProvider = voiceRepositoryProvider;
        if (!assertionsDisabled && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
        if (!assertionsDisabled && trafficLayerProvider == null) {
            throw new AssertionError();
        }
        this.trafficLayerProvider = trafficLayerProvider;
        if (!assertionsDisabled && trafficLicenseSourceProvider == null) {
            throw new AssertionError();
        }
        this.trafficLicenseSourceProvider = trafficLicenseSourceProvider;
        if (!assertionsDisabled && locationSourceProvider == null) {
            throw new AssertionError();
        }
        this.locationSourceProvider = locationSourceProvider;
        if (!assertionsDisabled && rxLocationSourceProvider == null) {
            throw new AssertionError();
        }
        this.rxLocationSourceProvider = rxLocationSourceProvider;
        if (!assertionsDisabled && gpsEnableRequesterProvider == null) {
            throw new AssertionError();
        }
        this.gpsEnableRequesterProvider = gpsEnableRequesterProvider;
        if (!assertionsDisabled && advertisementServiceProvider == null) {
            throw new AssertionError();
        }
        this.advertisementServiceProvider = advertisementServiceProvider;
        if (!assertionsDisabled && locationProviderProvider == null) {
            throw new AssertionError();
        }
        this.locationProviderProvider = locationProviderProvider;
        // Platform-typed providers, this one and vibratorProvider further down, get the same
        // treatment as the app's own types; nothing in this constructor looks up an Android system
        // service.
        if (!assertionsDisabled && notificationManagerProvider == null) {
            throw new AssertionError();
        }
        this.notificationManagerProvider = notificationManagerProvider;
        if (!assertionsDisabled && storeServiceProvider == null) {
            throw new AssertionError();
        }
        this.storeServiceProvider = storeServiceProvider;
        if (!assertionsDisabled && eniroSearchProvider == null) {
            throw new AssertionError();
        }
        this.eniroSearchProvider = eniroSearchProvider;
        if (!assertionsDisabled && searchMarkerProvider == null) {
            throw new AssertionError();
        }
        this.searchMarkerProvider = searchMarkerProvider;
        if (!assertionsDisabled && searchSourceProvider == null) {
            throw new AssertionError();
        }
        this.searchSourceProvider = searchSourceProvider;
        if (!assertionsDisabled && navigatorProvider == null) {
            throw new AssertionError();
        }
        this.navigatorProvider = navigatorProvider;
        if (!assertionsDisabled && premiumManagerProvider == null) {
            throw new AssertionError();
        }
        this.premiumManagerProvider = premiumManagerProvider;
        if (!assertionsDisabled && environment2Provider == null) {
            throw new AssertionError();
        }
        this.environment2Provider = environment2Provider;
        if (!assertionsDisabled && probeTaskProvider == null) {
            throw new AssertionError();
        }
        this.probeTaskProvider = probeTaskProvider;
        if (!assertionsDisabled && assetSourceProvider == null) {
            throw new AssertionError();
        }
        this.assetSourceProvider = assetSourceProvider;
        if (!assertionsDisabled && imageLoaderProvider == null) {
            throw new AssertionError();
        }
        this.imageLoaderProvider = imageLoaderProvider;
        if (!assertionsDisabled && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsDisabled && numberFormatterProvider == null) {
            throw new AssertionError();
        }
        this.numberFormatterProvider = numberFormatterProvider;
        if (!assertionsDisabled && billingClientProvider == null) {
            throw new AssertionError();
        }
        this.billingClientProvider = billingClientProvider;
        if (!assertionsDisabled && serviceUrlsProvider == null) {
            throw new AssertionError();
        }
        this.serviceUrlsProvider = serviceUrlsProvider;
        if (!assertionsDisabled && extensionFilesManagerProvider == null) {
            throw new AssertionError();
        }
        this.extensionFilesManagerProvider = extensionFilesManagerProvider;
        if (!assertionsDisabled && licensingApiRxProvider == null) {
            throw new AssertionError();
        }
        this.licensingApiRxProvider = licensingApiRxProvider;
        // Not resolved here either, so constructing the injector never obtains a Vibrator; that
        // happens, if at all, only once injectMembers hands the provider over.
        if (!assertionsDisabled && vibratorProvider == null) {
            throw new AssertionError();
        }
        this.vibratorProvider = vibratorProvider;
        if (!assertionsDisabled && activityLauncherProvider == null) {
            throw new AssertionError();
        }
        this.activityLauncherProvider = activityLauncherProvider;
        if (!assertionsDisabled && reportServiceProvider == null) {
            throw new AssertionError();
        }
        this.reportServiceProvider = reportServiceProvider;
        if (!assertionsDisabled && fontServiceProvider == null) {
            throw new AssertionError();
        }
        this.fontServiceProvider = fontServiceProvider;
        if (!assertionsDisabled && renderControllerProvider == null) {
            throw new AssertionError();
        }
        this.renderControllerProvider = renderControllerProvider;
        if (!assertionsDisabled && locationLogProvider == null) {
            throw new AssertionError();
        }
        this.locationLogProvider = locationLogProvider;
        if (!assertionsDisabled && deviceIdProviderProvider == null) {
            throw new AssertionError();
        }
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        if (!assertionsDisabled && localeProviderProvider == null) {
            throw new AssertionError();
        }
        this.localeProviderProvider = localeProviderProvider;
        if (!assertionsDisabled && locatorServiceProvider == null) {
            throw new AssertionError();
        }
        this.locatorServiceProvider = locatorServiceProvider;
        if (!assertionsDisabled && updatesServiceProvider == null) {
            throw new AssertionError();
        }
        this.updatesServiceProvider = updatesServiceProvider;
        // Checked last, matching its place as the final field and the final injection step. As
        // with trackingServiceProvider, a null that passes here fails only when injectMembers
        // calls get() on it.
        if (!assertionsDisabled && automotiveIllustrationsProvider == null) {
            throw new AssertionError();
        }
        // After this line every final field is set and none is written again, so the injector's
        // own state is fixed from here on.
        this.automotiveIllustrationsProvider = automotiveIllustrationsProvider;
    }

    /**
     * Public factory and the only way to obtain an injector. It returns the injector through the
     * MembersInjector interface, so callers see only injectMembers. It performs no checks of its
     * own, so null providers pass straight through to the constructor, whose checks cannot reject
     * them.
     */
    public static MembersInjector<AutomotiveQuickSearchTextFragment> create(Provider<ResourceReader> resourceReaderProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<TrackingService> trackingServiceProvider, Provider<GestureHandler> gestureHandlerProvider, Provider<RxDetailsSource> rxDetailsSourceProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<CameraModeSet> cameraModeSetProvider, Provider<PlaceSelector> placeSelectorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<AppBootManager> appBootManagerProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<HistoryStore> historyStoreProvider, Provider<SessionService> sessionServiceProvider, Provider<InstallationManager> installationManagerProvider, Provider<SearchService> searchServiceProvider, Provider<StartupFlowController> startupFlowControllerProvider, Provider<RoutingView> routingViewProvider, Provider<DialogManager> dialogManagerProvider, Provider<SpeechService> speechServiceProvider, Provider<VoiceRepository> voiceRepositoryProvider, Provider<AlertRepository> alertRepositoryProvider, Provider<TrafficLayer> trafficLayerProvider, Provider<TrafficLicenseSource> trafficLicenseSourceProvider, Provider<LocationSource> locationSourceProvider, Provider<RxLocationSource> rxLocationSourceProvider, Provider<GpsEnableRequester> gpsEnableRequesterProvider, Provider<AdvertisementService> advertisementServiceProvider, Provider<LocationProvider> locationProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<StoreService> storeServiceProvider, Provider<EniroSearch> eniroSearchProvider, Provider<SearchMarker> searchMarkerProvider, Provider<SearchSource> searchSourceProvider, Provider<Navigator> navigatorProvider, Provider<PremiumManager> premiumManagerProvider, Provider<Environment2> environment2Provider, Provider<ProbeTask> probeTaskProvider, Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ClientFactory> clientFactoryProvider, Provider<NumberFormatter> numberFormatterProvider, Provider<BillingClient> billingClientProvider, Provider<ServiceUrls> serviceUrlsProvider, Provider<ExtensionFilesManager> extensionFilesManagerProvider, Provider<LicensingApiRx> licensingApiRxProvider, Provider<Vibrator> vibratorProvider, Provider<ActivityLauncher> activityLauncherProvider, Provider<ReportService> reportServiceProvider, Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider, Provider<LocationLog> locationLogProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<LocaleProvider> localeProviderProvider, Provider<LocatorService> locatorServiceProvider, Provider<UpdatesService> updatesServiceProvider, Provider<AutomotiveIllustrations> automotiveIllustrationsProvider) {
        // Arguments keep parameter order, which lines each provider up with its field and
        // injection step. The fifth parameter, trackingServiceProvider, becomes the fifth
        // constructor argument, the fifth field and the fifth step of injectMembers. The sixtieth,
        // automotiveIllustrationsProvider, is last in all four lists.
        return new AutomotiveQuickSearchTextFragment_MembersInjector(resourceReaderProvider, screenConfigProvider, appSettingsProvider, preferenceGroupsProvider, trackingServiceProvider, gestureHandlerProvider, rxDetailsSourceProvider, geocodingServiceProvider, cameraMapControllerProvider, cameraModeSetProvider, placeSelectorProvider, fragmentNavigatorProvider, appBootManagerProvider, networkMonitorProvider, favoritesServiceProvider, historyStoreProvider, sessionServiceProvider, installationManagerProvider, searchServiceProvider, startupFlowControllerProvider, routingViewProvider, dialogManagerProvider, speechServiceProvider, voiceRepositoryProvider, alertRepositoryProvider, trafficLayerProvider, trafficLicenseSourceProvider, locationSourceProvider, rxLocationSourceProvider, gpsEnableRequesterProvider, advertisementServiceProvider, locationProviderProvider, notificationManagerProvider, storeServiceProvider, eniroSearchProvider, searchMarkerProvider, searchSourceProvider, navigatorProvider, premiumManagerProvider, environment2Provider, probeTaskProvider, assetSourceProvider, imageLoaderProvider, clientFactoryProvider, numberFormatterProvider, billingClientProvider, serviceUrlsProvider, extensionFilesManagerProvider, licensingApiRxProvider, vibratorProvider, activityLauncherProvider, reportServiceProvider, fontServiceProvider, renderControllerProvider, locationLogProvider, deviceIdProviderProvider, localeProviderProvider, locatorServiceProvider, updatesServiceProvider, automotiveIllustrationsProvider);
    }
}
