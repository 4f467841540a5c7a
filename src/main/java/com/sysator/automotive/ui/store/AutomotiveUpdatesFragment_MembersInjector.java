/*
 * Builds the member injector for AutomotiveUpdatesFragment. create takes sixty Providers in a
 * fixed order, the private constructor stores each one in a matching final field, and
 * injectMembers later fills a fragment from them. Fifty-eight of the Providers are passed
 * unresolved to FragmentInjector's static inject methods. The TrackingService and
 * AutomotiveIllustrations Providers are resolved with get() and written straight into fragment
 * fields. Field names do not follow the types they supply, so when tracing a dependency, match it
 * by type and by position: create, the constructor and injectMembers all keep the same order, and
 * the injector holds no state beyond these fields.
 */
package com.sysator.automotive.ui.store;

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
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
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

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AutomotiveUpdatesFragment_MembersInjector implements
    MembersInjector<AutomotiveUpdatesFragment> {
  /**
   * Supplies ResourceReader; injectMembers passes this Provider itself, not a resolved value, to
   * FragmentInjector.injectResourceReader as its first injection.
   */
  private final Provider<ResourceReader> settingsStoreProvider;

  /**
   * Supplies ScreenConfig and goes to FragmentInjector.injectScreenConfig, second in the injection
   * order.
   */
  private final Provider<ScreenConfig> accountStoreProvider;

  /**
   * Supplies AppSettings, which reaches the fragment through FragmentInjector.injectAppSettings;
   * appSettingsProvider supplies something else.
   */
  private final Provider<AppSettings> preferencesStoreProvider;

  /**
   * Supplies PreferenceGroups to FragmentInjector.injectPreferenceGroups, the last step before
   * trackingService is resolved directly.
   */
  private final Provider<PreferenceGroups> featureAccessProvider;

  /**
   * Supplies a TrackingService despite its name. injectMembers resolves it straight into the
   * fragment's trackingService field instead of handing it to FragmentInjector.
   */
  private final Provider<TrackingService> downloadManagerProvider;

  /**
   * Supplies GestureHandler, handed to FragmentInjector.injectGestureHandler as the first
   * injection after trackingService is set.
   */
  private final Provider<GestureHandler> offerRepositoryProvider;

  /**
   * Supplies RxDetailsSource, passed as a Provider to FragmentInjector.injectRxDetailsSource.
   */
  private final Provider<RxDetailsSource> productRepositoryProvider;

  /**
   * Supplies GeocodingService, passed as a Provider to FragmentInjector.injectGeocodingService.
   */
  private final Provider<GeocodingService> installationServiceProvider;

  /**
   * Supplies CameraMapController; injectMembers hands it to
   * FragmentInjector.injectAnalyticsTracker, so trace it by type rather than by method name.
   */
  private final Provider<CameraMapController> purchaseFlowProvider;

  /**
   * Supplies CameraModeSet, passed to FragmentInjector.injectCameraModeSet.
   */
  private final Provider<CameraModeSet> purchaseHandlerProvider;

  /**
   * Supplies PlaceSelector, passed to FragmentInjector.injectPlaceSelector.
   */
  private final Provider<PlaceSelector> offersServiceProvider;

  /**
   * Supplies FragmentNavigator, which injectMembers passes to
   * FragmentInjector.injectNFragmentManager.
   */
  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  /**
   * Supplies AppBootManager, passed to FragmentInjector.injectAppBootManager.
   */
  private final Provider<AppBootManager> startupNotifierProvider;

  /**
   * Supplies the NetworkMonitor and reaches the fragment through
   * FragmentInjector.injectNetworkMonitor; networkMonitorProvider supplies a ClientFactory
   * instead.
   */
  private final Provider<NetworkMonitor> connectivityServiceProvider;

  /**
   * Supplies FavoritesService, passed to FragmentInjector.injectFavoritesService.
   */
  private final Provider<FavoritesService> locationServiceProvider;

  /**
   * Supplies HistoryStore, passed to FragmentInjector.injectHistoryStore.
   */
  private final Provider<HistoryStore> mapServiceProvider;

  /**
   * Supplies SessionService for FragmentInjector.injectSessionService; the field named
   * sessionServiceProvider supplies InstallationManager.
   */
  private final Provider<SessionService> routeServiceProvider;

  /**
   * Supplies InstallationManager, passed to FragmentInjector.injectInstallationManager.
   */
  private final Provider<InstallationManager> sessionServiceProvider;

  /**
   * Supplies SearchService for FragmentInjector.injectSearchService; searchServiceProvider
   * supplies EniroSearch.
   */
  private final Provider<SearchService> eventBusProvider;

  /**
   * Supplies StartupFlowController, passed to FragmentInjector.injectStartupFlowController.
   */
  private final Provider<StartupFlowController> startupFlowControllerProvider;

  /**
   * Supplies RoutingView, passed to FragmentInjector.injectRoutingView.
   */
  private final Provider<RoutingView> navigationHelperProvider;

  /**
   * Supplies DialogManager, which injectMembers routes to FragmentInjector.injectBackPressHandler.
   */
  private final Provider<DialogManager> fragmentHostProvider;

  /**
   * Supplies SpeechService, which injectMembers routes to FragmentInjector.injectBindToLifecycle.
   */
  private final Provider<SpeechService> contentProvider;

  /**
   * Supplies VoiceRepository, which injectMembers routes to
   * FragmentInjector.injectApplySchedulers.
   */
  private final Provider<VoiceRepository> notificationSettingsProvider;

  /**
   * Supplies AlertRepository, which injectMembers routes to
   * FragmentInjector.injectApplySchedulersCompat.
   */
  private final Provider<AlertRepository> installerServiceProvider;

  /**
   * Supplies TrafficLayer, which injectMembers routes to FragmentInjector.injectApplySchedulersRx.
   */
  private final Provider<TrafficLayer> updateCheckerProvider;

  /**
   * Supplies TrafficLicenseSource, which injectMembers routes to
   * FragmentInjector.injectApplySchedulersWithLifecycle.
   */
  private final Provider<TrafficLicenseSource> updateInstallerProvider;

  /**
   * Supplies LocationSource, which injectMembers routes to
   * FragmentInjector.injectApplyRxSchedulers.
   */
  private final Provider<LocationSource> downloadTrackerProvider;

  /**
   * Supplies RxLocationSource, which injectMembers routes to
   * FragmentInjector.injectApplyTransformers.
   */
  private final Provider<RxLocationSource> downloadQueueProvider;

  /**
   * Supplies GpsEnableRequester, which injectMembers routes to
   * FragmentInjector.injectGetMenuResId.
   */
  private final Provider<GpsEnableRequester> storageManagerProvider;

  /**
   * Supplies AdvertisementService, which injectMembers routes to FragmentInjector.injectIsPhone.
   */
  private final Provider<AdvertisementService> adsServiceProvider;

  /**
   * Supplies LocationProvider, passed to FragmentInjector.injectLocationProvider.
   */
  private final Provider<LocationProvider> fileCacheProvider;

  /**
   * Supplies the Android NotificationManager, passed to
   * FragmentInjector.injectNotificationManager.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Supplies StoreService, passed to FragmentInjector.injectStoreService.
   */
  private final Provider<StoreService> analyticsTrackerProvider;

  /**
   * Supplies EniroSearch, passed to FragmentInjector.injectEniroSearch.
   */
  private final Provider<EniroSearch> searchServiceProvider;

  /**
   * Supplies SearchMarker, passed to FragmentInjector.injectSearchMarker.
   */
  private final Provider<SearchMarker> regionServiceProvider;

  /**
   * Supplies SearchSource, passed to FragmentInjector.injectSearchSource.
   */
  private final Provider<SearchSource> localeServiceProvider;

  /**
   * Supplies Navigator, which injectMembers routes to FragmentInjector.injectDialogController.
   */
  private final Provider<Navigator> preferencesManagerProvider;

  /**
   * Supplies PremiumManager for FragmentInjector.injectPremiumManager; the AppSettings value comes
   * from preferencesStoreProvider.
   */
  private final Provider<PremiumManager> appSettingsProvider;

  /**
   * Supplies Environment2, passed to FragmentInjector.injectEnvironment.
   */
  private final Provider<Environment2> vehicleServiceProvider;

  /**
   * Supplies ProbeTask, passed to FragmentInjector.injectProbeTask.
   */
  private final Provider<ProbeTask> sessionLoggerProvider;

  /**
   * Supplies AssetSource, passed to FragmentInjector.injectAssetSource.
   */
  private final Provider<AssetSource> permissionCheckerProvider;

  /**
   * Supplies ImageLoader, passed to FragmentInjector.injectImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies ClientFactory for FragmentInjector.injectClientFactory; the fragment's NetworkMonitor
   * comes from connectivityServiceProvider.
   */
  private final Provider<ClientFactory> networkMonitorProvider;

  /**
   * Supplies NumberFormatter, passed to FragmentInjector.injectNumberFormatter.
   */
  private final Provider<NumberFormatter> updatesRepositoryProvider;

  /**
   * Supplies BillingClient, passed to FragmentInjector.injectBillingClient.
   */
  private final Provider<BillingClient> updatesServiceProvider;

  /**
   * Supplies ServiceUrls, passed to FragmentInjector.injectServiceUrls.
   */
  private final Provider<ServiceUrls> updatesCacheProvider;

  /**
   * Supplies ExtensionFilesManager, passed to FragmentInjector.injectExtensionFilesManager.
   */
  private final Provider<ExtensionFilesManager> extensionFileManagerProvider;

  /**
   * Supplies LicensingApiRx to FragmentInjector.injectLicensingApi; the fragment's TrackingService
   * comes from downloadManagerProvider.
   */
  private final Provider<LicensingApiRx> trackingServiceProvider;

  /**
   * Supplies the Android Vibrator, passed to FragmentInjector.injectVibrator.
   */
  private final Provider<Vibrator> vibratorProvider;

  /**
   * Supplies ActivityLauncher, passed to FragmentInjector.injectActivityLauncher.
   */
  private final Provider<ActivityLauncher> clockProvider;

  /**
   * Supplies ReportService, passed to FragmentInjector.injectReportService.
   */
  private final Provider<ReportService> adsManagerProvider;

  /**
   * Supplies FontService, passed to FragmentInjector.injectFontService.
   */
  private final Provider<FontService> downloadServiceProvider;

  /**
   * Supplies RenderController, passed to FragmentInjector.injectRenderController.
   */
  private final Provider<RenderController> downloadStatusCacheProvider;

  /**
   * Supplies LocationLog, passed to FragmentInjector.injectLocationLog.
   */
  private final Provider<LocationLog> diskCacheProvider;

  /**
   * Supplies DeviceIdProvider, passed to FragmentInjector.injectDeviceIdProvider.
   */
  private final Provider<DeviceIdProvider> sensorServiceProvider;

  /**
   * Supplies LocaleProvider, passed to FragmentInjector.injectLocaleProvider.
   */
  private final Provider<LocaleProvider> installationStatusProvider;

  /**
   * Supplies LocatorService, passed to FragmentInjector.injectLocatorService.
   */
  private final Provider<LocatorService> userProfileProvider;

  /**
   * Supplies UpdatesService, the last Provider handed to FragmentInjector, through
   * injectUpdatesService.
   */
  private final Provider<UpdatesService> updatesNotifierProvider;

  /**
   * Supplies AutomotiveIllustrations; this is the one Provider whose value injectMembers stores
   * itself at the very end, in the fragment's illustrations field.
   */
  private final Provider<AutomotiveIllustrations> automotiveNavigatorProvider;

  private AutomotiveUpdatesFragment_MembersInjector(
      Provider<ResourceReader> settingsStoreProvider,
      Provider<ScreenConfig> accountStoreProvider,
      Provider<AppSettings> preferencesStoreProvider,
      Provider<PreferenceGroups> featureAccessProvider,
      Provider<TrackingService> downloadManagerProvider,
      Provider<GestureHandler> offerRepositoryProvider,
      Provider<RxDetailsSource> productRepositoryProvider,
      Provider<GeocodingService> installationServiceProvider,
      Provider<CameraMapController> purchaseFlowProvider,
      Provider<CameraModeSet> purchaseHandlerProvider,
      Provider<PlaceSelector> offersServiceProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupNotifierProvider,
      Provider<NetworkMonitor> connectivityServiceProvider,
      Provider<FavoritesService> locationServiceProvider,
      Provider<HistoryStore> mapServiceProvider,
      Provider<SessionService> routeServiceProvider,
      Provider<InstallationManager> sessionServiceProvider,
      Provider<SearchService> eventBusProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> navigationHelperProvider,
      Provider<DialogManager> fragmentHostProvider,
      Provider<SpeechService> contentProvider,
      Provider<VoiceRepository> notificationSettingsProvider,
      Provider<AlertRepository> installerServiceProvider,
      Provider<TrafficLayer> updateCheckerProvider,
      Provider<TrafficLicenseSource> updateInstallerProvider,
      Provider<LocationSource> downloadTrackerProvider,
      Provider<RxLocationSource> downloadQueueProvider,
      Provider<GpsEnableRequester> storageManagerProvider,
      Provider<AdvertisementService> adsServiceProvider,
      Provider<LocationProvider> fileCacheProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> analyticsTrackerProvider,
      Provider<EniroSearch> searchServiceProvider,
      Provider<SearchMarker> regionServiceProvider,
      Provider<SearchSource> localeServiceProvider,
      Provider<Navigator> preferencesManagerProvider,
      Provider<PremiumManager> appSettingsProvider,
      Provider<Environment2> vehicleServiceProvider,
      Provider<ProbeTask> sessionLoggerProvider,
      Provider<AssetSource> permissionCheckerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> networkMonitorProvider,
      Provider<NumberFormatter> updatesRepositoryProvider,
      Provider<BillingClient> updatesServiceProvider,
      Provider<ServiceUrls> updatesCacheProvider,
      Provider<ExtensionFilesManager> extensionFileManagerProvider,
      Provider<LicensingApiRx> trackingServiceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adsManagerProvider,
      Provider<FontService> downloadServiceProvider,
      Provider<RenderController> downloadStatusCacheProvider,
      Provider<LocationLog> diskCacheProvider,
      Provider<DeviceIdProvider> sensorServiceProvider,
      Provider<LocaleProvider> installationStatusProvider,
      Provider<LocatorService> userProfileProvider,
      Provider<UpdatesService> updatesNotifierProvider,
      Provider<AutomotiveIllustrations> automotiveNavigatorProvider) {
    // Each assert runs only when the JVM has assertions enabled. Without them, a null Provider is
    // stored as is and only fails when it is used. For the two fields injectMembers resolves
    // itself, that failure is a NullPointerException at get(). For the rest, it depends on
    // FragmentInjector.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert preferencesStoreProvider != null;
    this.preferencesStoreProvider = preferencesStoreProvider;
    assert featureAccessProvider != null;
    this.featureAccessProvider = featureAccessProvider;
    // This is one of the two Providers whose null would fail inside injectMembers itself, at its
    // get() call.
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert offerRepositoryProvider != null;
    this.offerRepositoryProvider = offerRepositoryProvider;
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
    assert installationServiceProvider != null;
    this.installationServiceProvider = installationServiceProvider;
    assert purchaseFlowProvider != null;
    this.purchaseFlowProvider = purchaseFlowProvider;
    assert purchaseHandlerProvider != null;
    this.purchaseHandlerProvider = purchaseHandlerProvider;
    assert offersServiceProvider != null;
    this.offersServiceProvider = offersServiceProvider;
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    assert startupNotifierProvider != null;
    this.startupNotifierProvider = startupNotifierProvider;
    assert connectivityServiceProvider != null;
    this.connectivityServiceProvider = connectivityServiceProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert mapServiceProvider != null;
    this.mapServiceProvider = mapServiceProvider;
    assert routeServiceProvider != null;
    this.routeServiceProvider = routeServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert startupFlowControllerProvider != null;
    this.startupFlowControllerProvider = startupFlowControllerProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
    assert fragmentHostProvider != null;
    this.fragmentHostProvider = fragmentHostProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
    assert notificationSettingsProvider != null;
    this.notificationSettingsProvider = notificationSettingsProvider;
    assert installerServiceProvider != null;
    this.installerServiceProvider = installerServiceProvider;
    assert updateCheckerProvider != null;
    this.updateCheckerProvider = updateCheckerProvider;
    assert updateInstallerProvider != null;
    this.updateInstallerProvider = updateInstallerProvider;
    assert downloadTrackerProvider != null;
    this.downloadTrackerProvider = downloadTrackerProvider;
    assert downloadQueueProvider != null;
    this.downloadQueueProvider = downloadQueueProvider;
    assert storageManagerProvider != null;
    this.storageManagerProvider = storageManagerProvider;
    assert adsServiceProvider != null;
    this.adsServiceProvider = adsServiceProvider;
    assert fileCacheProvider != null;
    this.fileCacheProvider = fileCacheProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert regionServiceProvider != null;
    this.regionServiceProvider = regionServiceProvider;
    assert localeServiceProvider != null;
    this.localeServiceProvider = localeServiceProvider;
    assert preferencesManagerProvider != null;
    this.preferencesManagerProvider = preferencesManagerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert sessionLoggerProvider != null;
    this.sessionLoggerProvider = sessionLoggerProvider;
    assert permissionCheckerProvider != null;
    this.permissionCheckerProvider = permissionCheckerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert updatesRepositoryProvider != null;
    this.updatesRepositoryProvider = updatesRepositoryProvider;
    assert updatesServiceProvider != null;
    this.updatesServiceProvider = updatesServiceProvider;
    assert updatesCacheProvider != null;
    this.updatesCacheProvider = updatesCacheProvider;
    assert extensionFileManagerProvider != null;
    this.extensionFileManagerProvider = extensionFileManagerProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert downloadServiceProvider != null;
    this.downloadServiceProvider = downloadServiceProvider;
    assert downloadStatusCacheProvider != null;
    this.downloadStatusCacheProvider = downloadStatusCacheProvider;
    assert diskCacheProvider != null;
    this.diskCacheProvider = diskCacheProvider;
    assert sensorServiceProvider != null;
    this.sensorServiceProvider = sensorServiceProvider;
    assert installationStatusProvider != null;
    this.installationStatusProvider = installationStatusProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert updatesNotifierProvider != null;
    this.updatesNotifierProvider = updatesNotifierProvider;
    // This is the second Provider that injectMembers resolves with get(), so a null here fails
    // there on the last step, after every other field is set.
    assert automotiveNavigatorProvider != null;
    this.automotiveNavigatorProvider = automotiveNavigatorProvider;
  }

  /**
   * Fills the fragment's members from the providers; call it once the fragment exists and before
   * it uses any of them. Calling it again reassigns trackingService and illustrations with whatever
   * the providers return at that time.
   */
  @Override
  public final void injectMembers(AutomotiveUpdatesFragment instance) {
    // Rejects a null fragment before any Provider is touched, so no partial injection can happen
    // for that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each FragmentInjector call receives the Provider rather than its value. When get() is called
    // for these dependencies, and how often, is decided inside FragmentInjector, not here.
    FragmentInjector.injectResourceReader(instance, settingsStoreProvider);
    FragmentInjector.injectScreenConfig(instance, accountStoreProvider);
    FragmentInjector.injectAppSettings(instance, preferencesStoreProvider);
    FragmentInjector.injectPreferenceGroups(instance, featureAccessProvider);
    // This sits between the PreferenceGroups and GestureHandler steps. If get() throws, the four
    // fields set above stay set and none of the later ones are filled.
    instance.trackingService = downloadManagerProvider.get();
    FragmentInjector.injectGestureHandler(instance, offerRepositoryProvider);
    FragmentInjector.injectRxDetailsSource(instance, productRepositoryProvider);
    FragmentInjector.injectGeocodingService(instance, installationServiceProvider);
    FragmentInjector.injectAnalyticsTracker(instance, purchaseFlowProvider);
    FragmentInjector.injectCameraModeSet(instance, purchaseHandlerProvider);
    FragmentInjector.injectPlaceSelector(instance, offersServiceProvider);
    FragmentInjector.injectNFragmentManager(instance, fragmentNavigatorProvider);
    FragmentInjector.injectAppBootManager(instance, startupNotifierProvider);
    FragmentInjector.injectNetworkMonitor(instance, connectivityServiceProvider);
    FragmentInjector.injectFavoritesService(instance, locationServiceProvider);
    FragmentInjector.injectHistoryStore(instance, mapServiceProvider);
    FragmentInjector.injectSessionService(instance, routeServiceProvider);
    FragmentInjector.injectInstallationManager(instance, sessionServiceProvider);
    FragmentInjector.injectSearchService(instance, eventBusProvider);
    FragmentInjector.injectStartupFlowController(instance, startupFlowControllerProvider);
    FragmentInjector.injectRoutingView(instance, navigationHelperProvider);
    FragmentInjector.injectBackPressHandler(instance, fragmentHostProvider);
    FragmentInjector.injectBindToLifecycle(instance, contentProvider);
    FragmentInjector.injectApplySchedulers(instance, notificationSettingsProvider);
    FragmentInjector.injectApplySchedulersCompat(instance, installerServiceProvider);
    FragmentInjector.injectApplySchedulersRx(instance, updateCheckerProvider);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, updateInstallerProvider);
    FragmentInjector.injectApplyRxSchedulers(instance, downloadTrackerProvider);
    FragmentInjector.injectApplyTransformers(instance, downloadQueueProvider);
    FragmentInjector.injectGetMenuResId(instance, storageManagerProvider);
    FragmentInjector.injectIsPhone(instance, adsServiceProvider);
    FragmentInjector.injectLocationProvider(instance, fileCacheProvider);
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, analyticsTrackerProvider);
    FragmentInjector.injectEniroSearch(instance, searchServiceProvider);
    FragmentInjector.injectSearchMarker(instance, regionServiceProvider);
    FragmentInjector.injectSearchSource(instance, localeServiceProvider);
    FragmentInjector.injectDialogController(instance, preferencesManagerProvider);
    FragmentInjector.injectPremiumManager(instance, appSettingsProvider);
    FragmentInjector.injectEnvironment(instance, vehicleServiceProvider);
    FragmentInjector.injectProbeTask(instance, sessionLoggerProvider);
    FragmentInjector.injectAssetSource(instance, permissionCheckerProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, networkMonitorProvider);
    FragmentInjector.injectNumberFormatter(instance, updatesRepositoryProvider);
    FragmentInjector.injectBillingClient(instance, updatesServiceProvider);
    FragmentInjector.injectServiceUrls(instance, updatesCacheProvider);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFileManagerProvider);
    FragmentInjector.injectLicensingApi(instance, trackingServiceProvider);
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, clockProvider);
    FragmentInjector.injectReportService(instance, adsManagerProvider);
    FragmentInjector.injectFontService(instance, downloadServiceProvider);
    FragmentInjector.injectRenderController(instance, downloadStatusCacheProvider);
    FragmentInjector.injectLocationLog(instance, diskCacheProvider);
    FragmentInjector.injectDeviceIdProvider(instance, sensorServiceProvider);
    FragmentInjector.injectLocaleProvider(instance, installationStatusProvider);
    FragmentInjector.injectLocatorService(instance, userProfileProvider);
    FragmentInjector.injectUpdatesService(instance, updatesNotifierProvider);
    // Assigned last, after every FragmentInjector call. As with trackingService, the value is
    // fetched now rather than passing the Provider on.
    instance.illustrations = automotiveNavigatorProvider.get();
  }

  /**
   * The only way to build this injector, since the constructor is private. Each call returns a new
   * injector that holds the given Providers unchanged.
   */
  public static MembersInjector<AutomotiveUpdatesFragment> create(
      Provider<ResourceReader> settingsStoreProvider,
      Provider<ScreenConfig> accountStoreProvider,
      Provider<AppSettings> preferencesStoreProvider,
      Provider<PreferenceGroups> featureAccessProvider,
      Provider<TrackingService> downloadManagerProvider,
      Provider<GestureHandler> offerRepositoryProvider,
      Provider<RxDetailsSource> productRepositoryProvider,
      Provider<GeocodingService> installationServiceProvider,
      Provider<CameraMapController> purchaseFlowProvider,
      Provider<CameraModeSet> purchaseHandlerProvider,
      Provider<PlaceSelector> offersServiceProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AppBootManager> startupNotifierProvider,
      Provider<NetworkMonitor> connectivityServiceProvider,
      Provider<FavoritesService> locationServiceProvider,
      Provider<HistoryStore> mapServiceProvider,
      Provider<SessionService> routeServiceProvider,
      Provider<InstallationManager> sessionServiceProvider,
      Provider<SearchService> eventBusProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> navigationHelperProvider,
      Provider<DialogManager> fragmentHostProvider,
      Provider<SpeechService> contentProvider,
      Provider<VoiceRepository> notificationSettingsProvider,
      Provider<AlertRepository> installerServiceProvider,
      Provider<TrafficLayer> updateCheckerProvider,
      Provider<TrafficLicenseSource> updateInstallerProvider,
      Provider<LocationSource> downloadTrackerProvider,
      Provider<RxLocationSource> downloadQueueProvider,
      Provider<GpsEnableRequester> storageManagerProvider,
      Provider<AdvertisementService> adsServiceProvider,
      Provider<LocationProvider> fileCacheProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> analyticsTrackerProvider,
      Provider<EniroSearch> searchServiceProvider,
      Provider<SearchMarker> regionServiceProvider,
      Provider<SearchSource> localeServiceProvider,
      Provider<Navigator> preferencesManagerProvider,
      Provider<PremiumManager> appSettingsProvider,
      Provider<Environment2> vehicleServiceProvider,
      Provider<ProbeTask> sessionLoggerProvider,
      Provider<AssetSource> permissionCheckerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> networkMonitorProvider,
      Provider<NumberFormatter> updatesRepositoryProvider,
      Provider<BillingClient> updatesServiceProvider,
      Provider<ServiceUrls> updatesCacheProvider,
      Provider<ExtensionFilesManager> extensionFileManagerProvider,
      Provider<LicensingApiRx> trackingServiceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adsManagerProvider,
      Provider<FontService> downloadServiceProvider,
      Provider<RenderController> downloadStatusCacheProvider,
      Provider<LocationLog> diskCacheProvider,
      Provider<DeviceIdProvider> sensorServiceProvider,
      Provider<LocaleProvider> installationStatusProvider,
      Provider<LocatorService> userProfileProvider,
      Provider<UpdatesService> updatesNotifierProvider,
      Provider<AutomotiveIllustrations> automotiveNavigatorProvider) {
    // Every Provider has a distinct type argument, so swapping two arguments here fails to compile
    // instead of wiring the wrong service.
    return new AutomotiveUpdatesFragment_MembersInjector(settingsStoreProvider, accountStoreProvider, preferencesStoreProvider, featureAccessProvider, downloadManagerProvider, offerRepositoryProvider, productRepositoryProvider, installationServiceProvider, purchaseFlowProvider, purchaseHandlerProvider, offersServiceProvider, fragmentNavigatorProvider, startupNotifierProvider, connectivityServiceProvider, locationServiceProvider, mapServiceProvider, routeServiceProvider, sessionServiceProvider, eventBusProvider, startupFlowControllerProvider, navigationHelperProvider, fragmentHostProvider, contentProvider, notificationSettingsProvider, installerServiceProvider, updateCheckerProvider, updateInstallerProvider, downloadTrackerProvider, downloadQueueProvider, storageManagerProvider, adsServiceProvider, fileCacheProvider, notificationManagerProvider, analyticsTrackerProvider, searchServiceProvider, regionServiceProvider, localeServiceProvider, preferencesManagerProvider, appSettingsProvider, vehicleServiceProvider, sessionLoggerProvider, permissionCheckerProvider, imageLoaderProvider, networkMonitorProvider, updatesRepositoryProvider, updatesServiceProvider, updatesCacheProvider, extensionFileManagerProvider, trackingServiceProvider, vibratorProvider, clockProvider, adsManagerProvider, downloadServiceProvider, downloadStatusCacheProvider, diskCacheProvider, sensorServiceProvider, installationStatusProvider, userProfileProvider, updatesNotifierProvider, automotiveNavigatorProvider);
  }
}
