/*
 * Builds the app's service graph for Dagger. Most provider methods construct one implementation
 * from injected collaborators and from values read out of screen config, resource values and
 * preference groups. Most bindings are singletons, so one instance serves the whole component,
 * while the Android system-service getters and the main activity class are unscoped and resolved
 * again on each injection. Dagger derives construction order from the parameters: the multiplexer
 * is built before the service provider, and that before every service that reaches the engine's
 * navigation, event, file, device, config or network module. Several trackers come out null when
 * their flag is off, and the tracking service merges the rest into one multicast tagger.
 */
package com.sysator.app.di;

import com.sysator.common.services.AvailabilityService;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.notification.BackgroundNavigationService;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.routing.ProbeUploaderImpl;
import com.sysator.common.services.analytics.UserStoreService;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.work.WorkManager;
import com.sysator.app.Application;
import com.sysator.automotive.trip.PersistentTripStore;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.illustration.DefaultIllustrations;
import com.sysator.common.foursquare.FoursquareService;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.AndroidIntentLauncher;
import com.sysator.common.intent.DefaultIntentLauncher;
import com.sysator.common.intent.IntentLauncher;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.DefaultActivityLauncher;
import com.sysator.common.intent.DefaultNavigator;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.onlinepois.OnlinePoisApi2;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.common.onlinepois.OnlinePoisServiceImpl;
import com.sysator.common.search.geocoder.GeocoderSearchProvider;
import com.sysator.common.services.NetworkConnectivityMonitor;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.PlaceSelectorImpl;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.ad.ReportServiceImpl;
import com.sysator.common.services.address.AndroidClock;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.address.ImperialService;
import com.sysator.common.services.address.LocaleManager;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.MetricUnitsPolicy;
import com.sysator.common.services.address.NavigationFormatter;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.adspois.AdsPoiService;
import com.sysator.common.services.adspois.AdsPoiServiceImpl;
import com.sysator.common.services.adspois.AdsPoisSearchProvider;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.AdvertisementServiceImpl;
import com.sysator.common.services.advertisement.BannerControllerFactory;
import com.sysator.common.services.advertisement.GoogleAdNetworkFactory;
import com.sysator.common.services.analytics.AdsPoiTracker;
import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.analytics.CrashlyticsTracker;
import com.sysator.common.services.analytics.FirebaseTracker;
import com.sysator.common.services.analytics.ImpressionTracker;
import com.sysator.common.services.analytics.LeadAnalyticsTracker;
import com.sysator.common.services.analytics.MulticastTagger;
import com.sysator.common.services.analytics.RemoteEventsTracker;
import com.sysator.common.services.analytics.RemoteTracker;
import com.sysator.common.services.analytics.RouteTrackerImpl;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.appbinding.AppAware;
import com.sysator.common.services.assets.ApkAssetSource;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.assets.EpaCatalog;
import com.sysator.common.services.batch.BatchService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.billing.StoreBillingClient;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.camera.ConfiguredCameraModeSet;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.config.RemoteConfigService;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.common.services.consent.ConsentManager;
import com.sysator.common.services.cor3search.Cor3SearchService;
import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.deeplink.BranchDeepLinkProvider;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.details.CompositeDetailsSource;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.deviceid.PrefsDeviceIdProvider;
import com.sysator.common.services.deviceid.SdCardIdProvider;
import com.sysator.common.services.deviceid.StorageIdProvider;
import com.sysator.common.services.download.DownloadManagerImpl;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.FontServiceImpl;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.engine.render.RenderControllerImpl;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.eniro.EniroSearchService;
import com.sysator.common.services.environment.DefaultEnvironment;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.epa.EpaService;
import com.sysator.common.services.epa.EpaServiceImpl;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.extension_files.ExtensionFilesManager2;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.favourites.FavoritesServiceImpl;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.gesture.RouteLookupPresenter;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.history.HistoryStoreImpl;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.indexing.IndexServiceImpl;
import com.sysator.common.services.intent.DefaultIntentHandler;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.intent.IntentParser;
import com.sysator.common.services.lane.LaneSource;
import com.sysator.common.services.lane.MonitorLaneSource;
import com.sysator.common.services.licensing.LicenseManager;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.licensing.LicensingApiRxAdapter;
import com.sysator.common.services.licensing.LicensingDataApi;
import com.sysator.common.services.licensing.LicensingDataService;
import com.sysator.common.services.cor3.routing.AlertRepositoryImpl;
import com.sysator.common.services.location.CompassService;
import com.sysator.common.services.location.FileLocationLog;
import com.sysator.common.services.location.GpsEnableController;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.LocationSourceAdapter;
import com.sysator.common.services.location.LocationSourceImpl;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.location.provider.AndroidLocationProvider;
import com.sysator.common.services.location.provider.FallbackLocationProvider;
import com.sysator.common.services.location.provider.FusedLocationProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.locator.LocatorServiceImpl;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.mapobjects.MapObjectManagerImpl;
import com.sysator.common.services.notification.AndroidNotificationService;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationServiceImpl;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.BackgroundWdwServiceImpl;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.push.BatchPushTokenProvider;
import com.sysator.common.services.push.PoiService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RouteManager;
import com.sysator.common.services.routing.RouteSoundController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SignpostServiceImpl;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.screen.ScreenBrightnessController;
import com.sysator.common.services.screen.UserActionListener;
import com.sysator.common.services.search.CompositeSearchService;
import com.sysator.common.services.search.ConnectorDiscovery;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search3.CountryMapSearch;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.session.SessionServiceImpl;
import com.sysator.common.services.session2.NoOpSessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.startup.NoOpPopupCheck;
import com.sysator.common.services.startup.NoPopupChecker;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.store.StoreCatalogService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLayerPresenter;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.trafficwarning.TrafficWarningPresenter;
import com.sysator.common.services.tts.AudioFocusHelper;
import com.sysator.common.services.tts.CompositeTtsService;
import com.sysator.common.services.tts.DefaultVoiceRepository;
import com.sysator.common.services.tts.NuanceSpeechEngine;
import com.sysator.common.services.tts.PlayLoopThread;
import com.sysator.common.services.tts.SoundService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.SystemTtsSynthesizer;
import com.sysator.common.services.tts.TtsEngine;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.update.ApkUpdateManager;
import com.sysator.common.services.update.NoOpApkUpdateProvider;
import com.sysator.common.services.update.RetrofitUpdateSource;
import com.sysator.common.services.update.UpdateSource;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.updates.UpdatesServiceImpl;
import com.sysator.common.services.wdw.WdwManager;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.common.services.wdw.WdwSdkFactoryImpl;
import com.sysator.common.services.wdw.WdwService;
import com.sysator.common.services.wdw.WdwServiceImpl;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.common.services.wdw.WdwWarningManager;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.zendesk.HelpCenterService2;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.zendesk.SupportManagerImpl;
import com.sysator.common.yelp.YelpSearchService;
import com.sysator.config.AppResourceReader;
import com.sysator.config.AppSettings;
import com.sysator.config.AppSettingsImpl;
import com.sysator.config.ResourceAppConfig;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;
import com.sysator.libmi9.liblicensing.LibLicensing;
import com.sysator.libmi9.liblicensing.LibLicensingMi9;
import com.sysator.preferences.AppPreferences;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.rx.util.RxConverters;
import com.sysator.signature.RsaSignatureVerifier;
import com.sysator.signature.SignatureVerifier;
import com.sysator.transport.service.ServiceProvider;
import com.sysator.transport.service.ServiceProviderImpl;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FontScaleInitializer;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.FragmentNavigator2;
import com.sysator.ui.common.fragments.NavigationDrawerController;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.main_activity.MainActivity;
import dagger.Module;
import dagger.Provides;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.inject.Singleton;

@Module
public class ServiceModule {

    final Application application;


    /**
     * The module takes the application and has no no-argument constructor. Two providers,
     * provideStartupFlowController and provideNavigator, are instance methods, so Dagger cannot
     * create the module itself and the component must be given this object.
     */
    public ServiceModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    static AppSettings provideSettingsStore() {
        return new AppSettingsImpl();
    }

    @Provides
    @Singleton
    static ResourceReader provideDefaultSettings() {
        return new AppResourceReader();
    }

