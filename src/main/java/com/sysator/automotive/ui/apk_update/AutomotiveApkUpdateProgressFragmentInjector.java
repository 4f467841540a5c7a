/*
 * Fills the dependency fields of an AutomotiveApkUpdateProgressFragment from sixty javax.inject
 * providers, following Dagger's MembersInjector contract. The static create factory is the only
 * way to build one. It hands the providers in a fixed positional order to a private constructor,
 * which stores them in final fields. Each later injectMembers call walks the providers in one
 * fixed sequence. It passes most of them unopened to static FragmentInjector helpers and calls
 * get() itself only for the two fields it assigns directly. Beyond those final references the
 * injector keeps no state, so one instance can serve any number of fragments.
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
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.cor3search.GeocodingService;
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

import javax.inject.Provider;

/**
 * Implements MembersInjector for this fragment type only. A caller obtains an instance through
 * create and then calls injectMembers on a fragment that already exists; this class never
 * constructs the fragment itself.
 */
public final class AutomotiveApkUpdateProgressFragmentInjector implements MembersInjector<AutomotiveApkUpdateProgressFragment> {
  /**
   * Every field below is a final Provider, set once in the constructor and read only in
   * injectMembers. To see what a field supplies, go by the Provider's type argument rather than
   * the field name. Each field is paired with the constructor parameter of the same name and at
   * the same position.
   */
  private final Provider<ResourceReader> configProvider;

  private final Provider<ScreenConfig> sessionProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<PreferenceGroups> networkProvider;

  /**
   * One of only two providers whose get() this class calls itself. injectMembers writes its result
   * straight into the fragment's trackingService field instead of going through FragmentInjector.
   */
  private final Provider<TrackingService> downloadManagerProvider;

  private final Provider<GestureHandler> storageProvider;

  private final Provider<RxDetailsSource> updateCheckerProvider;

  private final Provider<GeocodingService> packageInstallerProvider;

  private final Provider<CameraMapController> installTaskProvider;

  private final Provider<CameraModeSet> fileCacheProvider;

  private final Provider<PlaceSelector> appInfoProvider;

  private final Provider<FragmentNavigator> fragmentCallbacksProvider;

  private final Provider<AppBootManager> startupProvider;

  private final Provider<NetworkMonitor> analyticsProvider;

  private final Provider<FavoritesService> adsProvider;

  private final Provider<HistoryStore> preferencesProvider;

  private final Provider<SessionService> navigationProvider;

  private final Provider<InstallationManager> permissionsProvider;

  private final Provider<SearchService> connectivityProvider;

  private final Provider<StartupFlowController> startupFlowProvider;

  private final Provider<RoutingView> fileTaskProvider;

  private final Provider<DialogManager> fragmentProvider;

  private final Provider<SpeechService> accountProvider;

  private final Provider<VoiceRepository> userServiceProvider;

  private final Provider<AlertRepository> downloadProvider;

  private final Provider<TrafficLayer> progressProvider;

  private final Provider<TrafficLicenseSource> progressTrackerProvider;

  private final Provider<LocationSource> eventTrackerProvider;

  private final Provider<RxLocationSource> localeProvider;

  private final Provider<GpsEnableRequester> mapProvider;

  private final Provider<AdvertisementService> advertisementProvider;

  private final Provider<LocationProvider> audioProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<StoreService> assistantProvider;

  private final Provider<EniroSearch> searchProvider;

  private final Provider<SearchMarker> weatherProvider;

  private final Provider<SearchSource> affiliateProvider;

  private final Provider<Navigator> bannerProvider;

  private final Provider<PremiumManager> bundleProvider;

  private final Provider<Environment2> holderProvider;

  private final Provider<ProbeTask> cardProvider;

  private final Provider<AssetSource> clientProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClientFactory> notifierProvider;

  private final Provider<NumberFormatter> resourceProvider;

  private final Provider<BillingClient> dialogProvider;

  private final Provider<ServiceUrls> anchorProvider;

  private final Provider<ExtensionFilesManager> fileExtensionProvider;

  private final Provider<LicensingApiRx> textProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<ActivityLauncher> eventBusProvider;

  private final Provider<ReportService> adapterProvider;

