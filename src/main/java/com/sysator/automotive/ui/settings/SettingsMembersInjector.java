/*
 * Injects the dependencies of an AutomotiveSettingsListFragment using Dagger's MembersInjector
 * contract. create builds an immutable injector holding 60 javax.inject Providers. injectMembers
 * then fills one fragment per call: 58 providers are handed to static FragmentInjector methods,
 * and two are resolved with get() and written straight into fields. The calls run in the same
 * order as the fields are declared. The only state is the final provider fields, so one injector
 * can serve any number of fragments.
 */
package com.sysator.automotive.ui.settings;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.location.LocationProvider;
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
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.config.AppSettings;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Being final with only final fields and no mutable state, an instance can be shared across
 * fragments; the type argument fixes what injectMembers accepts.
 */
public final class SettingsMembersInjector implements MembersInjector<AutomotiveSettingsListFragment> {
  /**
   * Field names do not follow the provided types, so the type argument is what identifies each
   * one; e.g. settingsPrefsProvider holds the ResourceReader provider and feeds
   * injectResourceReader.
   */
  private final Provider<ResourceReader> settingsPrefsProvider;
  private final Provider<ScreenConfig> settingsSessionProvider;
  private final Provider<AppSettings> settingsStorageProvider;
  private final Provider<PreferenceGroups> settingsNavigatorProvider;
  /**
   * Holds the TrackingService provider, the first of the two resolved with get() inside
   * injectMembers instead of being passed on.
   */
  private final Provider<TrackingService> settingsUserProvider;
  private final Provider<GestureHandler> settingsAccountProvider;
  private final Provider<RxDetailsSource> settingsDeviceProvider;
  private final Provider<GeocodingService> settingsLocaleProvider;
  /**
   * Holds the CameraMapController provider, later handed to injectAnalyticsTracker; the pairing of
   * field and injector call is fixed only by position in injectMembers.
   */
  private final Provider<CameraMapController> settingsRouteProvider;
  private final Provider<CameraModeSet> settingsMapProvider;
  private final Provider<PlaceSelector> settingsServiceProvider;
  private final Provider<FragmentNavigator> settingsFragmentProvider;
  private final Provider<AppBootManager> startupServiceProvider;
  private final Provider<NetworkMonitor> settingsCoreProvider;
  private final Provider<FavoritesService> settingsIconProvider;
  private final Provider<HistoryStore> settingsSearchProvider;
  private final Provider<SessionService> settingsRegionProvider;
  private final Provider<InstallationManager> settingsSyncProvider;
  private final Provider<SearchService> settingsPowerProvider;
  private final Provider<StartupFlowController> startupFlowControllerProvider;
  private final Provider<RoutingView> settingsCampaignProvider;
  /**
   * Holds the DialogManager provider despite its generic name; it goes to injectBackPressHandler.
   */
  private final Provider<DialogManager> fragmentProvider;
  private final Provider<SpeechService> settingsGpsProvider;
  private final Provider<VoiceRepository> settingsNetworkProvider;
  private final Provider<AlertRepository> settingsTrafficProvider;
  private final Provider<TrafficLayer> settingsVoiceProvider;
  private final Provider<TrafficLicenseSource> settingsDisplayProvider;
  private final Provider<LocationSource> settingsAudioProvider;
  private final Provider<RxLocationSource> settingsBluetoothProvider;
  private final Provider<GpsEnableRequester> settingsLanguageProvider;
  private final Provider<AdvertisementService> advertisementServiceProvider;
  private final Provider<LocationProvider> settingsUnitsProvider;
  /**
   * NotificationManager and Vibrator, at this field and at vibratorProvider, are Android platform
   * types, supplied through Providers in the same way as the app's own services.
   */
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<StoreService> settingsAlertProvider;
  private final Provider<EniroSearch> eniroServiceProvider;
  private final Provider<SearchMarker> settingsWeatherProvider;
  private final Provider<SearchSource> settingsPoiProvider;
  private final Provider<Navigator> settingsColorProvider;
  private final Provider<PremiumManager> settingsThemeProvider;
  private final Provider<Environment2> settingsBackupProvider;
  private final Provider<ProbeTask> settingsProfileProvider;
  private final Provider<AssetSource> settingsHistoryProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ClientFactory> settingsNotificationProvider;
  private final Provider<NumberFormatter> settingsDownloadProvider;
  private final Provider<BillingClient> settingsMapDataProvider;
  /**
   * Holds the ServiceUrls provider, which goes to injectServiceUrls.
   */
  private final Provider<ServiceUrls> settingsFilesProvider;
  private final Provider<ExtensionFilesManager> extensionFilesProvider;
  private final Provider<LicensingApiRx> settingsSoundProvider;
  private final Provider<Vibrator> vibratorProvider;
  private final Provider<ActivityLauncher> settingsHapticProvider;
  private final Provider<ReportService> settingsPrivacyProvider;
  private final Provider<FontService> settingsDataProvider;
  private final Provider<RenderController> settingsCacheProvider;
  private final Provider<LocationLog> settingsRefreshProvider;
  private final Provider<DeviceIdProvider> settingsSecurityProvider;
  private final Provider<LocaleProvider> settingsSupportProvider;
  private final Provider<LocatorService> settingsHelpProvider;
  private final Provider<UpdatesService> updatesServiceProvider;
  /**
   * Holds the ApkDownloader provider, the second one resolved with get() in injectMembers, and the
   * last field set there.
   */
  private final Provider<ApkDownloader> settingsExtrasProvider;