    @Provides
    @Singleton
    static ScreenConfig provideContext(Context context) {
        // Screen config reads its sections from the injected context's Resources, so its values
        // follow that context's resource qualifiers. Many later providers read their feature
        // flags, timeouts and keys from this one instance when they are first built.
        return new ResourceAppConfig(context.getResources());
    }

    @Provides
    @Singleton
    static DeviceIdProvider provideLicensingService(Application application, ScreenConfig config) {
        // The search-state mode selects the id source. SD card and storage modes get their own
        // providers, and both phone-state modes throw. Every other value, including unknown ones,
        // falls through to the preference-backed provider at the end.
        int mode = config.getSearchState().getMode();
        if (mode == ScreenConfig.AuthenticationConfig.Mode.SD_CARD) {
            return new SdCardIdProvider();
        } else if (mode == ScreenConfig.AuthenticationConfig.Mode.STORAGE) {
            return new StorageIdProvider();
        } else if (mode == ScreenConfig.AuthenticationConfig.Mode.PHONE_STATE
                || mode == ScreenConfig.AuthenticationConfig.Mode.PHONE_STATE_FALLBACK) {
            // The exception leaves the first injection that needs a DeviceIdProvider. Under these
            // modes the session service, the license manager, the traffic layer and the trackers
            // that take a device id cannot be built either.
            throw new RuntimeException("Only available on phone_state_licensing vendor");
        }
        return new PrefsDeviceIdProvider(application);
    }

    @Provides
    @Singleton
    static PreferenceGroups providePreferenceGroups() {
        return new AppPreferences();
    }

    /**
     * The launch label and the base path both come from screen config.
     */
    @Provides
    @Singleton
    static Environment2 provideAccountService(Context context, ScreenConfig config) {
        return new DefaultEnvironment(context, config.getScale().getLabel(), config.isVisible().getForceProductsPath());
    }

    @Provides
    @Singleton
    static Multiplexer provideBaseRepository() {
        return new Cor3MuxBridge();
    }

    @Provides
    @Singleton
    static GeocodingService provideRouteController(
            ServiceProvider serviceProvider,
            MapObjectManager mapObjectManager,
            IndexService indexService,
            LocaleProvider localeProvider) {
        return new Cor3SearchService(
                serviceProvider.getNavigationModule(),
                mapObjectManager,
                indexService,
                localeProvider
        );
    }

    @Provides
    @Singleton
    static CrashlyticsTracker provideCrashlyticsTracker(ScreenConfig config) {
        // Null when the crash flag is off. As a singleton this provider runs once, so a later
        // change of the flag cannot change which tracker objects the tagger in
        // provideTrackingService received.
        return config.getFlags().isCrashlyticsEnabled() ? new CrashlyticsTracker() : null;
    }

    @Provides
    @Singleton
    static LeadAnalyticsTracker provideOptionalSyncService(ScreenConfig config) {
        // Gated by the same analytics flag as FirebaseTracker and, together with a tracking id,
        // RemoteEventsTracker. Turning that one flag off removes all three from the tagger's list.
        return config.getFlags().isAnalyticsEnabled() ? new LeadAnalyticsTracker() : null;
    }

    @Provides
    @Singleton
    static LocationLog provideOptionalSyncService(Environment2 environment) {
        // The location log is created against the environment and handed to LocationSourceImpl,
        // its only consumer in this module.
        return new FileLocationLog(environment);
    }

    @Provides
    @Singleton
    static FirebaseTracker provideOptionalUploadService(ScreenConfig config, DeviceIdProvider deviceIdProvider) {
        // The device id is read once, when this singleton is first built, and passed in as a
        // value. The DeviceIdProvider parameter is still built when analytics is off and this
        // returns null.
        return config.getFlags().isAnalyticsEnabled() ? new FirebaseTracker(deviceIdProvider.getDeviceId()) : null;
    }

    @Provides
    @Singleton
    static ClientFactory provideOptionalUploadService(NetworkMonitor networkMonitor, OkHttpClientProvider okHttpClientProvider) {
        // One HTTP client factory combines the connectivity monitor with the OkHttp client
        // provider. The session, store, licensing, search, help-center, probe and tracker services
        // below share it.
        return new ClientFactoryImpl(networkMonitor, okHttpClientProvider);
    }

    @Provides
    @Singleton
    static AnalyticsListener provideOptionalPoiService(ScreenConfig config) {
        // TextUtils.isEmpty counts both null and "" as empty, so a missing tracking id and an
        // empty one both give null. Any other string, even whitespace, yields a RemoteTracker,
        // which receives the whole screen config.
        return !TextUtils.isEmpty(config.getTitle().getTrackingId()) ? new RemoteTracker(config) : null;
    }

    /**
     * Needs a RemoteTracker as well as its own flag. When the remote tracking id is empty that
     * tracker is null, so this one is null too. The device id is fetched once, when this tracker
     * is built.
     */
    @Provides
    @Singleton
    static AnalyticsListener provideAnalyticsTracker(ScreenConfig config, DeviceIdProvider deviceIdProvider, AnalyticsListener remoteTracker) {
        // Example: with analytics on and a tracking id set, this returns a RemoteEventsTracker
        // that wraps the RemoteTracker above. With analytics off, the && stops before the device
        // id is read and the result is null.
        return config.getFlags().isAnalyticsEnabled() && remoteTracker != null ? new RemoteEventsTracker(remoteTracker, deviceIdProvider.getDeviceId()) : null;
    }

    /**
     * Null when ads are off. The timeout is read from screen config once, here, so the tracker
     * keeps the value present at first injection. Dagger still builds every parameter, even when
     * the result is null.
     */
    @Provides
    @Singleton
    static AdsPoiTracker provideOptionalTrafficService(
            ScreenConfig config,
            ServiceUrls serviceUrls,
            ClientFactory httpClient,
            DeviceIdProvider deviceIdProvider,
            ConfigService configService
    ) {
        // The enabled flag is the callback section's, the same flag provideAdsPoiRefreshable
        // passes to AdsPoisSearchProvider, so the ad POI search and this tracker switch together.
        // When it is off, the search receives a null tracker.
        return config.getCallback().isEnabled() ? new AdsPoiTracker(serviceUrls, httpClient, deviceIdProvider, config.getDuration().getConnectionStateCheckTimeout()) : null;
    }

    @Provides
    @Singleton
    static ImpressionTracker provideOptionalSearchService(ScreenConfig config, ClientFactory httpClient) {
        // The toolbar-state section supplies both the switch and the pixel settings. Its enabled
        // flag also drives OnlinePoisSearch, so impressions are tracked exactly when online POI
        // search is on.
        return config.getToolbarState().isEnabled() ? new ImpressionTracker(httpClient, config.getToolbarState().getTrackingPixelAppId(), config.getToolbarState().getTrackingPixelUrl()) : null;
    }

    @Provides
    @Singleton
    static TrackingService provideTrackingService(
            Context context,
            CrashlyticsTracker crashlyticsTracker,
            AnalyticsListener remoteTracker,
            LeadAnalyticsTracker logTracker,
            AnalyticsListener remoteEventsTracker,
            FirebaseTracker analyticsTracker,
            AdsPoiTracker adsTracker,
            ImpressionTracker onlinePoisTracker
    ) {
        // The array order, not the parameter order, is the order handed to the tagger.
        // CrashlyticsTracker comes first, the log tracker follows analytics, and online POIs come
        // last. Arrays.asList keeps null entries, and the loop below drops them.
        final List<AnalyticsListener> optionalServices = Arrays.asList(new AnalyticsListener[]{
                crashlyticsTracker,
                remoteTracker,
                analyticsTracker,
                logTracker,
                remoteEventsTracker,
                adsTracker,
                onlinePoisTracker
        });
        // disabled trackers are provided as null and left out
        final List<AnalyticsListener> options = new ArrayList<>();
        for (AnalyticsListener optionalService : optionalServices) {
            if (optionalService != null) {
                options.add(optionalService);
            }
        }
        // With every flag off the list is empty and the tagger gets no listeners. Example: crash
        // reporting on, analytics off, no tracking id, and ads and toolbar off leaves only the
        // CrashlyticsTracker, a one-element list.
        return new MulticastTagger(context, options);
    }