  private final Provider<FontService> formatterProvider;

  private final Provider<RenderController> activityProvider;

  private final Provider<LocationLog> dataProvider;

  private final Provider<DeviceIdProvider> orderProvider;

  private final Provider<LocaleProvider> factoryProvider;

  private final Provider<LocatorService> uriProvider;

  private final Provider<UpdatesService> updatesProvider;

  /**
   * The second provider that is read directly with get(). It is the last step of injectMembers and
   * fills the fragment's automotiveIllustrations field.
   */
  private final Provider<AutomotiveIllustrations> automotiveProvider;

  /**
   * Private, so instances come only from create. It takes one parameter per field, in the same
   * order as the field declarations. Every one of the sixty type arguments differs, so passing two
   * providers in swapped order fails to compile instead of wiring the wrong service.
   */
  private AutomotiveApkUpdateProgressFragmentInjector(
      Provider<ResourceReader> configProvider,
      Provider<ScreenConfig> sessionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PreferenceGroups> networkProvider,
      Provider<TrackingService> downloadManagerProvider,
      Provider<GestureHandler> storageProvider,
      Provider<RxDetailsSource> updateCheckerProvider,
      Provider<GeocodingService> packageInstallerProvider,
      Provider<CameraMapController> installTaskProvider,
      Provider<CameraModeSet> fileCacheProvider,
      Provider<PlaceSelector> appInfoProvider,
      Provider<FragmentNavigator> fragmentCallbacksProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> analyticsProvider,
      Provider<FavoritesService> adsProvider,
      Provider<HistoryStore> preferencesProvider,
      Provider<SessionService> navigationProvider,
      Provider<InstallationManager> permissionsProvider,
      Provider<SearchService> connectivityProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<RoutingView> fileTaskProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> accountProvider,
      Provider<VoiceRepository> userServiceProvider,
      Provider<AlertRepository> downloadProvider,
      Provider<TrafficLayer> progressProvider,
      Provider<TrafficLicenseSource> progressTrackerProvider,
      Provider<LocationSource> eventTrackerProvider,
      Provider<RxLocationSource> localeProvider,
      Provider<GpsEnableRequester> mapProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<LocationProvider> audioProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> assistantProvider,
      Provider<EniroSearch> searchProvider,
      Provider<SearchMarker> weatherProvider,
      Provider<SearchSource> affiliateProvider,
      Provider<Navigator> bannerProvider,
      Provider<PremiumManager> bundleProvider,
      Provider<Environment2> holderProvider,
      Provider<ProbeTask> cardProvider,
      Provider<AssetSource> clientProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> notifierProvider,
      Provider<NumberFormatter> resourceProvider,
      Provider<BillingClient> dialogProvider,
      Provider<ServiceUrls> anchorProvider,
      Provider<ExtensionFilesManager> fileExtensionProvider,
      Provider<LicensingApiRx> textProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> eventBusProvider,
      Provider<ReportService> adapterProvider,
      Provider<FontService> formatterProvider,
      Provider<RenderController> activityProvider,
      Provider<LocationLog> dataProvider,
      Provider<DeviceIdProvider> orderProvider,
      Provider<LocaleProvider> factoryProvider,
      Provider<LocatorService> uriProvider,
      Provider<UpdatesService> updatesProvider,
      Provider<AutomotiveIllustrations> automotiveProvider) {
    // The null checks are Java assert statements, so they run only when assertions are enabled for
    // the runtime. Without that, a null provider is stored silently and the failure moves to
    // injectMembers. For example, a null downloadManagerProvider or automotiveProvider throws
    // NullPointerException at its get() call there.
    assert configProvider != null;
    // Each assert comes before its assignment. With assertions on, construction therefore stops at
    // the first null argument, and the constructor never returns a partly filled injector.
    this.configProvider = configProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert updateCheckerProvider != null;
    this.updateCheckerProvider = updateCheckerProvider;
    assert packageInstallerProvider != null;
    this.packageInstallerProvider = packageInstallerProvider;
    assert installTaskProvider != null;
    this.installTaskProvider = installTaskProvider;
    assert fileCacheProvider != null;
    this.fileCacheProvider = fileCacheProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert fragmentCallbacksProvider != null;
    this.fragmentCallbacksProvider = fragmentCallbacksProvider;
    assert startupProvider != null;
    this.startupProvider = startupProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adsProvider != null;
    this.adsProvider = adsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert startupFlowProvider != null;
    this.startupFlowProvider = startupFlowProvider;
    assert fileTaskProvider != null;
    this.fileTaskProvider = fileTaskProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert downloadProvider != null;
    this.downloadProvider = downloadProvider;
    assert progressProvider != null;
    this.progressProvider = progressProvider;
    assert progressTrackerProvider != null;
    this.progressTrackerProvider = progressTrackerProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert advertisementProvider != null;
    this.advertisementProvider = advertisementProvider;
    assert audioProvider != null;
    this.audioProvider = audioProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert assistantProvider != null;
    this.assistantProvider = assistantProvider;
    assert searchProvider != null;
    this.searchProvider = searchProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
    assert affiliateProvider != null;
    this.affiliateProvider = affiliateProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert bundleProvider != null;
    this.bundleProvider = bundleProvider;
    assert holderProvider != null;
    this.holderProvider = holderProvider;
    assert cardProvider != null;
    this.cardProvider = cardProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert anchorProvider != null;
    this.anchorProvider = anchorProvider;
    assert fileExtensionProvider != null;
    this.fileExtensionProvider = fileExtensionProvider;
    assert textProvider != null;
    this.textProvider = textProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert orderProvider != null;
    this.orderProvider = orderProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert uriProvider != null;
    this.uriProvider = uriProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert automotiveProvider != null;
    this.automotiveProvider = automotiveProvider;
  }