  /**
   * Private, so instances come only from create, which forwards all 60 providers in this same
   * order.
   */
  private SettingsMembersInjector(
      Provider<ResourceReader> settingsPrefsProvider,
      Provider<ScreenConfig> settingsSessionProvider,
      Provider<AppSettings> settingsStorageProvider,
      Provider<PreferenceGroups> settingsNavigatorProvider,
      Provider<TrackingService> settingsUserProvider,
      Provider<GestureHandler> settingsAccountProvider,
      Provider<RxDetailsSource> settingsDeviceProvider,
      Provider<GeocodingService> settingsLocaleProvider,
      Provider<CameraMapController> settingsRouteProvider,
      Provider<CameraModeSet> settingsMapProvider,
      Provider<PlaceSelector> settingsServiceProvider,
      Provider<FragmentNavigator> settingsFragmentProvider,
      Provider<AppBootManager> startupServiceProvider,
      Provider<NetworkMonitor> settingsCoreProvider,
      Provider<FavoritesService> settingsIconProvider,
      Provider<HistoryStore> settingsSearchProvider,
      Provider<SessionService> settingsRegionProvider,
      Provider<InstallationManager> settingsSyncProvider,
      Provider<SearchService> settingsPowerProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> settingsCampaignProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> settingsGpsProvider,
      Provider<VoiceRepository> settingsNetworkProvider,
      Provider<AlertRepository> settingsTrafficProvider,
      Provider<TrafficLayer> settingsVoiceProvider,
      Provider<TrafficLicenseSource> settingsDisplayProvider,
      Provider<LocationSource> settingsAudioProvider,
      Provider<RxLocationSource> settingsBluetoothProvider,
      Provider<GpsEnableRequester> settingsLanguageProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<LocationProvider> settingsUnitsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> settingsAlertProvider,
      Provider<EniroSearch> eniroServiceProvider,
      Provider<SearchMarker> settingsWeatherProvider,
      Provider<SearchSource> settingsPoiProvider,
      Provider<Navigator> settingsColorProvider,
      Provider<PremiumManager> settingsThemeProvider,
      Provider<Environment2> settingsBackupProvider,
      Provider<ProbeTask> settingsProfileProvider,
      Provider<AssetSource> settingsHistoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> settingsNotificationProvider,
      Provider<NumberFormatter> settingsDownloadProvider,
      Provider<BillingClient> settingsMapDataProvider,
      Provider<ServiceUrls> settingsFilesProvider,
      Provider<ExtensionFilesManager> extensionFilesProvider,
      Provider<LicensingApiRx> settingsSoundProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> settingsHapticProvider,
      Provider<ReportService> settingsPrivacyProvider,
      Provider<FontService> settingsDataProvider,
      Provider<RenderController> settingsCacheProvider,
      Provider<LocationLog> settingsRefreshProvider,
      Provider<DeviceIdProvider> settingsSecurityProvider,
      Provider<LocaleProvider> settingsSupportProvider,
      Provider<LocatorService> settingsHelpProvider,
      Provider<UpdatesService> updatesServiceProvider,
      Provider<ApkDownloader> settingsExtrasProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as is and only fails later, e.g. a null settingsUserProvider throws NullPointerException at
    // its get() call in injectMembers.
    assert settingsPrefsProvider != null;
    // Each provider is stored before the next is checked, so with assertions enabled a failed
    // assert stops construction at the first null argument.
    this.settingsPrefsProvider = settingsPrefsProvider;
    assert settingsSessionProvider != null;
    this.settingsSessionProvider = settingsSessionProvider;
    assert settingsStorageProvider != null;
    this.settingsStorageProvider = settingsStorageProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    assert settingsUserProvider != null;
    this.settingsUserProvider = settingsUserProvider;
    assert settingsAccountProvider != null;
    this.settingsAccountProvider = settingsAccountProvider;
    assert settingsDeviceProvider != null;
    this.settingsDeviceProvider = settingsDeviceProvider;
    assert settingsLocaleProvider != null;
    this.settingsLocaleProvider = settingsLocaleProvider;
    assert settingsRouteProvider != null;
    this.settingsRouteProvider = settingsRouteProvider;
    assert settingsMapProvider != null;
    this.settingsMapProvider = settingsMapProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert settingsFragmentProvider != null;
    this.settingsFragmentProvider = settingsFragmentProvider;
    // The field order here, including the two startup providers in the middle, matches the order
    // in which injectMembers later uses them.
    assert startupServiceProvider != null;
    this.startupServiceProvider = startupServiceProvider;
    assert settingsCoreProvider != null;
    this.settingsCoreProvider = settingsCoreProvider;
    assert settingsIconProvider != null;
    this.settingsIconProvider = settingsIconProvider;
    assert settingsSearchProvider != null;
    this.settingsSearchProvider = settingsSearchProvider;
    assert settingsRegionProvider != null;
    this.settingsRegionProvider = settingsRegionProvider;
    assert settingsSyncProvider != null;
    this.settingsSyncProvider = settingsSyncProvider;
    assert settingsPowerProvider != null;
    this.settingsPowerProvider = settingsPowerProvider;
    assert startupFlowControllerProvider != null;
    this.startupFlowControllerProvider = startupFlowControllerProvider;
    assert settingsCampaignProvider != null;
    this.settingsCampaignProvider = settingsCampaignProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert settingsGpsProvider != null;
    this.settingsGpsProvider = settingsGpsProvider;
    assert settingsNetworkProvider != null;
    this.settingsNetworkProvider = settingsNetworkProvider;
    assert settingsTrafficProvider != null;
    this.settingsTrafficProvider = settingsTrafficProvider;
    assert settingsVoiceProvider != null;
    this.settingsVoiceProvider = settingsVoiceProvider;
    assert settingsDisplayProvider != null;
    this.settingsDisplayProvider = settingsDisplayProvider;
    assert settingsAudioProvider != null;
    this.settingsAudioProvider = settingsAudioProvider;
    assert settingsBluetoothProvider != null;
    this.settingsBluetoothProvider = settingsBluetoothProvider;
    assert settingsLanguageProvider != null;
    this.settingsLanguageProvider = settingsLanguageProvider;
    assert advertisementServiceProvider != null;
    this.advertisementServiceProvider = advertisementServiceProvider;
    assert settingsUnitsProvider != null;
    this.settingsUnitsProvider = settingsUnitsProvider;
    // No provider is called here: the constructor only stores references, so no dependency is
    // created until injectMembers runs.
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert settingsAlertProvider != null;
    this.settingsAlertProvider = settingsAlertProvider;
    assert eniroServiceProvider != null;
    this.eniroServiceProvider = eniroServiceProvider;
    assert settingsWeatherProvider != null;
    this.settingsWeatherProvider = settingsWeatherProvider;
    assert settingsPoiProvider != null;
    this.settingsPoiProvider = settingsPoiProvider;
    assert settingsColorProvider != null;
    this.settingsColorProvider = settingsColorProvider;
    assert settingsThemeProvider != null;
    this.settingsThemeProvider = settingsThemeProvider;
    assert settingsBackupProvider != null;
    this.settingsBackupProvider = settingsBackupProvider;
    assert settingsProfileProvider != null;
    this.settingsProfileProvider = settingsProfileProvider;
    assert settingsHistoryProvider != null;
    this.settingsHistoryProvider = settingsHistoryProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert settingsNotificationProvider != null;
    this.settingsNotificationProvider = settingsNotificationProvider;
    assert settingsDownloadProvider != null;
    this.settingsDownloadProvider = settingsDownloadProvider;
    assert settingsMapDataProvider != null;
    this.settingsMapDataProvider = settingsMapDataProvider;
    assert settingsFilesProvider != null;
    this.settingsFilesProvider = settingsFilesProvider;
    assert extensionFilesProvider != null;
    this.extensionFilesProvider = extensionFilesProvider;
    assert settingsSoundProvider != null;
    this.settingsSoundProvider = settingsSoundProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert settingsHapticProvider != null;
    this.settingsHapticProvider = settingsHapticProvider;
    assert settingsPrivacyProvider != null;
    this.settingsPrivacyProvider = settingsPrivacyProvider;
    assert settingsDataProvider != null;
    this.settingsDataProvider = settingsDataProvider;
    assert settingsCacheProvider != null;
    this.settingsCacheProvider = settingsCacheProvider;
    assert settingsRefreshProvider != null;
    this.settingsRefreshProvider = settingsRefreshProvider;
    assert settingsSecurityProvider != null;
    this.settingsSecurityProvider = settingsSecurityProvider;
    assert settingsSupportProvider != null;
    this.settingsSupportProvider = settingsSupportProvider;
    assert settingsHelpProvider != null;
    this.settingsHelpProvider = settingsHelpProvider;
    assert updatesServiceProvider != null;
    this.updatesServiceProvider = updatesServiceProvider;
    // Last check-and-store pair; after it all 60 final fields are set, so the object is complete
    // and never changes again.
    assert settingsExtrasProvider != null;
    this.settingsExtrasProvider = settingsExtrasProvider;
  }

