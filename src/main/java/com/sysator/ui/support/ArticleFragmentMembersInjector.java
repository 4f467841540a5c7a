/*
 * Fills the dependencies of a KnowledgeBaseArticleFragment from sixty javax.inject providers, as a
 * Dagger MembersInjector. The static create factory forwards its arguments to the private
 * constructor, which stores each provider in a final field in a fixed order. injectMembers later
 * walks the same list in the same order. For fifty-eight of the providers it hands the provider
 * itself to a static FragmentInjector helper. For the other two it calls get() and writes the
 * result straight into the fragment's trackingService and helpCenterService fields.
 */
package com.sysator.ui.support;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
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
import com.sysator.common.intent.ActivityLauncher;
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
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.zendesk.HelpCenterService;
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

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleFragmentMembersInjector implements MembersInjector<KnowledgeBaseArticleFragment> {
  /**
   * First of the sixty provider fields. Every one is final, assigned once in the constructor and
   * read only by injectMembers, so one injector instance can serve any number of fragments. A
   * field's position here matches its constructor parameter, its create parameter and its step in
   * injectMembers, and those four lists must be kept in step when a dependency is added or
   * removed.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<ScreenConfig> screenConfigProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PreferenceGroups> preferenceGroupsProvider;

  /**
   * Unlike most providers, this one is not passed to a FragmentInjector helper. injectMembers
   * calls get() on it and assigns the fragment's trackingService field directly. The fragment's
   * WebView client later uses that field to report failed article lookups.
   */
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<GestureHandler> gestureHandlerProvider;

  private final Provider<RxDetailsSource> rxDetailsSourceProvider;

  private final Provider<GeocodingService> geocodingServiceProvider;

  /**
   * This provider goes to FragmentInjector.injectAnalyticsTracker rather than to a helper named
   * after its type, so a search for the type name alone will not find its injection step.
   */
  private final Provider<CameraMapController> cameraMapControllerProvider;

  private final Provider<CameraModeSet> cameraModeSetProvider;

  private final Provider<PlaceSelector> placeSelectorProvider;

  /**
   * Passed to FragmentInjector.injectNFragmentManager.
   */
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

  /**
   * Passed to FragmentInjector.injectBackPressHandler.
   */
  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Passed to FragmentInjector.injectBindToLifecycle.
   */
  private final Provider<SpeechService> speechServiceProvider;

  /**
   * Passed to FragmentInjector.injectApplySchedulers.
   */
  private final Provider<VoiceRepository> voiceRepositoryProvider;

  /**
   * Passed to FragmentInjector.injectApplySchedulersCompat.
   */
  private final Provider<AlertRepository> alertRepositoryProvider;

  /**
   * Passed to FragmentInjector.injectApplySchedulersRx.
   */
  private final Provider<TrafficLayer> trafficLayerProvider;

  /**
   * Passed to FragmentInjector.injectApplySchedulersWithLifecycle.
   */
  private final Provider<TrafficLicenseSource> trafficLicenseSourceProvider;

  /**
   * Passed to FragmentInjector.injectApplyRxSchedulers.
   */
  private final Provider<LocationSource> locationSourceProvider;

  /**
   * Passed to FragmentInjector.injectApplyTransformers.
   */
  private final Provider<RxLocationSource> rxLocationSourceProvider;

  /**
   * Passed to FragmentInjector.injectGetMenuResId.
   */
  private final Provider<GpsEnableRequester> gpsEnableRequesterProvider;

  /**
   * Passed to FragmentInjector.injectIsPhone.
   */
  private final Provider<AdvertisementService> advertisementServiceProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<EniroSearch> eniroSearchProvider;

  private final Provider<SearchMarker> searchMarkerProvider;

  private final Provider<SearchSource> searchSourceProvider;

  /**
   * Passed to FragmentInjector.injectDialogController.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  /**
   * Holds the provider for Environment2, despite the shorter name.
   */
  private final Provider<Environment2> environmentProvider;

  private final Provider<ProbeTask> probeTaskProvider;

  private final Provider<AssetSource> assetSourceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientFactory> clientFactoryProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<BillingClient> billingClientProvider;

  private final Provider<ServiceUrls> serviceUrlsProvider;

  private final Provider<ExtensionFilesManager> extensionFilesManagerProvider;

  /**
   * Passed to FragmentInjector.injectLicensingApi.
   */
  private final Provider<LicensingApiRx> licensingApiRxProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<ReportService> reportServiceProvider;

  private final Provider<FontService> fontServiceProvider;

  private final Provider<RenderController> renderControllerProvider;

  private final Provider<LocationLog> locationLogProvider;

  /**
   * The field, its constructor parameter and its create parameter are all named deviceIdProvider,
   * without the Provider suffix the other fields add. It holds a Provider<DeviceIdProvider> and
   * goes to FragmentInjector.injectDeviceIdProvider.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Named like deviceIdProvider, without the extra suffix; it holds a Provider<LocaleProvider> and
   * goes to FragmentInjector.injectLocaleProvider.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<LocatorService> locatorServiceProvider;

  private final Provider<UpdatesService> updatesServiceProvider;

  private final Provider<HelpCenterService> helpCenterServiceProvider;

  /**
   * Private, so create is the only way to obtain an instance. The parameters arrive in the same
   * order as the fields and are stored without being resolved. No provider's get() is called until
   * injectMembers runs.
   */
  private ArticleFragmentMembersInjector(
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
      Provider<LocationProvider> locationProviderProvider,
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
      Provider<HelpCenterService> helpCenterServiceProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // as is. For trackingService and helpCenterService, a null provider would then throw a
    // NullPointerException at the get() call in injectMembers.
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
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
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
    assert helpCenterServiceProvider != null;
    this.helpCenterServiceProvider = helpCenterServiceProvider;
  }

  /**
   * Called with the fragment whose fields are to be filled. The fragment triggers injection from
   * onAttach, so everything set here is in place before its onCreate and before any link in its
   * WebView can be handled.
   */
  @Override
  public void injectMembers(KnowledgeBaseArticleFragment instance) {
    // A null fragment is rejected before any provider is touched, so no field is half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in constructor order. Each FragmentInjector helper receives the provider
    // itself, not a resolved value, so when get() is called for those dependencies is decided
    // inside FragmentInjector.
    FragmentInjector.injectResourceReader(instance, resourceReaderProvider);
    FragmentInjector.injectScreenConfig(instance, screenConfigProvider);
    FragmentInjector.injectAppSettings(instance, appSettingsProvider);
    FragmentInjector.injectPreferenceGroups(instance, preferenceGroupsProvider);
    // Resolved right away with get(). If this provider throws, the exception leaves injectMembers
    // and every later step is skipped, leaving the remaining fields unset.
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
    FragmentInjector.injectLocationProvider(instance, locationProviderProvider);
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
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, activityLauncherProvider);
    FragmentInjector.injectReportService(instance, reportServiceProvider);
    FragmentInjector.injectFontService(instance, fontServiceProvider);
    FragmentInjector.injectRenderController(instance, renderControllerProvider);
    FragmentInjector.injectLocationLog(instance, locationLogProvider);
    FragmentInjector.injectDeviceIdProvider(instance, deviceIdProvider);
    FragmentInjector.injectLocaleProvider(instance, localeProvider);
    FragmentInjector.injectLocatorService(instance, locatorServiceProvider);
    FragmentInjector.injectUpdatesService(instance, updatesServiceProvider);
    // The last step. helpCenterService is therefore set only if every earlier helper call and
    // get() completed without throwing.
    instance.helpCenterService = helpCenterServiceProvider.get();
  }

  /**
   * Public factory used in place of the private constructor. Each argument is forwarded by
   * position. Every Provider here has a different type argument, so passing two of them in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<KnowledgeBaseArticleFragment> create(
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
      Provider<LocationProvider> locationProviderProvider,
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
      Provider<HelpCenterService> helpCenterServiceProvider) {
    // The arguments are forwarded unchanged, in parameter order. The new injector holds the
    // providers and resolves nothing until injectMembers is called.
    return new ArticleFragmentMembersInjector(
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
        locationProviderProvider, 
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
        helpCenterServiceProvider);
  }

}