  /**
   * Mutates the given fragment in place and returns nothing. The caller has to invoke it before
   * the fragment touches any of these dependencies, because nothing here fills them lazily on
   * first use.
   */
  @Override
  public void injectMembers(final AutomotiveApkUpdateProgressFragment instance) {
    // A null fragment is rejected before any provider is touched, so no get() runs and no
    // FragmentInjector helper receives a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // From here, the order of statements is the order in which the fragment's dependencies are
    // filled. Most lines pass the provider object itself, not a fetched value, to a static
    // FragmentInjector method together with the fragment. When or whether get() runs for those
    // fields is therefore decided inside FragmentInjector. Adding a dependency needs matching
    // edits in four places: a field, a parameter at the same position in both the constructor and
    // create, the assert-and-assign pair, and a line in this method.
    FragmentInjector.injectResourceReader(instance, configProvider);
    FragmentInjector.injectScreenConfig(instance, sessionProvider);
    FragmentInjector.injectAppSettings(instance, settingsProvider);
    FragmentInjector.injectPreferenceGroups(instance, networkProvider);
    // Unlike its neighbours, this line calls get() here. The TrackingService is therefore resolved
    // at injection time and written directly into the fragment's trackingService field. Whether
    // that is a shared object or a fresh one depends only on the provider passed to create.
    instance.trackingService = downloadManagerProvider.get();
    FragmentInjector.injectGestureHandler(instance, storageProvider);
    FragmentInjector.injectRxDetailsSource(instance, updateCheckerProvider);
    FragmentInjector.injectGeocodingService(instance, packageInstallerProvider);
    FragmentInjector.injectAnalyticsTracker(instance, installTaskProvider);
    FragmentInjector.injectCameraModeSet(instance, fileCacheProvider);
    FragmentInjector.injectPlaceSelector(instance, appInfoProvider);
    FragmentInjector.injectNFragmentManager(instance, fragmentCallbacksProvider);
    FragmentInjector.injectAppBootManager(instance, startupProvider);
    FragmentInjector.injectNetworkMonitor(instance, analyticsProvider);
    FragmentInjector.injectFavoritesService(instance, adsProvider);
    FragmentInjector.injectHistoryStore(instance, preferencesProvider);
    FragmentInjector.injectSessionService(instance, navigationProvider);
    FragmentInjector.injectInstallationManager(instance, permissionsProvider);
    FragmentInjector.injectSearchService(instance, connectivityProvider);
    FragmentInjector.injectStartupFlowController(instance, startupFlowProvider);
    FragmentInjector.injectRoutingView(instance, fileTaskProvider);
    FragmentInjector.injectBackPressHandler(instance, fragmentProvider);
    FragmentInjector.injectBindToLifecycle(instance, accountProvider);
    FragmentInjector.injectApplySchedulers(instance, userServiceProvider);
    FragmentInjector.injectApplySchedulersCompat(instance, downloadProvider);
    FragmentInjector.injectApplySchedulersRx(instance, progressProvider);
    FragmentInjector.injectApplySchedulersWithLifecycle(instance, progressTrackerProvider);
    FragmentInjector.injectApplyRxSchedulers(instance, eventTrackerProvider);
    FragmentInjector.injectApplyTransformers(instance, localeProvider);
    FragmentInjector.injectGetMenuResId(instance, mapProvider);
    FragmentInjector.injectIsPhone(instance, advertisementProvider);
    FragmentInjector.injectLocationProvider(instance, audioProvider);
    // The Android NotificationManager arrives through a provider like every app service, so this
    // class does no system-service lookup of its own. Where the manager comes from is decided by
    // whoever built the provider handed to create.
    FragmentInjector.injectNotificationManager(instance, notificationManagerProvider);
    FragmentInjector.injectStoreService(instance, assistantProvider);
    FragmentInjector.injectEniroSearch(instance, searchProvider);
    FragmentInjector.injectSearchMarker(instance, weatherProvider);
    FragmentInjector.injectSearchSource(instance, affiliateProvider);
    FragmentInjector.injectDialogController(instance, bannerProvider);
    FragmentInjector.injectPremiumManager(instance, bundleProvider);
    FragmentInjector.injectEnvironment(instance, holderProvider);
    FragmentInjector.injectProbeTask(instance, cardProvider);
    FragmentInjector.injectAssetSource(instance, clientProvider);
    FragmentInjector.injectImageLoader(instance, imageLoaderProvider);
    FragmentInjector.injectClientFactory(instance, notifierProvider);
    FragmentInjector.injectNumberFormatter(instance, resourceProvider);
    FragmentInjector.injectBillingClient(instance, dialogProvider);
    FragmentInjector.injectServiceUrls(instance, anchorProvider);
    FragmentInjector.injectExtensionFilesManager(instance, fileExtensionProvider);
    FragmentInjector.injectLicensingApi(instance, textProvider);
    FragmentInjector.injectVibrator(instance, vibratorProvider);
    FragmentInjector.injectActivityLauncher(instance, eventBusProvider);
    FragmentInjector.injectReportService(instance, adapterProvider);
    FragmentInjector.injectFontService(instance, formatterProvider);
    FragmentInjector.injectRenderController(instance, activityProvider);
    FragmentInjector.injectLocationLog(instance, dataProvider);
    FragmentInjector.injectDeviceIdProvider(instance, orderProvider);
    FragmentInjector.injectLocaleProvider(instance, factoryProvider);
    FragmentInjector.injectLocatorService(instance, uriProvider);
    FragmentInjector.injectUpdatesService(instance, updatesProvider);
    // The final assignment, again resolved with get() at this point. injectMembers calls get()
    // afresh on every run, so injecting the same fragment twice overwrites trackingService and
    // automotiveIllustrations with whatever the providers return on the second call.
    instance.automotiveIllustrations = automotiveProvider.get();
  }

