package com.sysator.app.di;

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
import androidx.work.impl.WorkManagerImpl;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.trip.PersistentTripStore;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.map.AutomotiveUi;
import com.sysator.automotive.ui.map.AutomotiveUiImpl;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.app.ActivityLauncherFactory;
import com.sysator.common.app.AppNavigator;
import com.sysator.common.app.AppNavigatorImpl;
import com.sysator.common.app.StartupTask;
import com.sysator.common.app.UserStore;
import com.sysator.common.app.UserStoreImpl;
import com.sysator.common.providers.foursquare.FoursquareProvider;
import com.sysator.common.providers.geocoder.GeocoderProvider;
import com.sysator.common.providers.onlinepois.OnlinePoisApi;
import com.sysator.common.providers.onlinepois.OnlinePoisApiImpl;
import com.sysator.common.providers.onlinepois.OnlinePoisProvider;
import com.sysator.common.providers.partner.PartnerSearchProvider;
import com.sysator.common.services.AndroidAppStateService;
import com.sysator.common.services.AppStateService;
import com.sysator.common.services.MainService;
import com.sysator.common.services.MainServiceImpl;
import com.sysator.common.services.account.AccountService;
import com.sysator.common.services.account.AccountServiceImpl;
import com.sysator.common.services.adspois.AdsPoisSearchProvider;
import com.sysator.common.services.adspois.AdsPoisSearchProviderImpl;
import com.sysator.common.services.adspois.ImageCache;
import com.sysator.common.services.adspois.ImageCacheImpl;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.AdvertisementServiceImpl;
import com.sysator.common.services.advertisement.BannerControllerFactory;
import com.sysator.common.services.advertisement.BannerControllerFactoryImpl;
import com.sysator.common.services.alarms.AlarmService;
import com.sysator.common.services.analytics.AnalyticsService;
import com.sysator.common.services.analytics.AnalyticsServiceImpl;
import com.sysator.common.services.appupdate.AppUpdateApi;
import com.sysator.common.services.appupdate.AppUpdateApiImpl;
import com.sysator.common.services.appupdate.AppUpdateService;
import com.sysator.common.services.appupdate.AppUpdateServiceImpl;
import com.sysator.common.services.appupdate.NoOpAppUpdateService;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.assets.AssetSourceImpl;
import com.sysator.common.services.assets.AssetTypes;
import com.sysator.common.services.audio.AnnouncementService;
import com.sysator.common.services.audio.AnnouncementServiceImpl;
import com.sysator.common.services.audio.AudioFocus;
import com.sysator.common.services.audio.AudioFocusOutput;
import com.sysator.common.services.audio.AudioRouter;
import com.sysator.common.services.audio.AudioRouterImpl;
import com.sysator.common.services.audio.AudioService;
import com.sysator.common.services.audio.AudioServiceImpl;
import com.sysator.common.services.audio.EpaAudioOutput;
import com.sysator.common.services.audio.PlayLoopCallbacks;
import com.sysator.common.services.batch.BatchService;
import com.sysator.common.services.batch.BatchServiceImpl;
import com.sysator.common.services.boot.BootService;
import com.sysator.common.services.boot.BootServiceImpl;
import com.sysator.common.services.cache.CacheService;
import com.sysator.common.services.cache.CacheServiceImpl;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.common.services.consent.ConsentGateImpl;
import com.sysator.common.services.cor3.Cor3Core;
import com.sysator.common.services.cor3.Cor3CoreImpl;
import com.sysator.common.services.cor3.calculation.RouteCalculator;
import com.sysator.common.services.cor3.calculation.RouteCalculatorImpl;
import com.sysator.common.services.cor3.map.DefaultMapStyle;
import com.sysator.common.services.cor3.map.MapCameraSettings;
import com.sysator.common.services.cor3.map.MapCameraSettingsImpl;
import com.sysator.common.services.cor3.map.MapController;
import com.sysator.common.services.cor3.map.MapControllerImpl;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.cor3.routing.AlertRepositoryImpl;
import com.sysator.common.services.routing.ProbeUploader;
import com.sysator.common.services.cor3.routing.ProbeUploaderImpl;
import com.sysator.common.services.cor3.routing.RouteGuidance;
import com.sysator.common.services.cor3.routing.RouteGuidanceImpl;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.cor3.routing.RouteImageLoaderImpl;
import com.sysator.common.services.cor3.routing.RouteService;
import com.sysator.common.services.cor3.routing.RouteServiceImpl;
import com.sysator.common.services.cor3search.Cor3SearchService;
import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.cor3.storage.StorageAccess;
import com.sysator.common.services.cor3.storage.StorageAccessImpl;
import com.sysator.common.services.cor3.traffic.TrafficService;
import com.sysator.common.services.cor3.traffic.TrafficServiceImpl;
import com.sysator.common.services.cor3.traffic.TrafficUpdater;
import com.sysator.common.services.cor3.traffic.TrafficUpdaterImpl;
import com.sysator.common.services.deeplink.DeepLinkService;
import com.sysator.common.services.deeplink.DeepLinkServiceImpl;
import com.sysator.common.services.device.AndroidLocaleProvider;
import com.sysator.common.services.device.ConnectivityService;
import com.sysator.common.services.device.ConnectivityServiceImpl;
import com.sysator.common.services.device.DeviceStore;
import com.sysator.common.services.device.DeviceStoreImpl;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.device.SettingsUnitsPolicy;
import com.sysator.common.services.device.UnitsPolicy;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.deviceid.PrefsDeviceIdProvider;
import com.sysator.common.services.deviceid.SdCardIdProvider;
import com.sysator.common.services.deviceid.StorageIdProvider;
import com.sysator.common.services.downloads.DownloadService;
import com.sysator.common.services.downloads.DownloadServiceImpl;
import com.sysator.common.services.eniro.EniroService;
import com.sysator.common.services.eniro.EniroServiceImpl;
import com.sysator.common.services.environment.DefaultEnvironment;
import com.sysator.common.services.environment.Environment;
import com.sysator.common.services.epa.EpaService;
import com.sysator.common.services.epa.EpaServiceImpl;
import com.sysator.common.services.extension_files.ExtensionFilesService;
import com.sysator.common.services.extension_files.ExtensionFilesServiceImpl;
import com.sysator.common.services.geo.Coordinate;
import com.sysator.common.services.history.HistoryService;
import com.sysator.common.services.history.HistoryServiceImpl;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.HttpClientImpl;
import com.sysator.common.services.http.HttpClientProvider;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.indexing.IndexServiceImpl;
import com.sysator.common.services.intents.IntentHandler;
import com.sysator.common.services.intents.IntentHandlerImpl;
import com.sysator.common.services.intent.IntentParser;
import com.sysator.common.services.lane.LaneSource;
import com.sysator.common.services.lanes.LaneSourceImpl;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingApiImpl;
import com.sysator.common.services.licensing.LicensingDataApi;
import com.sysator.common.services.licensing.LicensingDataApiImpl;
import com.sysator.common.services.licensing.LicensingService;
import com.sysator.common.services.licensing.LicensingServiceImpl;
import com.sysator.common.services.location.LocationFilter;
import com.sysator.common.services.location.LocationFilterImpl;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationLogImpl;
import com.sysator.common.services.location.LocationService;
import com.sysator.common.services.location.LocationServiceImpl;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.LocationSourceImpl;
import com.sysator.common.services.location.SensorService;
import com.sysator.common.services.location.SensorServiceImpl;
import com.sysator.common.services.location.gps.CombinedGpsLocationSource;
import com.sysator.common.services.location.gps.GnssLocationProvider;
import com.sysator.common.services.location.gps.GpsLocationSource;
import com.sysator.common.services.location.gps.NetworkLocationProvider;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.locator.LocatorServiceImpl;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.mapobjects.MapObjectManagerImpl;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.notification.NavigationNotification;
import com.sysator.common.services.notification.NavigationNotificationImpl;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.notification.NotificationServiceImpl;
import com.sysator.common.services.notification.WdwNotification;
import com.sysator.common.services.notification.WdwNotificationImpl;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.remoteconfig.ConfigServiceImpl;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.ad.ReportServiceImpl;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search.DiscoveryServiceImpl;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search.SearchServiceImpl;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.session.SessionServiceImpl;
import com.sysator.common.services.share.ShareService;
import com.sysator.common.services.share.ShareServiceImpl;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.startup.PopupCheck;
import com.sysator.common.services.startup.PopupCheckImpl;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.startup.PopupCheckerImpl;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.StoreServiceImpl;
import com.sysator.common.services.support.BackupStore;
import com.sysator.common.services.support.BackupStoreImpl;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.zendesk.SupportManagerImpl;
import com.sysator.common.services.timer.TimerService;
import com.sysator.common.services.timer.TimerServiceImpl;
import com.sysator.common.services.tracking.AdsTracker;
import com.sysator.common.services.tracking.AnalyticsTracker;
import com.sysator.common.services.analytics.CrashlyticsTracker;
import com.sysator.common.services.tracking.LogTracker;
import com.sysator.common.services.tracking.OnlinePoisTracker;
import com.sysator.common.services.tracking.RemoteEventsTracker;
import com.sysator.common.services.tracking.RemoteTracker;
import com.sysator.common.services.tracking.RouteTracker;
import com.sysator.common.services.tracking.RouteTrackerImpl;
import com.sysator.common.services.tracking.Tracker;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.tracking.TrackingServiceImpl;
import com.sysator.common.services.updates.UpdateService;
import com.sysator.common.services.updates.UpdateServiceImpl;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.urls.ServiceUrlsImpl;
import com.sysator.common.services.wdw.WdwApi;
import com.sysator.common.services.wdw.WdwApiImpl;
import com.sysator.common.services.wdw.WdwController;
import com.sysator.common.services.wdw.WdwControllerImpl;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.wdw.WdwPresenterImpl;
import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.common.services.wdw.WdwSdkFactoryImpl;
import com.sysator.common.services.web.WebService;
import com.sysator.common.services.web.WebServiceImpl;
import com.sysator.common.services.zone.ZoneService;
import com.sysator.common.services.zone.ZoneServiceImpl;
import com.sysator.config.AppResourceReader;
import com.sysator.config.AppSettings;
import com.sysator.config.AppSettingsImpl;
import com.sysator.config.ResourceAppConfig;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceProvider;
import com.sysator.transport.service.ServiceProviderImpl;
import com.sysator.cor3.map.poi.PoiGroupManager;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;
import com.sysator.libmi9.liblicensing.LibLicensing;
import com.sysator.libmi9.liblicensing.LibLicensingMi9;
import com.sysator.preferences.AppPreferences;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.signature.SignatureVerifier;
import com.sysator.signature.SignatureVerifierImpl;
import com.sysator.ui.common.fragments.FragmentAlarmService;
import com.sysator.ui.common.fragments.FragmentFactory;
import com.sysator.ui.common.fragments.FragmentFactoryImpl;
import com.sysator.ui.common.fragments.UiService;
import com.sysator.ui.common.fragments.UiServiceImpl;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.utils.rx.RxInterop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    final Application application;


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
    static ScreenConfig provideResourceConfig(Context context) {
        return new ResourceAppConfig(context.getResources());
    }

    /**
     * Picks the device id source from the configured authentication mode. SD_CARD and STORAGE get
     * their own providers. Both PHONE_STATE modes throw, so any component needing a
     * DeviceIdProvider fails when one of them is configured. Every other mode falls back to the
     * preferences-backed provider.
     */
    @Provides
    @Singleton
    static DeviceIdProvider provideLicensingService(Application application, ScreenConfig config) {
        int mode = config.getAuthentication().getMode();
        if (mode == ScreenConfig.AuthenticationConfig.Mode.SD_CARD) {
            return new SdCardIdProvider();
        } else if (mode == ScreenConfig.AuthenticationConfig.Mode.STORAGE) {
            return new StorageIdProvider();
        } else if (mode == ScreenConfig.AuthenticationConfig.Mode.PHONE_STATE
                || mode == ScreenConfig.AuthenticationConfig.Mode.PHONE_STATE_FALLBACK) {
            throw new RuntimeException("Only available on phone_state_licensing vendor");
        }
        return new PrefsDeviceIdProvider(application);
    }

    @Provides
    @Singleton
    static PreferenceGroups provideDefaultTracker() {
        return new AppPreferences();
    }

    /**
     * Server name and environment name both come from screen config.
     */
    @Provides
    @Singleton
    static Environment provideAccountService(Context context, ScreenConfig config) {
        return new DefaultEnvironment(context, config.getServer().getName(), config.getApplication().getEnvironmentName());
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
                localeProvider,
                serviceProvider.getNetworkModule()
        );
    }

    /**
     * Each tracker provider from here on returns null when its feature is off. The TrackingService
     * provider then leaves those nulls out.
     */
    @Provides
    @Singleton
    static CrashlyticsTracker provideCrashlyticsTracker(ScreenConfig config) {
        return config.getCrashReporting().isCrashlyticsEnabled() ? new CrashlyticsTracker() : null;
    }

    @Provides
    @Singleton
    static LogTracker provideOptionalSyncService(ScreenConfig config) {
        return config.getLogTracking().isEnabled() ? new LogTracker() : null;
    }

    /**
     * The device id is fetched once, when this tracker is built, not per event.
     */
    @Provides
    @Singleton
    static AnalyticsTracker provideOptionalUploadService(ScreenConfig config, DeviceIdProvider deviceIdProvider) {
        return config.getCrashReporting().isAnalyticsEnabled() ? new AnalyticsTracker(deviceIdProvider.getDeviceId()) : null;
    }

    /**
     * A null or empty tracking id gives no RemoteTracker, and RemoteEventsTracker depends on this
     * result.
     */
    @Provides
    @Singleton
    static RemoteTracker provideOptionalPoiService(ScreenConfig config) {
        return !TextUtils.isEmpty(config.getRemoteTracking().getTrackingId()) ? new RemoteTracker(config) : null;
    }

    /**
     * Needs a RemoteTracker as well as its own flag. When the remote tracking id is empty that
     * tracker is null, so this one is null too, even with remote events enabled. The device id is
     * fetched once, when this tracker is built.
     */
    @Provides
    @Singleton
    static RemoteEventsTracker provideOptionalRoutingService(ScreenConfig config, DeviceIdProvider deviceIdProvider, RemoteTracker remoteTracker) {
        return config.getRemoteEvents().isEnabled() && remoteTracker != null ? new RemoteEventsTracker(remoteTracker, deviceIdProvider.getDeviceId()) : null;
    }

    /**
     * Null when ads POIs are off. The images URL is read from ConfigService once, here, so the
     * tracker keeps the value present at first injection. Dagger still builds every parameter,
     * even when the result is null.
     */
    @Provides
    @Singleton
    static AdsTracker provideOptionalTrafficService(
            ScreenConfig config,
            ServiceUrls serviceUrls,
            HttpClient httpClient,
            DeviceIdProvider deviceIdProvider,
            ConfigService configService
    ) {
        return config.getAdsPois().isEnabled() ? new AdsTracker(serviceUrls, httpClient, deviceIdProvider, configService.getAdsConfig().imagesUrl) : null;
    }

    @Provides
    @Singleton
    static OnlinePoisTracker provideOptionalSearchService(ScreenConfig config, HttpClient httpClient) {
        return config.getOnlinePois().isEnabled() ? new OnlinePoisTracker(httpClient, config.getOnlinePois().getTrackingKey(), config.getOnlinePois().getTrackingUrl()) : null;
    }

    @Provides
    @Singleton
    static TrackingService provideOptionalServiceList(
            Context context,
            CrashlyticsTracker crashlyticsTracker,
            RemoteTracker remoteTracker,
            LogTracker logTracker,
            RemoteEventsTracker remoteEventsTracker,
            AnalyticsTracker analyticsTracker,
            AdsTracker adsTracker,
            OnlinePoisTracker onlinePoisTracker
    ) {
        // The array order, not the parameter order, is the order handed to TrackingServiceImpl.
        // CrashlyticsTracker comes first, the log tracker follows analytics, and online POIs come
        // last. Arrays.asList keeps null entries, and the loop below drops them.
        final List<Tracker> optionalServices = Arrays.asList(new Tracker[]{
                crashlyticsTracker,
                remoteTracker,
                analyticsTracker,
                logTracker,
                remoteEventsTracker,
                adsTracker,
                onlinePoisTracker
        });
        // disabled trackers are provided as null and left out
        final List<Tracker> options = new ArrayList<>();
        for (Tracker optionalService : optionalServices) {
            if (optionalService != null) {
                options.add(optionalService);
            }
        }
        // With every tracker disabled the list passed on is empty, not null.
        return new TrackingServiceImpl(context, options);
    }

    @Provides
    @Singleton
    static SearchService provideMapService(AppStateService appStateService, LocationService locationService, DiscoveryService discoveryService, FoursquareProvider foursquareService, GeocoderProvider geocoderService, PartnerSearchProvider partnerSearchService, OnlinePoisProvider onlinePoisProvider) {
        return new SearchServiceImpl(appStateService, locationService, discoveryService, foursquareService, geocoderService, partnerSearchService, onlinePoisProvider);
    }

    /**
     * The lambda defers each reverse geocode until a caller asks for a location, so nothing is
     * looked up when the provider is built. DiscoveryService reaches GeocodingService only through
     * this provider.
     */
    @Provides
    @Singleton
    static CountryCodeProvider provideCountryCodeProvider(GeocodingService geocodingService) {
        return location -> lookupLocation(geocodingService, location);
    }

    private static rx.j lookupLocation(
            GeocodingService geocodingService,
            Coordinate location) {
        return RxInterop.toV1(geocodingService.reverseGeocode(location));
    }

    /**
     * Positional argument order: min zoom, max zoom, zoom step, zoom duration, default zoom,
     * animation duration.
     */
    @Provides
    @Singleton
    static MapCameraSettings provideRouteCache(ScreenConfig config) {
        return new MapCameraSettingsImpl(
                config.getMapCamera().getMinZoom(),
                config.getMapCamera().getMaxZoom(),
                config.getMapCamera().getZoomStep(),
                config.getMapCamera().getZoomDuration(),
                config.getMapCamera().getDefaultZoom(),
                config.getMapCamera().getAnimationDuration()
        );
    }

    /**
     * All arguments are positional. Zoom, POI limits and the min/max tilt and scale pairs sit side
     * by side, and swapping two of the same type still compiles. Map and display settings are
     * passed as setting objects, the rest come from screen config. The POI scaling mode is always
     * LINEAR_ATTENUATED.
     */
    @Provides
    @Singleton
    static MapController provideMapRenderer(
            Cor3Core cor3Core,
            SensorService sensorService,
            AppSettings settings,
            PreferenceGroups preferenceGroups,
            AssetSource assetSource,
            ScreenConfig config,
            AlertRepository alertRepository
    ) {
        return new MapControllerImpl(
                cor3Core,
                sensorService,
                alertRepository,
                assetSource,
                () -> provideMapColorsObservable(settings),
                settings.getNavigation().getAutoZoom(),
                settings.getMap().getZoomLevel(),
                settings.getMap().getPerspective(),
                settings.getPois().getVisibleCategories().observe().e(l -> toSet(l)),
                preferenceGroups.getMapDisplay().getShowPois(),
                preferenceGroups.getMapDisplay().getShowTraffic(),
                preferenceGroups.getMapDisplay().getShowBuildings(),
                preferenceGroups.getMapDisplay().getShowLandmarks(),
                preferenceGroups.getMapDisplay().getShowSpeedCameras(),
                config.getPois().getMaxVisible(),
                config.getPois().getMinZoom(),
                new DefaultMapStyle(),
                config.getMapCamera().getDefaultTilt(),
                config.getMapCamera().getTiltStep(),
                config.getMapCamera().getMinTilt(),
                config.getMapCamera().getMaxTilt(),
                config.getMapCamera().getMinScale(),
                config.getMapCamera().getMaxScale(),
                PoiGroupManager.ScalingMode.LINEAR_ATTENUATED
        );
    }

    /**
     * Runs through the supplier handed to MapControllerImpl. It is called whenever that supplier
     * is called, not when the module builds the controller.
     */
    private static io.a.f_2 provideMapColorsObservable(AppSettings settings) {
        return settings.getMap().getColors().observe().e(mode -> toCameraTheme(mode));
    }

    /**
     * Every MapColorMode needs a case here. A value without one throws RuntimeException naming
     * that value, so a new color mode must be added to this switch.
     */
    private static MapController.Theme toCameraTheme(AppSettings.MapSettings.MapColorMode settings) throws Exception {
        switch (settings) {
            case AUTOMATIC:
                return MapController.Theme.AUTOMATIC;
            case DAY:
                return MapController.Theme.DAY;
            case NIGHT:
                return MapController.Theme.NIGHT;
            default:
                throw new RuntimeException("Unknown map colors " + settings);
        }
    }

    /**
     * Copies the list into a HashSet, so duplicate categories collapse and list order is lost. Raw
     * types mean element types are not checked here.
     */
    private static Set toSet(List l) throws Exception {
        return new HashSet(l);
    }

    @Provides
    @Singleton
    static StorageAccess provideStorageAccess() {
        return new StorageAccessImpl();
    }

    @Provides
    @Singleton
    static ExtensionFilesService provideExtensionFiles(NotificationManager notificationManager) {
        return new ExtensionFilesServiceImpl(notificationManager);
    }

    @Provides
    @Singleton
    static MainService provideMainService(
            AppNavigator navigator,
            FragmentFactory fragmentFactory,
            SessionService sessionService,
            RouteService routingView,
            HistoryService historyService,
            TrackingService trackingService,
            LocationService sensor,
            RouteCalculator touchRouter,
            ResourceReader resourceReader
    ) {
        return new MainServiceImpl(navigator, fragmentFactory, sessionService, routingView, historyService, trackingService, sensor, touchRouter, resourceReader);
    }

    @Provides
    @Singleton
    static FragmentFactory provideFragmentFactory() {
        return new FragmentFactoryImpl();
    }

    @Provides
    @Singleton
    static MapObjectManager provideMapObjectManager(MapController mapController) {
        return new MapObjectManagerImpl(mapController);
    }

    @Provides
    @Singleton
    static IndexService provideIndexService(ServiceProvider serviceProvider) {
        return new IndexServiceImpl(serviceProvider.getEventModule());
    }

    @Provides
    @Singleton
    static AppStateService provideCommonServices(Context context) {
        return new AndroidAppStateService(context);
    }

    @Provides
    @Singleton
    static HttpClientProvider provideHttpClientProvider(Environment environmentClient) {
        return new HttpClientProvider(environmentClient);
    }

    @Provides
    @Singleton
    static HttpClient provideHttpService(AppStateService services, HttpClientProvider clientProvider) {
        return new HttpClientImpl(services, clientProvider);
    }

    /**
     * isDebugEnabled() is read once, so SessionServiceImpl gets the value of that moment, not the
     * setting.
     */
    @Provides
    @Singleton
    static SessionService provideSessionService(IndexService indexService, MapController mapCameraController, Environment environmentClient, AppSettings settings, DeviceStore clock) {
        return new SessionServiceImpl(indexService, mapCameraController, environmentClient, settings.getDeveloper().isDebugEnabled(), clock);
    }

    /**
     * The maximum history size is a resource integer. The database file name is the fixed literal
     * history.db for every instance.
     */
    @Provides
    @Singleton
    static HistoryService provideHistoryService(TrackingService trackingService, Environment environmentClient, IndexService indexService, ResourceReader resourceReader) {
        return new HistoryServiceImpl(trackingService, environmentClient, indexService, resourceReader.getInteger(R.integer.moca_search_max_history_size), "history.db");
    }

    @Provides
    @Singleton
    static AppBootManager provideStartupTaskFactory() {
        return new AppBootManagerImpl();
    }

    @Provides
    @Singleton
    static AccountService provideQueueService(Cor3Core cor3Core, HttpClient clientFactory, PreferenceGroups privacy, ScreenConfig config, ServiceUrls services, DeviceIdProvider deviceIdProvider, LocaleProvider localeProvider, BatchService batchService) {
        return new AccountServiceImpl(
                config.getDistribution().getChannel(),
                cor3Core,
                clientFactory,
                services,
                deviceIdProvider, localeProvider, batchService, config.getAuthentication().getVendor(),
                privacy.getAccount().getUserId(),
                privacy.getAccount().getSessionToken(),
                privacy.getAccount().getEmail(),
                privacy.getAccount().getCountry(),
                privacy.getAccount().getLanguage(),
                privacy.getAccount().getLoginType()
        );
    }

    /**
     * Unscoped and constant: every injection gets MainActivity.class. DownloadService,
     * NavigationNotification, WdwNotification and WdwController take it.
     */
    @Provides
    static Class<? extends Activity> provideMainActivityClass() {
        return MainActivity.class;
    }

    @Provides
    @Singleton
    static DownloadService provideDownloadService(Context context,
                                                 AppStateService commonService,
                                                 LicensingApi licensingApi,
                                                 AccountService accountService,
                                                 HttpClient clientFactory,
                                                 StoreService storeService,
                                                 Environment environmentClient,
                                                 TrackingService trackingService,
                                                 ScreenConfig screenConfig,
                                                 Class<? extends Activity> activityClass) {
        return new DownloadServiceImpl(
                context,
                commonService,
                licensingApi,
                accountService,
                clientFactory,
                storeService,
                environmentClient,
                trackingService,
                screenConfig.getDownloads().getChannelId(),
                activityClass,
                BackgroundDownloadsAndroidService.class
        );
    }

    @Provides
    @Singleton
    static TimerService provideTimerService() {
        return new TimerServiceImpl();
    }

    /**
     * Arrays.asList over a fixed array gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. The list order is the array order, with wdwPresenter after
     * trafficService, not the parameter order.
     */
    @Provides
    @Singleton
    static List<StartupTask> provideStartupTasks(
            ConsentGate consentGate,
            WdwPresenter wdwPresenter,
            IntentHandler intentHandler,
            TrafficUpdater trafficService,
            SupportManager supportManager,
            TimerService timerService,
            PopupCheck popupCheck,
            PopupChecker pp
    ) {
        return Arrays.asList(new StartupTask[]{consentGate, intentHandler, trafficService, wdwPresenter, supportManager, timerService, popupCheck, pp});
    }

    @Provides
    @Singleton
    StartupFlowController provideStartupFlowController(
            FragmentFactory fragmentFactory,
            TrackingService trackingService,
            RouteService routingView,
            AppNavigator navigator,
            LicensingApi licensingApi,
            PreferenceGroups privacy,
            StorageAccess renderer,
            ScreenConfig mapColors,
            TrafficUpdater trafficService,
            StartupHook startupLifecycle,
            List<StartupTask> startupTasks,
            TripStore tripStore,
            MainService propertiesService) {
        return new StartupFlowController(fragmentFactory, trackingService, routingView, navigator, licensingApi, privacy, renderer, mapColors, trafficService, startupLifecycle, startupTasks);
    }

    /**
     * The simulation speed preference is read once and cast to Float, so the service gets the
     * value of that moment, not the preference. A stored value of another type throws
     * ClassCastException here. The route limit comes from screen config.
     */
    @Provides
    @Singleton
    static RouteService provideLocationUpdater(LocationService service, TrackingService trackingService, AlertRepository alertRepository, AnnouncementService telephonyService, MapController mapController, ServiceProvider serviceProvider, StorageAccess storageAccess, PreferenceGroups settings, ScreenConfig config) {
        return new RouteServiceImpl(service, trackingService, alertRepository, telephonyService, mapController, serviceProvider.getRoutingModule(), storageAccess, config.getRouting().getMaxRoutes(), (Float) settings.getDebug().getSimulationSpeed().get());
    }

    @Provides
    @Singleton
    static RouteGuidance provideLocationTracker(RouteService service, AlertRepository alertRepository, AnnouncementService telephonyService) {
        return new RouteGuidanceImpl(service, alertRepository, telephonyService);
    }

    @Provides
    @Singleton
    static UiService provideUiFragmentService(
            FragmentFactory fragmentFactory,
            TrackingService trackingService,
            AppNavigator navigator,
            ImageLoader imageLoader,
            LicensingApi licensingService,
            StoreService storeService,
            SupportManager supportManager,
            ResourceReader resourceReader,
            TimerService voiceService
    ) {
        return new UiServiceImpl(fragmentFactory, trackingService, navigator, imageLoader, licensingService, storeService, supportManager, resourceReader, voiceService);
    }

    /**
     * Both outputs wrap the same AudioFocus singleton, which the play-loop callbacks also use.
     */
    @Provides
    @Singleton
    static AudioRouter provideAudioRouter(AudioFocus audioFocus, AssetSource assetSource, EpaService epaService, AnnouncementService telephonyService) {
        return new AudioRouterImpl(new AudioFocusOutput(audioFocus), new EpaAudioOutput(epaService, assetSource, audioFocus), telephonyService);
    }

    /**
     * The default announcement mode is supplied through a lambda and is always ALL. The sound-off
     * flag is derived from the sound mode setting through isSoundOff. The last argument is an
     * immutable empty map.
     */
    @Provides
    @Singleton
    static AnnouncementService provideTelephonyService(TelephonyManager telephonyManager, AppSettings settings, UnitsPolicy unitsPolicy, LocaleProvider localeProvider, ScreenConfig screenConfig, Context context) {
        return new AnnouncementServiceImpl(
                telephonyManager,
                unitsPolicy,
                localeProvider,
                () -> defaultAnnouncementMode(),
                settings.getVoice().getAnnouncementsEnabled(),
                settings.getVoice().getSoundMode().observe().e(mode -> isSoundOff(mode)),
                settings.getVoice().getVolume(),
                settings.getGeneral().getUnits(),
                settings.getGeneral().getLanguage(),
                settings.getGeneral().getMuteDuringCalls(),
                settings.getVoice().getVoiceId(),
                screenConfig.getVoice().getDefaultVoice(),
                context,
                Collections.emptyMap());
    }

    private static AnnouncementService.Mode defaultAnnouncementMode() {
        return AnnouncementService.Mode.ALL;
    }

    /**
     * True only for SOUND_OFF. Every other sound mode counts as sound on.
     */
    private static Boolean isSoundOff(AppSettings.VoiceSettings.VoiceSoundMode settings) throws Exception {
        return settings == AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF;
    }

    @Provides
    @Singleton
    static AudioFocus provideAudioFocus(AudioManager audioManager) {
        return new AudioFocus(audioManager);
    }

    @Provides
    @Singleton
    static AudioService provideAudioService(Context context, AnnouncementService telephonyService, AudioRouter audioRouter, AppSettings settings, ScreenConfig screenConfig, AssetSource assetSource) {
        return new AudioServiceImpl(context, telephonyService, audioRouter, assetSource, screenConfig.getSound().getSoundsPath(), settings.getVoice().getVoicesPath());
    }

    private static AtPlayLoopJni.AtPlayLoopCallbacks createPlayLoopCallbacks(AudioFocus audioFocus, AtPlayLoopJni jni, int loopId) {
        return new PlayLoopCallbacks(jni, audioFocus, loopId);
    }

    /**
     * Each play loop gets its own PlayLoopCallbacks bound to its jni and loopId. All of them share
     * the one AudioFocus singleton.
     */
    @Provides
    @Singleton
    static AtPlayLoopJni.AtPlayLoopFactory providePlayLoopFactory(AudioFocus audioFocus) {
        return (jni, loopId) -> createPlayLoopCallbacks(audioFocus, jni, loopId);
    }

    @Provides
    @Singleton
    static Cor3Core provideSearchStore(ServiceProvider serviceProvider) {
        return new Cor3CoreImpl(serviceProvider);
    }

    @Provides
    @Singleton
    static ServiceProvider provideDataStore(Multiplexer multiplexer) {
        return new ServiceProviderImpl(multiplexer);
    }

    @Provides
    @Singleton
    static RouteCalculator provideRouteCalculator(MapController mapCameraController,
                                                     GeocodingService geocodingService,
                                                     FragmentFactory fragmentFactory,
                                                     TrackingService trackingService) {
        return new RouteCalculatorImpl(mapCameraController, geocodingService, fragmentFactory, trackingService);
    }

    @Provides
    @Singleton
    static AlertRepository provideAlertRepository(ServiceProvider serviceProvider,
                                                    LocationService geolocationService,
                                                    SensorService sensorService,
                                                    ScreenConfig screenConfig,
                                                    AppSettings appSettings) {
        return new AlertRepositoryImpl(serviceProvider.getAlertsModule(), geolocationService, sensorService, screenConfig.getRouting().getAlertDistance(), appSettings.getAlerts().isEnabled());
    }

    /**
     * Upload URL, sampling interval, upload interval, maximum file size and maximum file count are
     * resource values, read once at construction.
     */
    @Provides
    @Singleton
    static ProbeUploader provideProbeUploader(AlertRepository alertRepository,
                                               AppStateService service,
                                               AccountService accountService,
                                               HttpClient clientFactory,
                                               Environment environmentClient,
                                               ResourceReader resourceReader) {
        return new ProbeUploaderImpl(
                alertRepository,
                service,
                accountService,
                clientFactory,
                environmentClient,
                resourceReader.getString(R.string.moca_probes_upload_url),
                resourceReader.getDimension(R.dimen.moca_probes_sampling_interval),
                resourceReader.getInteger(R.integer.moca_probes_upload_interval),
                resourceReader.getInteger(R.integer.moca_probes_max_probe_file_size),
                resourceReader.getInteger(R.integer.moca_probes_max_number_of_files)
        );
    }

    /**
     * The traffic module is taken from Cor3Core. URL and refresh interval come from screen config,
     * and the enabled flag from app settings.
     */
    @Provides
    @Singleton
    static TrafficService provideTrafficService(Cor3Core styleService,
                                                  MapController mapCameraController,
                                                  AccountService accountService,
                                                  AlertRepository alertRepository,
                                                  LocationService locationService,
                                                  AppSettings settings,
                                                  ScreenConfig config,
                                                  DeviceIdProvider deviceIdProvider) {
        return new TrafficServiceImpl(styleService.getTrafficModule(), mapCameraController, accountService, alertRepository, locationService,
                deviceIdProvider, config.getTrafficInfo().getUrl(), config.getTrafficInfo().getRefreshInterval(), settings.getTraffic().isEnabled());
    }

    /**
     * There are two separate enable flags, one from screen config and one from the traffic
     * preference group. Show-on-map, incidents, flow, update interval and reroute mode also come
     * from that preference group.
     */
    @Provides
    @Singleton
    static TrafficUpdater provideTrafficUpdater(TrafficService trafficService,
                                          LicensingApi licenseDownloadService,
                                          ScreenConfig config,
                                          PreferenceGroups sessionStore,
                                          StoreService storeService) {
        return new TrafficUpdaterImpl(trafficService, licenseDownloadService, storeService, config.getTraffic().isEnabled(), sessionStore.getTraffic().isEnabled(), sessionStore.getTraffic().getShowOnMap(), sessionStore.getTraffic().getShowIncidents(), sessionStore.getTraffic().getShowFlow(), sessionStore.getTraffic().getUpdateInterval(), sessionStore.getTraffic().getRerouteMode());
    }

    @Provides
    @Singleton
    static RouteImageLoader provideRouteImageLoader(AlertRepository alertRepository,
                                              MapController mapCameraController,
                                              Environment environment) {
        return new RouteImageLoaderImpl(alertRepository, mapCameraController, environment, "shields");
    }

    /**
     * These system-service providers are unscoped: each injection asks the Context again and casts
     * the result.
     */
    @Provides
    static TelephonyManager provideTelephonyManager(Context context) {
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
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    static LocationLog provideLocationLog(Environment environment) {
        return new LocationLogImpl(environment);
    }

    @Provides
    @Singleton
    static SensorService provideSensorService(Context context, SensorManager sensorManager) {
        return new SensorServiceImpl(context, sensorManager);
    }

    @Provides
    @Singleton
    static LocationService provideLocationHub(
            Context context,
            GpsLocationSource gpsService,
            LocationLog locationLog,
            AppStateService commonService,
            PreferenceGroups privacy,
            ActivityLauncher activityLauncher,
            ScreenConfig screenConfig) {
        // Comparing with 0 below unboxes both Float values, so neither getter may return null.
        // Example: (0, 0) yields no initial Coordinate. Latitude 38.7 with longitude 0 still
        // yields one, because only both being zero counts as unset. Coordinate takes latitude
        // first, the reverse of the order the two values are read here.
        Float longitude = screenConfig.getInitialPosition().getLongitude();
        Float latitude = screenConfig.getInitialPosition().getLatitude();
        // both coordinates at zero means no initial position is configured
        Coordinate locationSettings = (longitude == 0 && latitude == 0) ? null : new Coordinate(latitude, longitude);
        return new LocationServiceImpl(
                context,
                gpsService,
                locationLog,
                commonService,
                activityLauncher,
                privacy.getLocation().getMockLocation(),
                privacy.getLocation().getLastLocation(),
                locationSettings);
    }

    @Provides
    @Singleton
    static LocationSource provideLocationSource(LocationService locationService) {
        return new LocationSourceImpl(locationService);
    }

    @Provides
    @Singleton
    static LocationFilter provideLocationFilter(
            LocationService locationService,
            ActivityLauncher activityLauncher
    ) {
        return new LocationFilterImpl(locationService, activityLauncher);
    }

    /**
     * The GNSS and network providers share one LocationManager. The GNSS provider is the first
     * argument of CombinedGpsLocationSource.
     */
    @Provides
    @Singleton
    static GpsLocationSource provideGpsLocationSource(
            Context context,
            LocationManager locationManager
    ) {
        final NetworkLocationProvider provider = new NetworkLocationProvider(locationManager);
        return new CombinedGpsLocationSource(new GnssLocationProvider(locationManager, context), provider);
    }

    @Provides
    @Singleton
    static NotificationService provideNotificationService(
            Context context,
            NotificationManager notificationManager
    ) {
        return new NotificationServiceImpl(context, notificationManager);
    }

    @Provides
    @Singleton
    static CacheService provideCacheStore(ActivityLauncher activityLauncher) {
        return new CacheServiceImpl(activityLauncher);
    }

    @Provides
    @Singleton
    static StoreService provideAiService(
            Context context,
            TrackingService trackingService,
            HttpClient httpClientProvider,
            AccountService accountService,
            ServiceUrls serviceUrls,
            LicensingApi licensingService,
            CacheService purchaseLicenseService,
            AppStateService networkMonitor) {
        return new StoreServiceImpl(context, trackingService, httpClientProvider, accountService, serviceUrls, licensingService, purchaseLicenseService, networkMonitor);
    }

    @Provides
    @Singleton
    static NavigationNotification provideNavigationNotification(
            Context context,
            LocationService locationService,
            RouteService routingView,
            AppSettings settings,
            ScreenConfig config,
            Class<? extends Activity> activityClass
    ) {
        return new NavigationNotificationImpl(context, locationService, routingView, activityClass, BackgroundNavigationAndroidService.class, config.getNavigationNotification().getChannelId(), settings.getNavigation().getNotificationsEnabled());
    }

    @Provides
    @Singleton
    static ZoneService provideZoneService(
            Application application,
            RouteService routingView,
            AlertRepository alertRepository,
            AppSettings settings,
            ScreenConfig config) {
        return new ZoneServiceImpl(application, routingView, alertRepository, settings, config.getNavigationNotification());
    }

    @Provides
    @Singleton
    static EniroService provideEniroService(GeocodingService secretService,
                                               AppStateService service,
                                               HttpClient clientFactory,
                                               ResourceReader resourceReader) {
        return new EniroServiceImpl(secretService, service, clientFactory, resourceReader);
    }

    @Provides
    @Singleton
    static WebService provideWebService(AlertRepository alertRepository,
                                             LocationService locationService,
                                             AppStateService service,
                                             HttpClient clientFactory,
                                             ResourceReader resourceReader,
                                             DeviceIdProvider deviceIdProvider) {
        return new WebServiceImpl(alertRepository, locationService, service, clientFactory, resourceReader, deviceIdProvider);
    }

    @Provides
    @Singleton
    static AnalyticsService provideAnalyticsService(AlertRepository alertRepository,
                                                    LocationService locationService,
                                                    AppStateService service,
                                                    HttpClient clientFactory,
                                                    ResourceReader resourceReader) {
        return new AnalyticsServiceImpl(alertRepository, locationService, service, clientFactory, resourceReader);
    }

    /**
     * Unscoped: each injection builds a new IntentParser. The package string is passed exactly as
     * written.
     */
    @Provides
    static IntentParser provideExtensionRegistry(
            Context context,
            GeocodingService geocodingService,
            SessionService sessionService) {
        return new IntentParser(context, geocodingService, sessionService, "com.kartatech.kartaauto.acr");
    }

    @Provides
    @Singleton
    static IntentHandler provideExtensionManager(
            IntentParser intentParser,
            RouteService routingView,
            MainService searchStore,
            FragmentFactory fragmentFactory,
            AppNavigator navigator,
            TrackingService trackingService,
            rx.Scheduler webCallback
    ) {
        return new IntentHandlerImpl(intentParser, routingView, searchStore, fragmentFactory, navigator, trackingService, webCallback);
    }

    @Provides
    @Singleton
    AppNavigator provideNavigator(FragmentFactory fragmentFactory,
                                                                  TrackingService trackingService,
                                                                  ResourceReader resourceReader) {
        return new AppNavigatorImpl(fragmentFactory, trackingService, resourceReader);
    }

    @Provides
    @Singleton
    static UserStore provideUserStore(TrackingService trackingService, ActivityLauncher activityLauncher) {
        return new UserStoreImpl(trackingService, activityLauncher);
    }

    /**
     * The launcher comes from the factory singleton. create() runs only on the first injection,
     * because the result is scoped.
     */
    @Provides
    @Singleton
    static ActivityLauncher provideActivityLauncher(ActivityLauncher.Factory storeFactory) {
        return storeFactory.create();
    }

    @Provides
    @Singleton
    static ActivityLauncher.Factory provideStoreFactory(final Context context) {
        return new ActivityLauncherFactory(context);
    }

    /**
     * The enabled flag and both ids come from resources, read once at construction.
     */
    @Provides
    @Singleton
    static FoursquareProvider provideFoursquareService(
            HttpClient httpClientProvider,
            ResourceReader resourceReader,
            DiscoveryService discoveryService) {
        return new FoursquareProvider(httpClientProvider, discoveryService,
                resourceReader.getBoolean(R.bool.moca_foursquare_enabled),
                resourceReader.getString(R.string.moca_foursquare_client_id),
                resourceReader.getString(R.string.moca_foursquare_secret_id)
        );
    }

    /**
     * Partner search URL and key both come from screen config.
     */
    @Provides
    @Singleton
    static PartnerSearchProvider provideSecretService(HttpClient httpClientProvider,
                                               ScreenConfig config,
                                               DiscoveryService discoveryService) {
        return new PartnerSearchProvider(httpClientProvider,
                discoveryService, config.getPartnerSearch().getUrl(), config.getPartnerSearch().getKey());
    }

    @Provides
    @Singleton
    static ShareService provideShareService(
            GeocodingService geocodingService,
            SessionService sessionService,
            HistoryService historyService,
            SearchService searchService,
            AdsPoisSearchProvider adsPoiService) {
        return new ShareServiceImpl(geocodingService, sessionService, historyService, searchService, adsPoiService);
    }

    @Provides
    @Singleton
    static GeocoderProvider provideGeocoderService(ResourceReader resourceReader) {
        return new GeocoderProvider(resourceReader.getBoolean(R.bool.moca_android_geocoder_enabled));
    }

    @Provides
    @Singleton
    static AssetSource provideAppConfig(Context context, ScreenConfig screenConfig, Environment environment) {
        return new AssetSourceImpl(context, environment, screenConfig.getApplication().getStoreName());
    }

    @Provides
    @Singleton
    static ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Provides
    @Singleton
    static ConnectivityService provideConnectivityService(Context context, AnnouncementService telephonyService, UnitsPolicy unitsPolicy) {
        return new ConnectivityServiceImpl(context, telephonyService, unitsPolicy);
    }

    @Provides
    @Singleton
    static UnitsPolicy provideMetricUnitsPolicy(AppSettings app) {
        return new SettingsUnitsPolicy(app);
    }

    /**
     * API URL and uid are resource strings. The device token is the account preference object,
     * passed on as is.
     */
    @Provides
    @Singleton
    static ServiceUrls provideServiceUrls(HttpClient httpClientProvider, ResourceReader resourceReader, PreferenceGroups privacy) {
        return new ServiceUrlsImpl(httpClientProvider,
                resourceReader.getString(R.string.moca_ines_api_url),
                resourceReader.getString(R.string.moca_ines_uid_android),
                privacy.getAccount().getDeviceToken());
    }

    @Provides
    @Singleton
    static LocaleProvider provideBatteryMonitor(final Context context) {
        return new AndroidLocaleProvider(context);
    }

    @Provides
    @Singleton
    static LibLicensing provideLicensingLibrary() {
        return new LibLicensingMi9();
    }

    @Provides
    @Singleton
    static LicensingDataApi provideLicensingDataApi(LibLicensing library) {
        return new LicensingDataApiImpl(library);
    }

    @Provides
    @Singleton
    static LicensingService provideSyncService(LicensingDataApi dataService,
                                               ExtensionFilesService extensionFiles,
                                               AccountService accountService,
                                               ServiceUrls services,
                                               HttpClient clientFactory,
                                               PreferenceGroups privacy,
                                               Environment environmentClient,
                                               ServiceProvider serviceProvider,
                                               AudioService voiceRepository,
                                               AssetSource assetSource,
                                               AppStateService commonService,
                                               SignatureVerifier signatureVerifier,
                                               EpaService epaService,
                                               LocaleProvider localeProvider,
                                               DeviceIdProvider deviceIdProvider,
                                               ScreenConfig config) {

        // The asset type is always EPAS and the extra list is an immutable empty list. License
        // data comes from the account preferences, the channel and vendor key from screen config.
        return new LicensingServiceImpl(
                dataService,
                extensionFiles,
                accountService,
                services,
                clientFactory,
                environmentClient,
                serviceProvider.getLicensingModule(),
                voiceRepository,
                assetSource,
                commonService,
                signatureVerifier,
                epaService,
                localeProvider,
                deviceIdProvider,
                AssetTypes.EPAS,
                privacy.getAccount().getLicenseData(),
                Collections.emptyList(),
                config.getDistribution().getChannel(),
                config.getAuthentication().getVendorKey()
        );
    }

    @Provides
    @Singleton
    static LicensingApi provideLicensingApiRx(LicensingService licensingService) {
        return new LicensingApiImpl(licensingService);
    }

    @Provides
    @Singleton
    static SignatureVerifier provideSignatureVerifier() {
        return new SignatureVerifierImpl();
    }

    @Provides
    @Singleton
    static EpaService provideEpaService() {
        return new EpaServiceImpl();
    }

    @Provides
    @Singleton
    static ReportService provideReportService(
            ServiceUrls services,
            HttpClient httpClientProvider,
            AccountService accountService,
            MapController mapCameraController,
            AppStateService commonService) {
        return new ReportServiceImpl(services, httpClientProvider, accountService, mapCameraController, commonService);
    }

    /**
     * Two main-thread schedulers are kept, one for each RxJava package in use. IntentHandler takes
     * the rx.Scheduler one below.
     */
    @Provides
    @Singleton
    static io.reactivex.Scheduler provideRxScheduler() {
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
        return new BannerControllerFactoryImpl();
    }

    @Provides
    @Singleton
    static ConfigService provideAdStore(
            AppStateService service,
            ScreenConfig screenConfig,
            PreferenceGroups privacy
    ) {
        return new ConfigServiceImpl(service, screenConfig, privacy);
    }

    @Provides
    @Singleton
    static AdvertisementService provideAdvertisementService(ScreenConfig screenConfig,
                                                                  AppStateService service,
                                                                  PreferenceGroups privacy,
                                                                  LicensingService licensingService,
                                                                  BannerControllerFactory bannerControllerFactory,
                                                                  ConfigService adStore,
                                                                  TrackingService trackingService,
                                                                  DeviceStore deviceStore) {
        return new AdvertisementServiceImpl(screenConfig, service, privacy.getAds(), licensingService, bannerControllerFactory, adStore, trackingService, deviceStore);
    }

    @Provides
    @Singleton
    static SupportManager provideSupportManager(
            Application application,
            BackupStore backupStore,
            ResourceReader resourceReader,
            PreferenceGroups customPrefs,
            AccountService accountService,
            ConfigService adStore,
            Environment environmentClient
    ) {
        return new SupportManagerImpl(application, backupStore, resourceReader, customPrefs.getSupport(), accountService, adStore, environmentClient);
    }

    @Provides
    @Singleton
    static BackupStore provideBackupStore(
            ResourceReader resources,
            AccountService accountService,
            TrackingService app,
            AppStateService commonService,
            ServiceUrls services,
            HttpClient clientFactory) {
        return new BackupStoreImpl(resources, accountService, app, commonService, services, clientFactory);
    }

    @Provides
    @Singleton
    static AlarmService provideAlarmService(AppSettings settings) {
        return new FragmentAlarmService(settings);
    }

    @Provides
    @Singleton
    static DiscoveryService provideDirectoryService(CountryCodeProvider geocoderService, final LocaleProvider localeProvider, HttpClient clientFactory, ServiceUrls services) {
        return new DiscoveryServiceImpl(geocoderService, localeProvider, clientFactory, services);
    }

    @Provides
    @Singleton
    static BootService provideBootService(final Application application,
                                                             ScreenConfig config,
                                                             TrackingService trackingService,
                                                             StoreService storeService,
                                                             LocationService locationService,
                                                             NotificationService notificationService,
                                                             UpdateService updateService) {
        return new BootServiceImpl(application, config, trackingService, storeService, locationService, notificationService, updateService);
    }

    /**
     * The default locator is a resource string, and the selected one is the locator setting.
     */
    @Provides
    @Singleton
    static LocatorService provideLocatorService(Context context,
                                                     MapController mapCameraController,
                                                     ResourceReader resourceReader,
                                                     AppSettings appSettings,
                                                     LicensingApi licensingApi) {
        return new LocatorServiceImpl(context, mapCameraController, licensingApi, resourceReader.getString(R.string.moca_locator_default_locator), appSettings.getLocator().getSelected());
    }

    @Provides
    @Singleton
    static UpdateService provideUpdateService(Context context,
                                                 WorkManager workManager,
                                                 AppBootManager appBootManager,
                                                 PreferenceGroups customPrefs,
                                                 AppStateService service,
                                                 AccountService accountService,
                                                 LicensingApi licensingService,
                                                 TrackingService trackingService,
                                                 NotificationManager notificationManager,
                                                 NotificationService notificationService) {
        return new UpdateServiceImpl(context, appBootManager, workManager, customPrefs.getAccount(), service, accountService,
                licensingService, trackingService, notificationManager, notificationService);
    }

    @Provides
    @Singleton
    static DeepLinkService provideDeepLinkProvider(final ResourceReader resourceReader, TrackingService trackingService,
                                                        IntentHandler intentHandler, StartupFlowController startupFlowController) {
        return new DeepLinkServiceImpl(resourceReader, trackingService, intentHandler, startupFlowController);
    }

    @Provides
    @Singleton
    static BatchService provideBatchService(final ResourceReader resourceReader) {
        return new BatchServiceImpl(resourceReader.getBoolean(R.bool.moca_batch_enabled));
    }

    @Provides
    @Singleton
    static DeviceStore provideDeviceStore(Context context) {
        return new DeviceStoreImpl(context);
    }

    /**
     * With update checks disabled the no-op service is returned, but DownloadService, AppUpdateApi
     * and the other parameters have already been built. Last check, check interval and dismissed
     * version come from the updates preference group. The server URL comes from screen config.
     */
    @Provides
    @Singleton
    static AppUpdateService provideUpdateSourceService(AppStateService service,
                                                               AppUpdateApi updateSource,
                                                               DownloadService installationManager,
                                                               Environment environmentClient,
                                                               PreferenceGroups customPrefs,
                                                               ScreenConfig screenConfig) {
        return screenConfig.getApplication().isUpdateCheckEnabled()
                ? new AppUpdateServiceImpl(service, updateSource, installationManager, environmentClient, customPrefs.getUpdates().getLastCheck(), customPrefs.getUpdates().getCheckInterval(), customPrefs.getUpdates().getDismissedVersion(), screenConfig.getServer().getUrl())
                : new NoOpAppUpdateService();
    }

    @Provides
    @Singleton
    PopupCheck providePopupCheck(AppUpdateService updateService) {
        return new PopupCheckImpl();
    }

    @Provides
    @Singleton
    PopupChecker providePopupChecker(StoreService storeService, PreferenceGroups privacy, AppStateService commonService) {
        return new PopupCheckerImpl();
    }

    @Provides
    @Singleton
    static AppUpdateApi provideUpdateSource(ServiceUrls services,
                                                                 HttpClientProvider clientProvider) {
        return new AppUpdateApiImpl(services, clientProvider);
    }

    @Provides
    @Singleton
    static RouteTracker provideRoutingStore(LocationService locationService, RouteService routingView, TrackingService trackingService) {
        return new RouteTrackerImpl(locationService, routingView, trackingService);
    }

    @Provides
    @Singleton
    static LaneSource provideLaneSource(AlertRepository alertRepository) {
        return new LaneSourceImpl(alertRepository);
    }

    /**
     * The trip limit comes from automotive screen config.
     */
    @Provides
    @Singleton
    static TripStore provideAutomotiveService(PreferenceGroups privacy, RouteService routingView, ScreenConfig screenConfig) {
        return new PersistentTripStore(privacy, screenConfig.getAutomotive().getTripsLimit(), routingView);
    }

    /**
     * Reads the same getAdsPois().isEnabled() flag as the AdsTracker provider. So the tracker
     * passed in is null exactly when the enabled argument is false. Both ads URLs are read from
     * ConfigService once, here, and the image directory is the fixed literal pinImages.
     */
    @Provides
    @Singleton
    static AdsPoisSearchProvider provideAdsPoisSearchProvider(ImageCache imageCache,
                                                                 MapController locationService,
                                                                 MapObjectManager adsPoisDrawer,
                                                                 ScreenConfig config,
                                                                 Environment environmentClient,
                                                                 HttpClient clientFactory,
                                                                 ConfigService adStore,
                                                                 AdsTracker tracker) {
        return new AdsPoisSearchProviderImpl(imageCache, config.getAdsPois().isEnabled(), locationService, adsPoisDrawer, config.getAdsPois().getMaxResults(), config.getAdsPois().getMinZoom(),
                config.getAdsPois().getRefreshInterval(), config.getAdsPois().getSearchRadius(), environmentClient, "pinImages",
                clientFactory, adStore.getAdsConfig().imagesUrl, adStore.getAdsConfig().searchUrl, tracker);
    }

    /**
     * The disable-image-cache preference is read once and cast to Boolean. Later changes to it do
     * not reach this instance through this argument.
     */
    @Provides
    @Singleton
    static ImageCache provideImageCache(
            HttpClientProvider httpClientProvider,
            ServiceUrls services,
            PreferenceGroups privacy) {
        return new ImageCacheImpl(
                httpClientProvider,
                services,
                (Boolean) privacy.getDebug().getDisableImageCache().get()
        );
    }

    @Provides
    @Singleton
    static WdwSdkFactory provideWdwSdkFactory(final Context context, ScreenConfig screenConfig) {
        return new WdwSdkFactoryImpl(context, screenConfig);
    }

    @Provides
    @Singleton
    static WdwApi provideWdwApi(ServiceUrls services) {
        return new WdwApiImpl(services);
    }

    @Provides
    @Singleton
    static WdwController provideWdwController(Class<? extends Activity> activityClass,
                                                               LicensingService licensingService,
                                                               AppSettings settings,
                                                               AlertRepository alertRepository,
                                                               ConfigService adStore,
                                                               WdwSdkFactory wdwSdkFactory,
                                                               WdwApi wdwApi) {
        return new WdwControllerImpl(activityClass, licensingService, settings.getWdw().isEnabled(), settings.getWdw().getSensitivity(), alertRepository, adStore, wdwSdkFactory, wdwApi);
    }

    /**
     * The WDW config is read from ConfigService once, here. The ads and WDW enabled flags come
     * from the preference groups, and the sensitivity and announcements flag from app settings.
     */
    @Provides
    @Singleton
    static WdwPresenter provideWdwNotifier(
            Context context,
            WdwController wdwController,
            AlertRepository alertRepository,
            PreferenceGroups privacy,
            ConfigService adStore,
            AppSettings settings,
            AnnouncementService telephonyService,
            FragmentFactory fragmentNavigator) {
        return new WdwPresenterImpl(context, wdwController, alertRepository, adStore.getWdwConfig(), privacy.getAds().isEnabled(), settings.getWdw().getSensitivity(), privacy.getWdw().isEnabled(), privacy.getWdw().getVolume(), telephonyService, settings.getVoice().getAnnouncementsEnabled(), fragmentNavigator);
    }

    @Provides
    @Singleton
    static WdwNotification provideWdwNotification(Context context,
                                         Class<? extends Activity> activityClass,
                                         RouteService routingView,
                                         AppSettings settings) {
        return new WdwNotificationImpl(context, BackgroundWdwAndroidService.class, activityClass, routingView,
                settings.getWdw().isEnabled(), settings.getWdw().getSensitivity());
    }

    @Provides
    @Singleton
    AutomotiveUi provideAutomotiveUi(
            MapController mapController
    ) {
        return new AutomotiveUiImpl();
    }

    @Provides
    @Singleton
    static ConsentGate provideConsentGate(final Context context) {
        return new ConsentGateImpl(context);
    }

    /**
     * The API gets language, URL and key from the online POIs screen config. The enabled flag is
     * applied separately by the OnlinePoisProvider below.
     */
    @Provides
    @Singleton
    static OnlinePoisApi provideOnlinePoisApi(
            HttpClientProvider httpClientProvider,
            DiscoveryService discoveryService,
            ScreenConfig config
    ) {
        return new OnlinePoisApiImpl(
                httpClientProvider,
                config.getOnlinePois().getLanguage(),
                config.getOnlinePois().getApiUrl(),
                config.getOnlinePois().getApiKey(),
                discoveryService);
    }

    /**
     * The enabled flag is read from screen config when the provider is built.
     */
    @Provides
    @Singleton
    static OnlinePoisProvider provideDrawingService(
            ScreenConfig config,
            OnlinePoisApi drawingService) {
        return new OnlinePoisProvider(config.getOnlinePois().isEnabled(), drawingService);
    }

    @Provides
    @Singleton
    static WorkManager provideWorkManager(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Returns the TimerService singleton itself. The StartupHook and the TimerService in the
     * startup task list are therefore the same object.
     */
    @Provides
    @Singleton
    static StartupHook provideStartupHook(TimerService timerService) {
        return timerService;
    }
}
