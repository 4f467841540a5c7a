/*
 * Builds the dependencies of a MeoLoginWebFragment from sixty javax.inject providers. create
 * forwards them to the private constructor, which asserts and stores each in a final field.
 * injectMembers then walks them in one fixed sequence for every fragment it is given. Fifty-eight
 * providers are handed whole to static FragmentInjector helpers, one helper per provider, and no
 * provider reaches two helpers. The other two are read with get() and written straight into
 * fragment fields: trackingService after the first four helpers, and urlProvider after the last
 * one. The injector holds no other state, so a second call on the same fragment repeats every
 * step.
 */
package com.sysator.ui.meo_login;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.search3.SearchSource;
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
import com.sysator.common.services.details.RxDetailsSource;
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
 * Supplies the dependencies of a MeoLoginWebFragment by pulling from 60 providers held for the
 * injector's lifetime. All fields are final and set once in the constructor, so one injector can
 * serve any number of fragment instances.
 */
public final class MeoLoginMembersInjector implements MembersInjector<MeoLoginWebFragment> {
  /**
   * Match each field to its type parameter, not its name. For example, sessionProvider yields the
   * TrackingService and trackingProvider yields the LoginService. Keep the declaration order in
   * step with the create and constructor parameters when adding or removing a dependency.
   */
  private final Provider<ResourceReader> mainConfigProvider;
  /**
   * The ScreenConfig, and the AppSettings and PreferenceGroups in the next two fields, go to their
   * matching FragmentInjector helpers right after ResourceReader and before any direct field
   * write.
   */
  private final Provider<ScreenConfig> appConfigProvider;
  private final Provider<AppSettings> deviceInfoProvider;
  private final Provider<PreferenceGroups> localeProvider;
  /**
   * The only TrackingService provider here. It is read with get() on each injection and written
   * directly into trackingService, not passed to a helper.
   */
  private final Provider<TrackingService> sessionProvider;
  /**
   * Handed to injectGestureHandler. Later helper names do not always match the types they receive,
   * so pair each provider with the call that takes it in injectMembers.
   */
  private final Provider<GestureHandler> tokenStoreProvider;
  private final Provider<RxDetailsSource> userProvider;
  private final Provider<GeocodingService> mapProvider;
  /**
   * Its CameraMapController goes to injectAnalyticsTracker, not to a camera-named helper.
   */
  private final Provider<CameraMapController> rideProvider;
  private final Provider<CameraModeSet> routeProvider;
  private final Provider<PlaceSelector> settingsProvider;
  /**
   * The FragmentNavigator is passed to injectNFragmentManager.
   */
  private final Provider<FragmentNavigator> fragmentFactoryProvider;
  private final Provider<AppBootManager> startupProvider;
  private final Provider<NetworkMonitor> serviceProvider;
  private final Provider<FavoritesService> imageProvider;
  private final Provider<HistoryStore> mediaProvider;
  /**
   * This SessionService comes from the services.session package. trackingProvider at the end holds
   * a different SessionService from the session2 package, so the simple name alone does not tell
   * them apart.
   */
  private final Provider<SessionService> storageProvider;
  private final Provider<InstallationManager> analyticsProvider;
  private final Provider<SearchService> notificationProvider;
  private final Provider<StartupFlowController> startupFlowProvider;
  private final Provider<RoutingView> fileProvider;
  /**
   * The DialogManager goes to injectBackPressHandler.
   */
  private final Provider<DialogManager> fragmentProvider;
  /**
   * The SpeechService goes to injectBindToLifecycle.
   */
  private final Provider<SpeechService> accountProvider;
  /**
   * This provider and the next five go, in field order, to the six helpers from
   * injectApplySchedulers to injectApplyTransformers: VoiceRepository, AlertRepository,
   * TrafficLayer, TrafficLicenseSource, LocationSource, then RxLocationSource.
   */
  private final Provider<VoiceRepository> networkProvider;
  private final Provider<AlertRepository> dialogProvider;
  private final Provider<TrafficLayer> sensorProvider;
  /**
   * Holds a TrafficLicenseSource, not a location service, and feeds
   * injectApplySchedulersWithLifecycle.
   */
  private final Provider<TrafficLicenseSource> locationProvider;
  private final Provider<LocationSource> eventProvider;
  private final Provider<RxLocationSource> vibratorProvider;
  /**
   * The GpsEnableRequester goes to injectGetMenuResId, and the AdvertisementService in the next
   * field to injectIsPhone.
   */
  private final Provider<GpsEnableRequester> billingProvider;
  private final Provider<AdvertisementService> adProvider;
  private final Provider<LocationProvider> permissionProvider;
  /**
   * NotificationManager is the Android platform type, passed to injectNotificationManager like any
   * other provider.
   */
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<StoreService> voiceProvider;
  private final Provider<EniroSearch> searchProvider;
  private final Provider<SearchMarker> weatherProvider;
  private final Provider<SearchSource> tracingProvider;
  /**
   * The Navigator is handed to injectDialogController.
   */
  private final Provider<Navigator> preferenceProvider;
  private final Provider<PremiumManager> dataProvider;
  /**
   * Environment2 goes to the helper named injectEnvironment.
   */
  private final Provider<Environment2> syncProvider;
  /**
   * The ProbeTask goes to injectProbeTask. The next field's AssetSource goes to injectAssetSource.
   */
  private final Provider<ProbeTask> trafficProvider;
  private final Provider<AssetSource> contactProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ClientFactory> networkStateProvider;
  /**
   * The NumberFormatter goes to injectNumberFormatter and the BillingClient, next, to
   * injectBillingClient.
   */
  private final Provider<NumberFormatter> appStateProvider;
  private final Provider<BillingClient> configProvider;
  private final Provider<ServiceUrls> cookieProvider;
  private final Provider<ExtensionFilesManager> extensionFileProvider;
  /**
   * LicensingApiRx is passed to injectLicensingApi.
   */
  private final Provider<LicensingApiRx> textProvider;
  private final Provider<Vibrator> vibrationProvider;
  /**
   * The ActivityLauncher goes to injectActivityLauncher. The two fields after it feed
   * injectReportService and injectFontService.
   */
  private final Provider<ActivityLauncher> clockProvider;
  private final Provider<ReportService> adConfigProvider;
  private final Provider<FontService> licenseProvider;
  /**
   * purchaseProvider holds the RenderController passed to injectRenderController.
   */
  private final Provider<RenderController> purchaseProvider;
  /**
   * LocationLog, DeviceIdProvider, LocaleProvider and LocatorService, in this and the next three
   * fields, feed the four helpers just before injectUpdatesService.
   */
  private final Provider<LocationLog> ownerProvider;
  private final Provider<DeviceIdProvider> crashReporterProvider;
  private final Provider<LocaleProvider> loginProvider;
  private final Provider<LocatorService> userStateProvider;
  private final Provider<UpdatesService> updateProvider;
  /**
   * Unlike the helper providers, this session2 SessionService is read with get() and stored in
   * urlProvider rather than passed on.
   */
  private final Provider<com.sysator.common.services.session2.SessionService> trackingProvider;

