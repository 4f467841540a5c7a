/*
 * Wraps 59 javax.inject providers and uses them to fill the dependencies of a
 * SoundAlertsSettingsFragment through Dagger's MembersInjector contract. create is the only route
 * to the private constructor; it forwards the providers in a fixed order, and the constructor
 * stores each in a final field without resolving it. injectMembers walks the same order. It passes
 * most providers unresolved to static FragmentInjector methods and sets trackingService and
 * alertsService on the instance directly from get(). The providers are the injector's sole state
 * and injectMembers never writes them, so one injector can fill many fragment instances in turn.
 */
package com.sysator.automotive.ui.settings;

import android.app.NotificationManager;
import android.os.Vibrator;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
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
 * The type argument fixes what injectMembers accepts, so passing anything that is not a
 * SoundAlertsSettingsFragment fails to compile. The two direct assignments in injectMembers
 * compile only because that class's trackingService and alertsService fields are accessible from
 * here.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SoundAlertsSettingsFragment> {
   /**
    * This flag is assigned true once, in the static block, and class initialisation finishes
    * before the first constructor can run. Its value comes from that literal assignment alone, not
    * from the JVM's -ea switch, and every null test in the constructor reads it.
    */
   private static final boolean $assertionsDisabled;
   /**
    * Argument 1 of create and of the constructor. injectMembers passes it, still unresolved, to
    * FragmentInjector.injectResourceReader as the first injection step, so when get() is called on
    * it is left to that method.
    */
   private final javax.inject.Provider<ResourceReader> navigationPrefs;
   /**
    * Argument 2. Like every field here it is final, written once in the constructor and read only
    * in injectMembers, where it is the second provider handed over.
    */
   private final javax.inject.Provider<ScreenConfig> screenConfig;
   /**
    * Argument 3, sent at the third injection step via injectAppSettings; because the Provider
    * itself travels, the instance behind it is produced whenever the receiving method asks for it.
    */
   private final javax.inject.Provider<AppSettings> appSettings;
   private final javax.inject.Provider<PreferenceGroups> preferenceGroups;
   /**
    * Argument 5, and one of two fields injectMembers resolves itself. Its get() result is written
    * straight to instance.trackingService, so a throwing provider aborts injectMembers after the
    * first four injections have already been applied.
    */
   private final javax.inject.Provider<TrackingService> trackingService;
   /**
    * Argument 6; from this field on, every provider up to trafficLicenseSource goes to a
    * FragmentInjector method at the step whose index equals its argument number.
    */
   private final javax.inject.Provider<GestureHandler> gestureHandler;
   private final javax.inject.Provider<RxDetailsSource> rxDetailsSource;
   private final javax.inject.Provider<GeocodingService> geocodingService;
   /**
    * Argument 9; its only reader is the injectAnalyticsTracker call in injectMembers, so tracing
    * where this provider goes means following that call, not the field name.
    */
   private final javax.inject.Provider<CameraMapController> cameraMapController;
   private final javax.inject.Provider<CameraModeSet> cameraModeSet;
   private final javax.inject.Provider<PlaceSelector> placeSelector;
   /**
    * Argument 12; its only reader is the injectNFragmentManager call, the twelfth statement of the
    * injection sequence.
    */
   private final javax.inject.Provider<FragmentNavigator> fragmentNavigator;
   private final javax.inject.Provider<AppBootManager> appBootManager;
   private final javax.inject.Provider<NetworkMonitor> networkMonitor;
   private final javax.inject.Provider<FavoritesService> favoritesService;
   /**
    * Argument 16; passed whole at step 16 and never resolved inside this class.
    */
   private final javax.inject.Provider<HistoryStore> historyStore;
   private final javax.inject.Provider<SessionService> sessionService;
   private final javax.inject.Provider<InstallationManager> installationManager;
   private final javax.inject.Provider<SearchService> searchService;
   private final javax.inject.Provider<StartupFlowController> startupFlowController;
   /**
    * Argument 21; handed to injectRoutingView at step 21 and never resolved inside this class.
    */
   private final javax.inject.Provider<RoutingView> routingView;
   private final javax.inject.Provider<DialogManager> dialogManager;
   private final javax.inject.Provider<SpeechService> speechService;
   /**
    * Argument 24, typed Provider<VoiceRepository>; its only reader is the injectApplySchedulers
    * call in injectMembers.
    */
   private final javax.inject.Provider<VoiceRepository> nativeConfig;
   private final javax.inject.Provider<AlertRepository> alertRepository;
   private final javax.inject.Provider<TrafficLayer> trafficLayer;
   /**
    * Argument 27, and the only field injectMembers reads twice. It is passed whole to
    * injectApplySchedulersWithLifecycle at step 27, then resolved with get() for
    * instance.alertsService at the very end. Whether both uses see the same object depends on how
    * the provider behind it is bound.
    */
   private final javax.inject.Provider<TrafficLicenseSource> trafficLicenseSource;
   private final javax.inject.Provider<LocationSource> locationSource;
   private final javax.inject.Provider<RxLocationSource> rxLocationSource;
   private final javax.inject.Provider<GpsEnableRequester> gpsEnableRequester;
   /**
    * Argument 31; its only reader is the injectIsPhone call.
    */
   private final javax.inject.Provider<AdvertisementService> advertisementService;
   private final javax.inject.Provider<LocationProvider> locationProvider;
   /**
    * Arguments 33 and 50 carry Android framework types, NotificationManager and Vibrator, and they
    * flow through this class exactly like the application's own services.
    */
   private final javax.inject.Provider<NotificationManager> notificationManager;
   private final javax.inject.Provider<StoreService> storeService;
   private final javax.inject.Provider<EniroSearch> eniroSearch;
   private final javax.inject.Provider<SearchMarker> searchMarker;
   private final javax.inject.Provider<SearchSource> searchSource;
   /**
    * Argument 38; its only reader is the injectDialogController call.
    */
   private final javax.inject.Provider<Navigator> navigator;
   private final javax.inject.Provider<PremiumManager> premiumManager;
   private final javax.inject.Provider<Environment2> environment2;
   private final javax.inject.Provider<ProbeTask> probeTask;
   private final javax.inject.Provider<AssetSource> assetSource;
   private final javax.inject.Provider<ImageLoader> imageLoader;
   /**
    * Argument 44; handed over at step 44, between the image loader and the number formatter.
    */
   private final javax.inject.Provider<ClientFactory> clientFactory;
   private final javax.inject.Provider<NumberFormatter> numberFormatter;
   private final javax.inject.Provider<BillingClient> billingClient;
   private final javax.inject.Provider<ServiceUrls> serviceUrls;
   private final javax.inject.Provider<ExtensionFilesManager> extensionFilesManager;
   /**
    * Argument 49, typed Provider<LicensingApiRx>; passed whole to injectLicensingApi.
    */
   private final javax.inject.Provider<LicensingApiRx> licensingApi;
   private final javax.inject.Provider<Vibrator> vibrator;
   private final javax.inject.Provider<ActivityLauncher> activityLauncher;
   private final javax.inject.Provider<ReportService> reportService;
   private final javax.inject.Provider<FontService> fontService;
   /**
    * Argument 54; passed whole to injectRenderController, five steps before the last
    * FragmentInjector call.
    */
   private final javax.inject.Provider<RenderController> renderController;
   private final javax.inject.Provider<LocationLog> locationLog;
   private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;
   private final javax.inject.Provider<LocaleProvider> localeProvider;
   private final javax.inject.Provider<LocatorService> locatorService;
   /**
    * Argument 59, the last field: the innermost branch of the constructor assigns it, and the
    * final FragmentInjector call reads it just before alertsService is set.
    */
   private final javax.inject.Provider<UpdatesService> updatesService;

   static {
      $assertionsDisabled = true;
   }

   /**
    * Fills the fragment in one fixed sequence: a null check, four FragmentInjector calls, the
    * direct trackingService assignment, 54 more FragmentInjector calls, then the direct
    * alertsService assignment. The steps run one after another with no rollback, so an exception
    * at any step leaves earlier injections applied and later ones not. Calling it again on the
    * same instance repeats every step.
    */
   @Override
   public void injectMembers(SoundAlertsSettingsFragment instance) {
      // A null instance is rejected before any provider is touched, so no get() runs and no
      // FragmentInjector method ever receives a null target from here.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Statements run in the order of the 59 create arguments: the k-th statement reads the
         // k-th argument. For example, the ninth statement, the injectAnalyticsTracker call, reads
         // cameraMapController, which is argument 9. Only the last statement breaks this rule, by
         // reusing argument 27.
         FragmentInjector.injectResourceReader(instance, this.navigationPrefs);
         // Every FragmentInjector call here compiles only if that class has a matching static
         // method taking this instance type and exactly this Provider type, since Provider
         // generics are invariant.
         FragmentInjector.injectScreenConfig(instance, this.screenConfig);
         FragmentInjector.injectAppSettings(instance, this.appSettings);
         FragmentInjector.injectPreferenceGroups(instance, this.preferenceGroups);
         // get() runs at this point, between steps 4 and 6, so any work the provider does to build
         // a TrackingService happens in the middle of the injection sequence.
         instance.trackingService = this.trackingService.get();
         FragmentInjector.injectGestureHandler(instance, this.gestureHandler);
         FragmentInjector.injectRxDetailsSource(instance, this.rxDetailsSource);
         FragmentInjector.injectGeocodingService(instance, this.geocodingService);
         // Step 9. Keeping the constructor, the create parameters and these statements in the same
         // order is what keeps the k-th-statement rule above true.
         FragmentInjector.injectAnalyticsTracker(instance, this.cameraMapController);
         FragmentInjector.injectCameraModeSet(instance, this.cameraModeSet);
         FragmentInjector.injectPlaceSelector(instance, this.placeSelector);
         // Step 12; the FragmentNavigator provider is the argument here, and it is never resolved
         // in this class.
         FragmentInjector.injectNFragmentManager(instance, this.fragmentNavigator);
         FragmentInjector.injectAppBootManager(instance, this.appBootManager);
         FragmentInjector.injectNetworkMonitor(instance, this.networkMonitor);
         FragmentInjector.injectFavoritesService(instance, this.favoritesService);
         FragmentInjector.injectHistoryStore(instance, this.historyStore);
         // Step 17. From the first FragmentInjector call to the last, none of these statements
         // reads a value back from the instance, so their order only matters through what the
         // callees themselves do.
         FragmentInjector.injectSessionService(instance, this.sessionService);
         FragmentInjector.injectInstallationManager(instance, this.installationManager);
         FragmentInjector.injectSearchService(instance, this.searchService);
         FragmentInjector.injectStartupFlowController(instance, this.startupFlowController);
         FragmentInjector.injectRoutingView(instance, this.routingView);
         // Step 22; the DialogManager provider goes to injectBackPressHandler, and what that
         // method stores is decided inside FragmentInjector.
         FragmentInjector.injectBackPressHandler(instance, this.dialogManager);
         // Step 23; the SpeechService provider goes to injectBindToLifecycle.
         FragmentInjector.injectBindToLifecycle(instance, this.speechService);
         // Step 24; the nativeConfig field, typed VoiceRepository, goes to injectApplySchedulers.
         FragmentInjector.injectApplySchedulers(instance, this.nativeConfig);
         FragmentInjector.injectApplySchedulersCompat(instance, this.alertRepository);
         FragmentInjector.injectApplySchedulersRx(instance, this.trafficLayer);
         // Step 27. The provider is passed whole here and resolved again at the final step, so two
         // consumers draw on it during one injectMembers call.
         FragmentInjector.injectApplySchedulersWithLifecycle(instance, this.trafficLicenseSource);
         FragmentInjector.injectApplyRxSchedulers(instance, this.locationSource);
         FragmentInjector.injectApplyTransformers(instance, this.rxLocationSource);
         // Step 30; the GpsEnableRequester provider goes to injectGetMenuResId.
         FragmentInjector.injectGetMenuResId(instance, this.gpsEnableRequester);
         // Step 31; the AdvertisementService provider goes to injectIsPhone.
         FragmentInjector.injectIsPhone(instance, this.advertisementService);
         FragmentInjector.injectLocationProvider(instance, this.locationProvider);
         // Step 33; the NotificationManager provider travels unresolved like the others, so this
         // statement alone does not contact the system service.
         FragmentInjector.injectNotificationManager(instance, this.notificationManager);
         FragmentInjector.injectStoreService(instance, this.storeService);
         FragmentInjector.injectEniroSearch(instance, this.eniroSearch);
         FragmentInjector.injectSearchMarker(instance, this.searchMarker);
         FragmentInjector.injectSearchSource(instance, this.searchSource);
         // Step 38; the Navigator provider goes to injectDialogController.
         FragmentInjector.injectDialogController(instance, this.navigator);
         FragmentInjector.injectPremiumManager(instance, this.premiumManager);
         FragmentInjector.injectEnvironment(instance, this.environment2);
         FragmentInjector.injectProbeTask(instance, this.probeTask);
         FragmentInjector.injectAssetSource(instance, this.assetSource);
         FragmentInjector.injectImageLoader(instance, this.imageLoader);
         FragmentInjector.injectClientFactory(instance, this.clientFactory);
         FragmentInjector.injectNumberFormatter(instance, this.numberFormatter);
         // Step 46; the BillingClient provider is passed whole, so this statement does not itself
         // create a billing client.
         FragmentInjector.injectBillingClient(instance, this.billingClient);
         FragmentInjector.injectServiceUrls(instance, this.serviceUrls);
         FragmentInjector.injectExtensionFilesManager(instance, this.extensionFilesManager);
         FragmentInjector.injectLicensingApi(instance, this.licensingApi);
         // Step 50; the Vibrator provider is passed unresolved, so this statement does not itself
         // request the system vibrator.
         FragmentInjector.injectVibrator(instance, this.vibrator);
         FragmentInjector.injectActivityLauncher(instance, this.activityLauncher);
         FragmentInjector.injectReportService(instance, this.reportService);
         FragmentInjector.injectFontService(instance, this.fontService);
         FragmentInjector.injectRenderController(instance, this.renderController);
         // Step 55; from here four more calls remain before the final direct assignment.
         FragmentInjector.injectLocationLog(instance, this.locationLog);
         FragmentInjector.injectDeviceIdProvider(instance, this.deviceIdProvider);
         FragmentInjector.injectLocaleProvider(instance, this.localeProvider);
         FragmentInjector.injectLocatorService(instance, this.locatorService);
         // Step 59 and the last FragmentInjector call; after it only the alertsService assignment
         // remains.
         FragmentInjector.injectUpdatesService(instance, this.updatesService);
         // This is the second direct assignment. Its get() runs after all 58 FragmentInjector
         // calls, so whatever those calls did is already in place. The value stored in
         // alertsService is the one the TrafficLicenseSource provider returns now, and it can
         // differ from what step 27 handed over.
         instance.alertsService = this.trafficLicenseSource.get();
      }
   }

   /**
    * The constructor is private, so create is its only caller. It stores each of the 59 providers
    * without calling get(), so building the injector creates none of the services. Every parameter
    * has a different type argument, so passing two providers in swapped order fails to compile
    * instead of crossing wires.
    */
   private SettingsFragment_MembersInjector(Provider<ResourceReader> navigationPrefs, Provider<ScreenConfig> screenConfig, Provider<AppSettings> appSettings, Provider<PreferenceGroups> preferenceGroups, Provider<TrackingService> trackingService, Provider<GestureHandler> gestureHandler, Provider<RxDetailsSource> rxDetailsSource, Provider<GeocodingService> geocodingService, Provider<CameraMapController> cameraMapController, Provider<CameraModeSet> cameraModeSet, Provider<PlaceSelector> placeSelector, Provider<FragmentNavigator> fragmentNavigator, Provider<AppBootManager> appBootManager, Provider<NetworkMonitor> networkMonitor, Provider<FavoritesService> favoritesService, Provider<HistoryStore> historyStore, Provider<SessionService> sessionService, Provider<InstallationManager> installationManager, Provider<SearchService> searchService, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> routingView, Provider<DialogManager> dialogManager, Provider<SpeechService> speechService, Provider<VoiceRepository> nativeConfig, Provider<AlertRepository> alertRepository, Provider<TrafficLayer> trafficLayer, Provider<TrafficLicenseSource> trafficLicenseSource, Provider<LocationSource> locationSource, Provider<RxLocationSource> rxLocationSource, Provider<GpsEnableRequester> gpsEnableRequester, Provider<AdvertisementService> advertisementService, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<StoreService> storeService, Provider<EniroSearch> eniroSearch, Provider<SearchMarker> searchMarker, Provider<SearchSource> searchSource, Provider<Navigator> navigator, Provider<PremiumManager> premiumManager, Provider<Environment2> environment2, Provider<ProbeTask> probeTask, Provider<AssetSource> assetSource, Provider<ImageLoader> imageLoader, Provider<ClientFactory> clientFactory, Provider<NumberFormatter> numberFormatter, Provider<BillingClient> billingClient, Provider<ServiceUrls> serviceUrls, Provider<ExtensionFilesManager> extensionFilesManager, Provider<LicensingApiRx> licensingApi, Provider<Vibrator> vibrator, Provider<ActivityLauncher> activityLauncher, Provider<ReportService> reportService, Provider<FontService> fontService, Provider<RenderController> renderController, Provider<LocationLog> locationLog, Provider<DeviceIdProvider> deviceIdProvider, Provider<LocaleProvider> localeProvider, Provider<LocatorService> locatorService, Provider<UpdatesService> updatesService) {
      // With the flag true, the test evaluates !true first, which is false, and && stops there. So
      // navigationPrefs == null is not even evaluated, no AssertionError is thrown, and a null
      // provider would be stored unchanged.
      if (!SettingsFragment_MembersInjector.$assertionsDisabled && navigationPrefs == null) {
         throw new AssertionError();
      } else {
         // Each assignment sits in the else of its own check, and the next check is nested inside
         // that else, so the parameters are handled strictly in order. Java's definite-assignment
         // rule for the final fields is met because every path that skips an assignment ends in a
         // throw.
         this.navigationPrefs = navigationPrefs;
         if (!SettingsFragment_MembersInjector.$assertionsDisabled && screenConfig == null) {
            throw new AssertionError();
         } else {
            this.screenConfig = screenConfig;
            // The k-th nesting level assigns the k-th field, because declaration order, parameter
            // order and nesting order are the same; this is level 3, appSettings.
            if (!SettingsFragment_MembersInjector.$assertionsDisabled && appSettings == null) {
               throw new AssertionError();
            } else {
               this.appSettings = appSettings;
               if (!SettingsFragment_MembersInjector.$assertionsDisabled && preferenceGroups == null) {
                  throw new AssertionError();
               } else {
                  this.preferenceGroups = preferenceGroups;
                  // Level 5. trackingService is resolved directly in injectMembers, so a null
                  // stored here would surface as a NullPointerException at the assignment to
                  // instance.trackingService, after four injections have run.
                  if (!SettingsFragment_MembersInjector.$assertionsDisabled && trackingService == null) {
                     throw new AssertionError();
                  } else {
                     this.trackingService = trackingService;
                     if (!SettingsFragment_MembersInjector.$assertionsDisabled && gestureHandler == null) {
                        throw new AssertionError();
                     } else {
                        this.gestureHandler = gestureHandler;
                        if (!SettingsFragment_MembersInjector.$assertionsDisabled && rxDetailsSource == null) {
                           throw new AssertionError();
                        } else {
                           this.rxDetailsSource = rxDetailsSource;
                           if (!SettingsFragment_MembersInjector.$assertionsDisabled && geocodingService == null) {
                              throw new AssertionError();
                           } else {
                              this.geocodingService = geocodingService;
                              // Level 9, cameraMapController; the same index is used at the ninth
                              // injection step.
                              if (!SettingsFragment_MembersInjector.$assertionsDisabled && cameraMapController == null) {
                                 throw new AssertionError();
                              } else {
                                 this.cameraMapController = cameraMapController;
                                 if (!SettingsFragment_MembersInjector.$assertionsDisabled && cameraModeSet == null) {
                                    throw new AssertionError();
                                 } else {
                                    this.cameraModeSet = cameraModeSet;
                                    if (!SettingsFragment_MembersInjector.$assertionsDisabled && placeSelector == null) {
                                       throw new AssertionError();
                                    } else {
                                       this.placeSelector = placeSelector;
                                       if (!SettingsFragment_MembersInjector.$assertionsDisabled && fragmentNavigator == null) {
                                          throw new AssertionError();
                                       } else {
                                          this.fragmentNavigator = fragmentNavigator;
                                          if (!SettingsFragment_MembersInjector.$assertionsDisabled && appBootManager == null) {
                                             throw new AssertionError();
                                          } else {
                                             this.appBootManager = appBootManager;
                                             // Level 14. If the flag were false, a null here would
                                             // throw before networkMonitor and the 45 providers
                                             // after it were stored. The constructor would then
                                             // complete abruptly and create would return no
                                             // injector.
                                             if (!SettingsFragment_MembersInjector.$assertionsDisabled && networkMonitor == null) {
                                                throw new AssertionError();
                                             } else {
                                                this.networkMonitor = networkMonitor;
                                                if (!SettingsFragment_MembersInjector.$assertionsDisabled && favoritesService == null) {
                                                   throw new AssertionError();
                                                } else {
                                                   this.favoritesService = favoritesService;
                                                   if (!SettingsFragment_MembersInjector.$assertionsDisabled && historyStore == null) {
                                                      throw new AssertionError();
                                                   } else {
                                                      this.historyStore = historyStore;
                                                      if (!SettingsFragment_MembersInjector.$assertionsDisabled && sessionService == null) {
                                                         throw new AssertionError();
                                                      } else {
                                                         this.sessionService = sessionService;
                                                         if (!SettingsFragment_MembersInjector.$assertionsDisabled && installationManager == null) {
                                                            throw new AssertionError();
                                                         } else {
                                                            this.installationManager = installationManager;
                                                            if (!SettingsFragment_MembersInjector.$assertionsDisabled && searchService == null) {
                                                               throw new AssertionError();
                                                            } else {
                                                               this.searchService = searchService;
                                                               if (!SettingsFragment_MembersInjector.$assertionsDisabled && startupFlowController == null) {
                                                                  throw new AssertionError();
                                                               } else {
                                                                  this.startupFlowController = startupFlowController;
                                                                  if (!SettingsFragment_MembersInjector.$assertionsDisabled && routingView == null) {
                                                                     throw new AssertionError();
                                                                  } else {
                                                                     this.routingView = routingView;
                                                                     if (!SettingsFragment_MembersInjector.$assertionsDisabled && dialogManager == null) {
                                                                        throw new AssertionError();
                                                                     } else {
                                                                        this.dialogManager = dialogManager;
                                                                        // Level 23, speechService; every provider from here
                                                                        // through level 31 goes to a FragmentInjector method
                                                                        // at the same step number.
                                                                        if (!SettingsFragment_MembersInjector.$assertionsDisabled && speechService == null) {
                                                                           throw new AssertionError();
                                                                        } else {
                                                                           this.speechService = speechService;
                                                                           // Level 24 stores the Provider<VoiceRepository>
                                                                           // under the field name nativeConfig.
                                                                           if (!SettingsFragment_MembersInjector.$assertionsDisabled && nativeConfig == null) {
                                                                              throw new AssertionError();
                                                                           } else {
                                                                              this.nativeConfig = nativeConfig;
                                                                              if (!SettingsFragment_MembersInjector.$assertionsDisabled && alertRepository == null) {
                                                                                 throw new AssertionError();
                                                                              } else {
                                                                                 this.alertRepository = alertRepository;
                                                                                 if (!SettingsFragment_MembersInjector.$assertionsDisabled && trafficLayer == null) {
                                                                                    throw new AssertionError();
                                                                                 } else {
                                                                                    this.trafficLayer = trafficLayer;
                                                                                    // Level 27. If this stored value were null,
                                                                                    // injectMembers would throw a NullPointerException
                                                                                    // at the final alertsService step at the latest,
                                                                                    // since it calls get() on it there.
                                                                                    if (!SettingsFragment_MembersInjector.$assertionsDisabled && trafficLicenseSource == null) {
                                                                                       throw new AssertionError();
                                                                                    } else {
                                                                                       this.trafficLicenseSource = trafficLicenseSource;
                                                                                       if (!SettingsFragment_MembersInjector.$assertionsDisabled && locationSource == null) {
                                                                                          throw new AssertionError();
                                                                                       } else {
                                                                                          this.locationSource = locationSource;
                                                                                          if (!SettingsFragment_MembersInjector.$assertionsDisabled && rxLocationSource == null) {
                                                                                             throw new AssertionError();
                                                                                          } else {
                                                                                             this.rxLocationSource = rxLocationSource;
                                                                                             if (!SettingsFragment_MembersInjector.$assertionsDisabled && gpsEnableRequester == null) {
                                                                                                throw new AssertionError();
                                                                                             } else {
                                                                                                this.gpsEnableRequester = gpsEnableRequester;
                                                                                                if (!SettingsFragment_MembersInjector.$assertionsDisabled && advertisementService == null) {
                                                                                                   throw new AssertionError();
                                                                                                } else {
                                                                                                   this.advertisementService = advertisementService;
                                                                                                   if (!SettingsFragment_MembersInjector.$assertionsDisabled && locationProvider == null) {
                                                                                                      throw new AssertionError();
                                                                                                   } else {
                                                                                                      this.locationProvider = locationProvider;
                                                                                                      // Level 33. NotificationManager is an Android
                                                                                                      // framework type, but it is checked and stored
                                                                                                      // exactly like the application's own providers.
                                                                                                      if (!SettingsFragment_MembersInjector.$assertionsDisabled && notificationManager == null) {
                                                                                                         throw new AssertionError();
                                                                                                      } else {
                                                                                                         this.notificationManager = notificationManager;
                                                                                                         if (!SettingsFragment_MembersInjector.$assertionsDisabled && storeService == null) {
                                                                                                            throw new AssertionError();
                                                                                                         } else {
                                                                                                            this.storeService = storeService;
                                                                                                            if (!SettingsFragment_MembersInjector.$assertionsDisabled && eniroSearch == null) {
                                                                                                               throw new AssertionError();
                                                                                                            } else {
                                                                                                               this.eniroSearch = eniroSearch;
                                                                                                               if (!SettingsFragment_MembersInjector.$assertionsDisabled && searchMarker == null) {
                                                                                                                  throw new AssertionError();
                                                                                                               } else {
                                                                                                                  this.searchMarker = searchMarker;
                                                                                                                  if (!SettingsFragment_MembersInjector.$assertionsDisabled && searchSource == null) {
                                                                                                                     throw new AssertionError();
                                                                                                                  } else {
                                                                                                                     this.searchSource = searchSource;
                                                                                                                     if (!SettingsFragment_MembersInjector.$assertionsDisabled && navigator == null) {
                                                                                                                        throw new AssertionError();
                                                                                                                     } else {
                                                                                                                        this.navigator = navigator;
                                                                                                                        if (!SettingsFragment_MembersInjector.$assertionsDisabled && premiumManager == null) {
                                                                                                                           throw new AssertionError();
                                                                                                                        } else {
                                                                                                                           this.premiumManager = premiumManager;
                                                                                                                           // Level 40, environment2; 19 more levels follow
                                                                                                                           // before the innermost assignment.
                                                                                                                           if (!SettingsFragment_MembersInjector.$assertionsDisabled && environment2 == null) {
                                                                                                                              throw new AssertionError();
                                                                                                                           } else {
                                                                                                                              this.environment2 = environment2;
                                                                                                                              if (!SettingsFragment_MembersInjector.$assertionsDisabled && probeTask == null) {
                                                                                                                                 throw new AssertionError();
                                                                                                                              } else {
                                                                                                                                 this.probeTask = probeTask;
                                                                                                                                 if (!SettingsFragment_MembersInjector.$assertionsDisabled && assetSource == null) {
                                                                                                                                    throw new AssertionError();
                                                                                                                                 } else {
                                                                                                                                    this.assetSource = assetSource;
                                                                                                                                    if (!SettingsFragment_MembersInjector.$assertionsDisabled && imageLoader == null) {
                                                                                                                                       throw new AssertionError();
                                                                                                                                    } else {
                                                                                                                                       this.imageLoader = imageLoader;
                                                                                                                                       if (!SettingsFragment_MembersInjector.$assertionsDisabled && clientFactory == null) {
                                                                                                                                          throw new AssertionError();
                                                                                                                                       } else {
                                                                                                                                          this.clientFactory = clientFactory;
                                                                                                                                          if (!SettingsFragment_MembersInjector.$assertionsDisabled && numberFormatter == null) {
                                                                                                                                             throw new AssertionError();
                                                                                                                                          } else {
                                                                                                                                             this.numberFormatter = numberFormatter;
                                                                                                                                             // Level 46, billingClient; as with every other
                                                                                                                                             // level, storing the provider here does not call
                                                                                                                                             // get() on it.
                                                                                                                                             if (!SettingsFragment_MembersInjector.$assertionsDisabled && billingClient == null) {
                                                                                                                                                throw new AssertionError();
                                                                                                                                             } else {
                                                                                                                                                this.billingClient = billingClient;
                                                                                                                                                if (!SettingsFragment_MembersInjector.$assertionsDisabled && serviceUrls == null) {
                                                                                                                                                   throw new AssertionError();
                                                                                                                                                } else {
                                                                                                                                                   this.serviceUrls = serviceUrls;
                                                                                                                                                   if (!SettingsFragment_MembersInjector.$assertionsDisabled && extensionFilesManager == null) {
                                                                                                                                                      throw new AssertionError();
                                                                                                                                                   } else {
                                                                                                                                                      this.extensionFilesManager = extensionFilesManager;
                                                                                                                                                      if (!SettingsFragment_MembersInjector.$assertionsDisabled && licensingApi == null) {
                                                                                                                                                         throw new AssertionError();
                                                                                                                                                      } else {
                                                                                                                                                         this.licensingApi = licensingApi;
                                                                                                                                                         // Level 50, vibrator; the Provider is stored, not a
                                                                                                                                                         // Vibrator, so constructing the injector does not
                                                                                                                                                         // request the system service.
                                                                                                                                                         if (!SettingsFragment_MembersInjector.$assertionsDisabled && vibrator == null) {
                                                                                                                                                            throw new AssertionError();
                                                                                                                                                         } else {
                                                                                                                                                            this.vibrator = vibrator;
                                                                                                                                                            if (!SettingsFragment_MembersInjector.$assertionsDisabled && activityLauncher == null) {
                                                                                                                                                               throw new AssertionError();
                                                                                                                                                            } else {
                                                                                                                                                               this.activityLauncher = activityLauncher;
                                                                                                                                                               if (!SettingsFragment_MembersInjector.$assertionsDisabled && reportService == null) {
                                                                                                                                                                  throw new AssertionError();
                                                                                                                                                               } else {
                                                                                                                                                                  this.reportService = reportService;
                                                                                                                                                                  if (!SettingsFragment_MembersInjector.$assertionsDisabled && fontService == null) {
                                                                                                                                                                     throw new AssertionError();
                                                                                                                                                                  } else {
                                                                                                                                                                     this.fontService = fontService;
                                                                                                                                                                     if (!SettingsFragment_MembersInjector.$assertionsDisabled && renderController == null) {
                                                                                                                                                                        throw new AssertionError();
                                                                                                                                                                     } else {
                                                                                                                                                                        this.renderController = renderController;
                                                                                                                                                                        // Level 55, locationLog; four nesting levels remain
                                                                                                                                                                        // below it.
                                                                                                                                                                        if (!SettingsFragment_MembersInjector.$assertionsDisabled && locationLog == null) {
                                                                                                                                                                           throw new AssertionError();
                                                                                                                                                                        } else {
                                                                                                                                                                           this.locationLog = locationLog;
                                                                                                                                                                           if (!SettingsFragment_MembersInjector.$assertionsDisabled && deviceIdProvider == null) {
                                                                                                                                                                              throw new AssertionError();
                                                                                                                                                                           } else {
                                                                                                                                                                              this.deviceIdProvider = deviceIdProvider;
                                                                                                                                                                              if (!SettingsFragment_MembersInjector.$assertionsDisabled && localeProvider == null) {
                                                                                                                                                                                 throw new AssertionError();
                                                                                                                                                                              } else {
                                                                                                                                                                                 this.localeProvider = localeProvider;
                                                                                                                                                                                 if (!SettingsFragment_MembersInjector.$assertionsDisabled && locatorService == null) {
                                                                                                                                                                                    throw new AssertionError();
                                                                                                                                                                                 } else {
                                                                                                                                                                                    this.locatorService = locatorService;
                                                                                                                                                                                    // Level 59, the innermost and last check;
                                                                                                                                                                                    // updatesService is the final field assigned.
                                                                                                                                                                                    if (!SettingsFragment_MembersInjector.$assertionsDisabled && updatesService == null) {
                                                                                                                                                                                       throw new AssertionError();
                                                                                                                                                                                    } else {
                                                                                                                                                                                       // All 59 fields have been written only once control
                                                                                                                                                                                       // reaches this innermost line; the closing braces
                                                                                                                                                                                       // that follow contain no further statements.
                                                                                                                                                                                       this.updatesService = updatesService;
                                                                                                                                                                                    }
                                                                                                                                                                                 }
                                                                                                                                                                              }
                                                                                                                                                                           }
                                                                                                                                                                        }
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * This is the public way to obtain the injector, and it returns the MembersInjector interface,
    * so callers see only injectMembers. Nothing is cached: each call builds a new injector around
    * the given providers, and the only checks on them are the constructor's flag-guarded tests.
    */
   public static MembersInjector<SoundAlertsSettingsFragment> create(Provider<ResourceReader> navigationPrefs, Provider<ScreenConfig> screenConfig, Provider<AppSettings> appSettings, Provider<PreferenceGroups> preferenceGroups, Provider<TrackingService> trackingService, Provider<GestureHandler> gestureHandler, Provider<RxDetailsSource> rxDetailsSource, Provider<GeocodingService> geocodingService, Provider<CameraMapController> cameraMapController, Provider<CameraModeSet> cameraModeSet, Provider<PlaceSelector> placeSelector, Provider<FragmentNavigator> fragmentNavigator, Provider<AppBootManager> appBootManager, Provider<NetworkMonitor> networkMonitor, Provider<FavoritesService> favoritesService, Provider<HistoryStore> historyStore, Provider<SessionService> sessionService, Provider<InstallationManager> installationManager, Provider<SearchService> searchService, Provider<StartupFlowController> startupFlowController, Provider<RoutingView> routingView, Provider<DialogManager> dialogManager, Provider<SpeechService> speechService, Provider<VoiceRepository> nativeConfig, Provider<AlertRepository> alertRepository, Provider<TrafficLayer> trafficLayer, Provider<TrafficLicenseSource> trafficLicenseSource, Provider<LocationSource> locationSource, Provider<RxLocationSource> rxLocationSource, Provider<GpsEnableRequester> gpsEnableRequester, Provider<AdvertisementService> advertisementService, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<StoreService> storeService, Provider<EniroSearch> eniroSearch, Provider<SearchMarker> searchMarker, Provider<SearchSource> searchSource, Provider<Navigator> navigator, Provider<PremiumManager> premiumManager, Provider<Environment2> environment2, Provider<ProbeTask> probeTask, Provider<AssetSource> assetSource, Provider<ImageLoader> imageLoader, Provider<ClientFactory> clientFactory, Provider<NumberFormatter> numberFormatter, Provider<BillingClient> billingClient, Provider<ServiceUrls> serviceUrls, Provider<ExtensionFilesManager> extensionFilesManager, Provider<LicensingApiRx> licensingApi, Provider<Vibrator> vibrator, Provider<ActivityLauncher> activityLauncher, Provider<ReportService> reportService, Provider<FontService> fontService, Provider<RenderController> renderController, Provider<LocationLog> locationLog, Provider<DeviceIdProvider> deviceIdProvider, Provider<LocaleProvider> localeProvider, Provider<LocatorService> locatorService, Provider<UpdatesService> updatesService) {
      // Arguments are forwarded one to one in parameter order, and the distinct Provider type
      // arguments make the compiler reject any reordering here.
      return new SettingsFragment_MembersInjector(navigationPrefs, screenConfig, appSettings, preferenceGroups, trackingService, gestureHandler, rxDetailsSource, geocodingService, cameraMapController, cameraModeSet, placeSelector, fragmentNavigator, appBootManager, networkMonitor, favoritesService, historyStore, sessionService, installationManager, searchService, startupFlowController, routingView, dialogManager, speechService, nativeConfig, alertRepository, trafficLayer, trafficLicenseSource, locationSource, rxLocationSource, gpsEnableRequester, advertisementService, locationProvider, notificationManager, storeService, eniroSearch, searchMarker, searchSource, navigator, premiumManager, environment2, probeTask, assetSource, imageLoader, clientFactory, numberFormatter, billingClient, serviceUrls, extensionFilesManager, licensingApi, vibrator, activityLauncher, reportService, fontService, renderController, locationLog, deviceIdProvider, localeProvider, locatorService, updatesService);
   }
}
