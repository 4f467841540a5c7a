/*
 * Fills the dependency fields of an AppBootManagerImpl from 42 javax.inject providers,
 * implementing Dagger's MembersInjector for that class. Since the constructor is private, create
 * is the only way to build one, and it keeps each provider in a final field. injectMembers then
 * pulls one value from every provider and writes it into a field of the given, already constructed
 * instance. The injector keeps no other state, so one injector can fill any number of instances.
 */
package com.sysator.common.services.startup;

import android.app.ActivityManager;
import android.content.Context;

import com.sysator.automotive.trip.TripStore;
import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.analytics.UserStoreService;
import com.sysator.common.services.appbinding.AppAware;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<AppBootManagerImpl> {
  /**
   * Yields the TrackingService that injectMembers writes into crashReporter.
   */
  private final Provider<TrackingService> settingsProvider;

  /**
   * Yields the Multiplexer that lands in cor3Mux.
   */
  private final Provider<Multiplexer> analyticsProvider;

  /**
   * Yields the GeocodingService stored in the resourceLoader field.
   */
  private final Provider<GeocodingService> mapProvider;

  /**
   * Yields the CameraMapController assigned to mapEngine.
   */
  private final Provider<CameraMapController> locationProvider;

  /**
   * Yields the MapObjectManager assigned to cacheManager.
   */
  private final Provider<MapObjectManager> networkProvider;

  /**
   * Yields the Context assigned to appContext.
   */
  private final Provider<Context> contextProvider;

  /**
   * Yields the FavoritesService assigned to favouritesService.
   */
  private final Provider<FavoritesService> configProvider;

  /**
   * Yields the HistoryStore assigned to historyService.
   */
  private final Provider<HistoryStore> userProvider;

  /**
   * Yields the ReportService assigned to adsService.
   */
  private final Provider<ReportService> adsProvider;

  /**
   * Yields the SearchService assigned to sensorService.
   */
  private final Provider<SearchService> dataProvider;

  /**
   * Yields the RoutingView assigned to mapRepository.
   */
  private final Provider<RoutingView> downloadProvider;

  /**
   * Yields the VoiceRepository assigned to radioService.
   */
  private final Provider<VoiceRepository> sessionProvider;

  /**
   * Yields the FontService assigned to speechService, not the SpeechService, which goes to
   * voiceService.
   */
  private final Provider<FontService> cacheProvider;

  /**
   * Yields the TrafficLayer assigned to fileSystem.
   */
  private final Provider<TrafficLayer> mediaProvider;

  /**
   * Yields the LocationSource assigned to dataService.
   */
  private final Provider<LocationSource> loggerProvider;

  /**
   * Yields the Android ActivityManager assigned to the field of the same name.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Yields the RenderController assigned to fileManager.
   */
  private final Provider<RenderController> resourceProvider;

  /**
   * Yields the Environment2 assigned to storageService.
   */
  private final Provider<Environment2> sdkProvider;

  /**
   * Yields the ProbeTask assigned to trafficCache.
   */
  private final Provider<ProbeTask> routeProvider;

  /**
   * Yields the AssetSource assigned to baseMapLoader.
   */
  private final Provider<AssetSource> syncProvider;

  /**
   * Yields the ImageLoader assigned to the imageLoader field.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields the AppSettings, which lands in userSettings rather than appSettings.
   */
  private final Provider<AppSettings> paymentProvider;

  /**
   * Yields the ScreenConfig, which is what the appSettings field receives.
   */
  private final Provider<ScreenConfig> purchaseProvider;

  /**
   * Yields the LicensingApiRx assigned to licenseService.
   */
  private final Provider<LicensingApiRx> trackerProvider;

  /**
   * Yields the AlertRepository assigned to speechInitializer.
   */
  private final Provider<AlertRepository> navigationProvider;

  /**
   * Yields the AdvertisementService assigned to advertisementService.
   */
  private final Provider<AdvertisementService> advertisementProvider;

  /**
   * Yields the ConfigService assigned to trafficService.
   */
  private final Provider<ConfigService> audioProvider;

  /**
   * Yields the SupportManager assigned to speedCameraService.
   */
  private final Provider<SupportManager> localeProvider;

  /**
   * Yields the AppAware assigned to adService.
   */
  private final Provider<AppAware> preferencesProvider;

  /**
   * Yields the BatchSetup assigned to analyticsService.
   */
  private final Provider<BatchSetup> eventBusProvider;

  /**
   * Yields the LocatorService assigned to offlineMapService.
   */
  private final Provider<LocatorService> uiProvider;

  /**
   * Yields the DeepLinkProvider assigned to crashService.
   */
  private final Provider<DeepLinkProvider> dialogProvider;

  /**
   * Yields the ApkDownloader assigned to apkUpdateService.
   */
  private final Provider<ApkDownloader> appStateProvider;

  /**
   * Yields the RouteImageLoader assigned to signpostService.
   */
  private final Provider<RouteImageLoader> fragmentProvider;

  /**
   * Yields the UserStoreService assigned to poiService.
   */
  private final Provider<UserStoreService> userStoreProvider;

  /**
   * Yields the SoundController assigned to settingsService.
   */
  private final Provider<SoundController> sessionManagerProvider;

  /**
   * Yields the NotificationService assigned to notificationService.
   */
  private final Provider<NotificationService> notificationProvider;

  /**
   * Yields the TripStore assigned to automotiveService.
   */
  private final Provider<TripStore> carProvider;

  /**
   * Yields the SpeechService assigned to voiceService.
   */
  private final Provider<SpeechService> vehicleProvider;

  /**
   * Yields the AdsPoiRefreshable assigned to locationService.
   */
  private final Provider<AdsPoiRefreshable> regionProvider;

  /**
   * Yields the WdwStateProvider assigned to displayService.
   */
  private final Provider<WdwStateProvider> windowProvider;

  /**
   * Yields the WdwPresenter assigned to cacheService.
   */
  private final Provider<WdwPresenter> windowManagerProvider;

  /**
   * Private, so callers go through create, which passes the arguments in this same order; each
   * provider type appears once, so a swapped pair of arguments would not compile.
   */
  private ServiceMembersInjector(
      Provider<TrackingService> settingsProvider,
      Provider<Multiplexer> analyticsProvider,
      Provider<GeocodingService> mapProvider,
      Provider<CameraMapController> locationProvider,
      Provider<MapObjectManager> networkProvider,
      Provider<Context> contextProvider,
      Provider<FavoritesService> configProvider,
      Provider<HistoryStore> userProvider,
      Provider<ReportService> adsProvider,
      Provider<SearchService> dataProvider,
      Provider<RoutingView> downloadProvider,
      Provider<VoiceRepository> sessionProvider,
      Provider<FontService> cacheProvider,
      Provider<TrafficLayer> mediaProvider,
      Provider<LocationSource> loggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RenderController> resourceProvider,
      Provider<Environment2> sdkProvider,
      Provider<ProbeTask> routeProvider,
      Provider<AssetSource> syncProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppSettings> paymentProvider,
      Provider<ScreenConfig> purchaseProvider,
      Provider<LicensingApiRx> trackerProvider,
      Provider<AlertRepository> navigationProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<ConfigService> audioProvider,
      Provider<SupportManager> localeProvider,
      Provider<AppAware> preferencesProvider,
      Provider<BatchSetup> eventBusProvider,
      Provider<LocatorService> uiProvider,
      Provider<DeepLinkProvider> dialogProvider,
      Provider<ApkDownloader> appStateProvider,
      Provider<RouteImageLoader> fragmentProvider,
      Provider<UserStoreService> userStoreProvider,
      Provider<SoundController> sessionManagerProvider,
      Provider<NotificationService> notificationProvider,
      Provider<TripStore> carProvider,
      Provider<SpeechService> vehicleProvider,
      Provider<AdsPoiRefreshable> regionProvider,
      Provider<WdwStateProvider> windowProvider,
      Provider<WdwPresenter> windowManagerProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider is
    // stored as is and fails only later, with a NullPointerException when injectMembers calls its
    // get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert adsProvider != null;
    this.adsProvider = adsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert downloadProvider != null;
    this.downloadProvider = downloadProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
    assert purchaseProvider != null;
    this.purchaseProvider = purchaseProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert advertisementProvider != null;
    this.advertisementProvider = advertisementProvider;
    assert audioProvider != null;
    this.audioProvider = audioProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert regionProvider != null;
    this.regionProvider = regionProvider;
    assert windowProvider != null;
    this.windowProvider = windowProvider;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
  }

  /**
   * Calls get() on every provider exactly once per call, so whether two instances share a value
   * depends on how each provider is scoped. Because the fields are assigned directly, they must be
   * visible to this package.
   */
  @Override
  public final void injectMembers(AppBootManagerImpl instance) {
    // The null check comes before any get() call, so a null instance triggers no provider at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order; if one get() throws, the fields above it stay set and the
    // ones below stay unset.
    instance.crashReporter = settingsProvider.get();
    instance.cor3Mux = analyticsProvider.get();
    instance.resourceLoader = mapProvider.get();
    instance.mapEngine = locationProvider.get();
    instance.cacheManager = networkProvider.get();
    instance.appContext = contextProvider.get();
    instance.favouritesService = configProvider.get();
    instance.historyService = userProvider.get();
    instance.adsService = adsProvider.get();
    instance.sensorService = dataProvider.get();
    instance.mapRepository = downloadProvider.get();
    instance.radioService = sessionProvider.get();
    instance.speechService = cacheProvider.get();
    instance.fileSystem = mediaProvider.get();
    instance.dataService = loggerProvider.get();
    instance.activityManager = activityManagerProvider.get();
    instance.fileManager = resourceProvider.get();
    instance.storageService = sdkProvider.get();
    instance.trafficCache = routeProvider.get();
    instance.baseMapLoader = syncProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.userSettings = paymentProvider.get();
    instance.appSettings = purchaseProvider.get();
    instance.licenseService = trackerProvider.get();
    instance.speechInitializer = navigationProvider.get();
    instance.advertisementService = advertisementProvider.get();
    instance.trafficService = audioProvider.get();
    instance.speedCameraService = localeProvider.get();
    instance.adService = preferencesProvider.get();
    instance.analyticsService = eventBusProvider.get();
    instance.offlineMapService = uiProvider.get();
    instance.crashService = dialogProvider.get();
    instance.apkUpdateService = appStateProvider.get();
    instance.signpostService = fragmentProvider.get();
    instance.poiService = userStoreProvider.get();
    instance.settingsService = sessionManagerProvider.get();
    instance.notificationService = notificationProvider.get();
    instance.automotiveService = carProvider.get();
    instance.voiceService = vehicleProvider.get();
    instance.locationService = regionProvider.get();
    instance.displayService = windowProvider.get();
    instance.cacheService = windowManagerProvider.get();
  }

  /**
   * Static entry point that only forwards its 42 providers, unchanged and in the same order, to
   * the private constructor.
   */
  public static MembersInjector<AppBootManagerImpl> create(
      Provider<TrackingService> settingsProvider,
      Provider<Multiplexer> analyticsProvider,
      Provider<GeocodingService> mapProvider,
      Provider<CameraMapController> locationProvider,
      Provider<MapObjectManager> networkProvider,
      Provider<Context> contextProvider,
      Provider<FavoritesService> configProvider,
      Provider<HistoryStore> userProvider,
      Provider<ReportService> adsProvider,
      Provider<SearchService> dataProvider,
      Provider<RoutingView> downloadProvider,
      Provider<VoiceRepository> sessionProvider,
      Provider<FontService> cacheProvider,
      Provider<TrafficLayer> mediaProvider,
      Provider<LocationSource> loggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RenderController> resourceProvider,
      Provider<Environment2> sdkProvider,
      Provider<ProbeTask> routeProvider,
      Provider<AssetSource> syncProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppSettings> paymentProvider,
      Provider<ScreenConfig> purchaseProvider,
      Provider<LicensingApiRx> trackerProvider,
      Provider<AlertRepository> navigationProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<ConfigService> audioProvider,
      Provider<SupportManager> localeProvider,
      Provider<AppAware> preferencesProvider,
      Provider<BatchSetup> eventBusProvider,
      Provider<LocatorService> uiProvider,
      Provider<DeepLinkProvider> dialogProvider,
      Provider<ApkDownloader> appStateProvider,
      Provider<RouteImageLoader> fragmentProvider,
      Provider<UserStoreService> userStoreProvider,
      Provider<SoundController> sessionManagerProvider,
      Provider<NotificationService> notificationProvider,
      Provider<TripStore> carProvider,
      Provider<SpeechService> vehicleProvider,
      Provider<AdsPoiRefreshable> regionProvider,
      Provider<WdwStateProvider> windowProvider,
      Provider<WdwPresenter> windowManagerProvider) {
    return new ServiceMembersInjector(
        settingsProvider,
        analyticsProvider,
        mapProvider,
        locationProvider,
        networkProvider,
        contextProvider,
        configProvider,
        userProvider,
        adsProvider,
        dataProvider,
        downloadProvider,
        sessionProvider,
        cacheProvider,
        mediaProvider,
        loggerProvider,
        activityManagerProvider,
        resourceProvider,
        sdkProvider,
        routeProvider,
        syncProvider,
        imageLoaderProvider,
        paymentProvider,
        purchaseProvider,
        trackerProvider,
        navigationProvider,
        advertisementProvider,
        audioProvider,
        localeProvider,
        preferencesProvider,
        eventBusProvider,
        uiProvider,
        dialogProvider,
        appStateProvider,
        fragmentProvider,
        userStoreProvider,
        sessionManagerProvider,
        notificationProvider,
        carProvider,
        vehicleProvider,
        regionProvider,
        windowProvider,
        windowManagerProvider);
  }
}