  /**
   * Fills one fragment per call, reading only the final fields, so repeated calls on many
   * fragments share the same providers; whether they also share the provided objects depends on
   * each provider.
   */
  @Override
  public void injectMembers(AutomotiveSettingsListFragment instance) {
    // The explicit check fails before any member is touched, so a null fragment never leaves a
    // partly injected state; the message identifies the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a resolved value; when or whether FragmentInjector calls
    // get() is left to that method.
    FragmentInjector.injectResourceReader(instance, settingsPrefsProvider);
    FragmentInjector.injectScreenConfig(instance, settingsSessionProvider);
    FragmentInjector.injectAppSettings(instance, settingsStorageProvider);
    // These first four calls come before the direct trackingService write, so those values are in
    // place before the TrackingService provider is asked for an instance.
    FragmentInjector.injectPreferenceGroups(instance, settingsNavigatorProvider);
    // Assigned directly rather than through FragmentInjector, so trackingService must stay
    // non-private and visible from this package. The TrackingService is resolved here, at
    // injection time.
    instance.trackingService = settingsUserProvider.get();
    // Order resumes with the field after settingsUserProvider; each of the 58 FragmentInjector
    // calls pairs one static method with one provider field.
    FragmentInjector.injectGestureHandler(instance, settingsAccountProvider);
    FragmentInjector.injectRxDetailsSource(instance, settingsDeviceProvider);
    FragmentInjector.injectGeocodingService(instance, settingsLocaleProvider);
    // injectAnalyticsTracker receives the CameraMapController provider; renaming or retyping
    // either side needs both kept consistent, since the pairing is set only by this call.
    FragmentInjector.injectAnalyticsTracker(instance, settingsRouteProvider);
    FragmentInjector.injectCameraModeSet(instance, settingsMapProvider);
    FragmentInjector.injectPlaceSelector(instance, settingsServiceProvider);
    // The FragmentNavigator provider goes to injectNFragmentManager.
    FragmentInjector.injectNFragmentManager(instance, settingsFragmentProvider);
    FragmentInjector.injectAppBootManager(instance, startupServiceProvider);
    FragmentInjector.injectNetworkMonitor(instance, settingsCoreProvider);
    FragmentInjector.injectFavoritesService(instance, settingsIconProvider);
    FragmentInjector.injectHistoryStore(instance, settingsSearchProvider);
    FragmentInjector.injectSessionService(instance, settingsRegionProvider);
    FragmentInjector.injectInstallationManager(instance, settingsSyncProvider);
    FragmentInjector.injectSearchService(instance, settingsPowerProvider);
    FragmentInjector.injectStartupFlowController(instance, startupFlowControllerProvider);
    FragmentInjector.injectRoutingView(instance, settingsCampaignProvider);
    // From here several call names differ from their provider types, e.g. injectBindToLifecycle
    // takes the SpeechService provider and injectIsPhone takes the AdvertisementService provider;
    // FragmentInjector's parameter types, which the compiler checks, are what keep each pair
    // valid.
    FragmentInjector.injectBackPressHandler(instance, fragmentProvider);
    FragmentInjector.injectBindToLifecycle(instance, settingsGpsProvider);
    FragmentInjector.injectApplySchedulers(instance, settingsNetworkProvider);
    FragmentInjector.injectApplySchedulersCompat(instance, settingsTrafficProvider);
    FragmentInjector.injectApplySchedulersRx(instance, settingsVoiceProvider);
    // injectApplySchedulersWithLifecycle receives the TrafficLicenseSource provider.
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, settingsDisplayProvider);
    FragmentInjector.injectApplyRxSchedulers(instance, settingsAudioProvider);
    FragmentInjector.injectApplyTransformers(instance, settingsBluetoothProvider);
    FragmentInjector.injectGetMenuResId(instance, settingsLanguageProvider);
    FragmentInjector.injectIsPhone(instance, advertisementServiceProvider);
    FragmentInjector.injectLocationProvider(instance, settingsUnitsProvider);
    // The NotificationManager provider is passed like any other, with no system-service lookup
    // here.
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, settingsAlertProvider);
    FragmentInjector.injectEniroSearch(instance, eniroServiceProvider);
    FragmentInjector.injectSearchMarker(instance, settingsWeatherProvider);
    FragmentInjector.injectSearchSource(instance, settingsPoiProvider);
    // injectDialogController receives the Navigator provider.
    FragmentInjector.injectDialogController(instance, settingsColorProvider);
    FragmentInjector.injectPremiumManager(instance, settingsThemeProvider);
    FragmentInjector.injectEnvironment(instance, settingsBackupProvider);
    FragmentInjector.injectProbeTask(instance, settingsProfileProvider);
    FragmentInjector.injectAssetSource(instance, settingsHistoryProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, settingsNotificationProvider);
    FragmentInjector.injectNumberFormatter(instance, settingsDownloadProvider);
    FragmentInjector.injectBillingClient(instance, settingsMapDataProvider);
    // The ServiceUrls provider is handed on here without being resolved.
    FragmentInjector.injectServiceUrls(instance, settingsFilesProvider);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFilesProvider);
    // The LicensingApiRx provider goes to injectLicensingApi.
    FragmentInjector.injectLicensingApi(instance, settingsSoundProvider);
    // The Vibrator provider is passed on unresolved.
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, settingsHapticProvider);
    FragmentInjector.injectReportService(instance, settingsPrivacyProvider);
    FragmentInjector.injectFontService(instance, settingsDataProvider);
    FragmentInjector.injectRenderController(instance, settingsCacheProvider);
    FragmentInjector.injectLocationLog(instance, settingsRefreshProvider);
    FragmentInjector.injectDeviceIdProvider(instance, settingsSecurityProvider);
    FragmentInjector.injectLocaleProvider(instance, settingsSupportProvider);
    FragmentInjector.injectLocatorService(instance, settingsHelpProvider);
    // Final FragmentInjector call; the UpdatesService provider is the 59th provider used, leaving
    // only the direct apkDownloader write.
    FragmentInjector.injectUpdatesService(instance, updatesServiceProvider);
    // Same rule as trackingService: apkDownloader is written directly and must stay non-private. As
    // the last step, it is set only when every call above returned normally.
    instance.apkDownloader = settingsExtrasProvider.get();
  }

  /**
   * Static factory taking the same 60 providers in the same order as the constructor, so callers
   * never use the private constructor directly.
   */
  public static MembersInjector<AutomotiveSettingsListFragment> create(
      Provider<ResourceReader> settingsPrefsProvider,
      Provider<ScreenConfig> settingsSessionProvider,
      Provider<AppSettings> settingsStorageProvider,
      Provider<PreferenceGroups> settingsNavigatorProvider,
      Provider<TrackingService> settingsUserProvider,
      Provider<GestureHandler> settingsAccountProvider,
      Provider<RxDetailsSource> settingsDeviceProvider,
      Provider<GeocodingService> settingsLocaleProvider,
      Provider<CameraMapController> settingsRouteProvider,
      Provider<CameraModeSet> settingsMapProvider,
      Provider<PlaceSelector> settingsServiceProvider,
      Provider<FragmentNavigator> settingsFragmentProvider,
      Provider<AppBootManager> startupServiceProvider,
      Provider<NetworkMonitor> settingsCoreProvider,
      Provider<FavoritesService> settingsIconProvider,
      Provider<HistoryStore> settingsSearchProvider,
      Provider<SessionService> settingsRegionProvider,
      Provider<InstallationManager> settingsSyncProvider,
      Provider<SearchService> settingsPowerProvider,
      Provider<StartupFlowController> startupFlowControllerProvider,
      Provider<RoutingView> settingsCampaignProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> settingsGpsProvider,
      Provider<VoiceRepository> settingsNetworkProvider,
      Provider<AlertRepository> settingsTrafficProvider,
      Provider<TrafficLayer> settingsVoiceProvider,
      Provider<TrafficLicenseSource> settingsDisplayProvider,
      Provider<LocationSource> settingsAudioProvider,
      Provider<RxLocationSource> settingsBluetoothProvider,
      Provider<GpsEnableRequester> settingsLanguageProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<LocationProvider> settingsUnitsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> settingsAlertProvider,
      Provider<EniroSearch> eniroServiceProvider,
      Provider<SearchMarker> settingsWeatherProvider,
      Provider<SearchSource> settingsPoiProvider,
      Provider<Navigator> settingsColorProvider,
      Provider<PremiumManager> settingsThemeProvider,
      Provider<Environment2> settingsBackupProvider,
      Provider<ProbeTask> settingsProfileProvider,
      Provider<AssetSource> settingsHistoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> settingsNotificationProvider,
      Provider<NumberFormatter> settingsDownloadProvider,
      Provider<BillingClient> settingsMapDataProvider,
      Provider<ServiceUrls> settingsFilesProvider,
      Provider<ExtensionFilesManager> extensionFilesProvider,
      Provider<LicensingApiRx> settingsSoundProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> settingsHapticProvider,
      Provider<ReportService> settingsPrivacyProvider,
      Provider<FontService> settingsDataProvider,
      Provider<RenderController> settingsCacheProvider,
      Provider<LocationLog> settingsRefreshProvider,
      Provider<DeviceIdProvider> settingsSecurityProvider,
      Provider<LocaleProvider> settingsSupportProvider,
      Provider<LocatorService> settingsHelpProvider,
      Provider<UpdatesService> updatesServiceProvider,
      Provider<ApkDownloader> settingsExtrasProvider) {
    // All 60 Provider types differ in their type argument, so swapping two arguments here or in a
    // caller fails to compile; e.g. passing settingsSessionProvider (Provider<ScreenConfig>)
    // first, where Provider<ResourceReader> is expected, is rejected.
    return new SettingsMembersInjector(settingsPrefsProvider, settingsSessionProvider, settingsStorageProvider, settingsNavigatorProvider, settingsUserProvider, settingsAccountProvider, settingsDeviceProvider, settingsLocaleProvider, settingsRouteProvider, settingsMapProvider, settingsServiceProvider, settingsFragmentProvider, startupServiceProvider, settingsCoreProvider, settingsIconProvider, settingsSearchProvider, settingsRegionProvider, settingsSyncProvider, settingsPowerProvider, startupFlowControllerProvider, settingsCampaignProvider, fragmentProvider, settingsGpsProvider, settingsNetworkProvider, settingsTrafficProvider, settingsVoiceProvider, settingsDisplayProvider, settingsAudioProvider, settingsBluetoothProvider, settingsLanguageProvider, advertisementServiceProvider, settingsUnitsProvider, notificationManagerProvider, settingsAlertProvider, eniroServiceProvider, settingsWeatherProvider, settingsPoiProvider, settingsColorProvider, settingsThemeProvider, settingsBackupProvider, settingsProfileProvider, settingsHistoryProvider, imageLoaderProvider, settingsNotificationProvider, settingsDownloadProvider, settingsMapDataProvider, settingsFilesProvider, extensionFilesProvider, settingsSoundProvider, vibratorProvider, settingsHapticProvider, settingsPrivacyProvider, settingsDataProvider, settingsCacheProvider, settingsRefreshProvider, settingsSecurityProvider, settingsSupportProvider, settingsHelpProvider, updatesServiceProvider, settingsExtrasProvider);
  }
}