    @Provides
    @Singleton
    static com.sysator.common.services.search.SearchService provideMapService(NetworkMonitor networkMonitor, LocationSource locationSource, DiscoveryService discoveryService, FoursquareService foursquareService, GeocoderSearchProvider geocoderService, YelpSearchService partnerSearchService, OnlinePoisSearch onlinePoisProvider) {
        // Network state, current location and discovery go in alongside four partner sources. Each
        // of those four gets its own enabled flag in its provider, so this composite is built the
        // same way whichever of them are switched off.
        return new CompositeSearchService(networkMonitor, locationSource, discoveryService, foursquareService, geocoderService, partnerSearchService, onlinePoisProvider);
    }

    @Provides
    @Singleton
    static CountryCodeProvider provideCountryCodeProvider(GeocodingService geocodingService) {
        // CountryCodeProvider has one method, implemented here as a lambda. Every lookup goes back
        // to the same geocoding singleton, so country codes come from the engine search, and
        // ConnectorDiscovery depends on this chain.
        return location -> lookupLocation(geocodingService, location);
    }

    /**
     * Turns the geocoder's country-code result into the RxJava 1 Single that CountryCodeProvider
     * returns. The lambda above calls it once per lookup, and nothing here caches the result.
     */
    private static rx.Single<String> lookupLocation(
            GeocodingService geocodingService,
            GeoPoint location) {
        return RxConverters.toV1Single2(geocodingService.loadCountryCode(location));
    }

    /**
     * Positional argument order: zoom-only zoom, rotated zoom, rotated tilt, dynamic zoom tilt,
     * tilted zoom, tilted tilt.
     */
    @Provides
    @Singleton
    static CameraModeSet provideRouteCache(ScreenConfig config) {
        // Getter names and slots differ: the pedestrian zoom and tilt fill the rotated slots, the
        // car tilt the dynamic slot, and the locator viewer values the tilted slots. Any change
        // must keep each value in the slot the list above names.
        return new ConfiguredCameraModeSet(
                config.getBounds().getMapViewerDefaultZoom(),
                config.getBounds().getPedestrianZoom(),
                config.getBounds().getPedestrianTilt(),
                config.getBounds().getCarTilt(),
                config.getBounds().getLocatorViewerZoom(),
                config.getBounds().getLocatorViewerTilt()
        );
    }

    /**
     * The map object is the engine's map, reached through the engine's services.
     */
    @Provides
    @Singleton
    static CameraMapController provideMapRenderer(
            ServiceProvider serviceProvider,
            AlertRepository alertRepository
    ) {
        // A new CameraStateStore is created inline and owned by this controller alone; no other
        // provider here receives one. The alert repository must be built first, and it in turn
        // needs the location source and the compass service.
        return new MapControllerImpl(serviceProvider.getFileService(), alertRepository, new CameraStateStore());
    }

    @Provides
    @Singleton
    static RenderController provideStorageAccess() {
        return new RenderControllerImpl();
    }

    @Provides
    @Singleton
    static ExtensionFilesManager provideExtensionFiles(NotificationManager notificationManager) {
        return new ExtensionFilesManager2(notificationManager);
    }

    @Provides
    @Singleton
    static FragmentNavigator provideFragmentFactory() {
        return new FragmentNavigator2();
    }

    @Provides
    @Singleton
    static MapObjectManager provideMapObjectManager(CameraMapController mapController) {
        // The manager is built on the camera controller singleton. The geocoding service and the
        // ad POI search provider both receive this same manager.
        return new MapObjectManagerImpl(mapController);
    }

    @Provides
    @Singleton
    static IndexService provideDataStore(ServiceProvider serviceProvider) {
        // The index uses the engine's event module. Geocoding, favourites and history share it, so
        // all three work against one index instance.
        return new IndexServiceImpl(serviceProvider.getEventModule());
    }

    @Provides
    @Singleton
    static NetworkMonitor provideCommonServices(Context context) {
        // NetworkConnectivityMonitor also implements AvailabilityService, and provideStoreService
        // casts this instance to that type. An implementation here that is not an
        // AvailabilityService would make that cast throw ClassCastException.
        return new NetworkConnectivityMonitor(context);
    }

    @Provides
    @Singleton
    static OkHttpClientProvider provideOkHttpClientProvider(Environment2 environmentClient) {
        return new OkHttpClientProvider(environmentClient);
    }

    @Provides
    @Singleton
    static FavoritesService provideSessionService(IndexService indexService, CameraMapController mapCameraController, Environment2 environmentClient, AppSettings settings, Clock clock) {
        // Favourites are indexed through the shared index service and stored under the fixed name
        // "favourites.db" through the environment. The intent parser, place selection and details
        // search all receive this same store.
        return new FavoritesServiceImpl(indexService, environmentClient, "favourites.db");
    }

    @Provides
    @Singleton
    static HistoryStore provideHistoryService(TrackingService trackingService, Environment2 environmentClient, IndexService indexService, ResourceReader resourceReader) {
        // The maximum history size is an integer resource read once here. History is stored under
        // the fixed name "history.db", separate from the favourites database, and shares the index
        // service with favourites.
        return new HistoryStoreImpl(trackingService, environmentClient, indexService, resourceReader.getInteger(R.integer.moca_search_max_history_size), "history.db");
    }

    @Provides
    @Singleton
    static AppBootManager provideStartupTaskFactory() {
        return new AppBootManagerImpl();
    }

    /**
     * The uid and the activation flag come from screen config, the stored values from the ines
     * preferences.
     */
    @Provides
    @Singleton
    static SessionService provideQueueService(FontService fontService, ClientFactory clientFactory, PreferenceGroups privacy, ScreenConfig config, ServiceUrls services, DeviceIdProvider deviceIdProvider, LocaleProvider localeProvider, PoiService pushTokenProvider) {
        // The uid is the same height-section value the license manager receives. The ines
        // preferences supply the stored account, token, device, endpoint, GPU and activation
        // values, and the endpoints preference is also given to ServiceUrlProvider.
        return new SessionServiceImpl(
                config.getHeight().getUid(),
                fontService,
                clientFactory,
                services,
                deviceIdProvider, localeProvider, pushTokenProvider, config.getSearchState().isActivationCodeEnabled(),
                privacy.ines().accountName(),
                privacy.ines().token(),
                privacy.ines().lastDeviceInformation(),
                privacy.ines().urlEndpoints(),
                privacy.ines().lastGpuExtension(),
                privacy.ines().activationCode()
        );
    }

    @Provides
    static Class<? extends Activity> provideMainActivityClass() {
        // Unscoped, but every call returns the same class literal. The download manager, the
        // background navigation service and both WDW services receive it, so changing the activity
        // here changes all four at once.
        return MainActivity.class;
    }

    @Provides
    @Singleton
    static InstallationManager provideInstallationManager(Context context,
                                                 NetworkMonitor commonService,
                                                 LicensingApiRx licensingApi,
                                                 SessionService accountService,
                                                 ClientFactory clientFactory,
                                                 StoreService storeService,
                                                 Environment2 environmentClient,
                                                 TrackingService trackingService,
                                                 ScreenConfig screenConfig,
                                                 Class<? extends Activity> activityClass) {
        // The delete-before-update flag comes from the zoom-state section. The background
        // downloads Android service class is fixed here rather than injected.
        return new DownloadManagerImpl(
                context,
                commonService,
                licensingApi,
                accountService,
                clientFactory,
                storeService,
                environmentClient,
                trackingService,
                screenConfig.getZoomState().isDeleteFileBeforeUpdate(),
                activityClass,
                BackgroundDownloadsAndroidService.class
        );
    }

    @Provides
    @Singleton
    static com.sysator.common.services.session2.SessionService provideTimerService() {
        // A no-op session singleton. The same instance fills a slot in the startup checker list,
        // serves as the drawer controller's voice service, and through the StartupHook binding
        // becomes the startup flow's hook.
        return new NoOpSessionService();
    }

