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
import android.view.View;

import com.sysator.app.Application;
import com.sysator.app.ApplicationMembersInjector;
import com.sysator.automotive.services.navigation.AutomotiveRouteMonitor;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateErrorFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateErrorFragmentMembersInjector;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressFragmentMembersInjector;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenter;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenterMembersInjector;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragment;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragmentMembersInjector;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragmentMembersInjector;
import com.sysator.automotive.ui.authentication.LicenseCheckFragment;
import com.sysator.automotive.ui.authentication.LicenseCheckFragmentMembersInjector;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.main.AutomotiveRadarsPresenter;
import com.sysator.automotive.ui.main.AutomotiveRadarsPresenterMembersInjector;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuFragmentMembersInjector;
import com.sysator.automotive.ui.main_menu.UpdatesMenuFragment;
import com.sysator.automotive.ui.main_menu.UpdatesMenuFragmentMembersInjector;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragmentMembersInjector;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenterMembersInjector;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragmentMembersInjector;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverFragmentMembersInjector;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverSearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverSearchFragmentMembersInjector;
import com.sysator.automotive.ui.nearby.category.CategorySearchPresenter;
import com.sysator.automotive.ui.nearby.presenters.CategorySearchPresenterMembersInjector;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragmentMembersInjector;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchResultsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchResultsFragmentMembersInjector;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragmentMembersInjector;
import com.sysator.automotive.ui.quick_search.QuickSearchLoaderFragment;
import com.sysator.automotive.ui.quick_search.QuickSearchLoaderFragmentMembersInjector;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenter;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenterMembersInjector;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragmentMembersInjector;
import com.sysator.automotive.ui.route_planner.routes.RoutePlannerPresenter2;
import com.sysator.automotive.ui.route_planner.presenters.RoutePlannerPresenter2MembersInjector;
import com.sysator.automotive.ui.settings.AutomotiveAboutFragment;
import com.sysator.automotive.ui.settings.AutomotiveAboutFragmentMembersInjector;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragmentMembersInjector;
import com.sysator.automotive.ui.settings.SoundAlertsSettingsFragment;
import com.sysator.automotive.ui.settings.SoundAlertsSettingsFragmentMembersInjector;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragmentMembersInjector;
import com.sysator.automotive.ui.store.AutomotiveStorePresenter;
import com.sysator.automotive.ui.store.AutomotiveStorePresenterMembersInjector;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragmentMembersInjector;
import com.sysator.common.framework.ActivityNavigator;
import com.sysator.common.framework.ForegroundMonitor;
import com.sysator.common.framework.PermissionsService;
import com.sysator.common.framework.StartupTask;
import com.sysator.common.providers.local.LocalSearchProvider;
import com.sysator.common.providers.online.OnlineSearchProvider;
import com.sysator.common.providers.partner.PartnerSearchProvider;
import com.sysator.common.providers.places.PlacesApiClient;
import com.sysator.common.providers.places.PlacesSearchProvider;
import com.sysator.common.services.NavigationActions;
import com.sysator.common.services.NetworkStateService;
import com.sysator.common.services.account.AccountService;
import com.sysator.common.services.advertisement.AdConfig;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.advertisement.NBannerMembersInjector;
import com.sysator.common.services.advertisement.banner.AdBannerView;
import com.sysator.common.services.advertisement.banner.BannerViewMembersInjector;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.apk.ApkUpdateService;
import com.sysator.common.services.audio.AudioFocusManager;
import com.sysator.common.services.audio.PhoneCallState;
import com.sysator.common.services.audio.SoundPlayerService;
import com.sysator.common.services.audio.VoiceService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.cor3.Cor3Service;
import com.sysator.common.services.cor3.assets.AssetLocator;
import com.sysator.common.services.cor3.map.MapService;
import com.sysator.common.services.cor3.map.MapSettings;
import com.sysator.common.services.cor3.poi.PoiLayerService;
import com.sysator.common.services.cor3.routing.NavigationService;
import com.sysator.common.services.cor3.routing.RouteAnnouncer;
import com.sysator.common.services.cor3.routing.RouteCalculationService;
import com.sysator.common.services.cor3.routing.RouteHistoryService;
import com.sysator.common.services.cor3.routing.RouteOverlayService;
import com.sysator.common.services.cor3.search.AddressSearchService;
import com.sysator.common.services.cor3.search.Cor3SearchService;
import com.sysator.common.services.cor3.traffic.TrafficLicenseService;
import com.sysator.common.services.cor3.traffic.TrafficService;
import com.sysator.common.services.deeplink.DeepLinkHandler;
import com.sysator.common.services.details.PlaceDetailsService;
import com.sysator.common.services.device.BatteryMonitor;
import com.sysator.common.services.device.DeviceInfo;
import com.sysator.common.services.device.KeepScreenOnService;
import com.sysator.common.services.device.ScreenInfo;
import com.sysator.common.services.display.MapDisplaySettings;
import com.sysator.common.services.downloads.DownloadService;
import com.sysator.common.services.eniro.EniroSearchService;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavouritesService;
import com.sysator.common.services.geocoding.ReverseGeocoder;
import com.sysator.common.services.http.HttpClientFactory;
import com.sysator.common.services.http.HttpService;
import com.sysator.common.services.idle.IdleMonitor;
import com.sysator.common.services.intents.IntentHandler;
import com.sysator.common.services.intent.IntentParser;
import com.sysator.common.services.lane.LaneSource;
import com.sysator.common.services.legal.LegalService;
import com.sysator.common.services.licensing.LicenseClient;
import com.sysator.common.services.licensing.LicenseManager;
import com.sysator.common.services.licensing.LicenseService;
import com.sysator.common.services.locale.LocaleService;
import com.sysator.common.services.location.GpsStatusService;
import com.sysator.common.services.location.LocationPermissionService;
import com.sysator.common.services.location.LocationService;
import com.sysator.common.services.location.LocationSettings;
import com.sysator.common.services.location.OrientationService;
import com.sysator.common.services.location.providers.AndroidLocationSource;
import com.sysator.common.services.mapdata.MapDataService;
import com.sysator.common.services.mapfiles.MapFilesService;
import com.sysator.common.services.mapstyle.MapStyleService;
import com.sysator.common.services.meo.MeoAccountService;
import com.sysator.common.services.notification.AlertNotificationService;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundDownloadsServiceInjector;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationServiceInjector;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.notification.BackgroundWdwServiceInjector;
import com.sysator.common.services.notification.NavigationNotificationService;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.onlinecontent.ContentApiClient;
import com.sysator.common.services.onlinecontent.ContentSyncService;
import com.sysator.common.services.parking.ParkingService;
import com.sysator.common.services.preferences.PreferencesService;
import com.sysator.common.services.recents.RecentsService;
import com.sysator.common.services.remoteconfig.RemoteConfigService;
import com.sysator.common.services.searchproviders.SearchProviderContext;
import com.sysator.common.services.searchproviders.SearchProviderManager;
import com.sysator.common.services.session.AppSessionService;
import com.sysator.common.services.sounds.SoundBank;
import com.sysator.common.services.speedcams.SpeedCameraService;
import com.sysator.common.services.startup.ApkUpdateStartupStep;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.startup.AppBootManagerImplMembersInjector;
import com.sysator.common.services.startup.MeoStartupStep;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StoreStartupStep;
import com.sysator.common.services.storage.StorageLocator;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.support.SupportInfoCollector;
import com.sysator.common.services.support.SupportService;
import com.sysator.common.services.tracking.AttributionTracker;
import com.sysator.common.services.tracking.CrashTracker;
import com.sysator.common.services.tracking.EventTracker;
import com.sysator.common.services.tracking.InstallTracker;
import com.sysator.common.services.tracking.RouteTracker;
import com.sysator.common.services.tracking.ScreenTracker;
import com.sysator.common.services.tracking.SessionTracker;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.tracking.UserPropertyTracker;
import com.sysator.common.services.updates.FilesUpdateReceiver;
import com.sysator.common.services.updates.FilesUpdateReceiver_MembersInjector;
import com.sysator.common.services.updates.GuaranteeLicenseJob;
import com.sysator.common.services.updates.GuaranteeLicenseJob_MembersInjector;
import com.sysator.common.services.updates.UpdateReceiver;
import com.sysator.common.services.updates.UpdateReceiver_MembersInjector;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.updates.VerifyUpdatesJob;
import com.sysator.common.services.updates.VerifyUpdatesJob_MembersInjector;
import com.sysator.common.services.wdw.WdwClient;
import com.sysator.common.services.wdw.WdwConfig;
import com.sysator.common.services.wdw.WdwMessagingService;
import com.sysator.common.services.wdw.WdwMessagingServiceMembersInjector;
import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.common.services.wdw.WdwService;
import com.sysator.common.services.widget.WidgetUpdater;
import com.sysator.core.AppConfig;
import com.sysator.common.services.address.Clock;
import com.sysator.core.TaskExecutor;
import com.sysator.engine.bridge.Cor3Bridge;
import com.sysator.engine.mux.Cor3Mux;
import com.sysator.features.FeatureFlags;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJniMembersInjector;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;
import com.sysator.libmi9.liblicensing.LicensingApi;
import com.sysator.purchase.PurchaseClient;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.BasePresenterMembersInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentMembersInjector;
import com.sysator.ui.common.fragments.NavigationRouter;
import com.sysator.ui.details.DetailsPresenter;
import com.sysator.ui.details.DetailsPresenterMembersInjector;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.glide.NlifeGlideModule;
import com.sysator.ui.image_loader.glide.NlifeGlideModule_MembersInjector;
import com.sysator.ui.main.MapViewerPresenter;
import com.sysator.ui.main.MapViewerPresenterMembersInjector;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.ui.main_activity.MainActivityMembersInjector;
import com.sysator.ui.meo_login.MeoLoginMembersInjector;
import com.sysator.ui.meo_login.MeoLoginWebFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragmentMembersInjector;
import com.sysator.ui.navigation.NavigationSettingsFragment;
import com.sysator.ui.navigation.NavigationSettingsFragmentMembersInjector;
import com.sysator.ui.navigation.NavigationStatePresenter;
import com.sysator.ui.navigation.NavigationStatePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenter;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.BetterRoutePresenter;
import com.sysator.ui.navigation.presenters.BetterRoutePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.CardPresenter;
import com.sysator.ui.navigation.presenters.CardPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenter;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenter;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenter;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenter;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenter;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.StopButtonPresenter;
import com.sysator.ui.navigation.presenters.StopButtonPresenterMembersInjector;
import com.sysator.ui.near_by.CategoriesPresenter;
import com.sysator.ui.near_by.CategoriesPresenterMembersInjector;
import com.sysator.ui.near_by.DiscoverFragment2;
import com.sysator.ui.near_by.DiscoverFragment2MembersInjector;
import com.sysator.ui.near_by.DiscoverSearchFragment2;
import com.sysator.ui.near_by.DiscoverSearchFragment2MembersInjector;
import com.sysator.ui.near_by.NearByPresenter;
import com.sysator.ui.near_by.NearByPresenterMembersInjector;
import com.sysator.ui.onboard.OnboardMapSelectorFragment2;
import com.sysator.ui.onboard.OnboardMapSelectorFragment2MembersInjector;
import com.sysator.ui.onboard.OnboardMapSelectorPresenter;
import com.sysator.ui.onboard.OnboardMapSelectorPresenterMembersInjector;
import com.sysator.ui.quick_search.CombinedSearchPresenter;
import com.sysator.ui.quick_search.CombinedSearchPresenterMembersInjector;
import com.sysator.ui.quick_search.FavouritesPresenter;
import com.sysator.ui.quick_search.FavouritesPresenterMembersInjector;
import com.sysator.ui.quick_search.QuickSearchResultsFragment;
import com.sysator.automotive.ui.quick_search.QuickSearchResultsFragmentMembersInjector;
import com.sysator.ui.quick_search.QuickSearchTextPresenter;
import com.sysator.ui.quick_search.QuickSearchTextPresenterMembersInjector;
import com.sysator.ui.quick_search.RecentsSelectPresenter;
import com.sysator.ui.quick_search.RecentsSelectPresenterMembersInjector;
import com.sysator.ui.quick_search.ResultsPageFragment;
import com.sysator.ui.quick_search.ResultsPageFragmentMembersInjector;
import com.sysator.ui.route_planner.LocationWarningsPresenter;
import com.sysator.ui.route_planner.LocationWarningsPresenterMembersInjector;
import com.sysator.ui.route_planner.RoadbookPresenter;
import com.sysator.ui.route_planner.RoadbookPresenterMembersInjector;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.ui.route_planner.RoutePlannerPresenterMembersInjector;
import com.sysator.ui.route_planner.RouteSimulationPresenter;
import com.sysator.ui.route_planner.RouteSimulationPresenterMembersInjector;
import com.sysator.ui.settings.DeveloperSettingsFragment;
import com.sysator.ui.settings.DeveloperSettingsFragment_MembersInjector;
import com.sysator.ui.settings.LegalSettingsFragment;
import com.sysator.ui.settings.LegalSettingsFragment_MembersInjector;
import com.sysator.ui.settings.LicensedFilesFragment;
import com.sysator.ui.settings.LicensedFilesFragmentMembersInjector;
import com.sysator.ui.settings.LocatorsPreviewPresenter;
import com.sysator.ui.settings.LocatorsPreviewPresenterMembersInjector;
import com.sysator.ui.settings.SettingsPresenter;
import com.sysator.ui.settings.SettingsPresenterMembersInjector;
import com.sysator.ui.settings.SettingsUnitsFragment;
import com.sysator.ui.settings.SettingsUnitsFragmentMembersInjector;
import com.sysator.ui.settings.WrongWaySettingsFragment;
import com.sysator.ui.settings.WrongWaySettingsFragmentMembersInjector;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductListPresenterMembersInjector;
import com.sysator.ui.store.ProductStatusFragment;
import com.sysator.ui.store.ProductStatusFragmentMembersInjector;
import com.sysator.ui.store.StoreFrontPageFragment;
import com.sysator.ui.store.StoreFrontPageFragmentMembersInjector;
import com.sysator.ui.store.StoreHomeFragment;
import com.sysator.ui.store.StoreHomeFragmentMembersInjector;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenter;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenterMembersInjector;
import com.sysator.ui.store.StoreOfferDetailsPresenter;
import com.sysator.ui.store.StoreOfferDetailsPresenterMembersInjector;
import com.sysator.ui.store.UpdatesFragment2;
import com.sysator.ui.store.UpdatesFragment2MembersInjector;
import com.sysator.ui.support.ArticleFragmentMembersInjector;
import com.sysator.ui.support.AttachmentRequestFragment;
import com.sysator.ui.support.AttachmentRequestFragmentMembersInjector;
import com.sysator.ui.support.HelpCenterFragment2;
import com.sysator.ui.support.HelpCenterFragment2MembersInjector;
import com.sysator.ui.support.KnowledgeBaseArticleFragment;
import com.sysator.ui.support.SupportFragment2;
import com.sysator.ui.support.SupportFragment2MembersInjector;
import com.sysator.ui.support.SupportInfoFragment;
import com.sysator.ui.support.SupportInfoFragmentMembersInjector;
import com.sysator.ui.support.SupportStatusFragment;
import com.sysator.ui.support.SupportStatusFragmentMembersInjector;
import com.sysator.ui.wdw.WdwInjectedFragment;
import com.sysator.ui.wdw.WdwInjectedFragmentMembersInjector;
import com.sysator.ui.wdw.WdwPresenter;
import com.sysator.ui.wdw.WdwPresenterMembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.i_2;