  /**
   * Public factory and the only way to obtain an injector, since the constructor is private. It
   * forwards its sixty arguments unchanged and in the same order. It is declared to return the
   * MembersInjector interface, so callers depend on that interface rather than on this class. Null
   * arguments are not checked here; they reach the constructor's asserts.
   */
  public static MembersInjector<AutomotiveApkUpdateProgressFragment> create(
      Provider<ResourceReader> configProvider,
      Provider<ScreenConfig> sessionProvider,
      Provider<AppSettings> settingsProvider,
      Provider<PreferenceGroups> networkProvider,
      Provider<TrackingService> downloadManagerProvider,
      Provider<GestureHandler> storageProvider,
      Provider<RxDetailsSource> updateCheckerProvider,
      Provider<GeocodingService> packageInstallerProvider,
      Provider<CameraMapController> installTaskProvider,
      Provider<CameraModeSet> fileCacheProvider,
      Provider<PlaceSelector> appInfoProvider,
      Provider<FragmentNavigator> fragmentCallbacksProvider,
      Provider<AppBootManager> startupProvider,
      Provider<NetworkMonitor> analyticsProvider,
      Provider<FavoritesService> adsProvider,
      Provider<HistoryStore> preferencesProvider,
      Provider<SessionService> navigationProvider,
      Provider<InstallationManager> permissionsProvider,
      Provider<SearchService> connectivityProvider,
      Provider<StartupFlowController> startupFlowProvider,
      Provider<RoutingView> fileTaskProvider,
      Provider<DialogManager> fragmentProvider,
      Provider<SpeechService> accountProvider,
      Provider<VoiceRepository> userServiceProvider,
      Provider<AlertRepository> downloadProvider,
      Provider<TrafficLayer> progressProvider,
      Provider<TrafficLicenseSource> progressTrackerProvider,
      Provider<LocationSource> eventTrackerProvider,
      Provider<RxLocationSource> localeProvider,
      Provider<GpsEnableRequester> mapProvider,
      Provider<AdvertisementService> advertisementProvider,
      Provider<LocationProvider> audioProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StoreService> assistantProvider,
      Provider<EniroSearch> searchProvider,
      Provider<SearchMarker> weatherProvider,
      Provider<SearchSource> affiliateProvider,
      Provider<Navigator> bannerProvider,
      Provider<PremiumManager> bundleProvider,
      Provider<Environment2> holderProvider,
      Provider<ProbeTask> cardProvider,
      Provider<AssetSource> clientProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ClientFactory> notifierProvider,
      Provider<NumberFormatter> resourceProvider,
      Provider<BillingClient> dialogProvider,
      Provider<ServiceUrls> anchorProvider,
      Provider<ExtensionFilesManager> fileExtensionProvider,
      Provider<LicensingApiRx> textProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<ActivityLauncher> eventBusProvider,
      Provider<ReportService> adapterProvider,
      Provider<FontService> formatterProvider,
      Provider<RenderController> activityProvider,
      Provider<LocationLog> dataProvider,
      Provider<DeviceIdProvider> orderProvider,
      Provider<LocaleProvider> factoryProvider,
      Provider<LocatorService> uriProvider,
      Provider<UpdatesService> updatesProvider,
      Provider<AutomotiveIllustrations> automotiveProvider) {
    // Each call builds a separate injector and nothing is cached. Two calls with the same
    // providers therefore yield two independent objects that behave alike.
    return new AutomotiveApkUpdateProgressFragmentInjector(
        configProvider,
        sessionProvider,
        settingsProvider,
        networkProvider,
        downloadManagerProvider,
        storageProvider,
        updateCheckerProvider,
        packageInstallerProvider,
        installTaskProvider,
        fileCacheProvider,
        appInfoProvider,
        fragmentCallbacksProvider,
        startupProvider,
        analyticsProvider,
        adsProvider,
        preferencesProvider,
        navigationProvider,
        permissionsProvider,
        connectivityProvider,
        startupFlowProvider,
        fileTaskProvider,
        fragmentProvider,
        accountProvider,
        userServiceProvider,
        downloadProvider,
        progressProvider,
        progressTrackerProvider,
        eventTrackerProvider,
        localeProvider,
        mapProvider,
        advertisementProvider,
        audioProvider,
        notificationManagerProvider,
        assistantProvider,
        searchProvider,
        weatherProvider,
        affiliateProvider,
        bannerProvider,
        bundleProvider,
        holderProvider,
        cardProvider,
        clientProvider,
        imageLoaderProvider,
        notifierProvider,
        resourceProvider,
        dialogProvider,
        anchorProvider,
        fileExtensionProvider,
        textProvider,
        vibratorProvider,
        eventBusProvider,
        adapterProvider,
        formatterProvider,
        activityProvider,
        dataProvider,
        orderProvider,
        factoryProvider,
        uriProvider,
        updatesProvider,
        automotiveProvider);
  }
}