    /**
     * The list order is the order the startup flow runs the steps in.
     */
    @Provides
    @Singleton
    static List<Checker> provideStartupTasks(
            ConsentGate consentGate,
            WdwPresenter wdwPresenter,
            Destinations intentHandler,
            TrafficLicenseSource trafficService,
            SupportManager supportManager,
            com.sysator.common.services.session2.SessionService timerService,
            PopupChecker popupCheck,
            PopupChecker pp
    ) {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws UnsupportedOperationException. The WDW presenter runs fourth, after traffic,
        // although it is the second parameter.
        return Arrays.asList(new Checker[]{consentGate, intentHandler, trafficService, wdwPresenter, supportManager, timerService, popupCheck, pp});
    }

    @Provides
    @Singleton
    StartupFlowController provideStartupFlowController(
            FragmentNavigator fragmentFactory,
            TrackingService trackingService,
            RoutingView routingView,
            Navigator navigator,
            LicensingApiRx licensingApi,
            PreferenceGroups privacy,
            RenderController renderer,
            ScreenConfig mapColors,
            TrafficLicenseSource trafficService,
            StartupHook startupLifecycle,
            List<Checker> startupTasks,
            TripStore tripStore,
            PlaceSelector propertiesService) {
        // Receives the ordered checker list from provideStartupTasks and the StartupHook that
        // resolves to the no-op session. The deep-link provider depends on this controller, so
        // building deep links builds this whole chain.
        return new StartupFlowController(fragmentFactory, trackingService, routingView, navigator, licensingApi, privacy, renderer, mapColors, trafficService, startupLifecycle, startupTasks);
    }

    @Provides
    @Singleton
    static RoutingView provideLocationUpdater(LocationSource service, TrackingService trackingService, AlertRepository alertRepository, SpeechService telephonyService, CameraMapController mapController, ServiceProvider serviceProvider, RenderController renderController, PreferenceGroups settings, ScreenConfig config) {
        // Route alternatives come from the padding section, and the engine config service from the
        // shared provider. The demo speed is the debug preference's value, read once with get()
        // when this singleton is built.
        return new RouteManager(service, trackingService, alertRepository, telephonyService, mapController, serviceProvider.getConfigService(), renderController, config.getPadding().getNumberOfAlternatives(), settings.debug().navDemoSpeed().get());
    }

    @Provides
    @Singleton
    static SoundController provideLocationTracker(RoutingView service, AlertRepository alertRepository, SpeechService telephonyService) {
        // Sound control is built on the route manager singleton, the alert repository and the same
        // SpeechService that the TTS engine and voice repository receive, so these share one
        // speech service instance.
        return new RouteSoundController(service, alertRepository, telephonyService);
    }

    @Provides
    @Singleton
    static DialogManager provideUiFragmentService(
            FragmentNavigator fragmentFactory,
            TrackingService trackingService,
            Navigator navigator,
            ImageLoader imageLoader,
            LicensingApiRx licensingService,
            StoreService storeService,
            SupportManager supportManager,
            ResourceReader resourceReader,
            com.sysator.common.services.session2.SessionService voiceService
    ) {
        return new NavigationDrawerController(fragmentFactory, trackingService, navigator, imageLoader, licensingService, storeService, supportManager, resourceReader, voiceService);
    }

    @Provides
    @Singleton
    static TtsEngine provideAudioRouter(AudioFocusHelper audioFocus, AssetSource assetSource, EpaService epaService, SpeechService telephonyService) {
        // Two speech engines are combined: the system synthesizer and the engine built on EPA data
        // and assets. Both get the same audio-focus helper, and the SpeechService is the third
        // argument.
        return new CompositeTtsService(new SystemTtsSynthesizer(audioFocus), new NuanceSpeechEngine(epaService, assetSource, audioFocus), telephonyService);
    }

    @Provides
    @Singleton
    static SpeechService provideTelephonyService(TelephonyManager telephonyManager, AppSettings settings, ImperialService unitsPolicy, LocaleProvider localeProvider, ScreenConfig screenConfig, Context context) {
        // The sound mode arrives as a Flowable, mapped on each emission to true only for
        // SOUND_OFF. The announcement mode is a supplier that returns ALL on each call, and the
        // last argument is an empty immutable map.
        return new SoundService(
                telephonyManager,
                unitsPolicy,
                localeProvider,
                () -> defaultAnnouncementMode(),
                settings.voice().volume(),
                settings.voice().soundMode().observeFlowable().map(mode -> isSoundOff(mode)),
                settings.voice().navigationInstructions(),
                settings.alerts().soundSafetyCameras(),
                settings.alerts().soundSpeedLimit(),
                settings.alerts().trafficAlerts(),
                settings.voice().speakStreetNames(),
                screenConfig.getNavState().isUseExtendedDestinationStreetName(),
                context,
                Collections.emptyMap());
    }

    /**
     * The announcement mode is fixed rather than read from settings. Changing the value here
     * changes what the speech service gets on every call of its supplier.
     */
    private static SpeechService.AnnouncementMode defaultAnnouncementMode() {
        return SpeechService.AnnouncementMode.ALL;
    }

    /**
     * Example: SOUND_OFF maps to true and any other mode to false. The comparison cannot throw;
     * the throws clause only fits the method to the stream mapper's signature.
     */
    private static Boolean isSoundOff(AppSettings.VoiceSettings.VoiceSoundMode settings) throws Exception {
        return settings == AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF;
    }

    @Provides
    @Singleton
    static AudioFocusHelper provideAudioFocus(AudioManager audioManager) {
        return new AudioFocusHelper(audioManager);
    }

    @Provides
    @Singleton
    static VoiceRepository provideAudioService(Context context, SpeechService telephonyService, TtsEngine audioRouter, AppSettings settings, ScreenConfig screenConfig, AssetSource assetSource) {
        // Voice selection receives the style section's default voice and the voice-name setting,
        // together with the speech service, TTS engine and asset source. The license manager takes
        // this repository, so it pulls in the whole speech stack.
        return new DefaultVoiceRepository(context, telephonyService, audioRouter, assetSource, screenConfig.getStyle().getDefaultVoice(), settings.voice().voiceName());
    }

    /**
     * One PlayLoopThread is made per call, tied to the given JNI object and loop id and sharing
     * the single audio-focus helper.
     */
    private static AtPlayLoopJni.AtPlayLoopCallbacks createPlayLoopCallbacks(AudioFocusHelper audioFocus, AtPlayLoopJni jni, int loopId) {
        return new PlayLoopThread(jni, audioFocus, loopId);
    }

    @Provides
    @Singleton
    static AtPlayLoopJni.AtPlayLoopFactory provideAudioPlayLoop(AudioFocusHelper audioFocus) {
        // The factory is a singleton, but each call creates fresh callbacks. Nothing here caches
        // them by loop id, so two calls with one id give two objects.
        return (jni, loopId) -> createPlayLoopCallbacks(audioFocus, jni, loopId);
    }

    @Provides
    @Singleton
    static FontService provideSearchStore(ServiceProvider serviceProvider) {
        // Font settings come from the engine through the service provider. The traffic layer reads
        // them once through getFontSettings, and the session service also takes this font service.
        return new FontServiceImpl(serviceProvider);
    }

    @Provides
    @Singleton
    static ServiceProvider provideServiceProvider(Multiplexer multiplexer) {
        // One ServiceProviderImpl over the single multiplexer gives access to the engine modules.
        // Geocoding, indexing, the camera controller, alerts, routing, fonts and licensing all
        // reach the engine through it.
        return new ServiceProviderImpl(multiplexer);
    }

    @Provides
    @Singleton
    static AlertRepository provideTrafficUpdater(ServiceProvider serviceProvider,
                                                    LocationSource geolocationService,
                                                    com.sysator.common.services.location.LocationProvider sensorService,
                                                    ScreenConfig screenConfig,
                                                    AppSettings appSettings) {
        // Two LocationProvider types exist. This parameter is the one in the location package,
        // bound to CompassService, not the provider-package GPS chain. The maximum alert distance
        // comes from the padding section, and traffic alerts stay a setting.
        return new AlertRepositoryImpl(serviceProvider.getDeviceService(), geolocationService, sensorService, screenConfig.getPadding().getTrafficMaxAlertDistance(), appSettings.alerts().trafficAlerts());
    }

