/*
 * Injects dependencies into an AutomotiveCategorySearchFragment for Dagger. The static create
 * method builds an injector that stores 60 javax.inject providers, and injectMembers later applies
 * them to one fragment at a time. Fifty-eight of the providers are passed, in field order, to
 * static FragmentInjector helpers together with the fragment. The other two are resolved here with
 * get() and written straight into the fragment's trackingService and imageProvider fields. The
 * injector keeps no state besides the providers, which are fixed at construction, and its
 * constructor's null checks are disabled by a static flag, so a null provider is accepted when the
 * injector is built.
 */
package com.sysator.automotive.ui.nearby;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Immutable once built: every field is final and set only by the private constructor, so one
 * injector can serve many fragments. Each injectMembers call consults the providers again, so
 * whether two fragments end up sharing an object depends on how each provider was bound, not on
 * this class.
 */
public final class AutomotiveCategorySearchFragmentMembersInjector implements MembersInjector<AutomotiveCategorySearchFragment> {

    // Always true, so the provider null checks in the constructor never fire.
    private static final boolean ASSERTIONS_OFF;

    /**
     * The providers below are stored, not resolved, so nothing is created when the injector is
     * built. Their order matches the constructor parameters, the create arguments and the steps in
     * injectMembers; keeping all four lists in step makes a missing or extra dependency easy to
     * spot when one is added or removed.
     */
    private final Provider<ResourceReader> resourceReaderProvider;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    /**
     * Read with get() in injectMembers and stored directly in the fragment's trackingService
     * field. It is one of only two providers that are not passed through a FragmentInjector
     * helper.
     */
    private final Provider<TrackingService> inAppMessagingProvider;
    private final Provider<GestureHandler> gestureHandlerProvider;
    private final Provider<RxDetailsSource> rxDetailsSourceProvider;
    private final Provider<LocatorService> locatorServiceProvider;
    private final Provider<CameraMapController> cameraMapControllerProvider;
    private final Provider<CameraModeSet> cameraModeSetProvider;
    private final Provider<PlaceSelector> placeSelectorProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<AppBootManager> appBootManagerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<DeviceIdProvider> deviceIdProviderProvider;
    private final Provider<HistoryStore> historyStoreProvider;
    private final Provider<InstallationManager> installationManagerProvider;
    private final Provider<ServiceUrls> serviceUrlsProvider;
    private final Provider<FavoritesService> favoritesServiceProvider;
    private final Provider<StartupFlowController> startupFlowControllerProvider;
    private final Provider<RoutingView> routingViewProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<VoiceRepository> voiceRepositoryProvider;
    private final Provider<SpeechService> speechServiceProvider;
    private final Provider<AlertRepository> alertRepositoryProvider;
    private final Provider<TrafficLayer> trafficLayerProvider;
    private final Provider<TrafficLicenseSource> trafficLicenseSourceProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<RxLocationSource> rxLocationSourceProvider;
    private final Provider<LocationLog> locationLogProvider;
    private final Provider<AdvertisementService> advertisementServiceProvider;
    private final Provider<GpsEnableRequester> gpsEnableRequesterProvider;
    /**
     * Holds a provider of the Android NotificationManager, supplied from outside like the app's
     * own services. This class never looks up system services or touches a Context itself.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<EniroSearch> eniroSearchProvider;
    private final Provider<SearchMarker> searchMarkerProvider;
    private final Provider<SearchSource> searchSourceProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ActivityLauncher> activityLauncherProvider;
    private final Provider<Environment2> environmentProvider;
    private final Provider<ProbeTask> probeTaskProvider;
    private final Provider<AssetSource> assetSourceProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<LicensingApiRx> licensingApiProvider;
    private final Provider<NumberFormatter> numberFormatterProvider;
    private final Provider<BillingClient> billingClientProvider;
    private final Provider<GeocodingService> geocodingServiceProvider;
    private final Provider<ExtensionFilesManager> extensionFilesManagerProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<Vibrator> vibratorProvider;
    private final Provider<PremiumManager> premiumManagerProvider;
    private final Provider<ReportService> reportServiceProvider;
    private final Provider<FontService> fontServiceProvider;
    private final Provider<RenderController> renderControllerProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<LocaleProvider> localeProviderProvider;
    private final Provider<StoreService> storeServiceProvider;
    private final Provider<UpdatesService> updatesServiceProvider;
    /**
     * The second directly resolved provider. injectMembers calls get() on it as its last step and
     * assigns the AutomotiveIllustrations result to the fragment field of the same name, so the
     * fragment holds the value, not this provider.
     */
    private final Provider<AutomotiveIllustrations> imageProvider;