  /**
   * Fills every dependency of the given fragment, running the FragmentInjector helpers first and
   * the two fragment-specific fields around them in a fixed order. If any step throws, the steps
   * before it stay applied and the later ones never run, so the fragment can be left partly
   * injected.
   */
  @Override
  public final void injectMembers(MeoLoginWebFragment instance) {
    // Rejects a null target before any provider or helper is touched. No get() call runs, and no
    // shared helper receives a null fragment.
    if (instance == null) {
      // Callers see a NullPointerException with a fixed message, the same exception type a
      // dereference of the null target would give.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers receive the Provider object itself, not a value. Whether and when each
    // one calls get() is decided inside FragmentInjector, not here.
    FragmentInjector.injectResourceReader(instance, mainConfigProvider);
    // These configuration helpers run before trackingService is set, so if one of them throws,
    // trackingService keeps its prior value.
    FragmentInjector.injectScreenConfig(instance, appConfigProvider);
    FragmentInjector.injectAppSettings(instance, deviceInfoProvider);
    FragmentInjector.injectPreferenceGroups(instance, localeProvider);
    // Unlike the helper calls, this assigns the field directly and calls get() right now, once per
    // injection. MeoLoginWebFragment sits in this package, so trackingService must stay non-private
    // for this line to compile.
    instance.trackingService = sessionProvider.get();
    // The remaining helper calls follow the parameter order of create. A new shared dependency
    // needs a field, a parameter in both create and the constructor, an assert and assignment
    // pair, and a call here.
    FragmentInjector.injectGestureHandler(instance, tokenStoreProvider);
    // Each helper from here to injectUpdatesService takes exactly one provider, so a provider
    // stored as null reaches only its own helper, unchanged.
    FragmentInjector.injectRxDetailsSource(instance, userProvider);
    FragmentInjector.injectGeocodingService(instance, mapProvider);
    FragmentInjector.injectAnalyticsTracker(instance, rideProvider);
    FragmentInjector.injectCameraModeSet(instance, routeProvider);
    FragmentInjector.injectPlaceSelector(instance, settingsProvider);
    // injectNFragmentManager receives a Provider<FragmentNavigator>, so the helper's parameter
    // must accept that type for this line to compile.
    FragmentInjector.injectNFragmentManager(instance, fragmentFactoryProvider);
    FragmentInjector.injectAppBootManager(instance, startupProvider);
    // The NetworkMonitor, FavoritesService and HistoryStore helpers run in field order, one after
    // another, with nothing read here between them.
    FragmentInjector.injectNetworkMonitor(instance, serviceProvider);
    FragmentInjector.injectFavoritesService(instance, imageProvider);
    FragmentInjector.injectHistoryStore(instance, mediaProvider);
    FragmentInjector.injectSessionService(instance, storageProvider);
    FragmentInjector.injectInstallationManager(instance, analyticsProvider);
    FragmentInjector.injectSearchService(instance, notificationProvider);
    FragmentInjector.injectStartupFlowController(instance, startupFlowProvider);
    // The RoutingView provider is passed whole, so any get() on it happens inside the helper.
    FragmentInjector.injectRoutingView(instance, fileProvider);
    FragmentInjector.injectBackPressHandler(instance, fragmentProvider);
    FragmentInjector.injectBindToLifecycle(instance, accountProvider);
    // The first of six helpers named for schedulers or transformers. Each still receives one
    // service provider, here the VoiceRepository.
    FragmentInjector.injectApplySchedulers(instance, networkProvider);
    FragmentInjector.injectApplySchedulersCompat(instance, dialogProvider);
    FragmentInjector.injectApplySchedulersRx(instance, sensorProvider);
    // Receives the TrafficLicenseSource held in the field named locationProvider.
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, locationProvider);
    FragmentInjector.injectApplyRxSchedulers(instance, eventProvider);
    FragmentInjector.injectApplyTransformers(instance, vibratorProvider);
    // injectGetMenuResId takes the GpsEnableRequester provider, and injectIsPhone below takes the
    // AdvertisementService one. Both receive providers, so the helpers decide what ends up stored.
    FragmentInjector.injectGetMenuResId(instance, billingProvider);
    FragmentInjector.injectIsPhone(instance, adProvider);
    FragmentInjector.injectLocationProvider(instance, permissionProvider);
    // The platform NotificationManager provider goes through exactly like the app's service
    // providers. Nothing in this method treats system services differently.
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, voiceProvider);
    FragmentInjector.injectEniroSearch(instance, searchProvider);
    FragmentInjector.injectSearchMarker(instance, weatherProvider);
    FragmentInjector.injectSearchSource(instance, tracingProvider);
    // injectDialogController receives the Navigator provider from preferenceProvider.
    FragmentInjector.injectDialogController(instance, preferenceProvider);
    FragmentInjector.injectPremiumManager(instance, dataProvider);
    // injectEnvironment takes the Environment2 provider held in syncProvider.
    FragmentInjector.injectEnvironment(instance, syncProvider);
    FragmentInjector.injectProbeTask(instance, trafficProvider);
    FragmentInjector.injectAssetSource(instance, contactProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, networkStateProvider);
    // appStateProvider supplies the NumberFormatter, and configProvider, on the next line, the
    // BillingClient.
    FragmentInjector.injectNumberFormatter(instance, appStateProvider);
    FragmentInjector.injectBillingClient(instance, configProvider);
    FragmentInjector.injectServiceUrls(instance, cookieProvider);
    FragmentInjector.injectExtensionFilesManager(instance, extensionFileProvider);
    // injectLicensingApi takes the LicensingApiRx provider from textProvider.
    FragmentInjector.injectLicensingApi(instance, textProvider);
    // vibrationProvider supplies the platform Vibrator, which is a different type from
    // RxLocationSource on vibratorProvider above. Keep the two apart when editing.
    FragmentInjector.injectVibrator(instance, vibrationProvider);
    // From here to injectUpdatesService, the helpers follow the last nine fields in declaration
    // order.
    FragmentInjector.injectActivityLauncher(instance, clockProvider);
    FragmentInjector.injectReportService(instance, adConfigProvider);
    FragmentInjector.injectFontService(instance, licenseProvider);
    // purchaseProvider supplies the RenderController to injectRenderController.
    FragmentInjector.injectRenderController(instance, purchaseProvider);
    FragmentInjector.injectLocationLog(instance, ownerProvider);
    // crashReporterProvider carries the DeviceIdProvider, and loginProvider, next, the
    // LocaleProvider.
    FragmentInjector.injectDeviceIdProvider(instance, crashReporterProvider);
    FragmentInjector.injectLocaleProvider(instance, loginProvider);
    FragmentInjector.injectLocatorService(instance, userStateProvider);
    // Last helper. Once it returns, only the direct urlProvider write remains.
    FragmentInjector.injectUpdatesService(instance, updateProvider);
    // Runs last, so urlProvider is set only after every shared helper has returned without
    // throwing. An earlier failure leaves this field at whatever value it already held.
    instance.urlProvider = trackingProvider.get();
  }

  /**
   * The only way to build this injector, since the constructor is private. The 60 arguments must
   * come in exactly this order. Every type parameter is distinct, so passing two arguments in
   * swapped positions fails to compile rather than wiring the wrong service.
   */
  public static MembersInjector<MeoLoginWebFragment> create(
      Provider<ResourceReader> mainConfigProvider,
      Provider<ScreenConfig> appConfigProvider,
      Provider<AppSettings> deviceInfoProvider,
      Provider<PreferenceGroups> localeProvider,
      Provider<TrackingService> sessionProvider,
      Provider<GestureHandler> tokenStoreProvider,
      Provider<RxDetailsSource> userProvider,
      Provider<GeocodingService> mapProvider,
      Provider<CameraMapController> rideProvider,
      Provider<CameraModeSet> routeProvider,
      Provider<PlaceSelector> settingsProvider,
      Provider<FragmentNavigator> fragmentFactoryProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> serviceProvider,
      Provider<FavoritesService> imageProvider,
      Provider<HistoryStore> mediaProvider,
      Provider<SessionService> storageProvider,
      Provider<InstallationManager> analyticsProvider,
      Provider<SearchService> notificationProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<RoutingView> fileProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> accountProvider,
      Provider<VoiceRepository> networkProvider,
      Provider<AlertRepository> dialogProvider,
      Provider<TrafficLayer> sensorProvider,
      Provider<TrafficLicenseSource> locationProvider,
      Provider<LocationSource> eventProvider,
      Provider<RxLocationSource> vibratorProvider,
      Provider<GpsEnableRequester> billingProvider,
      Provider<AdvertisementService> adProvider,
      Provider<LocationProvider> permissionProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> voiceProvider,
      Provider<EniroSearch> searchProvider,
      Provider<SearchMarker> weatherProvider,
      Provider<SearchSource> tracingProvider,
      Provider<Navigator> preferenceProvider,
      Provider<PremiumManager> dataProvider,
      Provider<Environment2> syncProvider,
      Provider<ProbeTask> trafficProvider,
      Provider<AssetSource> contactProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> networkStateProvider,
      Provider<NumberFormatter> appStateProvider,
      Provider<BillingClient> configProvider,
      Provider<ServiceUrls> cookieProvider,
      Provider<ExtensionFilesManager> extensionFileProvider,
      Provider<LicensingApiRx> textProvider,
      Provider<Vibrator> vibrationProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adConfigProvider,
      Provider<FontService> licenseProvider,
      Provider<RenderController> purchaseProvider,
      Provider<LocationLog> ownerProvider,
      Provider<DeviceIdProvider> crashReporterProvider,
      Provider<LocaleProvider> loginProvider,
      Provider<LocatorService> userStateProvider,
      Provider<UpdatesService> updateProvider,
      Provider<com.sysator.common.services.session2.SessionService> trackingProvider) {
    // Passes every provider through unchanged and in the same order as the parameter list.
    return new MeoLoginMembersInjector(mainConfigProvider, appConfigProvider, deviceInfoProvider, localeProvider, sessionProvider, tokenStoreProvider, userProvider, mapProvider, rideProvider, routeProvider, settingsProvider, fragmentFactoryProvider, startupProvider, serviceProvider, imageProvider, mediaProvider, storageProvider, analyticsProvider, notificationProvider, startupFlowProvider, fileProvider, fragmentProvider, accountProvider, networkProvider, dialogProvider, sensorProvider, locationProvider, eventProvider, vibratorProvider, billingProvider, adProvider, permissionProvider, notificationManagerProvider, voiceProvider, searchProvider, weatherProvider, tracingProvider, preferenceProvider, dataProvider, syncProvider, trafficProvider, contactProvider, imageLoaderProvider, networkStateProvider, appStateProvider, configProvider, cookieProvider, extensionFileProvider, textProvider, vibrationProvider, clockProvider, adConfigProvider, licenseProvider, purchaseProvider, ownerProvider, crashReporterProvider, loginProvider, userStateProvider, updateProvider, trackingProvider);
  }

  /**
   * Stores each provider after an assert. The asserts are the only null checks on the providers
   * and run only when assertions are enabled (for example, with -ea on a JVM). With assertions
   * off, a null provider is stored silently and only shows up later, at its use in injectMembers.
   */
  private MeoLoginMembersInjector(
      Provider<ResourceReader> mainConfigProvider,
      Provider<ScreenConfig> appConfigProvider,
      Provider<AppSettings> deviceInfoProvider,
      Provider<PreferenceGroups> localeProvider,
      Provider<TrackingService> sessionProvider,
      Provider<GestureHandler> tokenStoreProvider,
      Provider<RxDetailsSource> userProvider,
      Provider<GeocodingService> mapProvider,
      Provider<CameraMapController> rideProvider,
      Provider<CameraModeSet> routeProvider,
      Provider<PlaceSelector> settingsProvider,
      Provider<FragmentNavigator> fragmentFactoryProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> serviceProvider,
      Provider<FavoritesService> imageProvider,
      Provider<HistoryStore> mediaProvider,
      Provider<SessionService> storageProvider,
      Provider<InstallationManager> analyticsProvider,
      Provider<SearchService> notificationProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<RoutingView> fileProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> accountProvider,
      Provider<VoiceRepository> networkProvider,
      Provider<AlertRepository> dialogProvider,
      Provider<TrafficLayer> sensorProvider,
      Provider<TrafficLicenseSource> locationProvider,
      Provider<LocationSource> eventProvider,
      Provider<RxLocationSource> vibratorProvider,
      Provider<GpsEnableRequester> billingProvider,
      Provider<AdvertisementService> adProvider,
      Provider<LocationProvider> permissionProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> voiceProvider,
      Provider<EniroSearch> searchProvider,
      Provider<SearchMarker> weatherProvider,
      Provider<SearchSource> tracingProvider,
      Provider<Navigator> preferenceProvider,
      Provider<PremiumManager> dataProvider,
      Provider<Environment2> syncProvider,
      Provider<ProbeTask> trafficProvider,
      Provider<AssetSource> contactProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> networkStateProvider,
      Provider<NumberFormatter> appStateProvider,
      Provider<BillingClient> configProvider,
      Provider<ServiceUrls> cookieProvider,
      Provider<ExtensionFilesManager> extensionFileProvider,
      Provider<LicensingApiRx> textProvider,
      Provider<Vibrator> vibrationProvider,
      Provider<ActivityLauncher> clockProvider,
      Provider<ReportService> adConfigProvider,
      Provider<FontService> licenseProvider,
      Provider<RenderController> purchaseProvider,
      Provider<LocationLog> ownerProvider,
      Provider<DeviceIdProvider> crashReporterProvider,
      Provider<LocaleProvider> loginProvider,
      Provider<LocatorService> userStateProvider,
      Provider<UpdatesService> updateProvider,
      Provider<com.sysator.common.services.session2.SessionService> trackingProvider) {
    // Each assert sits directly before its assignment, so with assertions on, a null argument
    // stops construction before that field is written.
    assert mainConfigProvider != null;
    // Every field is final, so each must be assigned exactly once in this constructor. Leaving one
    // out or assigning one twice fails to compile.
    this.mainConfigProvider = mainConfigProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert sessionProvider != null;
    // Checked and stored like the helper providers, even though injectMembers reads it directly
    // with get().
    this.sessionProvider = sessionProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert rideProvider != null;
    this.rideProvider = rideProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fragmentFactoryProvider != null;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    assert startupProvider != null;
    this.startupProvider = startupProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert startupFlowProvider != null;
    this.startupFlowProvider = startupFlowProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert sensorProvider != null;
    this.sensorProvider = sensorProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    // vibratorProvider here and vibrationProvider further down have different types,
    // RxLocationSource and Vibrator, so swapping these two assignments fails to compile.
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
    assert adProvider != null;
    this.adProvider = adProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert voiceProvider != null;
    this.voiceProvider = voiceProvider;
    assert searchProvider != null;
    this.searchProvider = searchProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
    assert tracingProvider != null;
    this.tracingProvider = tracingProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert trafficProvider != null;
    this.trafficProvider = trafficProvider;
    assert contactProvider != null;
    this.contactProvider = contactProvider;
    // Each field takes the parameter of the same name, so the field list, this constructor and
    // create can be read side by side in the same order.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cookieProvider != null;
    this.cookieProvider = cookieProvider;
    assert extensionFileProvider != null;
    this.extensionFileProvider = extensionFileProvider;
    assert textProvider != null;
    this.textProvider = textProvider;
    assert vibrationProvider != null;
    this.vibrationProvider = vibrationProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
    assert licenseProvider != null;
    this.licenseProvider = licenseProvider;
    assert purchaseProvider != null;
    this.purchaseProvider = purchaseProvider;
    assert ownerProvider != null;
    this.ownerProvider = ownerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert userStateProvider != null;
    this.userStateProvider = userStateProvider;
    assert updateProvider != null;
    // The last helper provider stored. Only trackingProvider, which injectMembers reads directly,
    // follows it.
    this.updateProvider = updateProvider;
    // Checked and stored last, matching its final position in the parameter list and its final use
    // in injectMembers.
    assert trackingProvider != null;
    this.trackingProvider = trackingProvider;
  }
}