    @Provides
    @Singleton
    static ProbeTask provideProbeTask(AlertRepository alertRepository,
                                               NetworkMonitor service,
                                               SessionService accountService,
                                               ClientFactory clientFactory,
                                               Environment2 environmentClient,
                                               ResourceReader resourceReader) {
        // The upload url, sampling interval, upload interval, maximum file size and maximum number
        // of files are resources read once here. The sampling interval is a float dimension; the
        // rest are a string and integers.
        return new ProbeUploaderImpl(
                alertRepository,
                service,
                accountService,
                clientFactory,
                environmentClient,
                resourceReader.getString(R.string.moca_probes_upload_url),
                resourceReader.getFloat(R.dimen.moca_probes_sampling_interval),
                resourceReader.getInteger(R.integer.moca_probes_upload_interval),
                resourceReader.getInteger(R.integer.moca_probes_max_probe_file_size),
                resourceReader.getInteger(R.integer.moca_probes_max_number_of_files)
        );
    }

    @Provides
    @Singleton
    static TrafficLayer provideTrafficService(FontService styleService,
                                                  CameraMapController mapCameraController,
                                                  SessionService accountService,
                                                  AlertRepository alertRepository,
                                                  LocationSource locationService,
                                                  AppSettings settings,
                                                  ScreenConfig config,
                                                  DeviceIdProvider deviceIdProvider) {
        // The timeout and update distance come from the duration section, and the same timeout
        // goes to AdsPoiTracker. Font settings are read once here, and layer visibility stays a
        // setting.
        return new TrafficLayerPresenter(styleService.getFontSettings(), mapCameraController, accountService, alertRepository, locationService,
                deviceIdProvider, config.getDuration().getConnectionStateCheckTimeout(), config.getDuration().getUpdatePositionDistance(), settings.traffic().trafficLayerVisible());
    }

    /**
     * The trial counters and flags of the traffic group, with the session threshold from screen
     * config.
     */
    @Provides
    @Singleton
    static TrafficLicenseSource provideTrafficUpdater(TrafficLayer trafficService,
                                          LicensingApiRx licenseDownloadService,
                                          ScreenConfig config,
                                          PreferenceGroups sessionStore,
                                          StoreService storeService) {
        // The session threshold is the anchor section's value. The six trial preferences follow in
        // the fixed order this constructor expects, so a reorder must be matched on both sides.
        return new TrafficWarningPresenter(trafficService, licenseDownloadService, storeService, config.getAnchor().getMaxSessionsBeforeInfo(), sessionStore.traffic().trialSessionCount(), sessionStore.traffic().trialInfoShown(), sessionStore.traffic().trialLastWeekShown(), sessionStore.traffic().trialExpiredShown(), sessionStore.traffic().catalogLoadedOnce(), sessionStore.traffic().brandingWithTraffic());
    }

    @Provides
    @Singleton
    static RouteImageLoader provideShieldService(AlertRepository alertRepository,
                                              CameraMapController mapCameraController,
                                              Environment2 environment) {
        // Route images are stored under the fixed name "shields" through the environment, and use
        // the alert repository and camera controller singletons.
        return new SignpostServiceImpl(alertRepository, mapCameraController, environment, "shields");
    }