    static {
        // Assigned in a static block rather than at its declaration, so it is not a constant
        // expression and the constructor reads it at run time. With the value false, a null
        // provider passed to create would raise AssertionError at construction, before any
        // fragment is touched. With the current value, the same null is stored and only fails
        // later, during injection.
        ASSERTIONS_OFF = true;
    }

    /**
     * Final in an already final class, so the sequence below is the whole injection behaviour for
     * this fragment type. It returns nothing and records nothing about which fragments it has
     * injected.
     */
    @Override
    public final void injectMembers(AutomotiveCategorySearchFragment instance) {
        // Fails fast with a NullPointerException carrying this message before any step runs. A
        // null fragment therefore never causes some steps to run while others do not.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Most steps pass the Provider object itself, together with the fragment, to a static
        // FragmentInjector helper, which is left to obtain and store the value. Steps run strictly
        // in this order and nothing catches exceptions, so if one throws, the fragment keeps
        // whatever earlier steps set and none of the later steps run.
        FragmentInjector.injectResourceReader(instance, resourceReaderProvider);
        FragmentInjector.injectScreenConfig(instance, screenConfigProvider);
        FragmentInjector.injectAppSettings(instance, appSettingsProvider);
        FragmentInjector.injectPreferenceGroups(instance, preferenceGroupsProvider);
        // Fifth step, resolved right here: get() is invoked on every injectMembers call, and the
        // returned TrackingService is written to the fragment's trackingService field. If the
        // provider is null, this line throws NullPointerException after the four helper calls
        // above have already run.
        instance.trackingService = inAppMessagingProvider.get();
        FragmentInjector.injectGestureHandler(instance, gestureHandlerProvider);
        FragmentInjector.injectRxDetailsSource(instance, rxDetailsSourceProvider);
        FragmentInjector.injectLocatorService(instance, locatorServiceProvider);
        // This helper receives the camera-map controller provider. When tracing where a dependency
        // lands in the fragment, follow the provider passed at each step; several helper names
        // below, such as injectBackPressHandler and injectIsPhone, do not echo the type of
        // provider they are given.
        FragmentInjector.injectAnalyticsTracker(instance, cameraMapControllerProvider);
        FragmentInjector.injectCameraModeSet(instance, cameraModeSetProvider);
        FragmentInjector.injectPlaceSelector(instance, placeSelectorProvider);
        FragmentInjector.injectBackPressHandler(instance, dialogManagerProvider);
        FragmentInjector.injectAppBootManager(instance, appBootManagerProvider);
        FragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider);
        FragmentInjector.injectDeviceIdProvider(instance, deviceIdProviderProvider);
        FragmentInjector.injectHistoryStore(instance, historyStoreProvider);
        FragmentInjector.injectInstallationManager(instance, installationManagerProvider);
        FragmentInjector.injectServiceUrls(instance, serviceUrlsProvider);
        FragmentInjector.injectFavoritesService(instance, favoritesServiceProvider);
        FragmentInjector.injectStartupFlowController(instance, startupFlowControllerProvider);
        FragmentInjector.injectRoutingView(instance, routingViewProvider);
        // The fragment-navigator provider goes to injectNFragmentManager. The calls after it pass
        // voice, speech, alert, traffic and location providers to helpers with scheduler- and
        // lifecycle-style names, so the provider argument, not the helper name, tells which
        // dependency each step installs.
        FragmentInjector.injectNFragmentManager(instance, fragmentNavigatorProvider);
        FragmentInjector.injectApplySchedulers(instance, voiceRepositoryProvider);
        FragmentInjector.injectBindToLifecycle(instance, speechServiceProvider);
        FragmentInjector.injectApplySchedulersCompat(instance, alertRepositoryProvider);
        FragmentInjector.injectApplySchedulersRx(instance, trafficLayerProvider);
        FragmentInjector.injectApplySchedulersWithLifecycle(instance, trafficLicenseSourceProvider);
        // LocationSource, RxLocationSource, LocationLog and, further down, LocationProvider are
        // four distinct types kept in separate providers. Each goes to its own helper, and none is
        // derived from another here.
        FragmentInjector.injectApplyRxSchedulers(instance, locationSourceProvider);
        FragmentInjector.injectApplyTransformers(instance, rxLocationSourceProvider);
        FragmentInjector.injectLocationLog(instance, locationLogProvider);
        // The advertisement-service and GPS-enable-requester providers go to injectIsPhone and
        // injectGetMenuResId respectively. Keep these pairings intact when reordering steps or
        // renaming helpers.
        FragmentInjector.injectIsPhone(instance, advertisementServiceProvider);
        FragmentInjector.injectGetMenuResId(instance, gpsEnableRequesterProvider);
        FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
        FragmentInjector.injectClientFactory(instance, clientFactoryProvider);
        FragmentInjector.injectEniroSearch(instance, eniroSearchProvider);
        FragmentInjector.injectSearchMarker(instance, searchMarkerProvider);
        FragmentInjector.injectSearchSource(instance, searchSourceProvider);
        // The Navigator provider is handed to injectDialogController, while the DialogManager
        // provider went to injectBackPressHandler earlier. These two pairings are easy to confuse
        // when editing.
        FragmentInjector.injectDialogController(instance, navigatorProvider);
        FragmentInjector.injectActivityLauncher(instance, activityLauncherProvider);
        FragmentInjector.injectEnvironment(instance, environmentProvider);
        FragmentInjector.injectProbeTask(instance, probeTaskProvider);
        FragmentInjector.injectAssetSource(instance, assetSourceProvider);
        FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
        // The LicensingApiRx, BillingClient and PremiumManager providers are each passed on
        // separately. This method makes no licence or purchase decision; it only wires the objects
        // into the fragment.
        FragmentInjector.injectLicensingApi(instance, licensingApiProvider);
        FragmentInjector.injectNumberFormatter(instance, numberFormatterProvider);
        FragmentInjector.injectBillingClient(instance, billingClientProvider);
        FragmentInjector.injectGeocodingService(instance, geocodingServiceProvider);
        FragmentInjector.injectExtensionFilesManager(instance, extensionFilesManagerProvider);
        FragmentInjector.injectSessionService(instance, sessionServiceProvider);
        // Vibrator, like NotificationManager above, is an Android framework type. It arrives
        // through a provider like every other dependency and is passed on unchanged.
        FragmentInjector.injectVibrator(instance, vibratorProvider);
        FragmentInjector.injectPremiumManager(instance, premiumManagerProvider);
        FragmentInjector.injectReportService(instance, reportServiceProvider);
        FragmentInjector.injectFontService(instance, fontServiceProvider);
        FragmentInjector.injectRenderController(instance, renderControllerProvider);
        FragmentInjector.injectLocationProvider(instance, locationProviderProvider);
        FragmentInjector.injectSearchService(instance, searchServiceProvider);
        FragmentInjector.injectLocaleProvider(instance, localeProviderProvider);
        FragmentInjector.injectStoreService(instance, storeServiceProvider);
        // Last helper call. After it, 58 providers have gone through FragmentInjector, and only
        // the illustrations provider remains, resolved below.
        FragmentInjector.injectUpdatesService(instance, updatesServiceProvider);
        // The left side is the fragment's field; the right side is this injector's provider of the
        // same name. Example: if create received null only for imageProvider, the constructor
        // stores it because its check is disabled, and the 59 earlier steps run. This get() then
        // throws NullPointerException, leaving a fragment that has every dependency but this one.
        instance.imageProvider = imageProvider.get();
    }

    /**
     * Private, so create is the only way to build an instance within this class. Parameters arrive
     * in the same order as the fields, and each one is checked and then stored before the next.
     */
    private AutomotiveCategorySearchFragmentMembersInjector(Provider<ResourceReader> resourceReaderProvider,
            Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider,
            Provider<PreferenceGroups> preferenceGroupsProvider, Provider<TrackingService> inAppMessagingProvider,
            Provider<GestureHandler> gestureHandlerProvider, Provider<RxDetailsSource> rxDetailsSourceProvider,
            Provider<LocatorService> locatorServiceProvider,
            Provider<CameraMapController> cameraMapControllerProvider,
            Provider<CameraModeSet> cameraModeSetProvider, Provider<PlaceSelector> placeSelectorProvider,
            Provider<DialogManager> dialogManagerProvider, Provider<AppBootManager> appBootManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider, Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<HistoryStore> historyStoreProvider, Provider<InstallationManager> installationManagerProvider,
            Provider<ServiceUrls> serviceUrlsProvider, Provider<FavoritesService> favoritesServiceProvider,
            Provider<StartupFlowController> startupFlowControllerProvider,
            Provider<RoutingView> routingViewProvider, Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<VoiceRepository> voiceRepositoryProvider, Provider<SpeechService> speechServiceProvider,
            Provider<AlertRepository> alertRepositoryProvider, Provider<TrafficLayer> trafficLayerProvider,
            Provider<TrafficLicenseSource> trafficLicenseSourceProvider,
            Provider<LocationSource> locationSourceProvider, Provider<RxLocationSource> rxLocationSourceProvider,
            Provider<LocationLog> locationLogProvider,
            Provider<AdvertisementService> advertisementServiceProvider,
            Provider<GpsEnableRequester> gpsEnableRequesterProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<ClientFactory> clientFactoryProvider, Provider<EniroSearch> eniroSearchProvider,
            Provider<SearchMarker> searchMarkerProvider, Provider<SearchSource> searchSourceProvider,
            Provider<Navigator> navigatorProvider, Provider<ActivityLauncher> activityLauncherProvider,
            Provider<Environment2> environmentProvider, Provider<ProbeTask> probeTaskProvider,
            Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<LicensingApiRx> licensingApiProvider, Provider<NumberFormatter> numberFormatterProvider,
            Provider<BillingClient> billingClientProvider, Provider<GeocodingService> geocodingServiceProvider,
            Provider<ExtensionFilesManager> extensionFilesManagerProvider,
            Provider<SessionService> sessionServiceProvider, Provider<Vibrator> vibratorProvider,
            Provider<PremiumManager> premiumManagerProvider, Provider<ReportService> reportServiceProvider,
            Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider,
            Provider<LocationProvider> locationProviderProvider, Provider<SearchService> searchServiceProvider,
            Provider<LocaleProvider> localeProviderProvider, Provider<StoreService> storeServiceProvider,
            Provider<UpdatesService> updatesServiceProvider, Provider<AutomotiveIllustrations> imageProvider) {
        // Read once into a local. Because the flag is true, !assertionsOff is false and the &&
        // short-circuits, so each null comparison below is skipped entirely and a null provider is
        // stored without complaint.
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        // Checks and assignments alternate, one pair per provider. Because the checks never throw,
        // the net effect is to copy all 60 parameters into the fields in parameter order.
        this.resourceReaderProvider = resourceReaderProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        // Had the check been active, a null here would throw before the field is set. As it is, a
        // null inAppMessagingProvider first fails in injectMembers, where its get() call throws
        // NullPointerException.
        if (!assertionsOff && inAppMessagingProvider == null) {
            throw new AssertionError();
        }
        this.inAppMessagingProvider = inAppMessagingProvider;
        if (!assertionsOff && gestureHandlerProvider == null) {
            throw new AssertionError();
        }
        this.gestureHandlerProvider = gestureHandlerProvider;
        if (!assertionsOff && rxDetailsSourceProvider == null) {
            throw new AssertionError();
        }
        this.rxDetailsSourceProvider = rxDetailsSourceProvider;
        if (!assertionsOff && locatorServiceProvider == null) {
            throw new AssertionError();
        }
        this.locatorServiceProvider = locatorServiceProvider;
        if (!assertionsOff && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        if (!assertionsOff && cameraModeSetProvider == null) {
            throw new AssertionError();
        }
        this.cameraModeSetProvider = cameraModeSetProvider;
        if (!assertionsOff && placeSelectorProvider == null) {
            throw new AssertionError();
        }
        this.placeSelectorProvider = placeSelectorProvider;
        if (!assertionsOff && dialogManagerProvider == null) {
            throw new AssertionError();
        }
        this.dialogManagerProvider = dialogManagerProvider;
        if (!assertionsOff && appBootManagerProvider == null) {
            throw new AssertionError();
        }
        this.appBootManagerProvider = appBootManagerProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && deviceIdProviderProvider == null) {
            throw new AssertionError();
        }
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        if (!assertionsOff && historyStoreProvider == null) {
            throw new AssertionError();
        }
        this.historyStoreProvider = historyStoreProvider;
        if (!assertionsOff && installationManagerProvider == null) {
            throw new AssertionError();
        }
        this.installationManagerProvider = installationManagerProvider;
        if (!assertionsOff && serviceUrlsProvider == null) {
            throw new AssertionError();
        }
        this.serviceUrlsProvider = serviceUrlsProvider;
        if (!assertionsOff && favoritesServiceProvider == null) {
            throw new AssertionError();
        }
        this.favoritesServiceProvider = favoritesServiceProvider;
        if (!assertionsOff && startupFlowControllerProvider == null) {
            throw new AssertionError();
        }
        this.startupFlowControllerProvider = startupFlowControllerProvider;
        if (!assertionsOff && routingViewProvider == null) {
            throw new AssertionError();
        }
        this.routingViewProvider = routingViewProvider;
        if (!assertionsOff && fragmentNavigatorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        if (!assertionsOff && voiceRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.voiceRepositoryProvider = voiceRepositoryProvider;
        if (!assertionsOff && speechServiceProvider == null) {
            throw new AssertionError();
        }
        this.speechServiceProvider = speechServiceProvider;
        if (!assertionsOff && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
        if (!assertionsOff && trafficLayerProvider == null) {
            throw new AssertionError();
        }
        this.trafficLayerProvider = trafficLayerProvider;
        if (!assertionsOff && trafficLicenseSourceProvider == null) {
            throw new AssertionError();
        }
        this.trafficLicenseSourceProvider = trafficLicenseSourceProvider;
        if (!assertionsOff && locationSourceProvider == null) {
            throw new AssertionError();
        }
        this.locationSourceProvider = locationSourceProvider;
        if (!assertionsOff && rxLocationSourceProvider == null) {
            throw new AssertionError();
        }
        this.rxLocationSourceProvider = rxLocationSourceProvider;
        if (!assertionsOff && locationLogProvider == null) {
            throw new AssertionError();
        }
        this.locationLogProvider = locationLogProvider;
        if (!assertionsOff && advertisementServiceProvider == null) {
            throw new AssertionError();
        }
        this.advertisementServiceProvider = advertisementServiceProvider;
        if (!assertionsOff && gpsEnableRequesterProvider == null) {
            throw new AssertionError();
        }
        this.gpsEnableRequesterProvider = gpsEnableRequesterProvider;
        if (!assertionsOff && notificationManagerProvider == null) {
            throw new AssertionError();
        }
        this.notificationManagerProvider = notificationManagerProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        // Each provider is stored exactly as given. The constructor never calls get(), so building
        // the injector creates no search client or any other dependency.
        if (!assertionsOff && eniroSearchProvider == null) {
            throw new AssertionError();
        }
        this.eniroSearchProvider = eniroSearchProvider;
        if (!assertionsOff && searchMarkerProvider == null) {
            throw new AssertionError();
        }
        this.searchMarkerProvider = searchMarkerProvider;
        if (!assertionsOff && searchSourceProvider == null) {
            throw new AssertionError();
        }
        this.searchSourceProvider = searchSourceProvider;
        if (!assertionsOff && navigatorProvider == null) {
            throw new AssertionError();
        }
        this.navigatorProvider = navigatorProvider;
        if (!assertionsOff && activityLauncherProvider == null) {
            throw new AssertionError();
        }
        this.activityLauncherProvider = activityLauncherProvider;
        if (!assertionsOff && environmentProvider == null) {
            throw new AssertionError();
        }
        this.environmentProvider = environmentProvider;
        if (!assertionsOff && probeTaskProvider == null) {
            throw new AssertionError();
        }
        this.probeTaskProvider = probeTaskProvider;
        if (!assertionsOff && assetSourceProvider == null) {
            throw new AssertionError();
        }
        this.assetSourceProvider = assetSourceProvider;
        if (!assertionsOff && imageLoaderProvider == null) {
            throw new AssertionError();
        }
        this.imageLoaderProvider = imageLoaderProvider;
        if (!assertionsOff && licensingApiProvider == null) {
            throw new AssertionError();
        }
        this.licensingApiProvider = licensingApiProvider;
        if (!assertionsOff && numberFormatterProvider == null) {
            throw new AssertionError();
        }
        this.numberFormatterProvider = numberFormatterProvider;
        if (!assertionsOff && billingClientProvider == null) {
            throw new AssertionError();
        }
        this.billingClientProvider = billingClientProvider;
        if (!assertionsOff && geocodingServiceProvider == null) {
            throw new AssertionError();
        }
        this.geocodingServiceProvider = geocodingServiceProvider;
        if (!assertionsOff && extensionFilesManagerProvider == null) {
            throw new AssertionError();
        }
        this.extensionFilesManagerProvider = extensionFilesManagerProvider;
        if (!assertionsOff && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
        if (!assertionsOff && vibratorProvider == null) {
            throw new AssertionError();
        }
        this.vibratorProvider = vibratorProvider;
        if (!assertionsOff && premiumManagerProvider == null) {
            throw new AssertionError();
        }
        this.premiumManagerProvider = premiumManagerProvider;
        if (!assertionsOff && reportServiceProvider == null) {
            throw new AssertionError();
        }
        this.reportServiceProvider = reportServiceProvider;
        if (!assertionsOff && fontServiceProvider == null) {
            throw new AssertionError();
        }
        this.fontServiceProvider = fontServiceProvider;
        if (!assertionsOff && renderControllerProvider == null) {
            throw new AssertionError();
        }
        this.renderControllerProvider = renderControllerProvider;
        if (!assertionsOff && locationProviderProvider == null) {
            throw new AssertionError();
        }
        this.locationProviderProvider = locationProviderProvider;
        if (!assertionsOff && searchServiceProvider == null) {
            throw new AssertionError();
        }
        this.searchServiceProvider = searchServiceProvider;
        if (!assertionsOff && localeProviderProvider == null) {
            throw new AssertionError();
        }
        this.localeProviderProvider = localeProviderProvider;
        if (!assertionsOff && storeServiceProvider == null) {
            throw new AssertionError();
        }
        this.storeServiceProvider = storeServiceProvider;
        if (!assertionsOff && updatesServiceProvider == null) {
            throw new AssertionError();
        }
        this.updatesServiceProvider = updatesServiceProvider;
        // Last check and assignment. With ASSERTIONS_OFF set to false, a null here would raise
        // AssertionError from create instead of the NullPointerException that injectMembers now
        // raises at its final step.
        if (!assertionsOff && imageProvider == null) {
            throw new AssertionError();
        }
        // After this line, all 60 final fields are definitely assigned, which Java requires before
        // the constructor completes. Adding a provider field without a matching parameter and
        // assignment here stops the class from compiling.
        this.imageProvider = imageProvider;
    }

    /**
     * Static factory and the public entry point. It returns the MembersInjector interface type, so
     * callers depend only on injectMembers. It adds no checks of its own and passes every argument
     * on unchanged.
     */
    public static MembersInjector<AutomotiveCategorySearchFragment> create(
            Provider<ResourceReader> resourceReaderProvider,
            Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider,
            Provider<PreferenceGroups> preferenceGroupsProvider, Provider<TrackingService> inAppMessagingProvider,
            Provider<GestureHandler> gestureHandlerProvider, Provider<RxDetailsSource> rxDetailsSourceProvider,
            Provider<LocatorService> locatorServiceProvider,
            Provider<CameraMapController> cameraMapControllerProvider,
            Provider<CameraModeSet> cameraModeSetProvider, Provider<PlaceSelector> placeSelectorProvider,
            Provider<DialogManager> dialogManagerProvider, Provider<AppBootManager> appBootManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider, Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<HistoryStore> historyStoreProvider, Provider<InstallationManager> installationManagerProvider,
            Provider<ServiceUrls> serviceUrlsProvider, Provider<FavoritesService> favoritesServiceProvider,
            Provider<StartupFlowController> startupFlowControllerProvider,
            Provider<RoutingView> routingViewProvider, Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<VoiceRepository> voiceRepositoryProvider, Provider<SpeechService> speechServiceProvider,
            Provider<AlertRepository> alertRepositoryProvider, Provider<TrafficLayer> trafficLayerProvider,
            Provider<TrafficLicenseSource> trafficLicenseSourceProvider,
            Provider<LocationSource> locationSourceProvider, Provider<RxLocationSource> rxLocationSourceProvider,
            Provider<LocationLog> locationLogProvider,
            Provider<AdvertisementService> advertisementServiceProvider,
            Provider<GpsEnableRequester> gpsEnableRequesterProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<ClientFactory> clientFactoryProvider, Provider<EniroSearch> eniroSearchProvider,
            Provider<SearchMarker> searchMarkerProvider, Provider<SearchSource> searchSourceProvider,
            Provider<Navigator> navigatorProvider, Provider<ActivityLauncher> activityLauncherProvider,
            Provider<Environment2> environmentProvider, Provider<ProbeTask> probeTaskProvider,
            Provider<AssetSource> assetSourceProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<LicensingApiRx> licensingApiProvider, Provider<NumberFormatter> numberFormatterProvider,
            Provider<BillingClient> billingClientProvider, Provider<GeocodingService> geocodingServiceProvider,
            Provider<ExtensionFilesManager> extensionFilesManagerProvider,
            Provider<SessionService> sessionServiceProvider, Provider<Vibrator> vibratorProvider,
            Provider<PremiumManager> premiumManagerProvider, Provider<ReportService> reportServiceProvider,
            Provider<FontService> fontServiceProvider, Provider<RenderController> renderControllerProvider,
            Provider<LocationProvider> locationProviderProvider, Provider<SearchService> searchServiceProvider,
            Provider<LocaleProvider> localeProviderProvider, Provider<StoreService> storeServiceProvider,
            Provider<UpdatesService> updatesServiceProvider, Provider<AutomotiveIllustrations> imageProvider) {
        // Arguments are passed by position in the constructor's order. Every parameter has a
        // distinct Provider type, so swapping any two of them is a compile error rather than a
        // silent miswiring.
        return new AutomotiveCategorySearchFragmentMembersInjector(resourceReaderProvider, screenConfigProvider,
                appSettingsProvider, preferenceGroupsProvider, inAppMessagingProvider, gestureHandlerProvider,
                rxDetailsSourceProvider, locatorServiceProvider, cameraMapControllerProvider, cameraModeSetProvider,
                placeSelectorProvider, dialogManagerProvider, appBootManagerProvider, networkMonitorProvider,
                deviceIdProviderProvider, historyStoreProvider, installationManagerProvider, serviceUrlsProvider,
                favoritesServiceProvider, startupFlowControllerProvider, routingViewProvider,
                fragmentNavigatorProvider, voiceRepositoryProvider, speechServiceProvider, alertRepositoryProvider,
                trafficLayerProvider, trafficLicenseSourceProvider, locationSourceProvider, rxLocationSourceProvider,
                locationLogProvider, advertisementServiceProvider, gpsEnableRequesterProvider,
                notificationManagerProvider, clientFactoryProvider, eniroSearchProvider, searchMarkerProvider,
                searchSourceProvider, navigatorProvider, activityLauncherProvider, environmentProvider,
                probeTaskProvider, assetSourceProvider, imageLoaderProvider, licensingApiProvider,
                numberFormatterProvider, billingClientProvider, geocodingServiceProvider,
                extensionFilesManagerProvider, sessionServiceProvider, vibratorProvider, premiumManagerProvider,
                reportServiceProvider, fontServiceProvider, renderControllerProvider, locationProviderProvider,
                searchServiceProvider, localeProviderProvider, storeServiceProvider, updatesServiceProvider,
                imageProvider);
    }
}