/**
 * Dagger component for the automotive build. The whole object graph is wired once, inside the
 * constructor and the two initialize methods it calls. Every inject method afterwards only
 * forwards to a members injector built then, so nothing is looked up or created per call. All
 * fields are assigned during construction and nowhere else in this class.
 */
public final class AppComponent2 implements AutomotiveComponent {
    /**
     * The order of these declarations drives nothing. What matters is the order of assignment in
     * the constructor, initialize and initialize2, because each create call receives a field's
     * value at the moment it runs.
     */
    private Provider<BatchSetup> batchSetupProvider;
    private Provider<PermissionsService> permissionsServiceProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<IdleMonitor> idleMonitorProvider;
    private Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<RouteOverlayService> routeOverlayServiceProvider;
    private Provider<RouteTracker> routeTrackerProvider;
    private Provider<RouteAnnouncer> routeAnnouncerProvider;
    private MembersInjector<AppBootManagerImpl> appBootManagerImplMembersInjector;
    private MembersInjector<LocationWarningsPresenter> locationWarningsPresenterMembersInjector;
    private MembersInjector<RoadbookPresenter> roadbookPresenterMembersInjector;
    private Provider<AtPlayLoopJni.Listener> atPlayLoopListenerProvider;
    private MembersInjector<AtPlayLoopFactoryJni> atPlayLoopFactoryJniMembersInjector;
    private MembersInjector<UpdateReceiver> updateReceiverMembersInjector;
    private MembersInjector<GuaranteeLicenseJob> guaranteeLicenseJobMembersInjector;
    private MembersInjector<VerifyUpdatesJob> verifyUpdatesJobMembersInjector;
    private MembersInjector<FilesUpdateReceiver> filesUpdateReceiverMembersInjector;
    private MembersInjector<NBanner> nBannerMembersInjector;
    private MembersInjector<AdBannerView<View>> adBannerViewMembersInjector;
    private MembersInjector<NlifeGlideModule> nlifeGlideModuleMembersInjector;
    private MembersInjector<BackgroundNavigationAndroidService> backgroundNavigationServiceMembersInjector;
    private MembersInjector<BackgroundDownloadsAndroidService> backgroundDownloadsServiceMembersInjector;
    private MembersInjector<KnowledgeBaseArticleFragment> knowledgeBaseArticleMembersInjector;
    private MembersInjector<DeveloperSettingsFragment> developerSettingsFragmentMembersInjector;
    private MembersInjector<LegalSettingsFragment> legalSettingsFragmentMembersInjector;
    private MembersInjector<MeoLoginWebFragment> meoLoginWebFragmentMembersInjector;
    private MembersInjector<MeoGdprFragment> meoGdprFragmentMembersInjector;
    private MembersInjector<WrongWaySettingsFragment> wrongWaySettingsFragmentMembersInjector;
    private MembersInjector<WdwMessagingService> wdwMessagingServiceMembersInjector;
    private Provider<AddressSearchService> addressSearchServiceProvider;
    private Provider<SearchProviderContext> searchProviderContextProvider;
    private Provider<OnlineSearchProvider> onlineSearchProviderProvider;
    private Provider<LocalSearchProvider> localSearchProviderProvider;
    private Provider<PartnerSearchProvider> partnerSearchProviderProvider;
    private Provider<PlacesApiClient> placesApiClientProvider;
    private Provider<PlacesSearchProvider> placesSearchProviderProvider;
    private Provider<SearchProviderManager> searchProviderManagerProvider;
    private Provider<ContentApiClient> contentApiClientProvider;
    private Provider<ContentSyncService> contentSyncServiceProvider;
    private Provider<PlaceDetailsService> placeDetailsServiceProvider;
    private Provider<MapSettings> mapSettingsProvider;
    private Provider<GpsStatusService> gpsStatusServiceProvider;
    private Provider<LocationPermissionService> locationPermissionServiceProvider;
    private Provider<AdConfig> adConfigProvider;
    private Provider<AdvertisementService> advertisementServiceProvider;
    private Provider<EniroSearchService> eniroSearchServiceProvider;
    private Provider<ParkingService> parkingServiceProvider;
    private Provider<SpeedCameraService> speedCameraServiceProvider;
    private Provider<RouteHistoryService> routeHistoryServiceProvider;
    private Provider<KeepScreenOnService> keepScreenOnServiceProvider;
    private Provider<Vibrator> vibratorProvider;
    private Provider<MapDataService> mapDataServiceProvider;
    private Provider<MapDisplaySettings> mapDisplaySettingsProvider;
    private MembersInjector<NFragment> nFragmentMembersInjector;
    private Provider<ActivityManager> activityManagerProvider;
    private MembersInjector<SupportStatusFragment> supportStatusFragmentMembersInjector;
    private MembersInjector<SupportFragment2> supportFragmentMembersInjector;
    private MembersInjector<LicensedFilesFragment> licensedFilesFragmentMembersInjector;
    private MembersInjector<SupportInfoFragment> supportInfoFragmentMembersInjector;
    private MembersInjector<AttachmentRequestFragment> attachmentRequestFragmentMembersInjector;
    private MembersInjector<QuickSearchTextPresenter> quickSearchTextPresenterMembersInjector;
    private MembersInjector<CombinedSearchPresenter> combinedSearchPresenterMembersInjector;
    private MembersInjector<RoutePlannerPresenter> routePlannerPresenterMembersInjector;
    private MembersInjector<NavigationStatePresenter> navigationStatePresenterMembersInjector;
    private MembersInjector<DiscoverFragment2> discoverFragmentMembersInjector;
    private MembersInjector<DiscoverSearchFragment2> discoverSearchFragmentMembersInjector;
    private MembersInjector<StoreHomeFragment> storeHomeFragmentMembersInjector;
    private MembersInjector<NearbyParkingPresenter> nearbyParkingPresenterMembersInjector;
    private MembersInjector<CategoriesPresenter> categoriesPresenterMembersInjector;
    private MembersInjector<RecentsSelectPresenter> recentsSelectPresenterMembersInjector;
    private MembersInjector<FavouritesPresenter> favouritesPresenterMembersInjector;
    private MembersInjector<NearByPresenter> nearByPresenterMembersInjector;
    private MembersInjector<SettingsUnitsFragment> settingsUnitsFragmentMembersInjector;
    private MembersInjector<LocatorsPreviewPresenter> locatorsPreviewPresenterMembersInjector;
    private MembersInjector<UpdatesFragment2> updatesFragmentMembersInjector;
    private MembersInjector<NavigationSettingsFragment> navigationSettingsFragmentMembersInjector;
    private MembersInjector<WdwPresenter> wdwPresenterMembersInjector;
    private MembersInjector<WdwInjectedFragment> wdwInjectedFragmentMembersInjector;
    private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
    private MembersInjector<UpdatesMenuFragment> updatesMenuFragmentMembersInjector;
    private MembersInjector<com.google.android.vending.a.a.a.e_2> vendingClientMembersInjector;
    private MembersInjector<BackgroundWdwAndroidService> backgroundWdwServiceMembersInjector;
    /**
     * Assigned in initialize and read again by initialize2, so initialize must run before
     * initialize2.
     */
    private Provider<io.a.w> schedulerProvider;
    private MembersInjector<BasePresenter<Object>> basePresenterMembersInjector;
    private MembersInjector<QuickSearchResultsFragment> quickSearchResultsMembersInjector;
    private MembersInjector<ResultsPageFragment> resultsPageFragmentMembersInjector;
    private MembersInjector<StoreFrontPageFragment> storeFrontPageFragmentMembersInjector;
    private MembersInjector<MapViewerPresenter> mapViewerPresenterMembersInjector;
    private MembersInjector<StoreOfferDetailsPresenter> storeOfferDetailsPresenterMembersInjector;
    private MembersInjector<ProductListPresenter> productListPresenterMembersInjector;
    private MembersInjector<CardPresenter> cardPresenterMembersInjector;
    private MembersInjector<BetterRoutePresenter> betterRoutePresenterMembersInjector;
    private MembersInjector<OnboardMapSelectorPresenter> onboardMapSelectorPresenterMembersInjector;
    private MembersInjector<StoreLoadOsmCatalogPresenter> storeLoadOsmCatalogPresenterMembersInjector;
    private MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;
    private MembersInjector<OnboardMapSelectorFragment2> onboardMapSelectorFragment2MembersInjector;
    private Provider<LaneSource> laneSourceProvider;
    private MembersInjector<LaneGuidancePresenter> laneGuidancePresenterMembersInjector;
    private MembersInjector<NavigationInfoPresenter> navigationInfoPresenterMembersInjector;
    private MembersInjector<NavigationHeaderPresenter> navigationHeaderPresenterMembersInjector;
    private MembersInjector<StopButtonPresenter> stopButtonPresenterMembersInjector;
    private MembersInjector<RouteSimulationPresenter> routeSimulationPresenterMembersInjector;
    private MembersInjector<RemainingDistancePresenter> remainingDistancePresenterMembersInjector;
    private MembersInjector<ArrivalDistancePresenter> arrivalDistancePresenterMembersInjector;
    private MembersInjector<ProductStatusFragment> productStatusFragmentMembersInjector;
    private MembersInjector<FeatureTogglePresenter> featureTogglePresenterMembersInjector;
    private MembersInjector<HelpCenterFragment2> helpCenterFragmentMembersInjector;
    private MembersInjector<AutomotiveStorePresenter> automotiveStorePresenterMembersInjector;
    private MembersInjector<AutomotiveSettingsListFragment> automotiveSettingsListFragmentMembersInjector;
    private MembersInjector<SoundAlertsSettingsFragment> soundAlertsSettingsFragmentMembersInjector;
    private Provider<AutomotiveIllustrations> automotiveIllustrationsProvider;
    private MembersInjector<AutomotiveTokenVerifyFragment> automotiveTokenVerifyFragmentMembersInjector;
    private MembersInjector<AutomotiveActivationRequiredFragment> automotiveActivationRequiredFragmentMembersInjector;
    private MembersInjector<MainMenuFragment> mainMenuFragmentMembersInjector;
    private MembersInjector<AutomotiveQuickRecentsFragment> automotiveQuickRecentsFragmentMembersInjector;
    private MembersInjector<AutomotiveAboutFragment> automotiveAboutFragmentMembersInjector;
    private MembersInjector<AutomotiveApkUpdateProgressFragment> automotiveApkUpdateProgressFragmentMembersInjector;
    private MembersInjector<AutomotiveApkUpdateErrorFragment> automotiveApkUpdateErrorFragmentMembersInjector;
    private MembersInjector<AutomotiveDiscoverFragment> automotiveDiscoverFragmentMembersInjector;
    private MembersInjector<AutomotiveNearbyParkingFragment> automotiveNearbyParkingFragmentMembersInjector;
    private MembersInjector<AutomotiveDiscoverSearchFragment> automotiveDiscoverSearchFragmentMembersInjector;
    private MembersInjector<AutomotiveQuickSearchTextFragment> automotiveQuickSearchTextFragmentMembersInjector;
    private MembersInjector<AutomotiveUpdatesFragment> automotiveUpdatesFragmentMembersInjector;
    private MembersInjector<AutomotiveRoutePlannerFragment> automotiveRoutePlannerFragmentMembersInjector;
    private MembersInjector<AutomotiveCategorySearchFragment> automotiveCategorySearchFragmentMembersInjector;
    private MembersInjector<AutomotiveStartupErrorFragment> automotiveStartupErrorFragmentMembersInjector;
    private MembersInjector<AutomotiveQuickSearchResultsFragment> automotiveQuickSearchResultsMembersInjector;
    private MembersInjector<QuickSearchLoaderFragment> quickSearchLoaderFragmentMembersInjector;
    private MembersInjector<AutomotiveRadarsPresenter> automotiveRadarsPresenterMembersInjector;
    private MembersInjector<AutomotiveLocationWarningsPresenter> automotiveLocationWarningsPresenterMembersInjector;
    private MembersInjector<RoutePlannerPresenter2> routePlannerPresenter2MembersInjector;
    private MembersInjector<CategorySearchPresenter> categorySearchPresenterMembersInjector;
    private MembersInjector<AutomotiveApkUpdateProgressPresenter> automotiveApkUpdateProgressPresenterMembersInjector;
    private MembersInjector<LicenseCheckFragment> licenseCheckFragmentMembersInjector;
    private Provider<AppBootManager> appBootManagerProvider;
    /**
     * Named without the Provider suffix, like application, notificationManager and activityClass,
     * but still a Provider. It is passed to dozens of factories below.
     */
    private Provider<Context> context;
    private Provider<DeviceInfo> deviceInfoProvider;
    private MembersInjector<Application> applicationMembersInjector;
    private Provider<AppConfig> appConfigProvider;
    private Provider<NetworkStateService> networkStateServiceProvider;
    private Provider<EventTracker> eventTrackerProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<UserPropertyTracker> userPropertyTrackerProvider;
    private Provider<Application> application;
    private Provider<com.sysator.common.services.appinfo.AppInfoService> appInfoServiceProvider;
    private Provider<SessionTracker> sessionTrackerProvider;
    private Provider<InstallTracker> installTrackerProvider;
    private Provider<PreferencesService> preferencesServiceProvider;
    private Provider<HttpClientFactory> httpClientFactoryProvider;
    private Provider<HttpService> httpServiceProvider;
    private Provider<TaskExecutor> taskExecutorProvider;
    private Provider<FeatureFlags> featureFlagsProvider;
    private Provider<AccountService> accountServiceProvider;
    private Provider<RemoteConfigService> remoteConfigServiceProvider;
    private Provider<AttributionTracker> attributionTrackerProvider;
    private Provider<CrashTracker> crashTrackerProvider;
    private Provider<TrackingService> trackingServiceProvider;
    private Provider<Cor3Mux> cor3MuxProvider;
    private Provider<Cor3Bridge> cor3BridgeProvider;
    private Provider<Cor3Service> cor3ServiceProvider;
    private Provider<SensorManager> sensorManagerProvider;
    private Provider<OrientationService> orientationServiceProvider;
    private Provider<Clock> clockProvider;
    private Provider<LocaleService> localeServiceProvider;
    private Provider<LocationManager> locationManagerProvider;
    private Provider<AndroidLocationSource> androidLocationSourceProvider;
    private Provider<LocationSettings> locationSettingsProvider;
    private Provider<ForegroundMonitor.Source> foregroundMonitorSourceProvider;
    private Provider<ForegroundMonitor> foregroundMonitorProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<NavigationService> navigationServiceProvider;
    private Provider<MapService> mapServiceProvider;
    /**
     * This is the platform NotificationManager provider. notificationServiceProvider is a separate
     * field. Several injectors take both, and they are not interchangeable.
     */
    private Provider<NotificationManager> notificationManager;
    private Provider<ExtensionFilesManager> extensionFilesManagerProvider;
    private Provider<FragmentNavigator> fragmentNavigatorProvider;
    private Provider<TelephonyManager> telephonyManagerProvider;
    private Provider<BatteryMonitor> batteryMonitorProvider;
    private Provider<PhoneCallState> phoneCallStateProvider;
    private Provider<AssetLocator> assetLocatorProvider;
    private Provider<RouteCalculationService> routeCalculationServiceProvider;
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<LicensingApi> licensingApiProvider;
    private Provider<LicenseClient> licenseClientProvider;
    private Provider<StorageLocator> storageLocatorProvider;
    private Provider<MapFilesService> mapFilesServiceProvider;
    private Provider<AudioManager> audioManagerProvider;
    private Provider<AudioFocusManager> audioFocusManagerProvider;
    private Provider<SoundBank> soundBankProvider;
    private Provider<SoundPlayerService> soundPlayerServiceProvider;
    private Provider<VoiceService> voiceServiceProvider;
    private Provider<PurchaseClient> purchaseClientProvider;
    private Provider<LicenseManager> licenseManagerProvider;
    private Provider<LicenseService> licenseServiceProvider;
    private Provider<TrafficService> trafficServiceProvider;
    private Provider<AppSessionService> appSessionServiceProvider;
    private Provider<StoreService> storeServiceProvider;
    private Provider<TrafficLicenseService> trafficLicenseServiceProvider;
    private Provider<MeoAccountService> meoAccountServiceProvider;
    private Provider<MeoStartupStep> meoStartupStepProvider;
    private Provider<LegalService> legalServiceProvider;
    /**
     * Supplies the main activity class. The WDW client, the download service and both notification
     * services take it rather than a concrete activity.
     */
    private Provider<Class<? extends Activity>> activityClass;
    private Provider<WdwSdkFactory> wdwSdkFactoryProvider;
    private Provider<WdwConfig> wdwConfigProvider;
    private Provider<WdwClient> wdwClientProvider;
    private Provider<WdwService> wdwServiceProvider;
    private Provider<MapStyleService> mapStyleServiceProvider;
    private Provider<ReverseGeocoder> reverseGeocoderProvider;
    private Provider<Cor3SearchService> cor3SearchServiceProvider;
    private Provider<ScreenInfo> screenInfoProvider;
    private Provider<FavouritesService> favouritesServiceProvider;
    private Provider<IntentParser> intentParserProvider;
    private Provider<RecentsService> recentsServiceProvider;
    private Provider<PoiLayerService> poiLayerServiceProvider;
    private Provider<NavigationActions> navigationActionsProvider;
    /**
     * Assigned in the constructor because intentHandlerProvider needs it. Presenter and fragment
     * injectors in both initialize methods reuse it as their third argument.
     */
    private Provider<i_2> subscriptionProvider;
    private Provider<IntentHandler> intentHandlerProvider;
    private Provider<SupportInfoCollector> supportInfoCollectorProvider;
    private Provider<SupportService> supportServiceProvider;
    private Provider<ApkDownloader> apkDownloaderProvider;
    private Provider<DownloadService> downloadServiceProvider;
    private Provider<ApkUpdateService> apkUpdateServiceProvider;
    private Provider<ApkUpdateStartupStep> apkUpdateStartupStepProvider;
    private Provider<StoreStartupStep> storeStartupStepProvider;
    private Provider<List<StartupTask>> startupTasksProvider;
    private Provider<AutomotiveRouteMonitor> automotiveRouteMonitorProvider;
    private Provider<StartupFlowController> startupFlowControllerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<NavigationRouter> navigationRouterProvider;
    private Provider<NavigationNotificationService> navigationNotificationServiceProvider;
    private Provider<AlertNotificationService> alertNotificationServiceProvider;
    private Provider<WidgetUpdater> widgetUpdaterProvider;
    private Provider<NotificationService> notificationServiceProvider;
    private Provider<androidx.work.t> workManagerProvider;
    private Provider<UpdatesService> updatesServiceProvider;

