/*
 * Fills the dependency fields of an AutomotiveDiscoverFragment that already exists, drawing on
 * sixty javax.inject Provider objects captured when the injector is built. The static create
 * method is the only way to build one, because the constructor is private and simply stores each
 * provider in a final field. injectMembers then walks those providers in one fixed order.
 * Fifty-eight of them are handed, still unresolved, to static FragmentInjector helpers, and two
 * are resolved with get() and written straight into fragment fields. The injector keeps no other
 * state, so one instance can serve many fragments, and each injectMembers call calls get() again
 * on the two directly used providers.
 */
package com.sysator.automotive.ui.nearby;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.engine.FontService;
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
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.updates.UpdatesService;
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
 * Implements Dagger's MembersInjector contract for this one fragment type. Every field is final
 * and set only in the constructor, so an instance never changes after create returns.
 */
public final class AutomotiveDiscoverFragment_MembersInjector
    implements MembersInjector<AutomotiveDiscoverFragment> {
  /**
   * Each of the sixty provider fields below is final and is read only by injectMembers. The field
   * order matches both parameter lists and the injection sequence, which keeps the three lists
   * easy to compare when a dependency is added or removed.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<ScreenConfig> screenConfigProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PreferenceGroups> preferenceGroupsProvider;

  /**
   * Unlike most providers here, this one is resolved inside this class with get(). A null or
   * failing provider in this field therefore surfaces as an exception thrown from injectMembers
   * itself, after the first four helpers have already run.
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

  /**
   * This provider and the one below carry different type arguments and are kept separate. Neither
   * is derived from the other here, and each is forwarded to its own helper on consecutive lines.
   */
  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<RxLocationSource> rxLocationSourceProvider;

  private final Provider<GpsEnableRequester> gpsEnableRequesterProvider;

  private final Provider<AdvertisementService> advertisementServiceProvider;

  /**
   * The field holds a Provider of LocationProvider, not a LocationProvider itself. Code that reads
   * it must call get() to reach the object.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * NotificationManager, like Vibrator further down, is an Android platform service type. This
   * injector only forwards the provider, so how the instance is obtained depends entirely on
   * whoever built the provider.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<EniroSearch> eniroSearchProvider;

  private final Provider<SearchMarker> searchMarkerProvider;

  private final Provider<SearchSource> searchSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<Environment2> environmentProvider;

  private final Provider<ProbeTask> probeTaskProvider;

  private final Provider<AssetSource> assetSourceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientFactory> clientFactoryProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<BillingClient> billingClientProvider;

  private final Provider<ServiceUrls> serviceUrlsProvider;

  private final Provider<ExtensionFilesManager> extensionFilesManagerProvider;

  private final Provider<LicensingApiRx> licensingApiRxProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<ReportService> reportServiceProvider;

  private final Provider<FontService> fontServiceProvider;

  private final Provider<RenderController> renderControllerProvider;

  private final Provider<LocationLog> locationLogProvider;

  /**
   * Like locationProvider, this field wraps a DeviceIdProvider in a Provider. Its name ends in
   * Provider, but the object it holds is one level of indirection away from a DeviceIdProvider.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Same pattern again: a Provider whose type argument is LocaleProvider, forwarded unresolved to
   * its helper.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<LocatorService> locatorServiceProvider;

  private final Provider<UpdatesService> updatesServiceProvider;

  /**
   * Resolved directly with get() as the very last step of injectMembers and stored in the fragment
   * field imageProvider. That field is therefore set after every other dependency.
   */
  private final Provider<AutomotiveIllustrations> automotiveIllustrationsProvider;

  /**
   * Private, so callers must go through create. Each argument is asserted non-null and then
   * stored, in the same order as the parameters. Nothing else is computed, so construction itself
   * cannot fail on a non-null argument.
   */
  private AutomotiveDiscoverFragment_MembersInjector(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<ScreenConfig> screenConfigProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PreferenceGroups> preferenceGroupsProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GestureHandler> gestureHandlerProvider,
      Provider<RxDetailsSource> rxDetailsSourceProvider,
      Provider<GeocodingService> geocodingServiceProvider,
      Provider<CameraMapController> cameraMapControllerProvider,
      Provider<CameraModeSet> cameraModeSetProvider,
      Provider<PlaceSelector> placeSelectorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> appBootManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HistoryStore> historyStoreProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> routingViewProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SpeechService> speechServiceProvider,
      Provider<VoiceRepository> voiceRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<TrafficLayer> trafficLayerProvider,
      Provider<TrafficLicenseSource> trafficLicenseSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<RxLocationSource> rxLocationSourceProvider,
      Provider<GpsEnableRequester> gpsEnableRequesterProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<LocationProvider> locationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<EniroSearch> eniroSearchProvider,
      Provider<SearchMarker> searchMarkerProvider,
      Provider<SearchSource> searchSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<Environment2> environmentProvider,
      Provider<ProbeTask> probeTaskProvider,
      Provider<AssetSource> assetSourceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<BillingClient> billingClientProvider,
      Provider<ServiceUrls> serviceUrlsProvider,
      Provider<ExtensionFilesManager> extensionFilesManagerProvider,
      Provider<LicensingApiRx> licensingApiRxProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ReportService> reportServiceProvider,
      Provider<FontService> fontServiceProvider,
      Provider<RenderController> renderControllerProvider,
      Provider<LocationLog> locationLogProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<LocatorService> locatorServiceProvider,
      Provider<UpdatesService> updatesServiceProvider,
      Provider<AutomotiveIllustrations> automotiveIllustrationsProvider) {
    // Java assert statements run only when assertions are enabled for the runtime. With them off,
    // a null provider is stored without complaint, and the failure appears later, when
    // injectMembers or a helper uses it. For example, with assertions off, create(null, ...)
    // returns normally, and the first injectMembers call passes null on to injectResourceReader.
    assert resourceReaderProvider != null;
    this.resourceReaderProvider = resourceReaderProvider;
    assert screenConfigProvider != null;
    this.screenConfigProvider = screenConfigProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert preferenceGroupsProvider != null;
    this.preferenceGroupsProvider = preferenceGroupsProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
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
    assert startupFlowControllerProvider != null;
    this.startupFlowControllerProvider = startupFlowControllerProvider;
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
    assert advertisementServiceProvider != null;
    this.advertisementServiceProvider = advertisementServiceProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
    assert eniroSearchProvider != null;
    this.eniroSearchProvider = eniroSearchProvider;
    assert searchMarkerProvider != null;
    this.searchMarkerProvider = searchMarkerProvider;
    assert searchSourceProvider != null;
    this.searchSourceProvider = searchSourceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert premiumManagerProvider != null;
    this.premiumManagerProvider = premiumManagerProvider;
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
    assert numberFormatterProvider != null;
    this.numberFormatterProvider = numberFormatterProvider;
    assert billingClientProvider != null;
    this.billingClientProvider = billingClientProvider;
    assert serviceUrlsProvider != null;
    this.serviceUrlsProvider = serviceUrlsProvider;
    assert extensionFilesManagerProvider != null;
    this.extensionFilesManagerProvider = extensionFilesManagerProvider;
    assert licensingApiRxProvider != null;
    this.licensingApiRxProvider = licensingApiRxProvider;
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
    assert updatesServiceProvider != null;
    this.updatesServiceProvider = updatesServiceProvider;
    assert automotiveIllustrationsProvider != null;
    // After this line all sixty final fields are set. Under the Java memory model's rule for final
    // fields, any thread that obtains the finished injector through a reference sees every one of
    // them initialised, provided the reference did not escape during construction.
    this.automotiveIllustrationsProvider = automotiveIllustrationsProvider;
  }

  /**
   * Static factory that forwards its sixty arguments unchanged and in the same order to the
   * private constructor. Every parameter has a different Provider type argument, and generic types
   * are invariant. Swapping two arguments is therefore a compile error rather than a silent
   * misbinding.
   */
  public static MembersInjector<AutomotiveDiscoverFragment> create(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<ScreenConfig> screenConfigProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PreferenceGroups> preferenceGroupsProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GestureHandler> gestureHandlerProvider,
      Provider<RxDetailsSource> rxDetailsSourceProvider,
      Provider<GeocodingService> geocodingServiceProvider,
      Provider<CameraMapController> cameraMapControllerProvider,
      Provider<CameraModeSet> cameraModeSetProvider,
      Provider<PlaceSelector> placeSelectorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> appBootManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HistoryStore> historyStoreProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> routingViewProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SpeechService> speechServiceProvider,
      Provider<VoiceRepository> voiceRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<TrafficLayer> trafficLayerProvider,
      Provider<TrafficLicenseSource> trafficLicenseSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<RxLocationSource> rxLocationSourceProvider,
      Provider<GpsEnableRequester> gpsEnableRequesterProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<LocationProvider> locationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<EniroSearch> eniroSearchProvider,
      Provider<SearchMarker> searchMarkerProvider,
      Provider<SearchSource> searchSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<Environment2> environmentProvider,
      Provider<ProbeTask> probeTaskProvider,
      Provider<AssetSource> assetSourceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<BillingClient> billingClientProvider,
      Provider<ServiceUrls> serviceUrlsProvider,
      Provider<ExtensionFilesManager> extensionFilesManagerProvider,
      Provider<LicensingApiRx> licensingApiRxProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ReportService> reportServiceProvider,
      Provider<FontService> fontServiceProvider,
      Provider<RenderController> renderControllerProvider,
      Provider<LocationLog> locationLogProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<LocatorService> locatorServiceProvider,
      Provider<UpdatesService> updatesServiceProvider,
      Provider<AutomotiveIllustrations> automotiveIllustrationsProvider) {
    // Builds a new injector on every call; nothing is cached. Two calls with the same providers
    // give two distinct objects that behave the same way.
    return new AutomotiveDiscoverFragment_MembersInjector(
        resourceReaderProvider,
        screenConfigProvider,
        appSettingsProvider,
        preferenceGroupsProvider,
        trackingServiceProvider,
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
        startupFlowControllerProvider,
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
        advertisementServiceProvider,
        locationProvider,
        notificationManagerProvider,
        storeServiceProvider,
        eniroSearchProvider,
        searchMarkerProvider,
        searchSourceProvider,
        navigatorProvider,
        premiumManagerProvider,
        environmentProvider,
        probeTaskProvider,
        assetSourceProvider,
        imageLoaderProvider,
        clientFactoryProvider,
        numberFormatterProvider,
        billingClientProvider,
        serviceUrlsProvider,
        extensionFilesManagerProvider,
        licensingApiRxProvider,
        vibratorProvider,
        activityLauncherProvider,
        reportServiceProvider,
        fontServiceProvider,
        renderControllerProvider,
        locationLogProvider,
        deviceIdProvider,
        localeProvider,
        locatorServiceProvider,
        updatesServiceProvider,
        automotiveIllustrationsProvider);
  }

  /**
   * Sets every dependency of one fragment, synchronously and in a fixed order: four helpers, the
   * tracking service, fifty-four helpers, and finally the illustrations object. The caller must
   * pass a fragment that already exists. The method only writes into it and returns nothing.
   */
  @Override
  public void injectMembers(AutomotiveDiscoverFragment instance) {
    // The check runs before any injection. A null argument therefore leaves nothing half done and
    // reports the problem with a clear message, instead of failing somewhere inside the first
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the Provider object itself, not a resolved value. Whether and when get()
    // runs for these dependencies is decided inside FragmentInjector, not here.
    FragmentInjector.injectResourceReader(instance, resourceReaderProvider);
    FragmentInjector.injectScreenConfig(instance, screenConfigProvider);
    FragmentInjector.injectAppSettings(instance, appSettingsProvider);
    // These four helpers run before the tracking service is resolved. If any of them throws,
    // trackingService and every later field stay unset on the fragment.
    FragmentInjector.injectPreferenceGroups(instance, preferenceGroupsProvider);
    // The tracking service is fetched here with get() and assigned straight to the field named
    // trackingService, not through a FragmentInjector helper. The field must therefore be reachable
    // from this package, and its declared type must accept a TrackingService. This get() happens
    // after the first four helpers and before the rest, so any side effect of creating the service
    // falls at that point in the sequence.
    instance.trackingService = trackingServiceProvider.get();
    // From here on, the providers are passed in exactly the field order. That makes it easy to
    // confirm that each of the sixty providers is used once: four helpers above, one direct
    // assignment, fifty-four helpers from this line down, and one final direct assignment.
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
    // Passes the field that holds a Provider of LocationProvider. The helper gets the wrapper,
    // just as every other helper call here does.
    FragmentInjector.injectLocationProvider(instance, locationProvider);
    // The platform NotificationManager goes through a helper like the application services around
    // it. Nothing here treats Android system services differently from the rest.
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, storeServiceProvider);
    FragmentInjector.injectEniroSearch(instance, eniroSearchProvider);
    FragmentInjector.injectSearchMarker(instance, searchMarkerProvider);
    FragmentInjector.injectSearchSource(instance, searchSourceProvider);
    FragmentInjector.injectDialogController(instance, navigatorProvider);
    FragmentInjector.injectPremiumManager(instance, premiumManagerProvider);
    FragmentInjector.injectEnvironment(instance, environmentProvider);
    FragmentInjector.injectProbeTask(instance, probeTaskProvider);
    FragmentInjector.injectAssetSource(instance, assetSourceProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, clientFactoryProvider);
    FragmentInjector.injectNumberFormatter(instance, numberFormatterProvider);
    FragmentInjector.injectBillingClient(instance, billingClientProvider);
    FragmentInjector.injectServiceUrls(instance, serviceUrlsProvider);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFilesManagerProvider);
    FragmentInjector.injectLicensingApi(instance, licensingApiRxProvider);
    // The Vibrator is another platform service, forwarded as a provider in the same way as the
    // NotificationManager above.
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, activityLauncherProvider);
    FragmentInjector.injectReportService(instance, reportServiceProvider);
    FragmentInjector.injectFontService(instance, fontServiceProvider);
    FragmentInjector.injectRenderController(instance, renderControllerProvider);
    FragmentInjector.injectLocationLog(instance, locationLogProvider);
    // The device id provider and the locale provider on the next line are both forwarded as
    // Provider wrappers. The helpers receive the wrappers, not DeviceIdProvider or LocaleProvider
    // objects.
    FragmentInjector.injectDeviceIdProvider(instance, deviceIdProvider);
    FragmentInjector.injectLocaleProvider(instance, localeProvider);
    FragmentInjector.injectLocatorService(instance, locatorServiceProvider);
    // Last helper call. If it throws, imageProvider below is never assigned while every earlier
    // field already is. A caller that catches the exception would then hold a partly injected
    // fragment.
    FragmentInjector.injectUpdatesService(instance, updatesServiceProvider);
    // Resolved directly, like trackingService. The fragment field must be reachable from this
    // package, and its declared type must accept an AutomotiveIllustrations. Each injectMembers
    // call calls get() again, so whether two fragments share one illustrations object depends on
    // how the provider was bound, not on this class.
    instance.imageProvider = automotiveIllustrationsProvider.get();
  }
}