    @Provides
    static TelephonyManager provideTelephonyManager(Context context) {
        // Unscoped: each injection calls getSystemService again. A singleton that takes a system
        // service, such as the speech service here, keeps the instance it received first.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    static AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    static SensorManager provideSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides
    static Vibrator provideVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Provides
    static LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    static ActivityManager provideActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    static NotificationManager provideNotificationManager(Context context) {
        // The extension files manager, the notification service and the updates service each take
        // the notification manager. As singletons, each keeps the instance it received.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    static com.sysator.common.services.location.LocationProvider provideSensorService(Context context, SensorManager sensorManager) {
        // The compass service is the location-package provider handed to the alert repository. It
        // is built on the sensor manager.
        return new CompassService(context, sensorManager);
    }

    @Provides
    @Singleton
    static LocationSource provideLocationHub(
            Context context,
            com.sysator.common.services.location.provider.LocationProvider gpsService,
            LocationLog locationLog,
            NetworkMonitor commonService,
            PreferenceGroups privacy,
            ActivityLauncher activityLauncher,
            ScreenConfig screenConfig) {
        // Comparing with 0 below unboxes both Float values, so neither getter may return null.
        // Example: (0, 0) yields no initial position. Latitude 38.7 with longitude 0 still
        // yields one, because only both being zero counts as unset. GeoPoint takes longitude
        // first, the order the two values are read here.
        Float longitude = screenConfig.getWidth().getDefaultLongitude();
        Float latitude = screenConfig.getWidth().getDefaultLatitude();
        // both coordinates at zero means no initial position is configured
        GeoPoint locationSettings = (longitude == 0 && latitude == 0) ? null : new GeoPoint(longitude, latitude);
        // The last map position is passed as the two mapLocation preferences, longitude first, in
        // the same order as GeoPoint. The configured point, or null, is the final argument.
        return new LocationSourceImpl(
                context,
                gpsService,
                locationLog,
                commonService,
                activityLauncher,
                privacy.mapLocation().longitude(),
                privacy.mapLocation().latitude(),
                locationSettings);
    }

    @Provides
    @Singleton
    static RxLocationSource provideLocationSource(LocationSource locationService) {
        // Adapts the same LocationSource singleton to RxLocationSource instead of creating a
        // second source, so both bindings wrap one source.
        return new LocationSourceAdapter(locationService);
    }

    @Provides
    @Singleton
    static GpsEnableRequester provideLocationFilter(
            LocationSource locationService,
            ActivityLauncher activityLauncher
    ) {
        // GPS enable requests use the location source and the activity launcher from the result
        // handler, the same launcher the location source receives.
        return new GpsEnableController(locationService, activityLauncher);
    }

    /**
     * The fused provider is asked first; the plain Android provider answers when it cannot.
     */
    @Provides
    @Singleton
    static com.sysator.common.services.location.provider.LocationProvider provideGpsLocationSource(
            Context context,
            LocationManager locationManager
    ) {
        // Both providers share one LocationManager, and only the fused provider also needs the
        // context. Each gets its own instance, built here and not bound on its own.
        final AndroidLocationProvider provider = new AndroidLocationProvider(locationManager);
        return new FallbackLocationProvider(new FusedLocationProvider(locationManager, context), provider);
    }

    @Provides
    @Singleton
    static NotificationService provideNotificationService(
            Context context,
            NotificationManager notificationManager
    ) {
        return new AndroidNotificationService(context, notificationManager);
    }

    @Provides
    @Singleton
    static BillingClient provideStorageService(ActivityLauncher activityLauncher) {
        return new StoreBillingClient();
    }

    @Provides
    @Singleton
    static StoreService provideStoreService(
            Context context,
            TrackingService trackingService,
            ClientFactory httpClientProvider,
            SessionService accountService,
            ServiceUrls serviceUrls,
            LicensingApiRx licensingService,
            BillingClient purchaseLicenseService,
            NetworkMonitor networkMonitor) {
        // The network monitor is also the availability service: NetworkConnectivityMonitor is both.
        return new StoreCatalogService(context, trackingService, httpClientProvider, accountService, serviceUrls, licensingService, purchaseLicenseService, (AvailabilityService) networkMonitor);
    }

    /**
     * The power save setting decides the delayed stop; the delay comes from screen config.
     */
    @Provides
    @Singleton
    static BackgroundNavigationService provideNavigationNotification(
            Context context,
            LocationSource locationService,
            RoutingView routingView,
            AppSettings settings,
            ScreenConfig config,
            Class<? extends Activity> activityClass
    ) {
        // The background navigation Android service class is fixed here. The activity class is the
        // unscoped main activity binding.
        return new BackgroundNavigationServiceImpl(context, locationService, routingView, activityClass, BackgroundNavigationAndroidService.class, config.getDirection().getNavigationOffTimeout(), settings.general().powerSave());
    }

    @Provides
    @Singleton
    static UserActionListener provideZoneService(
            Application application,
            RoutingView routingView,
            AlertRepository alertRepository,
            AppSettings settings,
            ScreenConfig config) {
        return new ScreenBrightnessController(application, routingView, alertRepository, settings, config.getDirection());
    }

    @Provides
    @Singleton
    static EniroSearch provideEniroService(GeocodingService secretService,
                                               NetworkMonitor service,
                                               ClientFactory clientFactory,
                                               ResourceReader resourceReader) {
        return new EniroSearchService(secretService, service, clientFactory, resourceReader);
    }

    @Provides
    @Singleton
    static SearchMarker provideRoutingEngine(AlertRepository alertRepository,
                                             LocationSource locationService,
                                             NetworkMonitor service,
                                             ClientFactory clientFactory,
                                             ResourceReader resourceReader,
                                             DeviceIdProvider deviceIdProvider) {
        // Two classes named SearchService are used in this module, one in placesearch and one in
        // search. Both are written with their full package, and neither is imported.
        return new com.sysator.common.services.placesearch.SearchService(alertRepository, locationService, service, clientFactory, resourceReader, deviceIdProvider);
    }

    @Provides
    @Singleton
    static SearchSource provideAnalyticsService(AlertRepository alertRepository,
                                                    LocationSource locationService,
                                                    NetworkMonitor service,
                                                    ClientFactory clientFactory,
                                                    ResourceReader resourceReader) {
        // The arguments reach CountryMapSearch in a different order from the parameters: the
        // network monitor and client factory come before the location source.
        return new CountryMapSearch(alertRepository, service, clientFactory, locationService, resourceReader);
    }

    @Provides
    @Singleton
    static IntentParser provideExtensionRegistry(
            Context context,
            GeocodingService geocodingService,
            FavoritesService sessionService) {
        // The last argument is the package name of the imported R class. The parser receives
        // favourites and the geocoding service as well.
        return new IntentParser(context, geocodingService, sessionService, "com.kartatech.kartaauto.acr");
    }

    @Provides
    @Singleton
    static Destinations provideExtensionManager(
            IntentParser intentParser,
            RoutingView routingView,
            PlaceSelector searchStore,
            FragmentNavigator fragmentFactory,
            Navigator navigator,
            TrackingService trackingService,
            rx.Scheduler webCallback
    ) {
        // The injected rx.Scheduler is the RxJava 1 main-thread scheduler bound below, so work the
        // handler schedules on it runs on the Android main thread.
        return new DefaultIntentHandler(intentParser, routingView, searchStore, fragmentFactory, navigator, trackingService, webCallback);
    }

    @Provides
    @Singleton
    Navigator provideNavigator(FragmentNavigator fragmentFactory,
                                                                  TrackingService trackingService,
                                                                  ResourceReader resourceReader) {
        // An instance method like provideStartupFlowController, so Dagger calls it on the module
        // object it was given.
        return new DefaultNavigator(fragmentFactory, trackingService, resourceReader);
    }

    @Provides
    @Singleton
    static IntentLauncher provideIntentLauncher(Context context) {
        return new DefaultIntentLauncher(context);
    }

    @Provides
    @Singleton
    static PremiumManager provideUserStore(TrackingService trackingService, ActivityLauncher activityLauncher) {
        // AndroidIntentLauncher is bound as PremiumManager here, while DefaultIntentLauncher
        // serves IntentLauncher. Both are singletons and are separate objects.
        return new AndroidIntentLauncher(trackingService, activityLauncher);
    }

    @Provides
    @Singleton
    static ActivityLauncher isSoundOff(ActivityLauncher.ActivityResultHandler storeFactory) {
        // Dagger matches on return type, not method name. The launcher is taken once from the
        // result-handler singleton, and every injection then gets that same returned launcher.
        return storeFactory.getLauncher();
    }

    @Provides
    @Singleton
    static ActivityLauncher.ActivityResultHandler provideStoreFactory(final Context context) {
        // The result handler is a DefaultActivityLauncher over the context. The ActivityLauncher
        // binding is derived from it, and the location source and intent launchers receive that
        // launcher.
        return new DefaultActivityLauncher(context);
    }

    @Provides
    @Singleton
    static FoursquareService provideFoursquareService(
            ClientFactory httpClientProvider,
            ResourceReader resourceReader,
            DiscoveryService discoveryService) {
        // The enabled flag, client id and secret id are resources read once here. When the flag is
        // false the service is still built and still takes the discovery service.
        return new FoursquareService(httpClientProvider, discoveryService,
                resourceReader.getBoolean(R.bool.moca_foursquare_enabled),
                resourceReader.getString(R.string.moca_foursquare_client_id),
                resourceReader.getString(R.string.moca_foursquare_secret_id)
        );
    }

    /**
     * The base url and the uid are resources; the endpoints document is kept in the ines preferences.
     */
    @Provides
    @Singleton
    static ServiceUrls provideFoursquareService(ClientFactory httpClientProvider, ResourceReader resourceReader, PreferenceGroups privacy) {
        return new ServiceUrlProvider(httpClientProvider,
                resourceReader.getString(R.string.moca_ines_api_url),
                resourceReader.getString(R.string.moca_ines_uid_android),
                privacy.ines().urlEndpoints());
    }

    @Provides
    @Singleton
    static YelpSearchService provideSecretService(ClientFactory httpClientProvider,
                                               ScreenConfig config,
                                               DiscoveryService discoveryService) {
        // The enabled flag and API key come from the color section of screen config, not from
        // resources.
        return new YelpSearchService(httpClientProvider,
                discoveryService, config.getColor().isEnabled(), config.getColor().getApiKey());
    }

    @Provides
    @Singleton
    static GeocoderSearchProvider provideGeocoderService(ResourceReader resourceReader) {
        // The geocoder source is switched by a boolean resource. The service is built either way,
        // and the composite search receives it.
        return new GeocoderSearchProvider(resourceReader.getBoolean(R.bool.moca_android_geocoder_enabled));
    }

    @Provides
    @Singleton
    static AssetSource provideAppConfig(Context context, ScreenConfig screenConfig, Environment2 environment) {
        // Whether assets come from inside the APK is the visibility section's bundle flag. The
        // license manager, the speech engine and the voice repository receive this source.
        return new ApkAssetSource(context, environment, screenConfig.isVisible().isBundleInApk());
    }

    @Provides
    @Singleton
    static ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Provides
    @Singleton
    static NumberFormatter provideConnectivityService(Context context, SpeechService telephonyService, ImperialService unitsPolicy) {
        // Formatting takes the same speech service and units policy singletons that the speech
        // stack uses.
        return new NavigationFormatter(context, telephonyService, unitsPolicy);
    }

    @Provides
    @Singleton
    static ImperialService provideCacheStore(AppSettings app) {
        // MetricUnitsPolicy is bound as ImperialService and built from app settings. The speech
        // service and the formatter share it.
        return new MetricUnitsPolicy(app);
    }

    @Provides
    @Singleton
    static LocaleProvider provideBatteryMonitor(final Context context) {
        return new LocaleManager(context);
    }

    @Provides
    @Singleton
    static LibLicensing provideLicensingLibrary() {
        return new LibLicensingMi9();
    }

    @Provides
    @Singleton
    static LicensingDataApi provideLicensingDataApi(LibLicensing library) {
        // The data service wraps the single licensing library instance and is handed to the
        // license manager.
        return new LicensingDataService(library);
    }

    /**
     * The license manager also takes the voice repository, so building it forces the speech
     * service, TTS engine and asset source to be built first. The engine's network module comes
     * from the shared service provider.
     */
    @Provides
    @Singleton
    static LicensingApi provideLicensingApi(LicensingDataApi dataService,
                                               ExtensionFilesManager extensionFiles,
                                               SessionService accountService,
                                               ServiceUrls services,
                                               ClientFactory clientFactory,
                                               PreferenceGroups privacy,
                                               Environment2 environmentClient,
                                               ServiceProvider serviceProvider,
                                               VoiceRepository voiceRepository,
                                               AssetSource assetSource,
                                               NetworkMonitor commonService,
                                               SignatureVerifier signatureVerifier,
                                               EpaService epaService,
                                               LocaleProvider localeProvider,
                                               DeviceIdProvider deviceIdProvider,
                                               ScreenConfig config) {
        // The local EPAs are the base-map catalog and the model list is an immutable empty list.
        // The bundle id comes from the ines preferences, the uid and the delete flag from screen
        // config.
        return new LicenseManager(
                dataService,
                extensionFiles,
                accountService,
                services,
                clientFactory,
                environmentClient,
                serviceProvider.getNetworkModule(),
                voiceRepository,
                assetSource,
                commonService,
                signatureVerifier,
                epaService,
                localeProvider,
                deviceIdProvider,
                EpaCatalog.EPAS,
                privacy.ines().lastLicensedBundleId(),
                Collections.emptyList(),
                config.getHeight().getUid(),
                config.getSearchState().isDeleteLicenseFileOnError()
        );
    }

    @Provides
    @Singleton
    static LicensingApiRx provideLicensingApiRx(LicensingApi licensingService) {
        // The Rx adapter wraps the same LicensingApi singleton. Installation, startup, traffic,
        // store, drawer, locator and updates code take this adapter, while ads and WDW take the
        // plain API.
        return new LicensingApiRxAdapter(licensingService);
    }

    @Provides
    @Singleton
    static SignatureVerifier provideCoreLibrary() {
        return new RsaSignatureVerifier();
    }

    @Provides
    @Singleton
    static EpaService provideHealthService() {
        return new EpaServiceImpl();
    }

    @Provides
    @Singleton
    static ReportService provideReportService(
            ServiceUrls services,
            ClientFactory httpClientProvider,
            SessionService accountService,
            CameraMapController mapCameraController,
            NetworkMonitor commonService) {
        return new ReportServiceImpl(services, httpClientProvider, accountService, mapCameraController, commonService);
    }

    @Provides
    @Singleton
    static io.reactivex.Scheduler provideRxScheduler() {
        // The io.reactivex scheduler is RxJava 2's main-thread scheduler, and the binding below
        // gives RxJava 1's, which the intent handler receives. The two types differ, so Dagger
        // keeps the bindings apart.
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    static rx.Scheduler provideRxMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    static BannerControllerFactory provideAdvertisementRegistry() {
        return new GoogleAdNetworkFactory();
    }

    @Provides
    @Singleton
    static ConfigService provideConfigService(
            NetworkMonitor service,
            ScreenConfig screenConfig,
            PreferenceGroups privacy
    ) {
        // Remote config gets connectivity, screen config and all preference groups. Several
        // providers receive it, mostly under the name adStore: ads, support, ad POI search, the ad
        // tracker and both WDW services.
        return new RemoteConfigService(service, screenConfig, privacy);
    }

    @Provides
    @Singleton
    static AdvertisementService provideAdvertisementService(ScreenConfig screenConfig,
                                                                  NetworkMonitor service,
                                                                  PreferenceGroups privacy,
                                                                  LicensingApi licensingService,
                                                                  BannerControllerFactory bannerControllerFactory,
                                                                  ConfigService adStore,
                                                                  TrackingService trackingService,
                                                                  Clock deviceStore) {
        // Only the ads preference group is passed, along with the full screen config and the clock
        // singleton bound to AndroidClock.
        return new AdvertisementServiceImpl(screenConfig, service, privacy.ads(), licensingService, bannerControllerFactory, adStore, trackingService, deviceStore);
    }

    @Provides
    @Singleton
    static SupportManager provideBackupService(
            Application application,
            HelpCenterService backupStore,
            ResourceReader resourceReader,
            PreferenceGroups customPrefs,
            SessionService accountService,
            ConfigService adStore,
            Environment2 environmentClient
    ) {
        // Only the support preference group is passed, together with the help-center service and
        // remote config.
        return new SupportManagerImpl(application, backupStore, resourceReader, customPrefs.support(), accountService, adStore, environmentClient);
    }

    @Provides
    @Singleton
    static HelpCenterService provideBackupStore(
            ResourceReader resources,
            SessionService accountService,
            TrackingService app,
            NetworkMonitor commonService,
            ServiceUrls services,
            ClientFactory clientFactory) {
        return new HelpCenterService2(resources, accountService, app, commonService, services, clientFactory);
    }

    @Provides
    @Singleton
    static AppAware provideAlarmService(AppSettings settings) {
        return new FontScaleInitializer(settings);
    }

    @Provides
    @Singleton
    static DiscoveryService provideDirectoryService(CountryCodeProvider geocoderService, final LocaleProvider localeProvider, ClientFactory clientFactory, ServiceUrls services) {
        // Discovery depends on the country-code provider, which wraps the geocoding service, so
        // discovery cannot be built before the engine search stack. The composite search, the
        // partner sources and online POIs take it.
        return new ConnectorDiscovery(geocoderService, localeProvider, clientFactory, services);
    }

    @Provides
    @Singleton
    static BatchSetup provideBootService(final Application application,
                                                             ScreenConfig config,
                                                             TrackingService trackingService,
                                                             StoreService storeService,
                                                             LocationSource locationService,
                                                             NotificationService notificationService,
                                                             UpdatesService updateService) {
        // Batch setup needs the updates service, which needs WorkManager and both notification
        // bindings, so injecting it builds that whole chain.
        return new BatchService(application, config, trackingService, storeService, locationService, notificationService, updateService);
    }

    @Provides
    @Singleton
    static LocatorService provideLocatorService(Context context,
                                                     CameraMapController mapCameraController,
                                                     ResourceReader resourceReader,
                                                     AppSettings appSettings,
                                                     LicensingApiRx licensingApi) {
        // The default locator name is a string resource read once. The locator resources stay a
        // setting, and licensing comes in through the Rx adapter.
        return new LocatorServiceImpl(context, mapCameraController, licensingApi, resourceReader.getString(R.string.moca_locator_default_locator), appSettings.locator().locatorResources());
    }

    @Provides
    @Singleton
    static UpdatesService provideUpdateService(Context context,
                                                 WorkManager workManager,
                                                 AppBootManager appBootManager,
                                                 PreferenceGroups customPrefs,
                                                 NetworkMonitor service,
                                                 SessionService accountService,
                                                 LicensingApiRx licensingService,
                                                 TrackingService trackingService,
                                                 NotificationManager notificationManager,
                                                 NotificationService notificationService) {
        // Only the ines preference group is passed on. WorkManager is the library's instance from
        // its own provider.
        return new UpdatesServiceImpl(context, appBootManager, workManager, customPrefs.ines(), service, accountService,
                licensingService, trackingService, notificationManager, notificationService);
    }

    @Provides
    @Singleton
    static DeepLinkProvider provideDeepLinkProvider(final ResourceReader resourceReader, TrackingService trackingService,
                                                        Destinations intentHandler, StartupFlowController startupFlowController) {
        // Deep links go to the intent handler and need the startup flow controller, so injecting
        // this builds the whole startup chain, including the checker list.
        return new BranchDeepLinkProvider(resourceReader, trackingService, intentHandler, startupFlowController);
    }

    @Provides
    @Singleton
    static PoiService providePoiService(final ResourceReader resourceReader) {
        // The push provider is switched by a boolean resource and bound as PoiService. The session
        // service receives it as its push token provider.
        return new BatchPushTokenProvider(resourceReader.getBoolean(R.bool.moca_batch_enabled));
    }

    @Provides
    @Singleton
    static Clock provideDeviceStore(Context context) {
        return new AndroidClock(context);
    }

    /**
     * The update check is on only when the APK update service is enabled in screen config.
     */
    @Provides
    @Singleton
    static ApkDownloader provideApkDownloader(NetworkMonitor service,
                                                               UpdateSource updateSource,
                                                               InstallationManager installationManager,
                                                               Environment2 environmentClient,
                                                               PreferenceGroups customPrefs,
                                                               ScreenConfig screenConfig) {
        // The version name comes from the static Application.getInstance() accessor, not from an
        // injected value. When the flag is off the no-op provider is returned, but Dagger has
        // already built every parameter, including the installation manager.
        return screenConfig.isVisible().isUpdateServiceEnabled()
                ? new ApkUpdateManager(service, updateSource, installationManager, environmentClient, customPrefs.apkUpdate().popupShownVersion(), customPrefs.apkUpdate().apkUpdateVersion(), customPrefs.apkUpdate().apkUpdateSize(), Application.getInstance().getVersionName())
                : new NoOpApkUpdateProvider();
    }

    PopupChecker provideStartupTask(ApkDownloader updateService) {
        return new NoOpPopupCheck();
    }

    PopupChecker providePopupChecker(StoreService storeService, PreferenceGroups privacy, NetworkMonitor commonService) {
        return new NoPopupChecker();
    }

    @Provides
    @Singleton
    static UpdateSource provideUpdateSource(ServiceUrls services,
                                                                 OkHttpClientProvider clientProvider) {
        return new RetrofitUpdateSource(services, clientProvider);
    }

    @Provides
    @Singleton
    static UserStoreService provideRoutingStore(LocationSource locationService, RoutingView routingView, TrackingService trackingService) {
        return new RouteTrackerImpl(locationService, routingView, trackingService);
    }

    @Provides
    @Singleton
    static LaneSource provideCacheStore(AlertRepository alertRepository) {
        return new MonitorLaneSource(alertRepository);
    }

    @Provides
    @Singleton
    static TripStore provideTripStore(PreferenceGroups privacy, RoutingView routingView, ScreenConfig screenConfig) {
        // The resume-navigation flag comes from the map-state section. The trip store also gets
        // all preference groups and the route manager.
        return new PersistentTripStore(privacy, screenConfig.getMapState().isResumeNavigationEnabled(), routingView);
    }

    /**
     * Radius, results, distance, delay and zoom are the online POI settings of screen config; the
     * pin images are cached under "pinImages".
     */
    @Provides
    @Singleton
    static AdsPoiRefreshable provideAdsPoiRefreshable(AdsPoiService imageCache,
                                                                 CameraMapController locationService,
                                                                 MapObjectManager adsPoisDrawer,
                                                                 ScreenConfig config,
                                                                 Environment2 environmentClient,
                                                                 ClientFactory clientFactory,
                                                                 ConfigService adStore,
                                                                 AdsPoiTracker tracker) {
        // The enabled flag is the callback section's, the same one that decides whether the
        // injected tracker is null. When it is off, this provider is built with a false flag and a
        // null tracker. The map object manager is the one shared with geocoding.
        return new AdsPoisSearchProvider(imageCache, config.getCallback().isEnabled(), locationService, adsPoisDrawer, config.getGravity().getRadius(), config.getGravity().getDistance(),
                config.getGravity().getZoomLevel(), config.getGravity().getThrottle(), environmentClient, "pinImages",
                clientFactory, null, null, tracker);
    }

    @Provides
    @Singleton
    static AdsPoiService provideAdsPoiService(
            OkHttpClientProvider httpClientProvider,
            ServiceUrls services,
            PreferenceGroups privacy) {
        // The debug flag is read once with get() when this singleton is built.
        return new AdsPoiServiceImpl(
                httpClientProvider,
                services,
                privacy.debug().debugAdsPoi().get()
        );
    }

    @Provides
    @Singleton
    static WdwSdkFactory provideWdwService(final Context context, ScreenConfig screenConfig) {
        return new WdwSdkFactoryImpl(context, screenConfig);
    }

    @Provides
    @Singleton
    static WdwService isSoundOff(ServiceUrls services) {
        // Dagger binds by return type only, so this method's name has no effect; it supplies
        // WdwService from the service urls.
        return new WdwServiceImpl(services);
    }

    @Provides
    @Singleton
    static WdwStateProvider provideWdwController(Class<? extends Activity> activityClass,
                                                               LicensingApi licensingService,
                                                               AppSettings settings,
                                                               AlertRepository alertRepository,
                                                               ConfigService adStore,
                                                               WdwSdkFactory wdwSdkFactory,
                                                               WdwService wdwApi) {
        // Both WDW settings are passed as setting objects, and the same two reach
        // BackgroundWdwServiceImpl, so the manager and the background service follow one pair of
        // settings.
        return new WdwManager(activityClass, licensingService, settings.wdw().wdwEnabled(), settings.wdw().wdwBackground(), alertRepository, adStore, wdwSdkFactory, wdwApi);
    }

    @Provides
    @Singleton
    static WdwPresenter provideWdwNotifier(
            Context context,
            WdwStateProvider wdwController,
            AlertRepository alertRepository,
            PreferenceGroups privacy,
            ConfigService adStore,
            AppSettings settings,
            SpeechService telephonyService,
            FragmentNavigator fragmentNavigator) {
        // The WDW config is taken once from the config service at build time. The session count
        // comes from the ads preferences and the two dismissal flags from the wdw preferences.
        return new WdwWarningManager(context, wdwController, alertRepository, adStore.getWdwConfig(), privacy.ads().sessionCount(), settings.wdw().wdwBackground(), privacy.wdw().wasForegroundModalDismissed(), privacy.wdw().wasBackgroundModalDismissed(), telephonyService, settings.voice().volume(), fragmentNavigator);
    }

    @Provides
    @Singleton
    static BackgroundWdwService provideWdwNotification(Context context,
                                         Class<? extends Activity> activityClass,
                                         RoutingView routingView,
                                         AppSettings settings) {
        return new BackgroundWdwServiceImpl(context, BackgroundWdwAndroidService.class, activityClass, routingView,
                settings.wdw().wdwEnabled(), settings.wdw().wdwBackground());
    }

    AutomotiveIllustrations provideAutomotiveUi(
            CameraMapController mapController
    ) {
        return new DefaultIllustrations();
    }

    @Provides
    @Singleton
    static ConsentGate provideConsentGate(final Context context) {
        return new ConsentManager(context);
    }

    @Provides
    @Singleton
    static OnlinePoisApi2 provideOnlinePoisApi(
            OkHttpClientProvider httpClientProvider,
            DiscoveryService discoveryService,
            ScreenConfig config
    ) {
        // The API key and both urls come from the toolbar-state section, the same one whose
        // enabled flag switches OnlinePoisSearch and the impression tracker.
        return new OnlinePoisServiceImpl(
                httpClientProvider,
                config.getToolbarState().getApiKey(),
                config.getToolbarState().getSearchUrl(),
                config.getToolbarState().getDetailsUrl(),
                discoveryService);
    }

    @Provides
    @Singleton
    static OnlinePoisSearch provideDrawingRenderer(
            ScreenConfig config,
            OnlinePoisApi2 drawingService) {
        return new OnlinePoisSearch(config.getToolbarState().isEnabled(), drawingService);
    }

    @Provides
    @Singleton
    static WorkManager provideWorkManager(Context context) {
        // WorkManager keeps its own process-wide instance, and this binding hands it to the
        // updates service.
        return WorkManager.getInstance(context);
    }

    @Provides
    @Singleton
    static StartupHook isSoundOff(com.sysator.common.services.session2.SessionService timerService) {
        return timerService;
    }

    @Provides
    @Singleton
    static RxDetailsSource provideDetailsSource(GeocodingService geocodingService, FavoritesService favoritesService, HistoryStore historyStore, com.sysator.common.services.search.SearchService searchService, AdsPoiRefreshable adsPoiRefreshable) {
        // Place details come from five sources: geocoding, favourites, history, the composite
        // search and the ad POI provider.
        return new CompositeDetailsSource(geocodingService, favoritesService, historyStore, searchService, adsPoiRefreshable);
    }

    @Provides
    @Singleton
    static GestureHandler provideGestureHandler(CameraMapController cameraMapController, GeocodingService geocodingService, FragmentNavigator fragmentNavigator, TrackingService trackingService) {
        return new RouteLookupPresenter(cameraMapController, geocodingService, fragmentNavigator, trackingService);
    }

    @Provides
    @Singleton
    static PlaceSelector providePlaceSelector(Navigator navigator, FragmentNavigator fragmentNavigator, FavoritesService favoritesService, RoutingView routingView, HistoryStore historyStore, TrackingService trackingService, LocationSource locationSource, GestureHandler gestureHandler, ResourceReader resourceReader) {
        // Place selection takes the gesture handler built above, favourites, history and the route
        // manager, so injecting it builds the engine search and routing stacks.
        return new PlaceSelectorImpl(navigator, fragmentNavigator, favoritesService, routingView, historyStore, trackingService, locationSource, gestureHandler, resourceReader);
    }
}