    /**
     * The byte parameter is unused. It only gives this constructor a signature different from the
     * private one, which does all the work.
     */
    public AppComponent2(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Every create call below reads provider fields as they stand when it executes. Java passes
     * the current reference, so a field still unassigned goes in as null. Lines must therefore
     * stay in dependency order. For example, if 658 moved below 663,
     * ProvideIntentHandlerFactory.create would get null for intentParserProvider.
     */
    private AppComponent2(Builder builder) {
        // This only runs with assertions enabled. Without them, a null builder fails one line
        // later with a NullPointerException on builder.module.
        assert builder != null;
        // Comes first because applicationMembersInjector at 585 needs it. This provider has no
        // dependencies. Its instance's own fields are filled only when inject(AppBootManagerImpl)
        // is called with it.
        this.appBootManagerProvider = dagger.a.a_2.a(ProvideAppBootManagerFactory.create(builder.module));
        // Nearly every Android-facing factory below takes context. It must be assigned before 584
        // and everything after.
        this.context = dagger.a.a_2.a(ProvideContextFactory.create(builder.module));
        this.deviceInfoProvider = dagger.a.a_2.a(ProvideDeviceInfoFactory.create(builder.module, context));
        // Built this early because it needs only the boot manager and device info. The Application
        // can thus be injected with nothing else in the graph.
        this.applicationMembersInjector = ApplicationMembersInjector.create(appBootManagerProvider, deviceInfoProvider);
        // Most services below take appConfigProvider. The three trackers at 588-590 are the first
        // readers.
        this.appConfigProvider = dagger.a.a_2.a(ProvideAppConfigFactory.create(builder.module, context));
        this.networkStateServiceProvider = dagger.a.a_2.a(ProvideNetworkStateServiceFactory.create(builder.module, context));
        this.eventTrackerProvider = dagger.a.a_2.a(ProvideEventTrackerFactory.create(builder.module, appConfigProvider));
        this.screenTrackerProvider = dagger.a.a_2.a(ProvideScreenTrackerFactory.create(builder.module, appConfigProvider));
        this.userPropertyTrackerProvider = dagger.a.a_2.a(ProvideUserPropertyTrackerFactory.create(builder.module, appConfigProvider));
        // Separate from context. appInfoServiceProvider at 592 needs it, and later supportService,
        // widgetUpdater and batchSetup reuse it.
        this.application = dagger.a.a_2.a(ProvideApplicationFactory.create(builder.module));
        this.appInfoServiceProvider = dagger.a.a_2.a(ProvideAppInfoServiceFactory.create(builder.module, application, appConfigProvider));
        // Reads appInfoServiceProvider and screenTrackerProvider, so it has to follow 589 and 592.
        this.sessionTrackerProvider = dagger.a.a_2.a(ProvideSessionTrackerFactory.create(builder.module, appConfigProvider, appInfoServiceProvider, screenTrackerProvider));
        this.installTrackerProvider = dagger.a.a_2.a(ProvideInstallTrackerFactory.create(builder.module, appConfigProvider, appInfoServiceProvider));
        this.preferencesServiceProvider = dagger.a.a_2.a(ProvidePreferencesServiceFactory.create(builder.module, context, appConfigProvider));
        // The HTTP client factory depends only on preferences. apkDownloader, placesApiClient,
        // contentApiClient and the Glide module injector also use it directly, not just through
        // httpServiceProvider.
        this.httpClientFactoryProvider = dagger.a.a_2.a(ProvideHttpClientFactoryFactory.create(builder.module, preferencesServiceProvider));
        // Needs both networkState (587) and the client factory (596). accountService,
        // remoteConfig, the trackers and most online services are built on top of it.
        this.httpServiceProvider = dagger.a.a_2.a(ProvideHttpServiceFactory.create(builder.module, networkStateServiceProvider, httpClientFactoryProvider));
        this.taskExecutorProvider = dagger.a.a_2.a(ProvideTaskExecutorFactory.create(builder.module));
        this.featureFlagsProvider = dagger.a.a_2.a(ProvideFeatureFlagsFactory.create(builder.module));
        // Takes taskExecutor and featureFlags, which are assigned just above with no dependencies
        // of their own.
        this.accountServiceProvider = dagger.a.a_2.a(ProvideAccountServiceFactory.create(builder.module, httpServiceProvider, taskExecutorProvider, featureFlagsProvider));
        this.remoteConfigServiceProvider = dagger.a.a_2.a(ProvideRemoteConfigServiceFactory.create(builder.module, networkStateServiceProvider, appConfigProvider, featureFlagsProvider));
        // The attribution tracker is the first tracker that needs account, http and remote config.
        // That is why it sits after 600-601 rather than with the others at 588-590.
        this.attributionTrackerProvider = dagger.a.a_2.a(ProvideAttributionTrackerFactory.create(builder.module, appConfigProvider, accountServiceProvider, httpServiceProvider, appInfoServiceProvider, remoteConfigServiceProvider));
        this.crashTrackerProvider = dagger.a.a_2.a(ProvideCrashTrackerFactory.create(builder.module, appConfigProvider, httpServiceProvider));
        // Aggregates all seven trackers from 588-603 plus context. It must stay below each of
        // them, and almost every consumer below depends on it.
        this.trackingServiceProvider = dagger.a.a_2.a(ProvideTrackingServiceFactory.create(builder.module, context, eventTrackerProvider, screenTrackerProvider, userPropertyTrackerProvider, sessionTrackerProvider, installTrackerProvider, attributionTrackerProvider, crashTrackerProvider));
        // These three form a chain: mux, then bridge, then service. Map, routing, search, traffic
        // and licensing all branch from the bridge or the service.
        this.cor3MuxProvider = dagger.a.a_2.a(ProvideCor3MuxFactory.create(builder.module));
        this.cor3BridgeProvider = dagger.a.a_2.a(ProvideCor3BridgeFactory.create(builder.module, cor3MuxProvider));
        this.cor3ServiceProvider = dagger.a.a_2.a(ProvideCor3ServiceFactory.create(builder.module, cor3BridgeProvider));
        // Stored straight from the factory, not wrapped in dagger.a.a_2.a like most neighbours.
        // Each get() goes to ProvideSensorManagerFactory itself. 612, 620, 623, 633, 648, 658, 716
        // and 722 are stored the same way.
        this.sensorManagerProvider = ProvideSensorManagerFactory.create(builder.module, context);
        this.orientationServiceProvider = dagger.a.a_2.a(ProvideOrientationServiceFactory.create(builder.module, context, sensorManagerProvider));
        this.clockProvider = dagger.a.a_2.a(ProvideClockFactory.create(builder.module));
        this.localeServiceProvider = dagger.a.a_2.a(ProvideLocaleServiceFactory.create(builder.module, context, appConfigProvider, preferencesServiceProvider));
        this.locationManagerProvider = ProvideLocationManagerFactory.create(builder.module, context);
        this.androidLocationSourceProvider = dagger.a.a_2.a(ProvideAndroidLocationSourceFactory.create(builder.module, context, locationManagerProvider));
        this.locationSettingsProvider = dagger.a.a_2.a(ProvideLocationSettingsFactory.create(builder.module, preferencesServiceProvider));
        this.foregroundMonitorSourceProvider = dagger.a.a_2.a(ProvideForegroundMonitorSourceFactory.create(builder.module, context));
        this.foregroundMonitorProvider = dagger.a.a_2.a(ProvideForegroundMonitorFactory.create(builder.module, foregroundMonitorSourceProvider));
        // The location service needs the Android source (613), settings (614), foreground monitor
        // (616), network state and feature flags. All of them must be assigned first.
        this.locationServiceProvider = dagger.a.a_2.a(ProvideLocationServiceFactory.create(builder.module, context, androidLocationSourceProvider, locationSettingsProvider, networkStateServiceProvider, featureFlagsProvider, foregroundMonitorProvider, appConfigProvider));
        // Must precede mapServiceProvider at 619, which takes navigationServiceProvider as its
        // last argument.
        this.navigationServiceProvider = dagger.a.a_2.a(ProvideNavigationServiceFactory.create(builder.module, cor3BridgeProvider, locationServiceProvider, orientationServiceProvider, appConfigProvider, clockProvider));
        this.mapServiceProvider = dagger.a.a_2.a(ProvideMapServiceFactory.create(builder.module, cor3ServiceProvider, orientationServiceProvider, clockProvider, featureFlagsProvider, localeServiceProvider, appConfigProvider, navigationServiceProvider));
        // Unwrapped like 608. extensionFilesManager, notificationService, updatesService and many
        // injectors read this field.
        this.notificationManager = ProvideNotificationManagerFactory.create(builder.module, context);
        this.extensionFilesManagerProvider = dagger.a.a_2.a(ProvideExtensionFilesManagerFactory.create(builder.module, notificationManager));
        this.fragmentNavigatorProvider = dagger.a.a_2.a(ProvideFragmentNavigatorFactory.create(builder.module));
        this.telephonyManagerProvider = ProvideTelephonyManagerFactory.create(builder.module, context);
        this.batteryMonitorProvider = dagger.a.a_2.a(ProvideBatteryMonitorFactory.create(builder.module, clockProvider));
        // Phone call state needs telephony (623), battery monitor (624), device info and context.
        // Sound, voice, route calculation, keep-screen-on and WDW depend on it.
        this.phoneCallStateProvider = dagger.a.a_2.a(ProvidePhoneCallStateFactory.create(builder.module, telephonyManagerProvider, clockProvider, batteryMonitorProvider, deviceInfoProvider, appConfigProvider, context));
        this.assetLocatorProvider = dagger.a.a_2.a(ProvideAssetLocatorFactory.create(builder.module));
        // Route calculation is wired from nine providers, including phoneCallState (625) and
        // assetLocator (626). Dozens of later services and injectors take it, so it sits early.
        this.routeCalculationServiceProvider = dagger.a.a_2.a(ProvideRouteCalculationServiceFactory.create(builder.module, locationServiceProvider, trackingServiceProvider, navigationServiceProvider, phoneCallStateProvider, mapServiceProvider, cor3BridgeProvider, assetLocatorProvider, featureFlagsProvider, appConfigProvider));
        this.activityNavigatorProvider = dagger.a.a_2.a(ProvideActivityNavigatorFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, taskExecutorProvider));
        this.licensingApiProvider = dagger.a.a_2.a(ProvideLicensingApiFactory.create(builder.module));
        this.licenseClientProvider = dagger.a.a_2.a(ProvideLicenseClientFactory.create(builder.module, licensingApiProvider));
        this.storageLocatorProvider = dagger.a.a_2.a(ProvideStorageLocatorFactory.create(builder.module, taskExecutorProvider));
        // Map files needs storageLocator (631), which only needs taskExecutor. Licensing, store,
        // downloads, support and updates all read mapFilesServiceProvider.
        this.mapFilesServiceProvider = dagger.a.a_2.a(ProvideMapFilesServiceFactory.create(builder.module, cor3ServiceProvider, httpServiceProvider, featureFlagsProvider, appConfigProvider, accountServiceProvider, appInfoServiceProvider, deviceInfoProvider, storageLocatorProvider));
        this.audioManagerProvider = ProvideAudioManagerFactory.create(builder.module, context);
        this.audioFocusManagerProvider = dagger.a.a_2.a(ProvideAudioFocusManagerFactory.create(builder.module, audioManagerProvider));
        this.soundBankProvider = dagger.a.a_2.a(ProvideSoundBankFactory.create(builder.module));
        // The sound player takes audio focus (634), sound bank (635) and phone call state.
        // voiceServiceProvider at 637 needs the player, so the two lines must stay in this order.
        this.soundPlayerServiceProvider = dagger.a.a_2.a(ProvideSoundPlayerServiceFactory.create(builder.module, audioFocusManagerProvider, localeServiceProvider, soundBankProvider, phoneCallStateProvider));
        this.voiceServiceProvider = dagger.a.a_2.a(ProvideVoiceServiceFactory.create(builder.module, context, phoneCallStateProvider, soundPlayerServiceProvider, clockProvider, appConfigProvider, localeServiceProvider));
        this.purchaseClientProvider = dagger.a.a_2.a(ProvidePurchaseClientFactory.create(builder.module));
        // The license manager takes 16 providers, among them voice (637), purchase client (638),
        // extension files and map files. It must follow all of them. licenseService,
        // advertisement, wdwClient and the license check screen read it.
        this.licenseManagerProvider = dagger.a.a_2.a(ProvideLicenseManagerFactory.create(builder.module, licenseClientProvider, extensionFilesManagerProvider, mapFilesServiceProvider, accountServiceProvider, httpServiceProvider, featureFlagsProvider, preferencesServiceProvider, cor3BridgeProvider, voiceServiceProvider, localeServiceProvider, networkStateServiceProvider, purchaseClientProvider, soundBankProvider, deviceInfoProvider, appInfoServiceProvider, appConfigProvider));
        // Wraps only the license manager. Store, downloads, traffic licence, updates and the UI
        // use this wrapper, not the manager.
        this.licenseServiceProvider = dagger.a.a_2.a(ProvideLicenseServiceFactory.create(builder.module, licenseManagerProvider));
        this.trafficServiceProvider = dagger.a.a_2.a(ProvideTrafficServiceFactory.create(builder.module, cor3ServiceProvider, mapServiceProvider, mapFilesServiceProvider, navigationServiceProvider, locationServiceProvider, clockProvider, appConfigProvider, appInfoServiceProvider));
        this.appSessionServiceProvider = dagger.a.a_2.a(ProvideAppSessionServiceFactory.create(builder.module, foregroundMonitorProvider));
        // The store needs licenseService (640) and appSession (642). Traffic licence, downloads,
        // the store startup step and many injectors depend on it.
        this.storeServiceProvider = dagger.a.a_2.a(ProvideStoreServiceFactory.create(builder.module, context, trackingServiceProvider, httpServiceProvider, mapFilesServiceProvider, accountServiceProvider, licenseServiceProvider, appSessionServiceProvider, networkStateServiceProvider));
        // The traffic licence takes storeServiceProvider, so it cannot move above 643.
        this.trafficLicenseServiceProvider = dagger.a.a_2.a(ProvideTrafficLicenseServiceFactory.create(builder.module, trafficServiceProvider, licenseServiceProvider, clockProvider, appConfigProvider, featureFlagsProvider, storeServiceProvider));
        this.meoAccountServiceProvider = dagger.a.a_2.a(ProvideMeoAccountServiceFactory.create(builder.module, appConfigProvider, httpServiceProvider, featureFlagsProvider, mapFilesServiceProvider));
        // The MEO startup step wraps only the MEO account service from 645. The startup flow
        // controller at 673 takes it separately from the task list.
        this.meoStartupStepProvider = dagger.a.a_2.a(ProvideMeoStartupStepFactory.create(builder.module, meoAccountServiceProvider));
        this.legalServiceProvider = dagger.a.a_2.a(ProvideLegalServiceFactory.create(builder.module, context));
        // Unwrapped like 608. Each get() returns whatever ProvideMainActivityClassFactory yields.
        this.activityClass = ProvideMainActivityClassFactory.create(builder.module);
        this.wdwSdkFactoryProvider = dagger.a.a_2.a(ProvideWdwSdkFactoryFactory.create(builder.module, context, appConfigProvider));
        this.wdwConfigProvider = dagger.a.a_2.a(ProvideWdwConfigFactory.create(builder.module, accountServiceProvider));
        // The WDW client uses licenseManagerProvider, not licenseServiceProvider. It also needs
        // the SDK factory (649) and config (650).
        this.wdwClientProvider = dagger.a.a_2.a(ProvideWdwClientFactory.create(builder.module, activityClass, licenseManagerProvider, clockProvider, navigationServiceProvider, remoteConfigServiceProvider, wdwSdkFactoryProvider, wdwConfigProvider));
        // The WDW service is built on the client from 651 and also needs phoneCallState and
        // fragmentNavigator.
        this.wdwServiceProvider = dagger.a.a_2.a(ProvideWdwServiceFactory.create(builder.module, context, wdwClientProvider, navigationServiceProvider, featureFlagsProvider, remoteConfigServiceProvider, clockProvider, phoneCallStateProvider, fragmentNavigatorProvider));
        this.mapStyleServiceProvider = dagger.a.a_2.a(ProvideMapStyleServiceFactory.create(builder.module, mapServiceProvider));
        this.reverseGeocoderProvider = dagger.a.a_2.a(ProvideReverseGeocoderFactory.create(builder.module, cor3BridgeProvider));
        // Cor3 search needs mapStyle (653) and reverseGeocoder (654) on top of the bridge.
        // Favourites, intents, POIs, address search and many screens read it.
        this.cor3SearchServiceProvider = dagger.a.a_2.a(ProvideCor3SearchServiceFactory.create(builder.module, cor3BridgeProvider, mapStyleServiceProvider, reverseGeocoderProvider, deviceInfoProvider));
        this.screenInfoProvider = dagger.a.a_2.a(ProvideScreenInfoFactory.create(builder.module, context));
        // Favourites needs screenInfo (656) and reverseGeocoder (654). intentParser and
        // navigationActions below take it.
        this.favouritesServiceProvider = dagger.a.a_2.a(ProvideFavouritesServiceFactory.create(builder.module, reverseGeocoderProvider, mapServiceProvider, preferencesServiceProvider, clockProvider, screenInfoProvider));
        // Unwrapped like 608. intentHandlerProvider at 663 takes this field, so it must stay above
        // 663.
        this.intentParserProvider = ProvideIntentParserFactory.create(builder.module, context, cor3SearchServiceProvider, favouritesServiceProvider);
        this.recentsServiceProvider = dagger.a.a_2.a(ProvideRecentsServiceFactory.create(builder.module, trackingServiceProvider, preferencesServiceProvider, reverseGeocoderProvider, taskExecutorProvider));
        this.poiLayerServiceProvider = dagger.a.a_2.a(ProvidePoiLayerServiceFactory.create(builder.module, mapServiceProvider, cor3SearchServiceProvider, fragmentNavigatorProvider, trackingServiceProvider));
        // Navigation actions takes nine providers, including poiLayer (660), recents (659),
        // favourites (657) and routeCalculation. intentHandler, startupFlow and all fragment
        // injectors use it.
        this.navigationActionsProvider = dagger.a.a_2.a(ProvideNavigationActionsFactory.create(builder.module, activityNavigatorProvider, fragmentNavigatorProvider, favouritesServiceProvider, routeCalculationServiceProvider, recentsServiceProvider, trackingServiceProvider, locationServiceProvider, poiLayerServiceProvider, taskExecutorProvider));
        this.subscriptionProvider = dagger.a.a_2.a(ProvideSubscriptionFactory.create(builder.module));
        // Needs intentParser (658), navigationActions (661) and subscriptionProvider (662), so
        // those three lines must stay above it.
        this.intentHandlerProvider = dagger.a.a_2.a(ProvideIntentHandlerFactory.create(builder.module, intentParserProvider, routeCalculationServiceProvider, navigationActionsProvider, fragmentNavigatorProvider, activityNavigatorProvider, trackingServiceProvider, subscriptionProvider));
        this.supportInfoCollectorProvider = dagger.a.a_2.a(ProvideSupportInfoCollectorFactory.create(builder.module, taskExecutorProvider, mapFilesServiceProvider, trackingServiceProvider, networkStateServiceProvider, accountServiceProvider, httpServiceProvider));
        // Support takes application rather than context, and needs the collector from 664.
        this.supportServiceProvider = dagger.a.a_2.a(ProvideSupportServiceFactory.create(builder.module, application, supportInfoCollectorProvider, taskExecutorProvider, featureFlagsProvider, mapFilesServiceProvider, remoteConfigServiceProvider, preferencesServiceProvider));
        // These lines form the APK chain: downloader, then download service, then
        // apkUpdateService, then its startup step. Each line reads the one before, so their order
        // is fixed.
        this.apkDownloaderProvider = dagger.a.a_2.a(ProvideApkDownloaderFactory.create(builder.module, accountServiceProvider, httpClientFactoryProvider));
        this.downloadServiceProvider = dagger.a.a_2.a(ProvideDownloadServiceFactory.create(builder.module, context, networkStateServiceProvider, licenseServiceProvider, mapFilesServiceProvider, httpServiceProvider, storeServiceProvider, preferencesServiceProvider, trackingServiceProvider, appConfigProvider, activityClass));
        this.apkUpdateServiceProvider = dagger.a.a_2.a(ProvideApkUpdateServiceFactory.create(builder.module, networkStateServiceProvider, apkDownloaderProvider, downloadServiceProvider, preferencesServiceProvider, featureFlagsProvider, appConfigProvider));
        this.apkUpdateStartupStepProvider = dagger.a.a_2.a(ProvideApkUpdateStartupStepFactory.create(builder.module, apkUpdateServiceProvider));
        this.storeStartupStepProvider = dagger.a.a_2.a(ProvideStoreStartupStepFactory.create(builder.module, storeServiceProvider, featureFlagsProvider, networkStateServiceProvider));
        // The startup task list is built from eight providers: legal, wdwService, intentHandler,
        // trafficLicense, support, meoAccount, apkUpdateStartupStep and storeStartupStep. All must
        // be assigned above this line.
        this.startupTasksProvider = dagger.a.a_2.a(ProvideStartupTasksFactory.create(builder.module, legalServiceProvider, wdwServiceProvider, intentHandlerProvider, trafficLicenseServiceProvider, supportServiceProvider, meoAccountServiceProvider, apkUpdateStartupStepProvider, storeStartupStepProvider));
        this.automotiveRouteMonitorProvider = dagger.a.a_2.a(ProvideAutomotiveRouteMonitorFactory.create(builder.module, featureFlagsProvider, routeCalculationServiceProvider, appConfigProvider));
        // The startup flow controller takes 13 providers, including startupTasks (671), the
        // separate MEO step (646) and automotiveRouteMonitor (672). Main activity, deep links and
        // most fragments read it.
        this.startupFlowControllerProvider = dagger.a.a_2.a(ProvideStartupFlowControllerFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, routeCalculationServiceProvider, activityNavigatorProvider, licenseServiceProvider, featureFlagsProvider, assetLocatorProvider, appConfigProvider, trafficLicenseServiceProvider, meoStartupStepProvider, startupTasksProvider, automotiveRouteMonitorProvider, navigationActionsProvider));
        this.imageLoaderProvider = dagger.a.a_2.a(ProvideImageLoaderFactory.create(builder.module));
        // The navigation router needs imageLoader (674), support, store, license and meoAccount.
        // mainActivity and all fragment injectors take it.
        this.navigationRouterProvider = dagger.a.a_2.a(ProvideNavigationRouterFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, activityNavigatorProvider, imageLoaderProvider, licenseServiceProvider, storeServiceProvider, supportServiceProvider, taskExecutorProvider, meoAccountServiceProvider));
        // Both notification services take activityClass. The navigation one also needs location,
        // routeCalculation and featureFlags.
        this.navigationNotificationServiceProvider = dagger.a.a_2.a(ProvideNavigationNotificationServiceFactory.create(builder.module, context, locationServiceProvider, routeCalculationServiceProvider, clockProvider, featureFlagsProvider, appConfigProvider, activityClass));
        this.alertNotificationServiceProvider = dagger.a.a_2.a(ProvideAlertNotificationServiceFactory.create(builder.module, context, activityClass, routeCalculationServiceProvider, clockProvider));
        this.widgetUpdaterProvider = dagger.a.a_2.a(ProvideWidgetUpdaterFactory.create(builder.module, application, routeCalculationServiceProvider, navigationServiceProvider, clockProvider, appConfigProvider));
        this.notificationServiceProvider = dagger.a.a_2.a(ProvideNotificationServiceFactory.create(builder.module, context, notificationManager));
        this.workManagerProvider = dagger.a.a_2.a(ProvideWorkManagerFactory.create(builder.module, context));
        // Updates service is last in the constructor because it reads workManager (680),
        // notificationService (679), license and map files. initialize needs it at 691 and 719, so
        // it must be assigned before initialize runs.
        this.updatesServiceProvider = dagger.a.a_2.a(ProvideUpdatesServiceFactory.create(builder.module, context, workManagerProvider, appBootManagerProvider, featureFlagsProvider, networkStateServiceProvider, mapFilesServiceProvider, licenseServiceProvider, trackingServiceProvider, notificationManager, notificationServiceProvider));
        // initialize has to run first. It assigns schedulerProvider, wdw-related injectors and
        // others that initialize2 reads. Swapping the calls would hand null to every injector in
        // initialize2 that takes schedulerProvider.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The Builder returned here has module unset. The caller must assign Builder.module before
     * building the component, because every factory receives builder.module.
     */
    public static Builder newBuilder() {
        return new Builder((byte) 0);
    }

    /**
     * Second phase of wiring. It relies on every field the constructor assigned and must finish
     * before initialize2.
     */
    private void initialize(Builder builder) {
        // Batch setup needs updatesServiceProvider from 681 and storeServiceProvider.
        // mainActivityMembersInjector at 693 and appBootManagerImplMembersInjector at 728 take it.
        this.batchSetupProvider = dagger.a.a_2.a(ProvideBatchSetupFactory.create(builder.module, application, appConfigProvider, trackingServiceProvider, storeServiceProvider, locationServiceProvider, notificationServiceProvider, updatesServiceProvider));
        this.permissionsServiceProvider = dagger.a.a_2.a(ProvidePermissionsServiceFactory.create(builder.module, trackingServiceProvider, foregroundMonitorProvider));
        // 27 providers are passed by position. Their order must match
        // MainActivityMembersInjector.create exactly. This injector takes
        // foregroundMonitorSourceProvider, not foregroundMonitorProvider.
        this.mainActivityMembersInjector = MainActivityMembersInjector.create(appConfigProvider, networkStateServiceProvider, trackingServiceProvider, mapServiceProvider, extensionFilesManagerProvider, fragmentNavigatorProvider, appBootManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, voiceServiceProvider, phoneCallStateProvider, trafficServiceProvider, locationServiceProvider, notificationManager, navigationNotificationServiceProvider, alertNotificationServiceProvider, foregroundMonitorSourceProvider, widgetUpdaterProvider, poiLayerServiceProvider,
                intentHandlerProvider, batchSetupProvider, activityNavigatorProvider, permissionsServiceProvider, preferencesServiceProvider, assetLocatorProvider, featureFlagsProvider);
        // These lines form the search chain: address search, provider context, four search
        // providers, then the manager at 702. Each reads providers assigned just above it.
        this.addressSearchServiceProvider = dagger.a.a_2.a(ProvideAddressSearchServiceFactory.create(builder.module, cor3SearchServiceProvider));
        this.searchProviderContextProvider = dagger.a.a_2.a(ProvideSearchProviderContextFactory.create(builder.module, addressSearchServiceProvider, deviceInfoProvider, httpServiceProvider, accountServiceProvider));
        this.onlineSearchProviderProvider = dagger.a.a_2.a(ProvideOnlineSearchProviderFactory.create(builder.module, httpServiceProvider, taskExecutorProvider, searchProviderContextProvider));
        this.localSearchProviderProvider = dagger.a.a_2.a(ProvideLocalSearchProviderFactory.create(builder.module, taskExecutorProvider));
        this.partnerSearchProviderProvider = dagger.a.a_2.a(ProvidePartnerSearchProviderFactory.create(builder.module, httpServiceProvider, appConfigProvider, searchProviderContextProvider));
        this.placesApiClientProvider = dagger.a.a_2.a(ProvidePlacesApiClientFactory.create(builder.module, httpClientFactoryProvider, searchProviderContextProvider, appConfigProvider));
        this.placesSearchProviderProvider = dagger.a.a_2.a(ProvidePlacesSearchProviderFactory.create(builder.module, appConfigProvider, placesApiClientProvider));
        this.searchProviderManagerProvider = dagger.a.a_2.a(ProvideSearchProviderManagerFactory.create(builder.module, networkStateServiceProvider, locationServiceProvider, searchProviderContextProvider, onlineSearchProviderProvider, localSearchProviderProvider, partnerSearchProviderProvider, placesSearchProviderProvider));
        this.contentApiClientProvider = dagger.a.a_2.a(ProvideContentApiClientFactory.create(builder.module, httpClientFactoryProvider, accountServiceProvider, featureFlagsProvider));
        this.contentSyncServiceProvider = dagger.a.a_2.a(ProvideContentSyncServiceFactory.create(builder.module, contentApiClientProvider, mapServiceProvider, mapStyleServiceProvider, appConfigProvider, preferencesServiceProvider, httpServiceProvider, remoteConfigServiceProvider, attributionTrackerProvider));
        // Place details needs searchProviderManager (702) and contentSync (704), plus cor3 search,
        // favourites and recents.
        this.placeDetailsServiceProvider = dagger.a.a_2.a(ProvidePlaceDetailsServiceFactory.create(builder.module, cor3SearchServiceProvider, favouritesServiceProvider, recentsServiceProvider, searchProviderManagerProvider, contentSyncServiceProvider));
        this.mapSettingsProvider = dagger.a.a_2.a(ProvideMapSettingsFactory.create(builder.module, appConfigProvider));
        this.gpsStatusServiceProvider = dagger.a.a_2.a(ProvideGpsStatusServiceFactory.create(builder.module, locationServiceProvider));
        this.locationPermissionServiceProvider = dagger.a.a_2.a(ProvideLocationPermissionServiceFactory.create(builder.module, locationServiceProvider, foregroundMonitorProvider));
        this.adConfigProvider = dagger.a.a_2.a(ProvideAdConfigFactory.create(builder.module));
        // Advertisement takes licenseManagerProvider, adConfig (709) and screenInfo. NBanner,
        // AdBannerView and the store presenters read it.
        this.advertisementServiceProvider = dagger.a.a_2.a(ProvideAdvertisementServiceFactory.create(builder.module, appConfigProvider, networkStateServiceProvider, featureFlagsProvider, licenseManagerProvider, adConfigProvider, remoteConfigServiceProvider, trackingServiceProvider, screenInfoProvider));
        this.eniroSearchServiceProvider = dagger.a.a_2.a(ProvideEniroSearchServiceFactory.create(builder.module, cor3SearchServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider));
        this.parkingServiceProvider = dagger.a.a_2.a(ProvideParkingServiceFactory.create(builder.module, navigationServiceProvider, locationServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider, appInfoServiceProvider));
        this.speedCameraServiceProvider = dagger.a.a_2.a(ProvideSpeedCameraServiceFactory.create(builder.module, navigationServiceProvider, locationServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider));
        this.routeHistoryServiceProvider = dagger.a.a_2.a(ProvideRouteHistoryServiceFactory.create(builder.module, navigationServiceProvider, networkStateServiceProvider, mapFilesServiceProvider, httpServiceProvider, preferencesServiceProvider, taskExecutorProvider));
        this.keepScreenOnServiceProvider = dagger.a.a_2.a(ProvideKeepScreenOnServiceFactory.create(builder.module, context, phoneCallStateProvider, batteryMonitorProvider, clockProvider));
        // Unwrapped like 608. nFragment and the WDW messaging injector read this field.
        this.vibratorProvider = ProvideVibratorFactory.create(builder.module, context);
        this.mapDataServiceProvider = dagger.a.a_2.a(ProvideMapDataServiceFactory.create(builder.module, accountServiceProvider, httpServiceProvider, mapFilesServiceProvider, mapServiceProvider, networkStateServiceProvider));
        this.mapDisplaySettingsProvider = dagger.a.a_2.a(ProvideMapDisplaySettingsFactory.create(builder.module, context, mapServiceProvider, taskExecutorProvider, clockProvider, licenseServiceProvider));
        // The base fragment injector takes 59 providers by position. Sixteen of them, from
        // placeDetails to mapDisplaySettings, are assigned only earlier in this method, so this
        // line must stay below 718. The settings, MEO, knowledge base and automotive fragment
        // injectors repeat these same 59 in the same order, some with one extra argument.
        this.nFragmentMembersInjector = NFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider);
        // Unwrapped like 608. Only appBootManagerImplMembersInjector at 728 reads it.
        this.activityManagerProvider = ProvideActivityManagerFactory.create(builder.module, context);
        // idleMonitor, deepLinkHandler, routeOverlay, routeTracker and routeAnnouncer are created
        // here. Most of them are read by appBootManagerImplMembersInjector, so these lines stay
        // above 728.
        this.idleMonitorProvider = dagger.a.a_2.a(ProvideIdleMonitorFactory.create(builder.module, clockProvider));
        this.deepLinkHandlerProvider = dagger.a.a_2.a(ProvideDeepLinkHandlerFactory.create(builder.module, taskExecutorProvider, trackingServiceProvider, intentHandlerProvider, startupFlowControllerProvider));
        this.routeOverlayServiceProvider = dagger.a.a_2.a(ProvideRouteOverlayServiceFactory.create(builder.module, navigationServiceProvider, mapServiceProvider, preferencesServiceProvider));
        this.routeTrackerProvider = dagger.a.a_2.a(ProvideRouteTrackerFactory.create(builder.module, locationServiceProvider, routeCalculationServiceProvider, trackingServiceProvider));
        this.routeAnnouncerProvider = dagger.a.a_2.a(ProvideRouteAnnouncerFactory.create(builder.module, routeCalculationServiceProvider, navigationServiceProvider, phoneCallStateProvider));
        // The boot manager injector takes 42 providers, including batchSetup, apkUpdate,
        // wdwClient, wdwService, contentSync and automotiveRouteMonitor. It also takes
        // cor3MuxProvider directly, besides the cor3 service.
        this.appBootManagerImplMembersInjector = AppBootManagerImplMembersInjector.create(trackingServiceProvider, cor3MuxProvider, cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider, context, favouritesServiceProvider, recentsServiceProvider, mapDataServiceProvider, searchProviderManagerProvider, routeCalculationServiceProvider, voiceServiceProvider, cor3ServiceProvider,
                trafficServiceProvider, locationServiceProvider, activityManagerProvider, assetLocatorProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, clockProvider, appConfigProvider, licenseServiceProvider, navigationServiceProvider, advertisementServiceProvider, remoteConfigServiceProvider, supportServiceProvider, idleMonitorProvider, batchSetupProvider, mapDisplaySettingsProvider, deepLinkHandlerProvider, apkUpdateServiceProvider, routeOverlayServiceProvider, routeTrackerProvider,
                routeAnnouncerProvider, notificationServiceProvider, automotiveRouteMonitorProvider, phoneCallStateProvider, contentSyncServiceProvider, wdwClientProvider, wdwServiceProvider);
        // Takes no scheduler or tracking, unlike the presenters from 765 onward. It needs only gps
        // status, location permission and permissions.
        this.locationWarningsPresenterMembersInjector = LocationWarningsPresenterMembersInjector.create(gpsStatusServiceProvider, locationPermissionServiceProvider, permissionsServiceProvider);
        this.roadbookPresenterMembersInjector = RoadbookPresenterMembersInjector.create(keepScreenOnServiceProvider, routeCalculationServiceProvider, trackingServiceProvider);
        // The play loop listener depends only on audio focus. Only the factory injector at 734
        // uses it.
        this.atPlayLoopListenerProvider = dagger.a.a_2.a(ProvideAtPlayLoopListenerFactory.create(builder.module, audioFocusManagerProvider));
        this.atPlayLoopFactoryJniMembersInjector = AtPlayLoopFactoryJniMembersInjector.create(atPlayLoopListenerProvider);
        // The two receivers and two jobs each get only updatesServiceProvider.
        this.updateReceiverMembersInjector = UpdateReceiver_MembersInjector.create(updatesServiceProvider);
        this.guaranteeLicenseJobMembersInjector = GuaranteeLicenseJob_MembersInjector.create(updatesServiceProvider);
        this.verifyUpdatesJobMembersInjector = VerifyUpdatesJob_MembersInjector.create(updatesServiceProvider);
        this.filesUpdateReceiverMembersInjector = FilesUpdateReceiver_MembersInjector.create(updatesServiceProvider);
        this.nBannerMembersInjector = NBannerMembersInjector.create(advertisementServiceProvider);
        // AdBannerView<View> and NBanner are both filled from advertisementServiceProvider alone.
        this.adBannerViewMembersInjector = BannerViewMembersInjector.create(advertisementServiceProvider);
        // The Glide module gets the HTTP client factory, not httpServiceProvider.
        this.nlifeGlideModuleMembersInjector = NlifeGlideModule_MembersInjector.create(httpClientFactoryProvider);
        this.backgroundNavigationServiceMembersInjector = BackgroundNavigationServiceInjector.create(context, routeCalculationServiceProvider, locationServiceProvider, navigationNotificationServiceProvider, notificationServiceProvider);
        // The background downloads service takes both notificationManager and
        // notificationServiceProvider.
        this.backgroundDownloadsServiceMembersInjector = BackgroundDownloadsServiceInjector.create(context, downloadServiceProvider, notificationManager, notificationServiceProvider);
        // The 59 providers from 719, then supportInfoCollectorProvider as the 60th.
        this.knowledgeBaseArticleMembersInjector = ArticleFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, supportInfoCollectorProvider);
        // The 59 providers from 719, then remoteConfigServiceProvider as the 60th.
        this.developerSettingsFragmentMembersInjector = DeveloperSettingsFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, remoteConfigServiceProvider);
        // The 59 providers from 719, then legalServiceProvider as the 60th.
        this.legalSettingsFragmentMembersInjector = LegalSettingsFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, legalServiceProvider);
        // The 59 providers from 719, then meoAccountServiceProvider. The GDPR injector at 756 adds
        // the same extra.
        this.meoLoginWebFragmentMembersInjector = MeoLoginMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, meoAccountServiceProvider);
        this.meoGdprFragmentMembersInjector = MeoGdprFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, meoAccountServiceProvider);
        // The 59 providers from 719, then notificationServiceProvider as the 60th.
        this.wrongWaySettingsFragmentMembersInjector = WrongWaySettingsFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, notificationServiceProvider);
        // The WDW messaging service takes wdwService, notificationManager, notificationService,
        // clock, vibrator and alertNotification. All are assigned by this point.
        this.wdwMessagingServiceMembersInjector = WdwMessagingServiceMembersInjector.create(context, wdwServiceProvider, notificationManager, notificationServiceProvider, clockProvider, vibratorProvider, alertNotificationServiceProvider);
        this.backgroundWdwServiceMembersInjector = BackgroundWdwServiceInjector.create(context, alertNotificationServiceProvider, notificationServiceProvider);
        // The first presenter-side dependency. Every injector from 765 on, and most in
        // initialize2, takes it as its first argument, so it must stay above 765.
        this.schedulerProvider = dagger.a.a_2.a(ProvideSchedulerFactory.create(builder.module));
        // Takes only scheduler and tracking. The subclass injectors below start with the same two,
        // most followed by subscriptionProvider.
        this.basePresenterMembersInjector = BasePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider);
        // Takes favourites, while ResultsPage on the next line takes recents. Their automotive
        // counterparts at 870 and 871 swap which one gets which.
        this.quickSearchResultsMembersInjector = QuickSearchResultsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, favouritesServiceProvider, locationServiceProvider);
        this.resultsPageFragmentMembersInjector = ResultsPageFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, recentsServiceProvider, locationServiceProvider);
        this.storeFrontPageFragmentMembersInjector = StoreFrontPageFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider);
        // 17 providers by position. 872 reuses most of this list in a different order, so check
        // each create signature separately.
        this.mapViewerPresenterMembersInjector = MapViewerPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, featureFlagsProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, foregroundMonitorProvider, orientationServiceProvider, mapServiceProvider, mapSettingsProvider, licenseServiceProvider, navigationServiceProvider, routeCalculationServiceProvider, fragmentNavigatorProvider, trafficLicenseServiceProvider, trafficServiceProvider);
        this.storeOfferDetailsPresenterMembersInjector = StoreOfferDetailsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, storeServiceProvider, networkStateServiceProvider, downloadServiceProvider, advertisementServiceProvider, featureFlagsProvider, appConfigProvider);
        this.productListPresenterMembersInjector = ProductListPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, licenseServiceProvider, preferencesServiceProvider, downloadServiceProvider, advertisementServiceProvider, appConfigProvider, networkStateServiceProvider);
        this.cardPresenterMembersInjector = CardPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, routeCalculationServiceProvider, routeOverlayServiceProvider, keepScreenOnServiceProvider);
        this.betterRoutePresenterMembersInjector = BetterRoutePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, taskExecutorProvider);
        this.onboardMapSelectorPresenterMembersInjector = OnboardMapSelectorPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, startupFlowControllerProvider, httpServiceProvider, mapFilesServiceProvider, licenseServiceProvider, storeServiceProvider, appConfigProvider, networkStateServiceProvider);
        this.storeLoadOsmCatalogPresenterMembersInjector = StoreLoadOsmCatalogPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, networkStateServiceProvider);
        // Details takes deepLinkHandlerProvider from 724 and placeDetails from 705. It must stay
        // below both.
        this.detailsPresenterMembersInjector = DetailsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, placeDetailsServiceProvider, gpsStatusServiceProvider, navigationActionsProvider, keepScreenOnServiceProvider, recentsServiceProvider, favouritesServiceProvider, permissionsServiceProvider, mapServiceProvider, advertisementServiceProvider, routeCalculationServiceProvider, cor3SearchServiceProvider, deepLinkHandlerProvider);
        this.onboardMapSelectorFragment2MembersInjector = OnboardMapSelectorFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, downloadServiceProvider);
        // Lane source needs only navigation. laneGuidancePresenterMembersInjector on the next line
        // reads it, so the order is fixed.
        this.laneSourceProvider = dagger.a.a_2.a(ProvideLaneSourceFactory.create(builder.module, navigationServiceProvider));
        // Unlike its neighbours, this takes no subscriptionProvider: scheduler, tracking, then
        // laneSource.
        this.laneGuidancePresenterMembersInjector = LaneGuidancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, laneSourceProvider);
        this.navigationInfoPresenterMembersInjector = NavigationInfoPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider, taskExecutorProvider, routeCalculationServiceProvider);
        this.navigationHeaderPresenterMembersInjector = NavigationHeaderPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider);
        this.stopButtonPresenterMembersInjector = StopButtonPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, navigationServiceProvider, taskExecutorProvider);
        this.routeSimulationPresenterMembersInjector = RouteSimulationPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, routeCalculationServiceProvider, mapServiceProvider, mapSettingsProvider);
        this.remainingDistancePresenterMembersInjector = RemainingDistancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, clockProvider, keepScreenOnServiceProvider);
        this.arrivalDistancePresenterMembersInjector = ArrivalDistancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider);
        this.productStatusFragmentMembersInjector = ProductStatusFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, storeServiceProvider);
        this.featureTogglePresenterMembersInjector = FeatureTogglePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        this.helpCenterFragmentMembersInjector = HelpCenterFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, networkStateServiceProvider, supportInfoCollectorProvider);
        this.supportStatusFragmentMembersInjector = SupportStatusFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider);
        this.supportFragmentMembersInjector = SupportFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider);
        // Licensed files takes routeHistoryServiceProvider from 714 and the cor3 service.
        this.licensedFilesFragmentMembersInjector = LicensedFilesFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, localeServiceProvider, cor3ServiceProvider, appInfoServiceProvider, taskExecutorProvider, routeHistoryServiceProvider);
        this.supportInfoFragmentMembersInjector = SupportInfoFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, featureFlagsProvider);
        this.attachmentRequestFragmentMembersInjector = AttachmentRequestFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider, supportInfoCollectorProvider);
        this.quickSearchTextPresenterMembersInjector = QuickSearchTextPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider, searchProviderManagerProvider, networkStateServiceProvider, gpsStatusServiceProvider);
        this.combinedSearchPresenterMembersInjector = CombinedSearchPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider, searchProviderManagerProvider, networkStateServiceProvider, gpsStatusServiceProvider, eniroSearchServiceProvider);
        this.routePlannerPresenterMembersInjector = RoutePlannerPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, locationServiceProvider, gpsStatusServiceProvider);
        this.navigationStatePresenterMembersInjector = NavigationStatePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        this.discoverFragmentMembersInjector = DiscoverFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, networkStateServiceProvider, searchProviderManagerProvider);
        this.discoverSearchFragmentMembersInjector = DiscoverSearchFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, networkStateServiceProvider, searchProviderManagerProvider);
        this.storeHomeFragmentMembersInjector = StoreHomeFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, networkStateServiceProvider, licenseServiceProvider);
        this.nearbyParkingPresenterMembersInjector = NearbyParkingPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, cor3SearchServiceProvider, locationServiceProvider, taskExecutorProvider);
        // Takes no subscriptionProvider: scheduler, tracking, then cor3 search.
        this.categoriesPresenterMembersInjector = CategoriesPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, cor3SearchServiceProvider);
        this.recentsSelectPresenterMembersInjector = RecentsSelectPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, locationServiceProvider, recentsServiceProvider);
        this.favouritesPresenterMembersInjector = FavouritesPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, locationServiceProvider, favouritesServiceProvider);
        this.nearByPresenterMembersInjector = NearByPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider);
        this.settingsUnitsFragmentMembersInjector = SettingsUnitsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, mapDisplaySettingsProvider);
        this.locatorsPreviewPresenterMembersInjector = LocatorsPreviewPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, mapServiceProvider, mapDisplaySettingsProvider, locationServiceProvider, mapSettingsProvider, taskExecutorProvider);
    }

    /**
     * Third phase. It reads schedulerProvider, assigned in initialize, plus constructor fields
     * like wdwService, apkUpdate and subscription. It must run after initialize.
     */
    private void initialize2(Builder builder) {
        this.updatesFragmentMembersInjector = UpdatesFragment2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, networkStateServiceProvider, storeServiceProvider);
        // Takes no subscriptionProvider. It uses wdwServiceProvider, as do the two WDW injectors
        // below.
        this.navigationSettingsFragmentMembersInjector = NavigationSettingsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, clockProvider, featureFlagsProvider, wdwServiceProvider);
        this.wdwPresenterMembersInjector = WdwPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, wdwServiceProvider);
        this.wdwInjectedFragmentMembersInjector = WdwInjectedFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, wdwServiceProvider);
        // Settings uses wdwClientProvider, not wdwServiceProvider, and has no
        // subscriptionProvider.
        this.settingsPresenterMembersInjector = SettingsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, clockProvider, mapDisplaySettingsProvider, voiceServiceProvider, wdwClientProvider);
        // Updates menu takes apkUpdateServiceProvider and storeServiceProvider, without
        // subscriptionProvider.
        this.updatesMenuFragmentMembersInjector = UpdatesMenuFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, storeServiceProvider, apkUpdateServiceProvider, networkStateServiceProvider);
        // Built from notificationServiceProvider alone.
        this.vendingClientMembersInjector = com.google.android.vending.a.a.a.f_2.a(notificationServiceProvider);
        // The 59 providers from 719, then apkUpdateServiceProvider as the 60th.
        this.automotiveSettingsListFragmentMembersInjector = AutomotiveSettingsListFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, apkUpdateServiceProvider);
        // Exactly the 59 providers from 719 with nothing added. This is the only screen-specific
        // injector here with no extra argument.
        this.soundAlertsSettingsFragmentMembersInjector = SoundAlertsSettingsFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider);
        // Illustrations depends only on mapService. Every automotive fragment injector from 825 to
        // 867, and 873, takes it as the 60th argument. It must stay above 825.
        this.automotiveIllustrationsProvider = dagger.a.a_2.a(ProvideAutomotiveIllustrationsFactory.create(builder.module, mapServiceProvider));
        // The 59 providers from 719, then automotiveIllustrationsProvider as the 60th. The same
        // holds for every automotive fragment injector down to 867.
        this.automotiveTokenVerifyFragmentMembersInjector = AutomotiveTokenVerifyFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveActivationRequiredFragmentMembersInjector = AutomotiveActivationRequiredFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.mainMenuFragmentMembersInjector = MainMenuFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveQuickRecentsFragmentMembersInjector = AutomotiveQuickRecentsFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveAboutFragmentMembersInjector = AutomotiveAboutFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveApkUpdateProgressFragmentMembersInjector = AutomotiveApkUpdateProgressFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveApkUpdateErrorFragmentMembersInjector = AutomotiveApkUpdateErrorFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveDiscoverFragmentMembersInjector = AutomotiveDiscoverFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveNearbyParkingFragmentMembersInjector = AutomotiveNearbyParkingFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveDiscoverSearchFragmentMembersInjector = AutomotiveDiscoverSearchFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveQuickSearchTextFragmentMembersInjector = AutomotiveQuickSearchTextFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveUpdatesFragmentMembersInjector = AutomotiveUpdatesFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveRoutePlannerFragmentMembersInjector = AutomotiveRoutePlannerFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveCategorySearchFragmentMembersInjector = AutomotiveCategorySearchFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveStartupErrorFragmentMembersInjector = AutomotiveStartupErrorFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, batteryMonitorProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        // Takes recents, whereas QuickSearchLoader at 871 takes favourites. This is the reverse of
        // 766 and 767.
        this.automotiveQuickSearchResultsMembersInjector = AutomotiveQuickSearchResultsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, recentsServiceProvider, locationServiceProvider);
        this.quickSearchLoaderFragmentMembersInjector = QuickSearchLoaderFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, favouritesServiceProvider, locationServiceProvider);
        // Close to 769, but locationServiceProvider replaces gps status and location permission.
        // trafficServiceProvider also comes before trafficLicenseServiceProvider here.
        this.automotiveRadarsPresenterMembersInjector = AutomotiveRadarsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, featureFlagsProvider, locationServiceProvider, foregroundMonitorProvider, orientationServiceProvider, mapServiceProvider, mapSettingsProvider, licenseServiceProvider, navigationServiceProvider, routeCalculationServiceProvider, fragmentNavigatorProvider, trafficServiceProvider, trafficLicenseServiceProvider);
        // The same three providers as LocationWarnings at 731 plus illustrations. There is no
        // scheduler or tracking.
        this.automotiveLocationWarningsPresenterMembersInjector = AutomotiveLocationWarningsPresenterMembersInjector.create(gpsStatusServiceProvider, locationPermissionServiceProvider, permissionsServiceProvider, automotiveIllustrationsProvider);
        this.routePlannerPresenter2MembersInjector = RoutePlannerPresenter2MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        this.categorySearchPresenterMembersInjector = CategorySearchPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider);
        this.automotiveApkUpdateProgressPresenterMembersInjector = AutomotiveApkUpdateProgressPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, apkUpdateServiceProvider, networkStateServiceProvider);
        // The license check uses licenseManagerProvider directly and
        // startupFlowControllerProvider, without subscriptionProvider.
        this.licenseCheckFragmentMembersInjector = LicenseCheckFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, licenseManagerProvider, startupFlowControllerProvider, networkStateServiceProvider, featureFlagsProvider);
        // The same ten providers in the same order as productListPresenterMembersInjector at 771.
        this.automotiveStorePresenterMembersInjector = AutomotiveStorePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, licenseServiceProvider, preferencesServiceProvider, downloadServiceProvider, advertisementServiceProvider, appConfigProvider, networkStateServiceProvider);
    }

    /**
     * From here on, each inject method forwards to the injector built for that exact parameter
     * type. Nothing is created per call.
     */
    @Override
    public final void inject(Application application) {
        this.applicationMembersInjector.injectMembers(application);
    }

    @Override
    public final void inject(MainActivity activity) {
        this.mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(NFragment nFragment) {
        this.nFragmentMembersInjector.injectMembers(nFragment);
    }

    /**
     * Fills the fields of the AppBootManagerImpl passed in. The instance from
     * appBootManagerProvider is not filled unless it is passed here.
     */
    @Override
    public final void inject(AppBootManagerImpl appBootManager) {
        this.appBootManagerImplMembersInjector.injectMembers(appBootManager);
    }

    @Override
    public final void inject(LocationWarningsPresenter presenter) {
        this.locationWarningsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RoadbookPresenter presenter) {
        this.roadbookPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(AtPlayLoopFactoryJni jni) {
        this.atPlayLoopFactoryJniMembersInjector.injectMembers(jni);
    }

    @Override
    public final void inject(UpdateReceiver updateReceiver) {
        this.updateReceiverMembersInjector.injectMembers(updateReceiver);
    }

    @Override
    public final void inject(GuaranteeLicenseJob guaranteeLicenseJob) {
        this.guaranteeLicenseJobMembersInjector.injectMembers(guaranteeLicenseJob);
    }

    @Override
    public final void inject(VerifyUpdatesJob verifyUpdatesJob) {
        this.verifyUpdatesJobMembersInjector.injectMembers(verifyUpdatesJob);
    }

    @Override
    public final void inject(FilesUpdateReceiver filesUpdateReceiver) {
        this.filesUpdateReceiverMembersInjector.injectMembers(filesUpdateReceiver);
    }

    @Override
    public final void inject(NBanner banner) {
        this.nBannerMembersInjector.injectMembers(banner);
    }

    /**
     * The parameter type is AdBannerView<View>, so only references of that exact parameterization
     * select this overload without a cast.
     */
    @Override
    public final void inject(AdBannerView<View> bannerView) {
        this.adBannerViewMembersInjector.injectMembers(bannerView);
    }

    @Override
    public final void inject(NlifeGlideModule module) {
        this.nlifeGlideModuleMembersInjector.injectMembers(module);
    }

    @Override
    public final void inject(BackgroundNavigationAndroidService service) {
        this.backgroundNavigationServiceMembersInjector.injectMembers(service);
    }

    @Override
    public final void inject(BackgroundDownloadsAndroidService service) {
        this.backgroundDownloadsServiceMembersInjector.injectMembers(service);
    }

    @Override
    public final void inject(KnowledgeBaseArticleFragment knowledgeBaseArticleFragment) {
        this.knowledgeBaseArticleMembersInjector.injectMembers(knowledgeBaseArticleFragment);
    }

    @Override
    public final void inject(DeveloperSettingsFragment fragment) {
        this.developerSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(LegalSettingsFragment legalSettingsFragment) {
        this.legalSettingsFragmentMembersInjector.injectMembers(legalSettingsFragment);
    }

    @Override
    public final void inject(MeoLoginWebFragment fragment) {
        this.meoLoginWebFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(MeoGdprFragment fragment) {
        this.meoGdprFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(WrongWaySettingsFragment fragment) {
        this.wrongWaySettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(WdwMessagingService service) {
        this.wdwMessagingServiceMembersInjector.injectMembers(service);
    }

    @Override
    public final void inject(BackgroundWdwAndroidService service) {
        this.backgroundWdwServiceMembersInjector.injectMembers(service);
    }

    /**
     * Fills only what basePresenterMembersInjector was built with: the scheduler and tracking
     * providers.
     */
    @Override
    public final void inject(BasePresenter<Object> basePresenter) {
        this.basePresenterMembersInjector.injectMembers(basePresenter);
    }

    @Override
    public final void inject(QuickSearchResultsFragment fragment) {
        this.quickSearchResultsMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ResultsPageFragment fragment) {
        this.resultsPageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(StoreFrontPageFragment fragment) {
        this.storeFrontPageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(MapViewerPresenter presenter) {
        this.mapViewerPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(StoreOfferDetailsPresenter presenter) {
        this.storeOfferDetailsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(ProductListPresenter presenter) {
        this.productListPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(CardPresenter presenter) {
        this.cardPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(BetterRoutePresenter presenter) {
        this.betterRoutePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(OnboardMapSelectorPresenter presenter) {
        this.onboardMapSelectorPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(StoreLoadOsmCatalogPresenter presenter) {
        this.storeLoadOsmCatalogPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(DetailsPresenter presenter) {
        this.detailsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(OnboardMapSelectorFragment2 onboardMapSelectorFragment2) {
        this.onboardMapSelectorFragment2MembersInjector.injectMembers(onboardMapSelectorFragment2);
    }

    @Override
    public final void inject(LaneGuidancePresenter presenter) {
        this.laneGuidancePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(NavigationInfoPresenter presenter) {
        this.navigationInfoPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(NavigationHeaderPresenter presenter) {
        this.navigationHeaderPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(StopButtonPresenter presenter) {
        this.stopButtonPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RouteSimulationPresenter presenter) {
        this.routeSimulationPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RemainingDistancePresenter presenter) {
        this.remainingDistancePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(ArrivalDistancePresenter presenter) {
        this.arrivalDistancePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(ProductStatusFragment fragment) {
        this.productStatusFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(FeatureTogglePresenter presenter) {
        this.featureTogglePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(HelpCenterFragment2 fragment) {
        this.helpCenterFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SupportStatusFragment fragment) {
        this.supportStatusFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SupportFragment2 fragment) {
        this.supportFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(LicensedFilesFragment fragment) {
        this.licensedFilesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SupportInfoFragment fragment) {
        this.supportInfoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AttachmentRequestFragment fragment) {
        this.attachmentRequestFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(QuickSearchTextPresenter presenter) {
        this.quickSearchTextPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(CombinedSearchPresenter presenter) {
        this.combinedSearchPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RoutePlannerPresenter presenter) {
        this.routePlannerPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(NavigationStatePresenter presenter) {
        this.navigationStatePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(DiscoverFragment2 fragment) {
        this.discoverFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(DiscoverSearchFragment2 fragment) {
        this.discoverSearchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(StoreHomeFragment fragment) {
        this.storeHomeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(NearbyParkingPresenter presenter) {
        this.nearbyParkingPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(CategoriesPresenter presenter) {
        this.categoriesPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RecentsSelectPresenter presenter) {
        this.recentsSelectPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(FavouritesPresenter presenter) {
        this.favouritesPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(NearByPresenter presenter) {
        this.nearByPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(SettingsUnitsFragment fragment) {
        this.settingsUnitsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(LocatorsPreviewPresenter presenter) {
        this.locatorsPreviewPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(UpdatesFragment2 fragment) {
        this.updatesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(NavigationSettingsFragment fragment) {
        this.navigationSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(WdwPresenter presenter) {
        this.wdwPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(WdwInjectedFragment fragment) {
        this.wdwInjectedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SettingsPresenter presenter) {
        this.settingsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(UpdatesMenuFragment fragment) {
        this.updatesMenuFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(com.google.android.vending.a.a.a.e_2 vendingClient) {
        this.vendingClientMembersInjector.injectMembers(vendingClient);
    }

    /**
     * The test accessors read through the same provider fields the injectors received. They
     * reflect the graph as wired at construction.
     */
    @Override
    public final Cor3SearchService testCor3SearchService() {
        return this.cor3SearchServiceProvider.get();
    }

    @Override
    public final AppBootManager testBootService() {
        return this.appBootManagerProvider.get();
    }

    @Override
    public final Cor3Mux testCor3Mux() {
        return this.cor3MuxProvider.get();
    }

    @Override
    public final RouteCalculationService testRouteCalculationService() {
        return this.routeCalculationServiceProvider.get();
    }

    @Override
    public final void inject(AutomotiveSettingsListFragment fragment) {
        this.automotiveSettingsListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(SoundAlertsSettingsFragment fragment) {
        this.soundAlertsSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveTokenVerifyFragment fragment) {
        this.automotiveTokenVerifyFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveActivationRequiredFragment fragment) {
        this.automotiveActivationRequiredFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(MainMenuFragment fragment) {
        this.mainMenuFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveQuickRecentsFragment fragment) {
        this.automotiveQuickRecentsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveAboutFragment fragment) {
        this.automotiveAboutFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveApkUpdateProgressFragment fragment) {
        this.automotiveApkUpdateProgressFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveApkUpdateErrorFragment fragment) {
        this.automotiveApkUpdateErrorFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveDiscoverFragment fragment) {
        this.automotiveDiscoverFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveNearbyParkingFragment fragment) {
        this.automotiveNearbyParkingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveDiscoverSearchFragment fragment) {
        this.automotiveDiscoverSearchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveQuickSearchTextFragment fragment) {
        this.automotiveQuickSearchTextFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveUpdatesFragment fragment) {
        this.automotiveUpdatesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveRoutePlannerFragment fragment) {
        this.automotiveRoutePlannerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveCategorySearchFragment fragment) {
        this.automotiveCategorySearchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveStartupErrorFragment fragment) {
        this.automotiveStartupErrorFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveQuickSearchResultsFragment fragment) {
        this.automotiveQuickSearchResultsMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(QuickSearchLoaderFragment fragment) {
        this.quickSearchLoaderFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveRadarsPresenter presenter) {
        this.automotiveRadarsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(AutomotiveLocationWarningsPresenter presenter) {
        this.automotiveLocationWarningsPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(RoutePlannerPresenter2 presenter) {
        this.routePlannerPresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(CategorySearchPresenter presenter) {
        this.categorySearchPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(AutomotiveApkUpdateProgressPresenter presenter) {
        this.automotiveApkUpdateProgressPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public final void inject(LicenseCheckFragment fragment) {
        this.licenseCheckFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(AutomotiveStorePresenter presenter) {
        this.automotiveStorePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Holds the module every factory in this component receives. module is public and is not
     * assigned anywhere in this class.
     */
    public static final class Builder {
        /**
         * Must be set before the component is constructed. Otherwise every
         * Provide...Factory.create call gets null for it.
         */
        public ServiceModule module;

        /**
         * The byte argument is ignored. It only routes to the private no-argument constructor,
         * which newBuilder passes (byte) 0 to reach.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }
}
