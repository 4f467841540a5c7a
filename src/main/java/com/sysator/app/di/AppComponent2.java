/*
 * Wires the application's services together with Dagger: each service comes from the ServiceModule
 * through a Provide...Factory, and most are wrapped in DoubleCheck so that one instance is created
 * on the first get() and shared after that. The constructor, initialize and initialize2 must run
 * in that order. Each line reads provider fields assigned above it, and a field read before it is
 * assigned would pass null into a factory. The finished providers are grouped into one
 * MembersInjector per injectable class, and each inject overload hands its target to the matching
 * injector. Four test methods return shared core instances directly, and Builder carries the
 * module that every factory receives.
 */
package com.sysator.app.di;

import com.sysator.ui.details.DetailsPresenterMembersInjector;
import com.sysator.ui.main.MapViewerPresenterMembersInjector;
import com.sysator.ui.navigation.NavigationSettingsFragmentMembersInjector;
import com.sysator.ui.navigation.NavigationStatePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.BetterRoutePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.CardPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenterMembersInjector;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.StopButtonPresenterMembersInjector;
import com.sysator.ui.route_planner.LocationWarningsPresenterMembersInjector;
import com.sysator.ui.route_planner.RoadbookPresenterMembersInjector;
import com.sysator.ui.route_planner.RoutePlannerPresenterMembersInjector;
import com.sysator.ui.route_planner.RouteSimulationPresenterMembersInjector;
import com.sysator.app.ApplicationMembersInjector;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.notification.BackgroundNavigationService;
import com.sysator.libmi9.liblicensing.LibLicensing;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.analytics.UserStoreService;
import com.sysator.ui.wdw.WdwPresenter_MembersInjector;
import com.sysator.ui.wdw.WdwInjectedFragment_MembersInjector;
import com.sysator.automotive.ui.settings.AutomotiveAboutFragmentMembersInjector;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenter_MembersInjector;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragmentMembersInjector;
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
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateErrorFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateErrorFragmentMembersInjector;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressFragmentInjector;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenter;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenterInjector;
import com.sysator.automotive.ui.authentication.AuthenticationMembersInjector;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragment;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragmentMembersInjector;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment_MembersInjector;
import com.sysator.automotive.ui.authentication.LicenseCheckFragment;
import com.sysator.automotive.ui.main.AutomotiveRadarsPresenter;
import com.sysator.automotive.ui.main.AutomotiveRadarsPresenter_MembersInjector;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuFragment_MembersInjector;
import com.sysator.automotive.ui.main_menu.MainMenu_MembersInjector;
import com.sysator.automotive.ui.main_menu.UpdatesMenuFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragmentInjector;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter_Factory;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragmentMembersInjector;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverFragment_MembersInjector;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverSearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverSearchFragmentMembersInjector;
import com.sysator.automotive.ui.nearby.category.CategorySearchPresenter;
import com.sysator.automotive.ui.nearby.category.CategorySearchPresenter_MembersInjector;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragmentMembersInjector;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment_MembersInjector;
import com.sysator.automotive.ui.quick_search.QuickSearchFragmentMembersInjector;
import com.sysator.automotive.ui.quick_search.QuickSearchLoaderFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenter;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragmentMembersInjector;
import com.sysator.automotive.ui.route_planner.routes.RoutePlannerPresenter2;
import com.sysator.automotive.ui.route_planner.routes.RoutePlannerPresenter_MembersInjector;
import com.sysator.automotive.ui.settings.AutomotiveAboutFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragment;
import com.sysator.automotive.ui.settings.SettingsFragment_MembersInjector;
import com.sysator.automotive.ui.settings.SettingsMembersInjector;
import com.sysator.automotive.ui.settings.SoundAlertsSettingsFragment;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment;
import com.sysator.automotive.ui.store.AutomotiveStorePresenter;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment_MembersInjector;
import com.sysator.common.foursquare.FoursquareService;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.intent.ActivityLauncher.ActivityResultHandler;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.Navigator;
import com.sysator.common.intent.PremiumManager;
import com.sysator.common.onlinepois.OnlinePoisApi2;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.common.search.geocoder.GeocoderSearchProvider;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.address.ImperialService;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.adspois.AdsPoiService;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.BannerControllerFactory;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.advertisement.NBannerMembersInjector;
import com.sysator.common.services.advertisement.banner.AdBannerView;
import com.sysator.common.services.advertisement.banner.BannerViewMembersInjector;
import com.sysator.common.services.analytics.AdsPoiTracker;
import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.analytics.CrashlyticsTracker;
import com.sysator.common.services.analytics.FirebaseTracker;
import com.sysator.common.services.analytics.ImpressionTracker;
import com.sysator.common.services.analytics.LeadAnalyticsTracker;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.appbinding.AppAware;
import com.sysator.common.intent.IntentLauncher;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.common.services.cor3search.Cor3SearchService;
import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.eniro.EniroSearch;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.epa.EpaService;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.indexing.IndexService;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.intent.IntentParser;
import com.sysator.common.services.lane.LaneSource;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.licensing.LicensingDataApi;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundDownloadsServiceInjector;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationServiceInjector;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.BackgroundWdwServiceInjector;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.common.services.push.PoiService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.screen.UserActionListener;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search3.SearchSource;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.startup.ServiceMembersInjector;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.tts.AudioFocusHelper;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.TtsEngine;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.update.UpdateSource;
import com.sysator.common.services.updates.FilesUpdateReceiver;
import com.sysator.common.services.updates.FilesUpdateReceiver_MembersInjector;
import com.sysator.common.services.updates.GuaranteeLicenseJob;
import com.sysator.common.services.updates.GuaranteeLicenseJob_MembersInjector;
import com.sysator.common.services.updates.UpdateReceiver;
import com.sysator.common.services.updates.UpdateReceiver_MembersInjector;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.common.services.updates.VerifyUpdatesJob;
import com.sysator.common.services.updates.VerifyUpdatesJob_MembersInjector;
import com.sysator.common.services.wdw.WdwMessagingService;
import com.sysator.common.services.wdw.WdwMessagingServiceMembersInjector;
import com.sysator.common.services.wdw.WdwSdkFactory;
import com.sysator.common.services.wdw.WdwService;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.yelp.YelpSearchService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni_MembersInjector;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.signature.SignatureVerifier;
import com.sysator.transport.service.ServiceProvider;
import com.sysator.ui.common.fragments.BaseFragmentMembersInjector;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.ui.common.fragments.FragmentInjector;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.details.DetailsPresenter;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.glide.NlifeGlideModule;
import com.sysator.ui.image_loader.glide.NlifeGlideModule_MembersInjector;
import com.sysator.ui.main.MapViewerPresenter;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.ui.main_activity.MainActivityMembersInjector;
import com.sysator.ui.meo_login.MeoLoginMembersInjector;
import com.sysator.ui.meo_login.MeoLoginWebFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragmentMembersInjector;
import com.sysator.ui.navigation.NavigationSettingsFragment;
import com.sysator.ui.navigation.NavigationStatePresenter;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenter;
import com.sysator.ui.navigation.presenters.BetterRoutePresenter;
import com.sysator.ui.navigation.presenters.CardPresenter;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenter;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenter;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenterMembersInjector;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenter;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenter;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenter;
import com.sysator.ui.navigation.presenters.StopButtonPresenter;
import com.sysator.ui.near_by.CategoriesPresenter;
import com.sysator.ui.near_by.CategoriesPresenter_MembersInjector;
import com.sysator.ui.near_by.DiscoverFragment2;
import com.sysator.ui.near_by.DiscoverFragmentMembersInjector;
import com.sysator.ui.near_by.DiscoverSearchFragment2;
import com.sysator.ui.near_by.DiscoverSearchFragmentMembersInjector;
import com.sysator.ui.near_by.NearByFragmentMembersInjector;
import com.sysator.ui.near_by.NearByPresenter;
import com.sysator.ui.onboard.OnboardMapSelectorFragment2;
import com.sysator.ui.onboard.OnboardMapSelectorFragmentMembersInjector;
import com.sysator.ui.onboard.OnboardMapSelectorMembersInjector;
import com.sysator.ui.onboard.OnboardMapSelectorPresenter;
import com.sysator.ui.quick_search.CombinedSearchPresenter;
import com.sysator.ui.quick_search.CombinedSearchPresenter_MembersInjector;
import com.sysator.ui.quick_search.FavouritesPresenter;
import com.sysator.ui.quick_search.FavouritesPresenterInjector;
import com.sysator.ui.quick_search.QuickSearchResultsFragment;
import com.sysator.ui.quick_search.QuickSearchResultsFragment_MembersInjector;
import com.sysator.ui.quick_search.QuickSearchTextPresenter;
import com.sysator.ui.quick_search.QuickSearchTextPresenter_MembersInjector;
import com.sysator.ui.quick_search.RecentsSelectPresenter;
import com.sysator.ui.quick_search.RecentsSelectPresenter_MembersInjector;
import com.sysator.ui.quick_search.ResultsPageFragment;
import com.sysator.ui.quick_search.ResultsPageFragment_MembersInjector;
import com.sysator.ui.route_planner.LocationWarningsPresenter;
import com.sysator.ui.route_planner.RoadbookPresenter;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.ui.route_planner.RouteSimulationPresenter;
import com.sysator.ui.settings.DeveloperSettingsFragment;
import com.sysator.ui.settings.DeveloperSettingsFragmentInjector;
import com.sysator.ui.settings.LegalSettingsFragment;
import com.sysator.ui.settings.LicensedFilesFragment;
import com.sysator.ui.settings.LocatorsPreviewPresenter;
import com.sysator.ui.settings.LocatorsPreviewPresenterInjector;
import com.sysator.ui.settings.SettingsFragmentMembersInjector;
import com.sysator.ui.settings.SettingsPresenter;
import com.sysator.ui.settings.SettingsPresenterFactory;
import com.sysator.ui.settings.SettingsPresenterMembersInjector;
import com.sysator.ui.settings.SettingsUnitsFragment;
import com.sysator.ui.settings.SettingsUnitsFragmentInjector;
import com.sysator.ui.settings.WrongWaySettingsFragment;
import com.sysator.ui.settings.WrongWaySettingsFragmentInjector;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductListPresenter_MembersInjector;
import com.sysator.ui.store.ProductStatusFragment;
import com.sysator.ui.store.ProductStatusFragmentMembersInjector;
import com.sysator.ui.store.StoreFragmentMembersInjector;
import com.sysator.ui.store.StoreFrontPageFragment;
import com.sysator.ui.store.StoreFrontPageFragment_MembersInjector;
import com.sysator.ui.store.StoreHomeFragment;
import com.sysator.ui.store.StoreHomeFragment_MembersInjector;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenter;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenter_MembersInjector;
import com.sysator.ui.store.StoreOfferDetailsPresenter;
import com.sysator.ui.store.StoreOfferDetailsPresenter_MembersInjector;
import com.sysator.ui.store.UpdatesFragment2;
import com.sysator.ui.support.ArticleFragmentMembersInjector;
import com.sysator.ui.support.AttachmentRequestFragment;
import com.sysator.ui.support.AttachmentRequestFragment_MembersInjector;
import com.sysator.ui.support.HelpCenterFragment2;
import com.sysator.ui.support.HelpCenterFragment_MembersInjector;
import com.sysator.ui.support.KnowledgeBaseArticleFragment;
import com.sysator.ui.support.SupportFragment2;
import com.sysator.ui.support.SupportFragment_MembersInjector;
import com.sysator.ui.support.SupportInfoFragment;
import com.sysator.ui.support.SupportInfoFragment_MembersInjector;
import com.sysator.ui.support.SupportStatusFragment;
import com.sysator.ui.support.SupportStatusFragment_MembersInjector;
import com.sysator.ui.wdw.WdwInjectedFragment;
import com.sysator.ui.wdw.WdwPresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.List;
import javax.inject.Provider;

/**
 * Each inject overload forwards to one prebuilt MembersInjector. Java chooses the overload from
 * the argument's static type at compile time, so an object passed as NFragment reaches
 * inject(NFragment) even if a more specific overload exists for its runtime class. Callers that
 * need a subclass's extra fields must pass it with the subclass type. No field is reassigned after
 * the constructor returns. The only state that changes later is the singletons that DoubleCheck
 * creates on first use, and DoubleCheck does that under locking, so concurrent first calls still
 * get one instance.
 */
public final class AppComponent2 implements AutomotiveComponent {
    /**
     * Field names often differ from the types they hold: keepScreenOnServiceProvider holds a
     * NumberFormatter and clockProvider holds an AppSettings. When wiring a new consumer, match
     * factory parameters by declared type, not by name. This field is the shared BatchSetup, built
     * in initialize from the application, appConfig, tracking, store, location, notification and
     * updates providers. The MainActivity and AppBootManagerImpl injectors read it.
     */
    private Provider<BatchSetup> batchSetupProvider;
    /**
     * Shared PremiumManager built from the tracking service and the ActivityLauncher in
     * foregroundMonitorProvider. It is assigned at the top of initialize because the MainActivity,
     * NFragment, location-warnings and DetailsPresenter injectors below all read this field, and
     * moving it lower would hand them null.
     */
    private Provider<PremiumManager> permissionsServiceProvider;
    /**
     * inject(MainActivity) is its only user. It reads startupFlowControllerProvider,
     * navigationRouterProvider and batchSetupProvider, so it must stay below the lines that assign
     * them.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    /**
     * Shared AppAware built from clockProvider alone. Its only consumer is the AppBootManagerImpl
     * injector.
     */
    private Provider<AppAware> idleMonitorProvider;
    /** The screens' IntentLauncher (NFragment.intentLauncher). */
    private Provider<IntentLauncher> intentLauncherProvider;
    /**
     * Shared DeepLinkProvider built from the task executor, tracking, intent handler and startup
     * flow controller. DetailsPresenter and AppBootManagerImpl receive this same instance.
     */
    private Provider<DeepLinkProvider> deepLinkHandlerProvider;
    /**
     * Holds a RouteImageLoader built from the navigation, map and preferences providers.
     * CardPresenter and the boot-manager injector share it.
     */
    private Provider<RouteImageLoader> routeOverlayServiceProvider;
    /**
     * Holds a UserStoreService built from location, route calculation and tracking. Only the
     * AppBootManagerImpl injector reads it.
     */
    private Provider<UserStoreService> routeTrackerProvider;
    /**
     * Holds a SoundController built from route calculation, navigation and the SpeechService in
     * phoneCallStateProvider. Only the boot-manager injector reads it.
     */
    private Provider<SoundController> routeAnnouncerProvider;
    /**
     * Created by ServiceMembersInjector.create. It is the only consumer of routeTrackerProvider,
     * routeAnnouncerProvider, idleMonitorProvider and activityManagerProvider, so within this
     * class those services are reached only through inject(AppBootManagerImpl).
     */
    private MembersInjector<AppBootManagerImpl> appBootManagerImplMembersInjector;
    /**
     * Receives the gps status, location permission and PremiumManager providers. The automotive
     * location-warnings injector gets the same three plus automotiveIllustrationsProvider.
     */
    private MembersInjector<LocationWarningsPresenter> locationWarningsPresenterMembersInjector;
    /**
     * Receives the NumberFormatter in keepScreenOnServiceProvider, the route calculation service
     * and tracking.
     */
    private MembersInjector<RoadbookPresenter> roadbookPresenterMembersInjector;
    /**
     * Shared AtPlayLoopJni.AtPlayLoopFactory built on audioFocusManagerProvider. The
     * AtPlayLoopFactoryJni injector is its only reader, so every injected AtPlayLoopFactoryJni
     * gets the same factory.
     */
    private Provider<AtPlayLoopJni.AtPlayLoopFactory> atPlayLoopListenerProvider;
    private MembersInjector<AtPlayLoopFactoryJni> atPlayLoopFactoryJniMembersInjector;
    /**
     * The update receiver and the next three injectors all take only updatesServiceProvider, so
     * the broadcast receivers and both jobs act on the one shared UpdatesService.
     */
    private MembersInjector<UpdateReceiver> updateReceiverMembersInjector;
    private MembersInjector<GuaranteeLicenseJob> guaranteeLicenseJobMembersInjector;
    private MembersInjector<VerifyUpdatesJob> verifyUpdatesJobMembersInjector;
    private MembersInjector<FilesUpdateReceiver> filesUpdateReceiverMembersInjector;
    /**
     * NBanner and AdBannerView (next field) are both fed only advertisementServiceProvider and
     * therefore see the same AdvertisementService.
     */
    private MembersInjector<NBanner> nBannerMembersInjector;
    /**
     * Typed for AdBannerView<View>. Because Java generics are invariant, the matching inject
     * overload accepts only that exact parameterization and not an AdBannerView declared with a
     * View subclass.
     */
    private MembersInjector<AdBannerView<View>> adBannerViewMembersInjector;
    /**
     * Fed the same OkHttpClientProvider singleton that the apk downloader and the places and
     * content API clients are built with.
     */
    private MembersInjector<NlifeGlideModule> nlifeGlideModuleMembersInjector;
    /**
     * Receives context, route calculation, location, the BackgroundNavigationService and the
     * shared NotificationService.
     */
    private MembersInjector<BackgroundNavigationAndroidService> backgroundNavigationServiceMembersInjector;
    /**
     * Takes the raw notificationManager provider, which is not DoubleCheck-wrapped, alongside the
     * shared NotificationService and the InstallationManager.
     */
    private MembersInjector<BackgroundDownloadsAndroidService> backgroundDownloadsServiceMembersInjector;
    /**
     * Built by ArticleFragmentMembersInjector with the full NFragment provider list plus
     * supportInfoCollectorProvider appended last.
     */
    private MembersInjector<KnowledgeBaseArticleFragment> knowledgeBaseArticleMembersInjector;
    /**
     * NFragment provider list plus remoteConfigServiceProvider appended last.
     */
    private MembersInjector<DeveloperSettingsFragment> developerSettingsFragmentMembersInjector;
    /**
     * Created by SettingsFragmentMembersInjector with the NFragment list plus
     * legalServiceProvider, the same ConsentGate that is first in the startup task list.
     */
    private MembersInjector<LegalSettingsFragment> legalSettingsFragmentMembersInjector;
    /**
     * NFragment list plus meoAccountServiceProvider. The MeoGdprFragment injector below takes the
     * same extra provider.
     */
    private MembersInjector<MeoLoginWebFragment> meoLoginWebFragmentMembersInjector;
    private MembersInjector<MeoGdprFragment> meoGdprFragmentMembersInjector;
    /**
     * NFragment list plus notificationServiceProvider.
     */
    private MembersInjector<WrongWaySettingsFragment> wrongWaySettingsFragmentMembersInjector;
    /**
     * Receives context, the provider in wdwServiceProvider, the raw notificationManager, the
     * NotificationService, clock, the uncached vibrator provider and the BackgroundWdwService.
     */
    private MembersInjector<WdwMessagingService> wdwMessagingServiceMembersInjector;
    /**
     * Holds a CountryCodeProvider built from cor3SearchServiceProvider. Its only reader is
     * searchProviderContextProvider, so it must be assigned just above that line.
     */
    private Provider<CountryCodeProvider> addressSearchServiceProvider;
    /**
     * Holds a DiscoveryService that the online, partner and places search providers and the search
     * manager all take. Assigning it before them is required.
     */
    private Provider<DiscoveryService> searchProviderContextProvider;
    /**
     * Holds a FoursquareService built from http, task executor and the DiscoveryService above.
     */
    private Provider<FoursquareService> onlineSearchProviderProvider;
    /**
     * Holds a GeocoderSearchProvider built from the task executor only.
     */
    private Provider<GeocoderSearchProvider> localSearchProviderProvider;
    /**
     * Holds a YelpSearchService built from http, appConfig and the DiscoveryService.
     */
    private Provider<YelpSearchService> partnerSearchProviderProvider;
    /**
     * Holds an OnlinePoisApi2 built on the shared OkHttpClientProvider, not on the ClientFactory
     * in httpServiceProvider.
     */
    private Provider<OnlinePoisApi2> placesApiClientProvider;
    /**
     * Holds an OnlinePoisSearch built from appConfig and the OnlinePoisApi2 above.
     */
    private Provider<OnlinePoisSearch> placesSearchProviderProvider;
    /**
     * Holds the SearchService that combines the four search providers above with network state,
     * location and the DiscoveryService. Fragments, DetailsPresenter's place details, and the
     * search presenters read this one instance.
     */
    private Provider<SearchService> searchProviderManagerProvider;
    /**
     * Holds an AdsPoiService built from the OkHttpClientProvider, account and feature flags.
     */
    private Provider<AdsPoiService> contentApiClientProvider;
    /**
     * Holds an AdsPoiRefreshable built from the content API client, map, map style, appConfig,
     * preferences, http, remote config and attribution tracker. The place-details service and the
     * boot manager read it.
     */
    private Provider<AdsPoiRefreshable> contentSyncServiceProvider;
    /**
     * Holds an RxDetailsSource that merges cor3 search, favourites, recents, the search manager
     * and the content sync service. It must follow all five.
     */
    private Provider<RxDetailsSource> placeDetailsServiceProvider;
    /**
     * Holds a CameraModeSet built from appConfig alone.
     */
    private Provider<CameraModeSet> mapSettingsProvider;
    /**
     * Holds an RxLocationSource derived from locationServiceProvider only.
     */
    private Provider<RxLocationSource> gpsStatusServiceProvider;
    /**
     * Holds a GpsEnableRequester built from the location service and the ActivityLauncher in
     * foregroundMonitorProvider.
     */
    private Provider<GpsEnableRequester> locationPermissionServiceProvider;
    /**
     * Holds a BannerControllerFactory built from the module alone. Only
     * advertisementServiceProvider consumes it.
     */
    private Provider<BannerControllerFactory> adConfigProvider;
    /**
     * Holds the AdvertisementService. It is built with licenseManagerProvider (a LicensingApi),
     * not licenseServiceProvider, so it must follow that provider.
     */
    private Provider<AdvertisementService> advertisementServiceProvider;
    /**
     * Holds an EniroSearch built from cor3 search, network, http and the task executor.
     */
    private Provider<EniroSearch> eniroSearchServiceProvider;
    /**
     * Holds a SearchMarker built from navigation, location, network, http, task executor and app
     * info.
     */
    private Provider<SearchMarker> parkingServiceProvider;
    /**
     * Holds a SearchSource built from navigation, location, network, http and the task executor.
     */
    private Provider<SearchSource> speedCameraServiceProvider;
    /**
     * Holds a ProbeTask built from navigation, network, map files, http, preferences and the task
     * executor.
     */
    private Provider<ProbeTask> routeHistoryServiceProvider;
    /**
     * Holds a NumberFormatter built from context, the SpeechService, the ImperialService and
     * clock.
     */
    private Provider<NumberFormatter> keepScreenOnServiceProvider;
    /**
     * Not DoubleCheck-wrapped, so each get() goes back through ProvideVibratorFactory.
     */
    private Provider<Vibrator> vibratorProvider;
    /**
     * Holds a ReportService built from account, http, map files, map and network.
     */
    private Provider<ReportService> mapDataServiceProvider;
    /**
     * Holds a LocatorService built from context, map, task executor, clock and license service.
     */
    private Provider<LocatorService> mapDisplaySettingsProvider;
    /**
     * Base fragment injector. Most other fragment injectors repeat its provider list and add at
     * most one provider at the end.
     */
    private MembersInjector<NFragment> nFragmentMembersInjector;
    /**
     * Not DoubleCheck-wrapped. Only the boot-manager injector reads it.
     */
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
    /**
     * Injector for the expansion downloader's DownloadNotification. It is fed only
     * notificationServiceProvider.
     */
    private MembersInjector<com.google.android.vending.expansion.downloader.impl.DownloadNotification> vendingClientMembersInjector;
    private MembersInjector<BackgroundWdwAndroidService> backgroundWdwServiceMembersInjector;
    /**
     * An io.reactivex Scheduler. It is distinct from subscriptionProvider, which holds an
     * rx.Scheduler from the older RxJava package. Most presenter injectors take both, so the two
     * must not be swapped.
     */
    private Provider<io.reactivex.Scheduler> schedulerProvider;
    /**
     * Takes only the scheduler and tracking providers. Nearly every presenter-style injector below
     * starts with this same pair.
     */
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
    /**
     * Holds a LaneSource built from navigationServiceProvider. Only the lane-guidance injector
     * reads it.
     */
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
    /**
     * Holds AutomotiveIllustrations built from the map service. It is assigned in initialize2
     * ahead of every automotive fragment injector, and also feeds the automotive location-warnings
     * injector.
     */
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
    private MembersInjector<com.sysator.automotive.ui.quick_search.QuickSearchResultsFragment> automotiveQuickSearchResultsMembersInjector;
    private MembersInjector<QuickSearchLoaderFragment> quickSearchLoaderFragmentMembersInjector;
    private MembersInjector<AutomotiveRadarsPresenter> automotiveRadarsPresenterMembersInjector;
    private MembersInjector<AutomotiveLocationWarningsPresenter> automotiveLocationWarningsPresenterMembersInjector;
    private MembersInjector<RoutePlannerPresenter2> routePlannerPresenter2MembersInjector;
    private MembersInjector<CategorySearchPresenter> categorySearchPresenterMembersInjector;
    private MembersInjector<AutomotiveApkUpdateProgressPresenter> automotiveApkUpdateProgressPresenterMembersInjector;
    private MembersInjector<LicenseCheckFragment> licenseCheckFragmentMembersInjector;
    /**
     * The first provider built, from the module alone. The Application, MainActivity, fragment and
     * updates-service wiring, and testBootService, all share this one AppBootManager.
     */
    private Provider<AppBootManager> appBootManagerProvider;
    /**
     * Shared Context from the module. Every Android system-service provider here is derived from
     * it.
     */
    private Provider<Context> context;
    /**
     * Holds a LocaleProvider built from context.
     */
    private Provider<LocaleProvider> deviceInfoProvider;
    /**
     * Uses only appBootManagerProvider and deviceInfoProvider.
     */
    private MembersInjector<Application> applicationMembersInjector;
    /**
     * Holds the ScreenConfig built from context. A large share of later factories read it.
     */
    private Provider<ScreenConfig> appConfigProvider;
    /**
     * Holds the NetworkMonitor built from context.
     */
    private Provider<NetworkMonitor> networkStateServiceProvider;
    /**
     * Holds a CrashlyticsTracker built from appConfig only.
     */
    private Provider<CrashlyticsTracker> eventTrackerProvider;
    /**
     * An AnalyticsListener. sessionTrackerProvider has the same type but is a separate singleton
     * from a different factory that takes this one as an input.
     */
    private Provider<AnalyticsListener> screenTrackerProvider;
    private Provider<LeadAnalyticsTracker> userPropertyTrackerProvider;
    /**
     * The Application provider from the module. It is separate from context even though both come
     * from the module.
     */
    private Provider<Application> application;
    /**
     * Holds a DeviceIdProvider built from application and appConfig.
     */
    private Provider<DeviceIdProvider> appInfoServiceProvider;
    private Provider<AnalyticsListener> sessionTrackerProvider;
    /**
     * Holds a FirebaseTracker built from appConfig and app info.
     */
    private Provider<FirebaseTracker> installTrackerProvider;
    /**
     * Holds an Environment2 built from context and appConfig. Many services take it as their
     * preferences source.
     */
    private Provider<Environment2> preferencesServiceProvider;
    /**
     * Holds the OkHttpClientProvider, built from Environment2 alone.
     */
    private Provider<OkHttpClientProvider> httpClientFactoryProvider;
    /**
     * Holds a ClientFactory built from the network monitor and the OkHttpClientProvider. Most
     * network-backed services take this one.
     */
    private Provider<ClientFactory> httpServiceProvider;
    /**
     * Holds a ResourceReader from the module alone.
     */
    private Provider<ResourceReader> taskExecutorProvider;
    /**
     * Holds PreferenceGroups from the module alone. Many factories take it as feature flags.
     */
    private Provider<PreferenceGroups> featureFlagsProvider;
    /**
     * Holds ServiceUrls built from http, task executor and feature flags.
     */
    private Provider<ServiceUrls> accountServiceProvider;
    /**
     * Holds a ConfigService built from network, appConfig and feature flags.
     */
    private Provider<ConfigService> remoteConfigServiceProvider;
    /**
     * Holds an AdsPoiTracker built from five providers, including ServiceUrls and ConfigService.
     */
    private Provider<AdsPoiTracker> attributionTrackerProvider;
    /**
     * Holds an ImpressionTracker built from appConfig and http.
     */
    private Provider<ImpressionTracker> crashTrackerProvider;
    /**
     * Holds the shared TrackingService. It is passed to almost every injector, so the same
     * instance serves screens, presenters and background services.
     */
    private Provider<TrackingService> trackingServiceProvider;
    /**
     * Multiplexer from the module alone. It is the root of the cor3 chain and the object returned
     * by testCor3Mux.
     */
    private Provider<Multiplexer> cor3MuxProvider;
    /**
     * ServiceProvider wrapping the Multiplexer.
     */
    private Provider<ServiceProvider> cor3BridgeProvider;
    /**
     * FontService wrapping the ServiceProvider.
     */
    private Provider<FontService> cor3ServiceProvider;
    /**
     * Not DoubleCheck-wrapped. Only the orientation-service factory takes it.
     */
    private Provider<SensorManager> sensorManagerProvider;
    /**
     * Holds a com.sysator.common.services.location.LocationProvider. This is a different type from
     * androidLocationSourceProvider's provider.LocationProvider, which is why both are written
     * with full names.
     */
    private Provider<com.sysator.common.services.location.LocationProvider> orientationServiceProvider;
    /**
     * Holds an AppSettings from the module. Many factories take it under the name clock.
     */
    private Provider<AppSettings> clockProvider;
    /**
     * Holds an AssetSource built from context, appConfig and preferences.
     */
    private Provider<AssetSource> localeServiceProvider;
    /**
     * Not DoubleCheck-wrapped. Only androidLocationSourceProvider reads it.
     */
    private Provider<LocationManager> locationManagerProvider;
    /**
     * Holds a location.provider.LocationProvider built from context and the LocationManager.
     */
    private Provider<com.sysator.common.services.location.provider.LocationProvider> androidLocationSourceProvider;
    /**
     * Holds a LocationLog built from preferences.
     */
    private Provider<LocationLog> locationSettingsProvider;
    /**
     * Holds the ActivityResultHandler that foregroundMonitorProvider wraps. MainActivity receives
     * it directly.
     */
    private Provider<ActivityResultHandler> foregroundMonitorSourceProvider;
    /**
     * Holds an ActivityLauncher built from the ActivityResultHandler above. Location, permissions,
     * billing and the fragments read it.
     */
    private Provider<ActivityLauncher> foregroundMonitorProvider;
    /**
     * Holds the shared LocationSource.
     */
    private Provider<LocationSource> locationServiceProvider;
    /**
     * Holds an AlertRepository. Route calculation, map, traffic, lanes and the wdw services all
     * read it.
     */
    private Provider<AlertRepository> navigationServiceProvider;
    /**
     * Holds a CameraMapController built from the cor3 bridge and the AlertRepository.
     */
    private Provider<CameraMapController> mapServiceProvider;
    /**
     * Raw NotificationManager. Not cached: each get() goes back through its factory.
     */
    private Provider<NotificationManager> notificationManager;
    /**
     * Holds an ExtensionFilesManager built from the raw NotificationManager.
     */
    private Provider<ExtensionFilesManager> extensionFilesManagerProvider;
    /**
     * Holds the FragmentNavigator from the module alone.
     */
    private Provider<FragmentNavigator> fragmentNavigatorProvider;
    /**
     * Not DoubleCheck-wrapped. Only the SpeechService factory takes it.
     */
    private Provider<TelephonyManager> telephonyManagerProvider;
    /**
     * Holds an ImperialService built from the AppSettings in clockProvider.
     */
    private Provider<ImperialService> batteryMonitorProvider;
    /**
     * Holds a SpeechService. Route calculation, sound playback, voice, wdw and several UI
     * injectors read it.
     */
    private Provider<SpeechService> phoneCallStateProvider;
    /**
     * Holds a RenderController from the module alone.
     */
    private Provider<RenderController> assetLocatorProvider;
    /**
     * Holds the RoutingView. The routing, startup, notification and UI wiring depend on it, and
     * testRouteCalculationService returns it.
     */
    private Provider<RoutingView> routeCalculationServiceProvider;
    /**
     * Holds a Navigator built from the FragmentNavigator, tracking and task executor.
     */
    private Provider<Navigator> activityNavigatorProvider;
    /**
     * Holds LibLicensing from the module alone. Only licenseClientProvider reads it.
     */
    private Provider<LibLicensing> licensingApiProvider;
    /**
     * Holds a LicensingDataApi wrapping LibLicensing.
     */
    private Provider<LicensingDataApi> licenseClientProvider;
    /**
     * Holds a PoiService built from the task executor.
     */
    private Provider<PoiService> storageLocatorProvider;
    /**
     * Holds com.sysator.common.services.session.SessionService. This is a different type from
     * meoAccountServiceProvider's session2.SessionService.
     */
    private Provider<SessionService> mapFilesServiceProvider;
    /**
     * Not DoubleCheck-wrapped. Only the AudioFocusHelper factory reads it.
     */
    private Provider<AudioManager> audioManagerProvider;
    private Provider<AudioFocusHelper> audioFocusManagerProvider;
    /**
     * Holds an EpaService from the module alone.
     */
    private Provider<EpaService> soundBankProvider;
    /**
     * Holds a TtsEngine built from audio focus, locale, sound bank and the SpeechService.
     */
    private Provider<TtsEngine> soundPlayerServiceProvider;
    /**
     * Holds a VoiceRepository built on the TtsEngine, so it must follow it.
     */
    private Provider<VoiceRepository> voiceServiceProvider;
    /**
     * Holds a SignatureVerifier from the module alone.
     */
    private Provider<SignatureVerifier> purchaseClientProvider;
    /**
     * Holds a LicensingApi. Its factory takes sixteen providers, so it can only be assigned after
     * all of them.
     */
    private Provider<LicensingApi> licenseManagerProvider;
    /**
     * Holds a LicensingApiRx wrapping the LicensingApi. Most consumers that need licensing take
     * this one rather than the LicensingApi.
     */
    private Provider<LicensingApiRx> licenseServiceProvider;
    /**
     * Holds a TrafficLayer built from cor3, map, map files, navigation, location, clock, appConfig
     * and app info.
     */
    private Provider<TrafficLayer> trafficServiceProvider;
    /**
     * Holds a BillingClient built from the ActivityLauncher only.
     */
    private Provider<BillingClient> appSessionServiceProvider;
    /**
     * Holds the shared StoreService.
     */
    private Provider<StoreService> storeServiceProvider;
    /**
     * Holds a TrafficLicenseSource. Its factory takes the StoreService, so it must be assigned
     * after it.
     */
    private Provider<TrafficLicenseSource> trafficLicenseServiceProvider;
    /**
     * Holds com.sysator.common.services.session2.SessionService. The startup list, the
     * DialogManager in navigationRouterProvider and the meo fragments read it.
     */
    private Provider<com.sysator.common.services.session2.SessionService> meoAccountServiceProvider;
    /**
     * Holds a StartupHook built from the session2 service. Only the startup flow controller takes
     * it.
     */
    private Provider<StartupHook> meoStartupStepProvider;
    /**
     * Holds a ConsentGate built from context. It is the first entry passed into the startup task
     * list.
     */
    private Provider<ConsentGate> legalServiceProvider;
    /**
     * Not DoubleCheck-wrapped. It supplies the activity Class to the wdw client, download service
     * and notification services.
     */
    private Provider<Class<? extends Activity>> activityClass;
    /**
     * WdwSdkFactory, WdwService, WdwStateProvider and the wdw service WdwPresenter are built in
     * that order, each feeding the next.
     */
    private Provider<WdwSdkFactory> wdwSdkFactoryProvider;
    private Provider<WdwService> wdwConfigProvider;
    private Provider<WdwStateProvider> wdwClientProvider;
    /**
     * Holds com.sysator.common.services.wdw.WdwPresenter. This is a different type from the
     * ui.wdw.WdwPresenter that inject receives.
     */
    private Provider<com.sysator.common.services.wdw.WdwPresenter> wdwServiceProvider;
    /**
     * Holds a MapObjectManager built from the map service.
     */
    private Provider<MapObjectManager> mapStyleServiceProvider;
    /**
     * Holds an IndexService built from the cor3 bridge.
     */
    private Provider<IndexService> reverseGeocoderProvider;
    /**
     * Holds the GeocodingService. It reads the MapObjectManager and the IndexService, and
     * testCor3SearchService returns it.
     */
    private Provider<GeocodingService> cor3SearchServiceProvider;
    /**
     * Holds a Clock built from context. FavoritesService takes it next to the AppSettings in
     * clockProvider.
     */
    private Provider<Clock> screenInfoProvider;
    private Provider<FavoritesService> favouritesServiceProvider;
    /**
     * Not DoubleCheck-wrapped, so each get() asks its factory again. The intent handler is its
     * only reader.
     */
    private Provider<IntentParser> intentParserProvider;
    /**
     * Holds a HistoryStore built from tracking, preferences, reverse geocoder and task executor.
     */
    private Provider<HistoryStore> recentsServiceProvider;
    /**
     * Holds a GestureHandler built from map, cor3 search, fragment navigator and tracking.
     */
    private Provider<GestureHandler> poiLayerServiceProvider;
    /**
     * Holds a PlaceSelector built from nine providers, covering routing, favourites, recents and
     * the GestureHandler.
     */
    private Provider<PlaceSelector> navigationActionsProvider;
    /**
     * An rx.Scheduler from the module. It is handed to most presenter injectors as their third
     * argument.
     */
    private Provider<rx.Scheduler> subscriptionProvider;
    /**
     * Holds the Destinations built from the intent parser, routing, PlaceSelector, both
     * navigators, tracking and the rx.Scheduler.
     */
    private Provider<Destinations> intentHandlerProvider;
    /**
     * Holds a HelpCenterService built from task executor, map files, tracking, network, account
     * and http.
     */
    private Provider<HelpCenterService> supportInfoCollectorProvider;
    /**
     * Holds a SupportManager built on the HelpCenterService.
     */
    private Provider<SupportManager> supportServiceProvider;
    /**
     * Holds an UpdateSource built from account and the OkHttpClientProvider.
     */
    private Provider<UpdateSource> apkDownloaderProvider;
    /**
     * Holds an InstallationManager. Its factory takes the activity class and the StoreService
     * among ten inputs.
     */
    private Provider<InstallationManager> downloadServiceProvider;
    /**
     * Holds an ApkDownloader built on the UpdateSource and the InstallationManager.
     */
    private Provider<ApkDownloader> apkUpdateServiceProvider;
    /**
     * apkUpdateStartupStepProvider and storeStartupStepProvider are both PopupChecker providers
     * but are separate singletons from different factories. Swapping them in a factory call still
     * compiles, so keep each in its own parameter position.
     */
    private Provider<PopupChecker> apkUpdateStartupStepProvider;
    private Provider<PopupChecker> storeStartupStepProvider;
    /**
     * Holds the List<Checker> of startup tasks that the startup flow controller receives.
     */
    private Provider<List<Checker>> startupTasksProvider;
    /**
     * Holds a TripStore built from feature flags, routing and appConfig.
     */
    private Provider<TripStore> automotiveRouteMonitorProvider;
    /**
     * Holds the StartupFlowController. It takes thirteen providers, including the task list, the
     * StartupHook and the TripStore.
     */
    private Provider<StartupFlowController> startupFlowControllerProvider;
    /**
     * Holds an ImageLoader from the module alone.
     */
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * Holds a DialogManager built from navigation, tracking, imaging, licensing, store, support
     * and session2 providers.
     */
    private Provider<DialogManager> navigationRouterProvider;
    /**
     * Holds a BackgroundNavigationService built from context, location, routing, clock, flags,
     * appConfig and the activity class.
     */
    private Provider<BackgroundNavigationService> navigationNotificationServiceProvider;
    /**
     * Holds a BackgroundWdwService built from context, activity class, routing and clock.
     */
    private Provider<BackgroundWdwService> alertNotificationServiceProvider;
    /**
     * Holds a UserActionListener built from application, routing, navigation, clock and appConfig.
     */
    private Provider<UserActionListener> widgetUpdaterProvider;
    /**
     * Holds the shared NotificationService built from context and the raw NotificationManager.
     */
    private Provider<NotificationService> notificationServiceProvider;
    /**
     * Holds an androidx WorkManager built from context. Only updatesServiceProvider reads it.
     */
    private Provider<androidx.work.WorkManager> workManagerProvider;
    /**
     * Holds the UpdatesService. It is the last provider assigned in the constructor because
     * initialize reads it for batchSetupProvider on its first line.
     */
    private Provider<UpdatesService> updatesServiceProvider;

    /**
     * The byte argument is never read. It only gives this public constructor a signature different
     * from the private one it delegates to.
     */
    public AppComponent2(Builder builder, byte b) {
        this(builder);
    }

    private AppComponent2(Builder builder) {
        // Checked only when the JVM runs with assertions enabled. Otherwise a null builder fails
        // on the next line with a NullPointerException when builder.module is read.
        assert builder != null;
        // Assigned first because applicationMembersInjector below reads it. Like every DoubleCheck
        // provider here, the AppBootManager is created on the first get() and the same instance is
        // returned after that.
        this.appBootManagerProvider = DoubleCheck.provider(ProvideAppBootManagerFactory.create(builder.module));
        // Context comes from the module alone and is shared. Every system-service provider and
        // many factories below take it, so it must stay above them.
        this.context = DoubleCheck.provider(ProvideContextFactory.create(builder.module));
        // The IntentLauncher is not given to any MembersInjector. inject(NFragment) applies it in
        // a separate step.
        this.intentLauncherProvider = DoubleCheck.provider(ProvideIntentLauncherFactory.create(builder.module, context));
        // The LocaleProvider is needed by applicationMembersInjector on the next line and later by
        // the SpeechService, map files and license manager factories.
        this.deviceInfoProvider = DoubleCheck.provider(ProvideDeviceInfoFactory.create(builder.module, context));
        // The Application needs only these two providers, so injecting it reaches no service
        // beyond the AppBootManager and the LocaleProvider.
        this.applicationMembersInjector = ApplicationMembersInjector.create(appBootManagerProvider, deviceInfoProvider);
        // Only context is needed here. Everything from the trackers onward reads this
        // ScreenConfig, so it cannot move below them.
        this.appConfigProvider = DoubleCheck.provider(ProvideAppConfigFactory.create(builder.module, context));
        // The NetworkMonitor must precede httpServiceProvider and remoteConfigServiceProvider,
        // which take it.
        this.networkStateServiceProvider = DoubleCheck.provider(ProvideNetworkStateServiceFactory.create(builder.module, context));
        // The CrashlyticsTracker, screen tracker and user-property tracker depend only on
        // appConfig and feed trackingServiceProvider below.
        this.eventTrackerProvider = DoubleCheck.provider(ProvideEventTrackerFactory.create(builder.module, appConfigProvider));
        this.screenTrackerProvider = DoubleCheck.provider(ProvideScreenTrackerFactory.create(builder.module, appConfigProvider));
        this.userPropertyTrackerProvider = DoubleCheck.provider(ProvideUserPropertyTrackerFactory.create(builder.module, appConfigProvider));
        // Assigned here, before app info, because the DeviceIdProvider factory takes the
        // Application, not the Context.
        this.application = DoubleCheck.provider(ProvideApplicationFactory.create(builder.module));
        this.appInfoServiceProvider = DoubleCheck.provider(ProvideAppInfoServiceFactory.create(builder.module, application, appConfigProvider));
        // The session tracker takes the screen tracker as an input. The first get() on it
        // therefore goes through the screen tracker's provider and sees the same shared instance
        // the tracking service does.
        this.sessionTrackerProvider = DoubleCheck.provider(ProvideSessionTrackerFactory.create(builder.module, appConfigProvider, appInfoServiceProvider, screenTrackerProvider));
        this.installTrackerProvider = DoubleCheck.provider(ProvideInstallTrackerFactory.create(builder.module, appConfigProvider, appInfoServiceProvider));
        // Preferences must precede the HTTP client factory, the locale service, location settings
        // and many others that read Environment2.
        this.preferencesServiceProvider = DoubleCheck.provider(ProvidePreferencesServiceFactory.create(builder.module, context, appConfigProvider));
        // The OkHttpClientProvider depends only on preferences. The Glide module, the API clients
        // and the apk downloader take it directly instead of the ClientFactory.
        this.httpClientFactoryProvider = DoubleCheck.provider(ProvideHttpClientFactoryFactory.create(builder.module, preferencesServiceProvider));
        // Assigned after both of its inputs. Changing the order would pass a null field into the
        // factory.
        this.httpServiceProvider = DoubleCheck.provider(ProvideHttpServiceFactory.create(builder.module, networkStateServiceProvider, httpClientFactoryProvider));
        this.taskExecutorProvider = DoubleCheck.provider(ProvideTaskExecutorFactory.create(builder.module));
        this.featureFlagsProvider = DoubleCheck.provider(ProvideFeatureFlagsFactory.create(builder.module));
        // ServiceUrls needs http, task executor and feature flags, so those three lines must stay
        // above it.
        this.accountServiceProvider = DoubleCheck.provider(ProvideAccountServiceFactory.create(builder.module, httpServiceProvider, taskExecutorProvider, featureFlagsProvider));
        // ConfigService reads network, appConfig and feature flags. Attribution, advertising,
        // content sync, wdw and support take it later.
        this.remoteConfigServiceProvider = DoubleCheck.provider(ProvideRemoteConfigServiceFactory.create(builder.module, networkStateServiceProvider, appConfigProvider, featureFlagsProvider));
        // The attribution tracker is the last tracker input that needs the account and
        // remote-config services, which is why trackingServiceProvider cannot be built earlier.
        this.attributionTrackerProvider = DoubleCheck.provider(ProvideAttributionTrackerFactory.create(builder.module, appConfigProvider, accountServiceProvider, httpServiceProvider, appInfoServiceProvider, remoteConfigServiceProvider));
        this.crashTrackerProvider = DoubleCheck.provider(ProvideCrashTrackerFactory.create(builder.module, appConfigProvider, httpServiceProvider));
        // Combines context and the seven tracker providers assigned above. Every later consumer
        // shares this one TrackingService.
        this.trackingServiceProvider = DoubleCheck.provider(ProvideTrackingServiceFactory.create(builder.module, context, eventTrackerProvider, screenTrackerProvider, userPropertyTrackerProvider, sessionTrackerProvider, installTrackerProvider, attributionTrackerProvider, crashTrackerProvider));
        // The cor3 chain runs Multiplexer, then bridge, then FontService, each wrapping the
        // previous, so these three lines must keep this order.
        this.cor3MuxProvider = DoubleCheck.provider(ProvideCor3MuxFactory.create(builder.module));
        this.cor3BridgeProvider = DoubleCheck.provider(ProvideCor3BridgeFactory.create(builder.module, cor3MuxProvider));
        this.cor3ServiceProvider = DoubleCheck.provider(ProvideCor3ServiceFactory.create(builder.module, cor3BridgeProvider));
        // Not DoubleCheck-wrapped, so each get() returns whatever the factory yields at that
        // moment.
        this.sensorManagerProvider = ProvideSensorManagerFactory.create(builder.module, context);
        // Built from context and the SensorManager provider. The navigation service, fragments and
        // map presenters read it.
        this.orientationServiceProvider = DoubleCheck.provider(ProvideOrientationServiceFactory.create(builder.module, context, sensorManagerProvider));
        // AppSettings comes from the module with no inputs. Many factories below take it as clock.
        this.clockProvider = DoubleCheck.provider(ProvideClockFactory.create(builder.module));
        // The AssetSource reads appConfig and preferences, which are both assigned above.
        this.localeServiceProvider = DoubleCheck.provider(ProvideLocaleServiceFactory.create(builder.module, context, appConfigProvider, preferencesServiceProvider));
        // Not DoubleCheck-wrapped. Only androidLocationSourceProvider on the next line reads it.
        this.locationManagerProvider = ProvideLocationManagerFactory.create(builder.module, context);
        this.androidLocationSourceProvider = DoubleCheck.provider(ProvideAndroidLocationSourceFactory.create(builder.module, context, locationManagerProvider));
        // LocationLog reads preferences. It is one of the inputs the location service needs.
        this.locationSettingsProvider = DoubleCheck.provider(ProvideLocationSettingsFactory.create(builder.module, preferencesServiceProvider));
        // The ActivityResultHandler comes first because the ActivityLauncher on the next line
        // wraps it.
        this.foregroundMonitorSourceProvider = DoubleCheck.provider(ProvideForegroundMonitorSourceFactory.create(builder.module, context));
        this.foregroundMonitorProvider = DoubleCheck.provider(ProvideForegroundMonitorFactory.create(builder.module, foregroundMonitorSourceProvider));
        // LocationSource takes seven providers: the Android source, location settings, network,
        // flags, the ActivityLauncher and appConfig, besides context. All must already be
        // assigned.
        this.locationServiceProvider = DoubleCheck.provider(ProvideLocationServiceFactory.create(builder.module, context, androidLocationSourceProvider, locationSettingsProvider, networkStateServiceProvider, featureFlagsProvider, foregroundMonitorProvider, appConfigProvider));
        // The AlertRepository needs the cor3 bridge, location, orientation, appConfig and clock.
        // The map service on the next line takes it in turn.
        this.navigationServiceProvider = DoubleCheck.provider(ProvideNavigationServiceFactory.create(builder.module, cor3BridgeProvider, locationServiceProvider, orientationServiceProvider, appConfigProvider, clockProvider));
        // The map service depends on the navigation service, so these two lines cannot be swapped.
        this.mapServiceProvider = DoubleCheck.provider(ProvideMapServiceFactory.create(builder.module, cor3BridgeProvider, navigationServiceProvider));
        // Raw NotificationManager, not cached. It feeds extension files, notifications, the
        // downloads service and several injectors.
        this.notificationManager = ProvideNotificationManagerFactory.create(builder.module, context);
        // ExtensionFilesManager reads only the NotificationManager provider.
        this.extensionFilesManagerProvider = DoubleCheck.provider(ProvideExtensionFilesManagerFactory.create(builder.module, notificationManager));
        this.fragmentNavigatorProvider = DoubleCheck.provider(ProvideFragmentNavigatorFactory.create(builder.module));
        // Not DoubleCheck-wrapped. Only the SpeechService factory two lines below reads it.
        this.telephonyManagerProvider = ProvideTelephonyManagerFactory.create(builder.module, context);
        // The ImperialService is built from clock and must precede the SpeechService and
        // NumberFormatter factories that take it.
        this.batteryMonitorProvider = DoubleCheck.provider(ProvideBatteryMonitorFactory.create(builder.module, clockProvider));
        // The SpeechService reads telephony, clock, the ImperialService, LocaleProvider, appConfig
        // and context.
        this.phoneCallStateProvider = DoubleCheck.provider(ProvidePhoneCallStateFactory.create(builder.module, telephonyManagerProvider, clockProvider, batteryMonitorProvider, deviceInfoProvider, appConfigProvider, context));
        this.assetLocatorProvider = DoubleCheck.provider(ProvideAssetLocatorFactory.create(builder.module));
        // The route calculation service takes location, tracking, navigation, SpeechService, map,
        // cor3 bridge, asset locator, flags and appConfig. All nine are assigned above.
        this.routeCalculationServiceProvider = DoubleCheck.provider(ProvideRouteCalculationServiceFactory.create(builder.module, locationServiceProvider, trackingServiceProvider, navigationServiceProvider, phoneCallStateProvider, mapServiceProvider, cor3BridgeProvider, assetLocatorProvider, featureFlagsProvider, appConfigProvider));
        // The Navigator is built from the FragmentNavigator, tracking and task executor.
        this.activityNavigatorProvider = DoubleCheck.provider(ProvideActivityNavigatorFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, taskExecutorProvider));
        // LibLicensing and its LicensingDataApi wrapper are assigned before the license manager
        // that consumes the wrapper.
        this.licensingApiProvider = DoubleCheck.provider(ProvideLicensingApiFactory.create(builder.module));
        this.licenseClientProvider = DoubleCheck.provider(ProvideLicenseClientFactory.create(builder.module, licensingApiProvider));
        // PoiService reads only the task executor. The map files service on the next line needs
        // it.
        this.storageLocatorProvider = DoubleCheck.provider(ProvideStorageLocatorFactory.create(builder.module, taskExecutorProvider));
        // The map files service reads the FontService from the cor3 chain plus http, flags,
        // appConfig, account, app info, LocaleProvider and PoiService.
        this.mapFilesServiceProvider = DoubleCheck.provider(ProvideMapFilesServiceFactory.create(builder.module, cor3ServiceProvider, httpServiceProvider, featureFlagsProvider, appConfigProvider, accountServiceProvider, appInfoServiceProvider, deviceInfoProvider, storageLocatorProvider));
        // Not DoubleCheck-wrapped. Only AudioFocusHelper reads it.
        this.audioManagerProvider = ProvideAudioManagerFactory.create(builder.module, context);
        // Audio runs through focus helper, sound bank, TtsEngine and then voice. Each step takes
        // the ones before it, so the order of these lines matters.
        this.audioFocusManagerProvider = DoubleCheck.provider(ProvideAudioFocusManagerFactory.create(builder.module, audioManagerProvider));
        this.soundBankProvider = DoubleCheck.provider(ProvideSoundBankFactory.create(builder.module));
        this.soundPlayerServiceProvider = DoubleCheck.provider(ProvideSoundPlayerServiceFactory.create(builder.module, audioFocusManagerProvider, localeServiceProvider, soundBankProvider, phoneCallStateProvider));
        // VoiceRepository reads context, SpeechService, TtsEngine, clock, appConfig and
        // AssetSource.
        this.voiceServiceProvider = DoubleCheck.provider(ProvideVoiceServiceFactory.create(builder.module, context, phoneCallStateProvider, soundPlayerServiceProvider, clockProvider, appConfigProvider, localeServiceProvider));
        this.purchaseClientProvider = DoubleCheck.provider(ProvidePurchaseClientFactory.create(builder.module));
        // LicensingApi reads sixteen providers, among them voice, map files, extension files and
        // the SignatureVerifier. That is why it sits after the audio and storage setup.
        this.licenseManagerProvider = DoubleCheck.provider(ProvideLicenseManagerFactory.create(builder.module, licenseClientProvider, extensionFilesManagerProvider, mapFilesServiceProvider, accountServiceProvider, httpServiceProvider, featureFlagsProvider, preferencesServiceProvider, cor3BridgeProvider, voiceServiceProvider, localeServiceProvider, networkStateServiceProvider, purchaseClientProvider, soundBankProvider, deviceInfoProvider, appInfoServiceProvider, appConfigProvider));
        // LicensingApiRx wraps the LicensingApi. Store, traffic licensing, download, updates and
        // most UI injectors read this wrapper.
        this.licenseServiceProvider = DoubleCheck.provider(ProvideLicenseServiceFactory.create(builder.module, licenseManagerProvider));
        // TrafficLayer needs cor3, map, map files, navigation, location, clock, appConfig and app
        // info.
        this.trafficServiceProvider = DoubleCheck.provider(ProvideTrafficServiceFactory.create(builder.module, cor3ServiceProvider, mapServiceProvider, mapFilesServiceProvider, navigationServiceProvider, locationServiceProvider, clockProvider, appConfigProvider, appInfoServiceProvider));
        // BillingClient is built from the ActivityLauncher alone.
        this.appSessionServiceProvider = DoubleCheck.provider(ProvideAppSessionServiceFactory.create(builder.module, foregroundMonitorProvider));
        // StoreService reads context, tracking, http, map files, account, LicensingApiRx,
        // BillingClient and network.
        this.storeServiceProvider = DoubleCheck.provider(ProvideStoreServiceFactory.create(builder.module, context, trackingServiceProvider, httpServiceProvider, mapFilesServiceProvider, accountServiceProvider, licenseServiceProvider, appSessionServiceProvider, networkStateServiceProvider));
        // The TrafficLicenseSource takes the StoreService, so it must follow the previous line.
        this.trafficLicenseServiceProvider = DoubleCheck.provider(ProvideTrafficLicenseServiceFactory.create(builder.module, trafficServiceProvider, licenseServiceProvider, clockProvider, appConfigProvider, featureFlagsProvider, storeServiceProvider));
        // The session2 service reads appConfig, http, flags and map files. The StartupHook on the
        // next line wraps it.
        this.meoAccountServiceProvider = DoubleCheck.provider(ProvideMeoAccountServiceFactory.create(builder.module, appConfigProvider, httpServiceProvider, featureFlagsProvider, mapFilesServiceProvider));
        this.meoStartupStepProvider = DoubleCheck.provider(ProvideMeoStartupStepFactory.create(builder.module, meoAccountServiceProvider));
        // ConsentGate depends only on context.
        this.legalServiceProvider = DoubleCheck.provider(ProvideLegalServiceFactory.create(builder.module, context));
        // Not DoubleCheck-wrapped. It supplies the activity class to the wdw client, download
        // service and notification services.
        this.activityClass = ProvideMainActivityClassFactory.create(builder.module);
        // WdwSdkFactory reads context and appConfig. The wdw client two lines below takes it.
        this.wdwSdkFactoryProvider = DoubleCheck.provider(ProvideWdwSdkFactoryFactory.create(builder.module, context, appConfigProvider));
        // WdwService reads only the account provider.
        this.wdwConfigProvider = DoubleCheck.provider(ProvideWdwConfigFactory.create(builder.module, accountServiceProvider));
        // The WdwStateProvider reads the activity class, LicensingApi, clock, navigation, remote
        // config and the two wdw providers above.
        this.wdwClientProvider = DoubleCheck.provider(ProvideWdwClientFactory.create(builder.module, activityClass, licenseManagerProvider, clockProvider, navigationServiceProvider, remoteConfigServiceProvider, wdwSdkFactoryProvider, wdwConfigProvider));
        // The wdw WdwPresenter service reads context, the WdwStateProvider, navigation, flags,
        // remote config, clock, SpeechService and FragmentNavigator.
        this.wdwServiceProvider = DoubleCheck.provider(ProvideWdwServiceFactory.create(builder.module, context, wdwClientProvider, navigationServiceProvider, featureFlagsProvider, remoteConfigServiceProvider, clockProvider, phoneCallStateProvider, fragmentNavigatorProvider));
        // Map style, then reverse geocoder, then cor3 search. The search service takes both of the
        // first two.
        this.mapStyleServiceProvider = DoubleCheck.provider(ProvideMapStyleServiceFactory.create(builder.module, mapServiceProvider));
        this.reverseGeocoderProvider = DoubleCheck.provider(ProvideReverseGeocoderFactory.create(builder.module, cor3BridgeProvider));
        // The GeocodingService reads the cor3 bridge, MapObjectManager, IndexService and
        // LocaleProvider.
        this.cor3SearchServiceProvider = DoubleCheck.provider(ProvideCor3SearchServiceFactory.create(builder.module, cor3BridgeProvider, mapStyleServiceProvider, reverseGeocoderProvider, deviceInfoProvider));
        // The Clock here is built from context. It is a different type from the AppSettings in
        // clockProvider.
        this.screenInfoProvider = DoubleCheck.provider(ProvideScreenInfoFactory.create(builder.module, context));
        // FavoritesService reads the reverse geocoder, map, preferences, AppSettings and the Clock
        // above.
        this.favouritesServiceProvider = DoubleCheck.provider(ProvideFavouritesServiceFactory.create(builder.module, reverseGeocoderProvider, mapServiceProvider, preferencesServiceProvider, clockProvider, screenInfoProvider));
        // Not DoubleCheck-wrapped. Each get() builds through the factory with context, cor3 search
        // and favourites.
        this.intentParserProvider = ProvideIntentParserFactory.create(builder.module, context, cor3SearchServiceProvider, favouritesServiceProvider);
        // HistoryStore reads tracking, preferences, reverse geocoder and task executor.
        this.recentsServiceProvider = DoubleCheck.provider(ProvideRecentsServiceFactory.create(builder.module, trackingServiceProvider, preferencesServiceProvider, reverseGeocoderProvider, taskExecutorProvider));
        // GestureHandler reads map, cor3 search, FragmentNavigator and tracking.
        this.poiLayerServiceProvider = DoubleCheck.provider(ProvidePoiLayerServiceFactory.create(builder.module, mapServiceProvider, cor3SearchServiceProvider, fragmentNavigatorProvider, trackingServiceProvider));
        // PlaceSelector reads both navigators, favourites, routing, recents, tracking, location,
        // GestureHandler and task executor. It must follow all of them.
        this.navigationActionsProvider = DoubleCheck.provider(ProvideNavigationActionsFactory.create(builder.module, activityNavigatorProvider, fragmentNavigatorProvider, favouritesServiceProvider, routeCalculationServiceProvider, recentsServiceProvider, trackingServiceProvider, locationServiceProvider, poiLayerServiceProvider, taskExecutorProvider));
        // The rx.Scheduler comes from the module and must precede the intent handler on the next
        // line.
        this.subscriptionProvider = DoubleCheck.provider(ProvideSubscriptionFactory.create(builder.module));
        // The intent handler reads the uncached intent parser, routing, PlaceSelector, both
        // navigators, tracking and the rx.Scheduler.
        this.intentHandlerProvider = DoubleCheck.provider(ProvideIntentHandlerFactory.create(builder.module, intentParserProvider, routeCalculationServiceProvider, navigationActionsProvider, fragmentNavigatorProvider, activityNavigatorProvider, trackingServiceProvider, subscriptionProvider));
        // HelpCenterService must precede the SupportManager on the next line, which takes it.
        this.supportInfoCollectorProvider = DoubleCheck.provider(ProvideSupportInfoCollectorFactory.create(builder.module, taskExecutorProvider, mapFilesServiceProvider, trackingServiceProvider, networkStateServiceProvider, accountServiceProvider, httpServiceProvider));
        // SupportManager reads application, HelpCenterService, task executor, flags, map files,
        // remote config and preferences.
        this.supportServiceProvider = DoubleCheck.provider(ProvideSupportServiceFactory.create(builder.module, application, supportInfoCollectorProvider, taskExecutorProvider, featureFlagsProvider, mapFilesServiceProvider, remoteConfigServiceProvider, preferencesServiceProvider));
        // The apk chain runs UpdateSource, then InstallationManager, then ApkDownloader. The apk
        // update service reads the first two.
        this.apkDownloaderProvider = DoubleCheck.provider(ProvideApkDownloaderFactory.create(builder.module, accountServiceProvider, httpClientFactoryProvider));
        // The InstallationManager takes ten providers, including StoreService and the activity
        // class. It must follow both.
        this.downloadServiceProvider = DoubleCheck.provider(ProvideDownloadServiceFactory.create(builder.module, context, networkStateServiceProvider, licenseServiceProvider, mapFilesServiceProvider, httpServiceProvider, storeServiceProvider, preferencesServiceProvider, trackingServiceProvider, appConfigProvider, activityClass));
        // The ApkDownloader reads network, UpdateSource, InstallationManager, preferences, flags
        // and appConfig.
        this.apkUpdateServiceProvider = DoubleCheck.provider(ProvideApkUpdateServiceFactory.create(builder.module, networkStateServiceProvider, apkDownloaderProvider, downloadServiceProvider, preferencesServiceProvider, featureFlagsProvider, appConfigProvider));
        // The PopupChecker wrapping the apk update service.
        this.apkUpdateStartupStepProvider = DoubleCheck.provider(ProvideApkUpdateStartupStepFactory.create(builder.module, apkUpdateServiceProvider));
        // A second, separate PopupChecker built from StoreService, flags and network.
        this.storeStartupStepProvider = DoubleCheck.provider(ProvideStoreStartupStepFactory.create(builder.module, storeServiceProvider, featureFlagsProvider, networkStateServiceProvider));
        // The startup task list takes ConsentGate, the wdw service, intent handler, traffic
        // license, SupportManager, session2 service and the two PopupCheckers, in that argument
        // order.
        this.startupTasksProvider = DoubleCheck.provider(ProvideStartupTasksFactory.create(builder.module, legalServiceProvider, wdwServiceProvider, intentHandlerProvider, trafficLicenseServiceProvider, supportServiceProvider, meoAccountServiceProvider, apkUpdateStartupStepProvider, storeStartupStepProvider));
        // TripStore reads flags, routing and appConfig. The startup flow controller below needs
        // it.
        this.automotiveRouteMonitorProvider = DoubleCheck.provider(ProvideAutomotiveRouteMonitorFactory.create(builder.module, featureFlagsProvider, routeCalculationServiceProvider, appConfigProvider));
        // The StartupFlowController reads both the StartupHook and the task list, so every
        // provider feeding either must be assigned above.
        this.startupFlowControllerProvider = DoubleCheck.provider(ProvideStartupFlowControllerFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, routeCalculationServiceProvider, activityNavigatorProvider, licenseServiceProvider, featureFlagsProvider, assetLocatorProvider, appConfigProvider, trafficLicenseServiceProvider, meoStartupStepProvider, startupTasksProvider, automotiveRouteMonitorProvider, navigationActionsProvider));
        this.imageLoaderProvider = DoubleCheck.provider(ProvideImageLoaderFactory.create(builder.module));
        // The DialogManager reads the FragmentNavigator, tracking, Navigator, ImageLoader,
        // LicensingApiRx, StoreService, SupportManager, task executor and session2 service.
        this.navigationRouterProvider = DoubleCheck.provider(ProvideNavigationRouterFactory.create(builder.module, fragmentNavigatorProvider, trackingServiceProvider, activityNavigatorProvider, imageLoaderProvider, licenseServiceProvider, storeServiceProvider, supportServiceProvider, taskExecutorProvider, meoAccountServiceProvider));
        // The navigation and alert notification services both take the activity class and the
        // routing service.
        this.navigationNotificationServiceProvider = DoubleCheck.provider(ProvideNavigationNotificationServiceFactory.create(builder.module, context, locationServiceProvider, routeCalculationServiceProvider, clockProvider, featureFlagsProvider, appConfigProvider, activityClass));
        this.alertNotificationServiceProvider = DoubleCheck.provider(ProvideAlertNotificationServiceFactory.create(builder.module, context, activityClass, routeCalculationServiceProvider, clockProvider));
        // The UserActionListener reads application, routing, navigation, clock and appConfig.
        this.widgetUpdaterProvider = DoubleCheck.provider(ProvideWidgetUpdaterFactory.create(builder.module, application, routeCalculationServiceProvider, navigationServiceProvider, clockProvider, appConfigProvider));
        // The NotificationService wraps context and the raw NotificationManager.
        this.notificationServiceProvider = DoubleCheck.provider(ProvideNotificationServiceFactory.create(builder.module, context, notificationManager));
        this.workManagerProvider = DoubleCheck.provider(ProvideWorkManagerFactory.create(builder.module, context));
        // UpdatesService takes eleven providers, including WorkManager, AppBootManager and
        // NotificationService. It is the last provider the constructor assigns.
        this.updatesServiceProvider = DoubleCheck.provider(ProvideUpdatesServiceFactory.create(builder.module, context, workManagerProvider, appBootManagerProvider, featureFlagsProvider, networkStateServiceProvider, mapFilesServiceProvider, licenseServiceProvider, trackingServiceProvider, notificationManager, notificationServiceProvider));
        // initialize reads providers assigned above, and initialize2 reads schedulerProvider and
        // others assigned in initialize. The two calls must stay in this order and after every
        // assignment above.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The returned Builder's module is still null. The caller must set it before constructing the
     * component, because every factory receives builder.module.
     */
    public static Builder newBuilder() {
        return new Builder((byte) 0);
    }

    /**
     * Second stage of construction. It builds the search, content and UI-helper providers and most
     * member injectors, reading only fields assigned by the constructor or earlier in this method.
     */
    private void initialize(Builder builder) {
        // BatchSetup reads updatesServiceProvider, the constructor's last assignment, so it is
        // assigned at the top of this method.
        this.batchSetupProvider = DoubleCheck.provider(ProvideBatchSetupFactory.create(builder.module, application, appConfigProvider, trackingServiceProvider, storeServiceProvider, locationServiceProvider, notificationServiceProvider, updatesServiceProvider));
        // Assigned before mainActivityMembersInjector, which reads it a line later.
        this.permissionsServiceProvider = DoubleCheck.provider(ProvidePermissionsServiceFactory.create(builder.module, trackingServiceProvider, foregroundMonitorProvider));
        // The MainActivity injector gets its own list. It includes the notification services, the
        // UserActionListener, the ActivityResultHandler and BatchSetup, which no fragment injector
        // receives.
        this.mainActivityMembersInjector = MainActivityMembersInjector.create(appConfigProvider, networkStateServiceProvider, trackingServiceProvider, mapServiceProvider, extensionFilesManagerProvider, fragmentNavigatorProvider, appBootManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, voiceServiceProvider, phoneCallStateProvider, trafficServiceProvider, locationServiceProvider, notificationManager, navigationNotificationServiceProvider, alertNotificationServiceProvider, foregroundMonitorSourceProvider, widgetUpdaterProvider, poiLayerServiceProvider,
                intentHandlerProvider, batchSetupProvider, activityNavigatorProvider, permissionsServiceProvider, preferencesServiceProvider, assetLocatorProvider, featureFlagsProvider);
        // The search stack starts here. The CountryCodeProvider feeds the DiscoveryService, which
        // all four search providers and the manager read, so these lines follow their data flow
        // top to bottom.
        this.addressSearchServiceProvider = DoubleCheck.provider(ProvideAddressSearchServiceFactory.create(builder.module, cor3SearchServiceProvider));
        this.searchProviderContextProvider = DoubleCheck.provider(ProvideSearchProviderContextFactory.create(builder.module, addressSearchServiceProvider, deviceInfoProvider, httpServiceProvider, accountServiceProvider));
        this.onlineSearchProviderProvider = DoubleCheck.provider(ProvideOnlineSearchProviderFactory.create(builder.module, httpServiceProvider, taskExecutorProvider, searchProviderContextProvider));
        this.localSearchProviderProvider = DoubleCheck.provider(ProvideLocalSearchProviderFactory.create(builder.module, taskExecutorProvider));
        this.partnerSearchProviderProvider = DoubleCheck.provider(ProvidePartnerSearchProviderFactory.create(builder.module, httpServiceProvider, appConfigProvider, searchProviderContextProvider));
        this.placesApiClientProvider = DoubleCheck.provider(ProvidePlacesApiClientFactory.create(builder.module, httpClientFactoryProvider, searchProviderContextProvider, appConfigProvider));
        this.placesSearchProviderProvider = DoubleCheck.provider(ProvidePlacesSearchProviderFactory.create(builder.module, appConfigProvider, placesApiClientProvider));
        // The search manager combines network, location, the DiscoveryService and the four search
        // providers assigned on the lines above.
        this.searchProviderManagerProvider = DoubleCheck.provider(ProvideSearchProviderManagerFactory.create(builder.module, networkStateServiceProvider, locationServiceProvider, searchProviderContextProvider, onlineSearchProviderProvider, localSearchProviderProvider, partnerSearchProviderProvider, placesSearchProviderProvider));
        this.contentApiClientProvider = DoubleCheck.provider(ProvideContentApiClientFactory.create(builder.module, httpClientFactoryProvider, accountServiceProvider, featureFlagsProvider));
        // Content sync reads the content API client, map style and the attribution tracker. It is
        // assigned here so the place-details service on the next line can take it.
        this.contentSyncServiceProvider = DoubleCheck.provider(ProvideContentSyncServiceFactory.create(builder.module, contentApiClientProvider, mapServiceProvider, mapStyleServiceProvider, appConfigProvider, preferencesServiceProvider, httpServiceProvider, remoteConfigServiceProvider, attributionTrackerProvider));
        // Place details need cor3 search, favourites, recents, the search manager and content
        // sync, all assigned by this point.
        this.placeDetailsServiceProvider = DoubleCheck.provider(ProvidePlaceDetailsServiceFactory.create(builder.module, cor3SearchServiceProvider, favouritesServiceProvider, recentsServiceProvider, searchProviderManagerProvider, contentSyncServiceProvider));
        this.mapSettingsProvider = DoubleCheck.provider(ProvideMapSettingsFactory.create(builder.module, appConfigProvider));
        this.gpsStatusServiceProvider = DoubleCheck.provider(ProvideGpsStatusServiceFactory.create(builder.module, locationServiceProvider));
        this.locationPermissionServiceProvider = DoubleCheck.provider(ProvideLocationPermissionServiceFactory.create(builder.module, locationServiceProvider, foregroundMonitorProvider));
        this.adConfigProvider = DoubleCheck.provider(ProvideAdConfigFactory.create(builder.module));
        // AdvertisementService reads the LicensingApi, the BannerControllerFactory, remote config,
        // tracking and the Clock in screenInfoProvider.
        this.advertisementServiceProvider = DoubleCheck.provider(ProvideAdvertisementServiceFactory.create(builder.module, appConfigProvider, networkStateServiceProvider, featureFlagsProvider, licenseManagerProvider, adConfigProvider, remoteConfigServiceProvider, trackingServiceProvider, screenInfoProvider));
        this.eniroSearchServiceProvider = DoubleCheck.provider(ProvideEniroSearchServiceFactory.create(builder.module, cor3SearchServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider));
        this.parkingServiceProvider = DoubleCheck.provider(ProvideParkingServiceFactory.create(builder.module, navigationServiceProvider, locationServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider, appInfoServiceProvider));
        this.speedCameraServiceProvider = DoubleCheck.provider(ProvideSpeedCameraServiceFactory.create(builder.module, navigationServiceProvider, locationServiceProvider, networkStateServiceProvider, httpServiceProvider, taskExecutorProvider));
        this.routeHistoryServiceProvider = DoubleCheck.provider(ProvideRouteHistoryServiceFactory.create(builder.module, navigationServiceProvider, networkStateServiceProvider, mapFilesServiceProvider, httpServiceProvider, preferencesServiceProvider, taskExecutorProvider));
        // The NumberFormatter reads context, SpeechService, ImperialService and clock.
        this.keepScreenOnServiceProvider = DoubleCheck.provider(ProvideKeepScreenOnServiceFactory.create(builder.module, context, phoneCallStateProvider, batteryMonitorProvider, clockProvider));
        // Not DoubleCheck-wrapped, so each injector that reads it receives whatever the factory
        // returns per get().
        this.vibratorProvider = ProvideVibratorFactory.create(builder.module, context);
        this.mapDataServiceProvider = DoubleCheck.provider(ProvideMapDataServiceFactory.create(builder.module, accountServiceProvider, httpServiceProvider, mapFilesServiceProvider, mapServiceProvider, networkStateServiceProvider));
        this.mapDisplaySettingsProvider = DoubleCheck.provider(ProvideMapDisplaySettingsFactory.create(builder.module, context, mapServiceProvider, taskExecutorProvider, clockProvider, licenseServiceProvider));
        // The base fragment list. The other fragment injectors repeat this exact order and then
        // append at most one provider. When adding a provider here, every sibling list and its
        // create signature must change the same way.
        this.nFragmentMembersInjector = FragmentInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider);
        // Not DoubleCheck-wrapped. Only the boot-manager injector reads it.
        this.activityManagerProvider = ProvideActivityManagerFactory.create(builder.module, context);
        this.idleMonitorProvider = DoubleCheck.provider(ProvideIdleMonitorFactory.create(builder.module, clockProvider));
        this.deepLinkHandlerProvider = DoubleCheck.provider(ProvideDeepLinkHandlerFactory.create(builder.module, taskExecutorProvider, trackingServiceProvider, intentHandlerProvider, startupFlowControllerProvider));
        this.routeOverlayServiceProvider = DoubleCheck.provider(ProvideRouteOverlayServiceFactory.create(builder.module, navigationServiceProvider, mapServiceProvider, preferencesServiceProvider));
        this.routeTrackerProvider = DoubleCheck.provider(ProvideRouteTrackerFactory.create(builder.module, locationServiceProvider, routeCalculationServiceProvider, trackingServiceProvider));
        this.routeAnnouncerProvider = DoubleCheck.provider(ProvideRouteAnnouncerFactory.create(builder.module, routeCalculationServiceProvider, navigationServiceProvider, phoneCallStateProvider));
        // The boot-manager list mixes the Multiplexer, FontService, cor3 search, content sync and
        // both wdw providers. A change to AppBootManagerImpl's fields must be mirrored in this
        // argument order.
        this.appBootManagerImplMembersInjector = ServiceMembersInjector.create(trackingServiceProvider, cor3MuxProvider, cor3SearchServiceProvider, mapServiceProvider, mapStyleServiceProvider, context, favouritesServiceProvider, recentsServiceProvider, mapDataServiceProvider, searchProviderManagerProvider, routeCalculationServiceProvider, voiceServiceProvider, cor3ServiceProvider,
                trafficServiceProvider, locationServiceProvider, activityManagerProvider, assetLocatorProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, clockProvider, appConfigProvider, licenseServiceProvider, navigationServiceProvider, advertisementServiceProvider, remoteConfigServiceProvider, supportServiceProvider, idleMonitorProvider, batchSetupProvider, mapDisplaySettingsProvider, deepLinkHandlerProvider, apkUpdateServiceProvider, routeOverlayServiceProvider, routeTrackerProvider,
                routeAnnouncerProvider, notificationServiceProvider, automotiveRouteMonitorProvider, phoneCallStateProvider, contentSyncServiceProvider, wdwClientProvider, wdwServiceProvider);
        this.locationWarningsPresenterMembersInjector = LocationWarningsPresenterMembersInjector.create(gpsStatusServiceProvider, locationPermissionServiceProvider, permissionsServiceProvider);
        this.roadbookPresenterMembersInjector = RoadbookPresenterMembersInjector.create(keepScreenOnServiceProvider, routeCalculationServiceProvider, trackingServiceProvider);
        // The AtPlayLoopFactory is built on the AudioFocusHelper. The JNI injector on the next
        // line hands this one shared instance to every AtPlayLoopFactoryJni.
        this.atPlayLoopListenerProvider = DoubleCheck.provider(ProvideAtPlayLoopListenerFactory.create(builder.module, audioFocusManagerProvider));
        this.atPlayLoopFactoryJniMembersInjector = AtPlayLoopFactoryJni_MembersInjector.create(atPlayLoopListenerProvider);
        this.updateReceiverMembersInjector = UpdateReceiver_MembersInjector.create(updatesServiceProvider);
        this.guaranteeLicenseJobMembersInjector = GuaranteeLicenseJob_MembersInjector.create(updatesServiceProvider);
        this.verifyUpdatesJobMembersInjector = VerifyUpdatesJob_MembersInjector.create(updatesServiceProvider);
        this.filesUpdateReceiverMembersInjector = FilesUpdateReceiver_MembersInjector.create(updatesServiceProvider);
        this.nBannerMembersInjector = NBannerMembersInjector.create(advertisementServiceProvider);
        this.adBannerViewMembersInjector = BannerViewMembersInjector.create(advertisementServiceProvider);
        // The Glide module gets the OkHttpClientProvider rather than the ClientFactory.
        this.nlifeGlideModuleMembersInjector = NlifeGlideModule_MembersInjector.create(httpClientFactoryProvider);
        // Injector for the Android navigation service. Both background service injectors take
        // context as a Provider, not as an instance.
        this.backgroundNavigationServiceMembersInjector = BackgroundNavigationServiceInjector.create(context, routeCalculationServiceProvider, locationServiceProvider, navigationNotificationServiceProvider, notificationServiceProvider);
        this.backgroundDownloadsServiceMembersInjector = BackgroundDownloadsServiceInjector.create(context, downloadServiceProvider, notificationManager, notificationServiceProvider);
        // The NFragment list plus HelpCenterService appended last.
        this.knowledgeBaseArticleMembersInjector = ArticleFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, supportInfoCollectorProvider);
        // The NFragment list plus ConfigService appended last.
        this.developerSettingsFragmentMembersInjector = DeveloperSettingsFragmentInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, remoteConfigServiceProvider);
        // The NFragment list plus ConsentGate appended last.
        this.legalSettingsFragmentMembersInjector = SettingsFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, legalServiceProvider);
        // MeoLoginWebFragment and MeoGdprFragment (next) both append the session2 service.
        this.meoLoginWebFragmentMembersInjector = MeoLoginMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, meoAccountServiceProvider);
        this.meoGdprFragmentMembersInjector = MeoGdprFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, meoAccountServiceProvider);
        // The NFragment list plus NotificationService appended last.
        this.wrongWaySettingsFragmentMembersInjector = WrongWaySettingsFragmentInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, notificationServiceProvider);
        // The messaging-service injector takes the uncached vibrator provider and the
        // BackgroundWdwService.
        this.wdwMessagingServiceMembersInjector = WdwMessagingServiceMembersInjector.create(context, wdwServiceProvider, notificationManager, notificationServiceProvider, clockProvider, vibratorProvider, alertNotificationServiceProvider);
        this.backgroundWdwServiceMembersInjector = BackgroundWdwServiceInjector.create(context, alertNotificationServiceProvider, notificationServiceProvider);
        // The io.reactivex Scheduler must be assigned before every presenter-style injector below,
        // all of which take it first.
        this.schedulerProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(builder.module));
        // The minimal scheduler-and-tracking pair shared by the presenter injectors.
        this.basePresenterMembersInjector = BaseFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider);
        // Gets favourites and location on top of the scheduler, tracking and rx.Scheduler trio.
        this.quickSearchResultsMembersInjector = QuickSearchResultsFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, favouritesServiceProvider, locationServiceProvider);
        // Like the previous injector but with recents instead of favourites.
        this.resultsPageFragmentMembersInjector = ResultsPageFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, recentsServiceProvider, locationServiceProvider);
        // Adds only the StoreService to the trio.
        this.storeFrontPageFragmentMembersInjector = StoreFrontPageFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider);
        // The map viewer gets gps status, location permission, orientation, map settings, traffic
        // and traffic license among its inputs. Its last two arguments are trafficLicense then
        // traffic.
        this.mapViewerPresenterMembersInjector = MapViewerPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, featureFlagsProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, foregroundMonitorProvider, orientationServiceProvider, mapServiceProvider, mapSettingsProvider, licenseServiceProvider, navigationServiceProvider, routeCalculationServiceProvider, fragmentNavigatorProvider, trafficLicenseServiceProvider, trafficServiceProvider);
        // Adds licensing, store, network, download, advertising, flags and appConfig to the trio.
        this.storeOfferDetailsPresenterMembersInjector = StoreOfferDetailsPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, storeServiceProvider, networkStateServiceProvider, downloadServiceProvider, advertisementServiceProvider, featureFlagsProvider, appConfigProvider);
        // The product list injector's arguments end with appConfig then network.
        this.productListPresenterMembersInjector = ProductListPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, licenseServiceProvider, preferencesServiceProvider, downloadServiceProvider, advertisementServiceProvider, appConfigProvider, networkStateServiceProvider);
        // Adds navigation, routing, the RouteImageLoader and the NumberFormatter.
        this.cardPresenterMembersInjector = CardPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, routeCalculationServiceProvider, routeOverlayServiceProvider, keepScreenOnServiceProvider);
        this.betterRoutePresenterMembersInjector = BetterRoutePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, taskExecutorProvider);
        // The onboarding injector adds the startup flow controller, http, map files, licensing,
        // store, appConfig and network.
        this.onboardMapSelectorPresenterMembersInjector = OnboardMapSelectorMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, startupFlowControllerProvider, httpServiceProvider, mapFilesServiceProvider, licenseServiceProvider, storeServiceProvider, appConfigProvider, networkStateServiceProvider);
        this.storeLoadOsmCatalogPresenterMembersInjector = StoreLoadOsmCatalogPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, networkStateServiceProvider);
        // The details injector is the only presenter injector given deepLinkHandlerProvider, and
        // it also takes the PremiumManager.
        this.detailsPresenterMembersInjector = DetailsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, placeDetailsServiceProvider, gpsStatusServiceProvider, navigationActionsProvider, keepScreenOnServiceProvider, recentsServiceProvider, favouritesServiceProvider, permissionsServiceProvider, mapServiceProvider, advertisementServiceProvider, routeCalculationServiceProvider, cor3SearchServiceProvider, deepLinkHandlerProvider);
        this.onboardMapSelectorFragment2MembersInjector = OnboardMapSelectorFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, downloadServiceProvider);
        // The LaneSource comes from navigation and must precede the lane-guidance injector on the
        // next line.
        this.laneSourceProvider = DoubleCheck.provider(ProvideLaneSourceFactory.create(builder.module, navigationServiceProvider));
        // Takes no rx.Scheduler, only the scheduler, tracking and LaneSource.
        this.laneGuidancePresenterMembersInjector = LaneGuidancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, laneSourceProvider);
        // Adds navigation, NumberFormatter, task executor and routing.
        this.navigationInfoPresenterMembersInjector = NavigationInfoPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider, taskExecutorProvider, routeCalculationServiceProvider);
        this.navigationHeaderPresenterMembersInjector = NavigationHeaderPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider);
        this.stopButtonPresenterMembersInjector = StopButtonPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, navigationServiceProvider, taskExecutorProvider);
        this.routeSimulationPresenterMembersInjector = RouteSimulationPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, routeCalculationServiceProvider, mapServiceProvider, mapSettingsProvider);
        // The remaining-distance injector adds navigation, clock and NumberFormatter. The
        // arrival-distance injector below omits clock.
        this.remainingDistancePresenterMembersInjector = RemainingDistancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, clockProvider, keepScreenOnServiceProvider);
        this.arrivalDistancePresenterMembersInjector = ArrivalDistancePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, navigationServiceProvider, keepScreenOnServiceProvider);
        this.productStatusFragmentMembersInjector = ProductStatusFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, storeServiceProvider);
        this.featureTogglePresenterMembersInjector = FeatureTogglePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        // Gets network and HelpCenterService, not the SupportManager used by the two support
        // injectors that follow.
        this.helpCenterFragmentMembersInjector = HelpCenterFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, networkStateServiceProvider, supportInfoCollectorProvider);
        this.supportStatusFragmentMembersInjector = SupportStatusFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider);
        this.supportFragmentMembersInjector = SupportFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider);
        // Created by SettingsPresenterMembersInjector.create. Its extra inputs are licensing,
        // locale, FontService, app info, task executor and ProbeTask.
        this.licensedFilesFragmentMembersInjector = SettingsPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, licenseServiceProvider, localeServiceProvider, cor3ServiceProvider, appInfoServiceProvider, taskExecutorProvider, routeHistoryServiceProvider);
        this.supportInfoFragmentMembersInjector = SupportInfoFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, featureFlagsProvider);
        this.attachmentRequestFragmentMembersInjector = AttachmentRequestFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, supportServiceProvider, supportInfoCollectorProvider);
        // The quick-search text injector and the combined injector below share the same inputs.
        // The combined one adds EniroSearch last.
        this.quickSearchTextPresenterMembersInjector = QuickSearchTextPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider, searchProviderManagerProvider, networkStateServiceProvider, gpsStatusServiceProvider);
        this.combinedSearchPresenterMembersInjector = CombinedSearchPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider, searchProviderManagerProvider, networkStateServiceProvider, gpsStatusServiceProvider, eniroSearchServiceProvider);
        this.routePlannerPresenterMembersInjector = RoutePlannerPresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, locationServiceProvider, gpsStatusServiceProvider);
        this.navigationStatePresenterMembersInjector = NavigationStatePresenterMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        this.discoverFragmentMembersInjector = DiscoverFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, networkStateServiceProvider, searchProviderManagerProvider);
        this.discoverSearchFragmentMembersInjector = DiscoverSearchFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, networkStateServiceProvider, searchProviderManagerProvider);
        this.storeHomeFragmentMembersInjector = StoreHomeFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, networkStateServiceProvider, licenseServiceProvider);
        // Created through NearbyParkingPresenter_Factory.create and stored as a MembersInjector.
        // Its extra inputs are routing, cor3 search, location and task executor.
        this.nearbyParkingPresenterMembersInjector = NearbyParkingPresenter_Factory.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider, cor3SearchServiceProvider, locationServiceProvider, taskExecutorProvider);
        // Takes no rx.Scheduler: scheduler, tracking and cor3 search only.
        this.categoriesPresenterMembersInjector = CategoriesPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, cor3SearchServiceProvider);
        this.recentsSelectPresenterMembersInjector = RecentsSelectPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, locationServiceProvider, recentsServiceProvider);
        // Mirrors the recents injector above, with favourites in place of recents.
        this.favouritesPresenterMembersInjector = FavouritesPresenterInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, locationServiceProvider, favouritesServiceProvider);
        this.nearByPresenterMembersInjector = NearByFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider);
        this.settingsUnitsFragmentMembersInjector = SettingsUnitsFragmentInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, mapDisplaySettingsProvider);
        // The locators preview adds map, LocatorService, location, map settings and task executor.
        this.locatorsPreviewPresenterMembersInjector = LocatorsPreviewPresenterInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, mapServiceProvider, mapDisplaySettingsProvider, locationServiceProvider, mapSettingsProvider, taskExecutorProvider);
    }

    /**
     * Third stage of construction. It reads schedulerProvider and the other presenter inputs from
     * initialize, and builds the automotive injectors once automotiveIllustrationsProvider exists.
     */
    private void initialize2(Builder builder) {
        // UpdatesFragment2 is filled by com.sysator.ui.store.StoreFragmentMembersInjector. It is a
        // different class from the automotive StoreFragmentMembersInjector at the end of this
        // method.
        this.updatesFragmentMembersInjector = StoreFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, networkStateServiceProvider, storeServiceProvider);
        // Takes clock, flags and the wdw WdwPresenter service but no rx.Scheduler.
        this.navigationSettingsFragmentMembersInjector = NavigationSettingsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, clockProvider, featureFlagsProvider, wdwServiceProvider);
        this.wdwPresenterMembersInjector = WdwPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, wdwServiceProvider);
        this.wdwInjectedFragmentMembersInjector = WdwInjectedFragment_MembersInjector.create(schedulerProvider, trackingServiceProvider, wdwServiceProvider);
        // Created by SettingsPresenterFactory.create. It receives the WdwStateProvider, not the
        // wdw service the neighbouring wdw injectors get.
        this.settingsPresenterMembersInjector = SettingsPresenterFactory.create(schedulerProvider, trackingServiceProvider, clockProvider, mapDisplaySettingsProvider, voiceServiceProvider, wdwClientProvider);
        // UpdatesMenuFragment is filled by MainMenu_MembersInjector with StoreService,
        // ApkDownloader and network.
        this.updatesMenuFragmentMembersInjector = MainMenu_MembersInjector.create(schedulerProvider, trackingServiceProvider, storeServiceProvider, apkUpdateServiceProvider, networkStateServiceProvider);
        this.vendingClientMembersInjector = com.google.android.vending.expansion.downloader.impl.DownloadNotification_MembersInjector.create(notificationServiceProvider);
        // The NFragment list plus ApkDownloader appended last.
        this.automotiveSettingsListFragmentMembersInjector = SettingsMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, apkUpdateServiceProvider);
        // Exactly the NFragment list with nothing appended.
        this.soundAlertsSettingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider);
        // Built from the map service and assigned before the automotive fragment injectors and the
        // automotive location-warnings injector, which all read it.
        this.automotiveIllustrationsProvider = DoubleCheck.provider(ProvideAutomotiveIllustrationsFactory.create(builder.module, mapServiceProvider));
        // This and each automotive fragment injector down to AutomotiveStartupErrorFragment use
        // the NFragment list plus AutomotiveIllustrations appended last. The category search
        // injector is the one exception to that order.
        this.automotiveTokenVerifyFragmentMembersInjector = AutomotiveTokenVerifyFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveActivationRequiredFragmentMembersInjector = AutomotiveActivationRequiredFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.mainMenuFragmentMembersInjector = MainMenuFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveQuickRecentsFragmentMembersInjector = AutomotiveQuickRecentsFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveAboutFragmentMembersInjector = AutomotiveAboutFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveApkUpdateProgressFragmentMembersInjector = AutomotiveApkUpdateProgressFragmentInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveApkUpdateErrorFragmentMembersInjector = AutomotiveApkUpdateErrorFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveDiscoverFragmentMembersInjector = AutomotiveDiscoverFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveNearbyParkingFragmentMembersInjector = AutomotiveNearbyParkingFragmentInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveDiscoverSearchFragmentMembersInjector = AutomotiveDiscoverSearchFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveQuickSearchTextFragmentMembersInjector = AutomotiveQuickSearchTextFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveUpdatesFragmentMembersInjector = AutomotiveUpdatesFragment_MembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveRoutePlannerFragmentMembersInjector = AutomotiveRoutePlannerFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        // This injector receives the same providers as its automotive siblings but in a different
        // order: mapDisplaySettingsProvider is eighth, for example. Copying a sibling's argument
        // list here would compile wherever parameter types coincide and still misassign services,
        // so edit it against its own create signature.
        this.automotiveCategorySearchFragmentMembersInjector = AutomotiveCategorySearchFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, mapDisplaySettingsProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, navigationRouterProvider, appBootManagerProvider, networkStateServiceProvider, appInfoServiceProvider, recentsServiceProvider, downloadServiceProvider, accountServiceProvider, favouritesServiceProvider, startupFlowControllerProvider, routeCalculationServiceProvider, fragmentNavigatorProvider, voiceServiceProvider, phoneCallStateProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationSettingsProvider, advertisementServiceProvider, locationPermissionServiceProvider, notificationManager, httpServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider, foregroundMonitorProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, licenseServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, cor3SearchServiceProvider, extensionFilesManagerProvider, mapFilesServiceProvider, vibratorProvider, permissionsServiceProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, orientationServiceProvider, searchProviderManagerProvider, deviceInfoProvider, storeServiceProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        this.automotiveStartupErrorFragmentMembersInjector = AutomotiveStartupErrorFragmentMembersInjector.create(taskExecutorProvider, appConfigProvider, clockProvider, featureFlagsProvider, trackingServiceProvider, poiLayerServiceProvider, placeDetailsServiceProvider, cor3SearchServiceProvider, mapServiceProvider, mapSettingsProvider, navigationActionsProvider, fragmentNavigatorProvider, appBootManagerProvider, networkStateServiceProvider, favouritesServiceProvider, recentsServiceProvider,
                mapFilesServiceProvider, downloadServiceProvider, searchProviderManagerProvider, startupFlowControllerProvider, routeCalculationServiceProvider, navigationRouterProvider, phoneCallStateProvider, voiceServiceProvider, navigationServiceProvider, trafficServiceProvider, trafficLicenseServiceProvider, locationServiceProvider, gpsStatusServiceProvider, locationPermissionServiceProvider, advertisementServiceProvider, orientationServiceProvider, notificationManager, storeServiceProvider, eniroSearchServiceProvider, parkingServiceProvider, speedCameraServiceProvider, activityNavigatorProvider,
                permissionsServiceProvider, preferencesServiceProvider, routeHistoryServiceProvider, localeServiceProvider, imageLoaderProvider, httpServiceProvider, keepScreenOnServiceProvider, appSessionServiceProvider, accountServiceProvider, extensionFilesManagerProvider, licenseServiceProvider, vibratorProvider, foregroundMonitorProvider, mapDataServiceProvider, cor3ServiceProvider, assetLocatorProvider, locationSettingsProvider, appInfoServiceProvider, deviceInfoProvider, mapDisplaySettingsProvider, updatesServiceProvider, automotiveIllustrationsProvider);
        // The automotive quick-search results injector takes the same inputs as
        // ResultsPageFragment's.
        this.automotiveQuickSearchResultsMembersInjector = com.sysator.automotive.ui.quick_search.QuickSearchResultsFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, recentsServiceProvider, locationServiceProvider);
        // QuickSearchLoaderFragment is filled by QuickSearchFragmentMembersInjector with
        // favourites and location, the same inputs as the phone QuickSearchResultsFragment.
        this.quickSearchLoaderFragmentMembersInjector = QuickSearchFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, favouritesServiceProvider, locationServiceProvider);
        // Compared with the map viewer, this injector takes the location service instead of gps
        // status and location permission. Its last two arguments are traffic then trafficLicense.
        this.automotiveRadarsPresenterMembersInjector = AutomotiveRadarsPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, featureFlagsProvider, locationServiceProvider, foregroundMonitorProvider, orientationServiceProvider, mapServiceProvider, mapSettingsProvider, licenseServiceProvider, navigationServiceProvider, routeCalculationServiceProvider, fragmentNavigatorProvider, trafficServiceProvider, trafficLicenseServiceProvider);
        this.automotiveLocationWarningsPresenterMembersInjector = AutomotiveLocationWarningsPresenter_MembersInjector.create(gpsStatusServiceProvider, locationPermissionServiceProvider, permissionsServiceProvider, automotiveIllustrationsProvider);
        // RoutePlannerPresenter2 is filled by the automotive routes package's
        // RoutePlannerPresenter_MembersInjector, with routing as its only extra input.
        this.routePlannerPresenter2MembersInjector = RoutePlannerPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, routeCalculationServiceProvider);
        this.categorySearchPresenterMembersInjector = CategorySearchPresenter_MembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, taskExecutorProvider, cor3SearchServiceProvider);
        // Takes no rx.Scheduler: scheduler, tracking, ApkDownloader and network.
        this.automotiveApkUpdateProgressPresenterMembersInjector = AutomotiveApkUpdateProgressPresenterInjector.create(schedulerProvider, trackingServiceProvider, apkUpdateServiceProvider, networkStateServiceProvider);
        // LicenseCheckFragment is filled by AuthenticationMembersInjector with the LicensingApi
        // (licenseManagerProvider), not LicensingApiRx, plus the startup flow controller, network
        // and flags.
        this.licenseCheckFragmentMembersInjector = AuthenticationMembersInjector.create(schedulerProvider, trackingServiceProvider, licenseManagerProvider, startupFlowControllerProvider, networkStateServiceProvider, featureFlagsProvider);
        // The automotive store presenter takes exactly the argument list given to
        // ProductListPresenter's injector, in the same order.
        this.automotiveStorePresenterMembersInjector = com.sysator.automotive.ui.store.StoreFragmentMembersInjector.create(schedulerProvider, trackingServiceProvider, subscriptionProvider, storeServiceProvider, licenseServiceProvider, preferencesServiceProvider, downloadServiceProvider, advertisementServiceProvider, appConfigProvider, networkStateServiceProvider);
    }

    /**
     * Fills an Application from the AppBootManager and LocaleProvider only. Calling it again fills
     * the fields from the same two singletons.
     */
    @Override
    public final void inject(Application application) {
        this.applicationMembersInjector.injectMembers(application);
    }

    /**
     * Fills MainActivity. Every DoubleCheck service it resolves is the same instance later handed
     * to fragments and presenters.
     */
    @Override
    public final void inject(MainActivity activity) {
        this.mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Runs the base fragment injector and then sets the IntentLauncher separately, because
     * intentLauncherProvider is not in FragmentInjector's list. None of the other fragment inject
     * methods makes this second call.
     */
    @Override
    public final void inject(NFragment nFragment) {
        this.nFragmentMembersInjector.injectMembers(nFragment);
        FragmentInjector.injectIntentLauncher(nFragment, intentLauncherProvider);
    }

    /**
     * Fills fields on an AppBootManagerImpl the caller already holds. It does not obtain the
     * AppBootManager that testBootService returns from appBootManagerProvider.
     */
    @Override
    public final void inject(AppBootManagerImpl appBootManager) {
        this.appBootManagerImplMembersInjector.injectMembers(appBootManager);
    }

    /**
     * Gives the presenter gps status, location permission and PremiumManager. The last two were
     * both built with foregroundMonitorProvider.
     */
    @Override
    public final void inject(LocationWarningsPresenter presenter) {
        this.locationWarningsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the roadbook presenter the NumberFormatter, routing and tracking.
     */
    @Override
    public final void inject(RoadbookPresenter presenter) {
        this.roadbookPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Fills a JNI-side AtPlayLoopFactoryJni with the shared AtPlayLoopFactory.
     */
    @Override
    public final void inject(AtPlayLoopFactoryJni jni) {
        this.atPlayLoopFactoryJniMembersInjector.injectMembers(jni);
    }

    /**
     * Fills an UpdateReceiver with the shared UpdatesService.
     */
    @Override
    public final void inject(UpdateReceiver updateReceiver) {
        this.updateReceiverMembersInjector.injectMembers(updateReceiver);
    }

    /**
     * Same single UpdatesService input as the receivers.
     */
    @Override
    public final void inject(GuaranteeLicenseJob guaranteeLicenseJob) {
        this.guaranteeLicenseJobMembersInjector.injectMembers(guaranteeLicenseJob);
    }

    /**
     * Same single UpdatesService input, shared with GuaranteeLicenseJob.
     */
    @Override
    public final void inject(VerifyUpdatesJob verifyUpdatesJob) {
        this.verifyUpdatesJobMembersInjector.injectMembers(verifyUpdatesJob);
    }

    /**
     * Fills the files-update receiver with the shared UpdatesService.
     */
    @Override
    public final void inject(FilesUpdateReceiver filesUpdateReceiver) {
        this.filesUpdateReceiverMembersInjector.injectMembers(filesUpdateReceiver);
    }

    /**
     * Fills an NBanner with the shared AdvertisementService.
     */
    @Override
    public final void inject(NBanner banner) {
        this.nBannerMembersInjector.injectMembers(banner);
    }

    /**
     * Accepts only AdBannerView<View>, matching its injector's type argument.
     */
    @Override
    public final void inject(AdBannerView<View> bannerView) {
        this.adBannerViewMembersInjector.injectMembers(bannerView);
    }

    /**
     * Fills the Glide module with the OkHttpClientProvider.
     */
    @Override
    public final void inject(NlifeGlideModule module) {
        this.nlifeGlideModuleMembersInjector.injectMembers(module);
    }

    /**
     * Fills the Android navigation service with context, routing, location, the
     * BackgroundNavigationService and NotificationService.
     */
    @Override
    public final void inject(BackgroundNavigationAndroidService service) {
        this.backgroundNavigationServiceMembersInjector.injectMembers(service);
    }

    /**
     * Fills the Android downloads service with context, InstallationManager, NotificationManager
     * and NotificationService.
     */
    @Override
    public final void inject(BackgroundDownloadsAndroidService service) {
        this.backgroundDownloadsServiceMembersInjector.injectMembers(service);
    }

    /**
     * Uses the NFragment inputs plus HelpCenterService. No IntentLauncher is set here.
     */
    @Override
    public final void inject(KnowledgeBaseArticleFragment knowledgeBaseArticleFragment) {
        this.knowledgeBaseArticleMembersInjector.injectMembers(knowledgeBaseArticleFragment);
    }

    /**
     * Uses the NFragment inputs plus ConfigService.
     */
    @Override
    public final void inject(DeveloperSettingsFragment fragment) {
        this.developerSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the NFragment inputs plus ConsentGate.
     */
    @Override
    public final void inject(LegalSettingsFragment legalSettingsFragment) {
        this.legalSettingsFragmentMembersInjector.injectMembers(legalSettingsFragment);
    }

    /**
     * Uses the NFragment inputs plus the session2 service.
     */
    @Override
    public final void inject(MeoLoginWebFragment fragment) {
        this.meoLoginWebFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Same inputs as the MeoLoginWebFragment path.
     */
    @Override
    public final void inject(MeoGdprFragment fragment) {
        this.meoGdprFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the NFragment inputs plus NotificationService.
     */
    @Override
    public final void inject(WrongWaySettingsFragment fragment) {
        this.wrongWaySettingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Fills the messaging service with context, the wdw service, notification, clock, vibrator and
     * alert-notification inputs.
     */
    @Override
    public final void inject(WdwMessagingService service) {
        this.wdwMessagingServiceMembersInjector.injectMembers(service);
    }

    /**
     * Fills the Android wdw service with context, BackgroundWdwService and NotificationService.
     */
    @Override
    public final void inject(BackgroundWdwAndroidService service) {
        this.backgroundWdwServiceMembersInjector.injectMembers(service);
    }

    /**
     * Accepts only BasePresenter<Object> and fills just the scheduler and tracking fields.
     */
    @Override
    public final void inject(BasePresenter<Object> basePresenter) {
        this.basePresenterMembersInjector.injectMembers(basePresenter);
    }

    /**
     * The phone QuickSearchResultsFragment. It has the same simple name as the automotive class
     * handled further down.
     */
    @Override
    public final void inject(QuickSearchResultsFragment fragment) {
        this.quickSearchResultsMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the results page recents and location in addition to the shared trio.
     */
    @Override
    public final void inject(ResultsPageFragment fragment) {
        this.resultsPageFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the store front page the StoreService.
     */
    @Override
    public final void inject(StoreFrontPageFragment fragment) {
        this.storeFrontPageFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the map viewer location-permission, orientation, map, routing and traffic services.
     */
    @Override
    public final void inject(MapViewerPresenter presenter) {
        this.mapViewerPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the offer details presenter licensing, store, network, download, advertising, flags
     * and appConfig.
     */
    @Override
    public final void inject(StoreOfferDetailsPresenter presenter) {
        this.storeOfferDetailsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the product list presenter store, licensing, preferences, download, advertising,
     * appConfig and network.
     */
    @Override
    public final void inject(ProductListPresenter presenter) {
        this.productListPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the card presenter navigation, routing, the RouteImageLoader and the NumberFormatter.
     */
    @Override
    public final void inject(CardPresenter presenter) {
        this.cardPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the better-route presenter routing and the task executor.
     */
    @Override
    public final void inject(BetterRoutePresenter presenter) {
        this.betterRoutePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the onboarding presenter the startup flow controller, http, map files, licensing,
     * store, appConfig and network.
     */
    @Override
    public final void inject(OnboardMapSelectorPresenter presenter) {
        this.onboardMapSelectorPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the catalog presenter store and network.
     */
    @Override
    public final void inject(StoreLoadOsmCatalogPresenter presenter) {
        this.storeLoadOsmCatalogPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the details presenter place details, PlaceSelector, favourites, recents, advertising
     * and the DeepLinkProvider.
     */
    @Override
    public final void inject(DetailsPresenter presenter) {
        this.detailsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the onboarding fragment the InstallationManager.
     */
    @Override
    public final void inject(OnboardMapSelectorFragment2 onboardMapSelectorFragment2) {
        this.onboardMapSelectorFragment2MembersInjector.injectMembers(onboardMapSelectorFragment2);
    }

    /**
     * Gives the lane-guidance presenter only the scheduler, tracking and LaneSource.
     */
    @Override
    public final void inject(LaneGuidancePresenter presenter) {
        this.laneGuidancePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the navigation info presenter navigation, NumberFormatter, task executor and routing.
     */
    @Override
    public final void inject(NavigationInfoPresenter presenter) {
        this.navigationInfoPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the header presenter navigation and the NumberFormatter.
     */
    @Override
    public final void inject(NavigationHeaderPresenter presenter) {
        this.navigationHeaderPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the stop button presenter routing, navigation and the task executor.
     */
    @Override
    public final void inject(StopButtonPresenter presenter) {
        this.stopButtonPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the simulation presenter navigation, routing, map and map settings.
     */
    @Override
    public final void inject(RouteSimulationPresenter presenter) {
        this.routeSimulationPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the remaining-distance presenter navigation, clock and the NumberFormatter.
     */
    @Override
    public final void inject(RemainingDistancePresenter presenter) {
        this.remainingDistancePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the arrival-distance presenter navigation and the NumberFormatter.
     */
    @Override
    public final void inject(ArrivalDistancePresenter presenter) {
        this.arrivalDistancePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the product status fragment licensing and store.
     */
    @Override
    public final void inject(ProductStatusFragment fragment) {
        this.productStatusFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the feature-toggle presenter routing.
     */
    @Override
    public final void inject(FeatureTogglePresenter presenter) {
        this.featureTogglePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the help center fragment network and HelpCenterService.
     */
    @Override
    public final void inject(HelpCenterFragment2 fragment) {
        this.helpCenterFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the support status fragment the SupportManager.
     */
    @Override
    public final void inject(SupportStatusFragment fragment) {
        this.supportStatusFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Same single extra input as SupportStatusFragment.
     */
    @Override
    public final void inject(SupportFragment2 fragment) {
        this.supportFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Routed to the injector built by SettingsPresenterMembersInjector.
     */
    @Override
    public final void inject(LicensedFilesFragment fragment) {
        this.licensedFilesFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the support info fragment feature flags.
     */
    @Override
    public final void inject(SupportInfoFragment fragment) {
        this.supportInfoFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the attachment request fragment the SupportManager and HelpCenterService.
     */
    @Override
    public final void inject(AttachmentRequestFragment fragment) {
        this.attachmentRequestFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the text presenter cor3 search, the search manager, network and gps status.
     */
    @Override
    public final void inject(QuickSearchTextPresenter presenter) {
        this.quickSearchTextPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Same inputs as the text presenter plus EniroSearch.
     */
    @Override
    public final void inject(CombinedSearchPresenter presenter) {
        this.combinedSearchPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The phone route planner presenter, with routing, location and gps status.
     */
    @Override
    public final void inject(RoutePlannerPresenter presenter) {
        this.routePlannerPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the navigation state presenter routing.
     */
    @Override
    public final void inject(NavigationStatePresenter presenter) {
        this.navigationStatePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The discover and discover-search fragments receive the same inputs.
     */
    @Override
    public final void inject(DiscoverFragment2 fragment) {
        this.discoverFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the discover-search fragment the task executor, network and search manager.
     */
    @Override
    public final void inject(DiscoverSearchFragment2 fragment) {
        this.discoverSearchFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the store home fragment store, network and licensing.
     */
    @Override
    public final void inject(StoreHomeFragment fragment) {
        this.storeHomeFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Routed to the injector created through NearbyParkingPresenter_Factory.
     */
    @Override
    public final void inject(NearbyParkingPresenter presenter) {
        this.nearbyParkingPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the categories presenter cor3 search, without the rx.Scheduler.
     */
    @Override
    public final void inject(CategoriesPresenter presenter) {
        this.categoriesPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the recents presenter location and recents.
     */
    @Override
    public final void inject(RecentsSelectPresenter presenter) {
        this.recentsSelectPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the favourites presenter location and favourites.
     */
    @Override
    public final void inject(FavouritesPresenter presenter) {
        this.favouritesPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the nearby presenter the task executor and cor3 search.
     */
    @Override
    public final void inject(NearByPresenter presenter) {
        this.nearByPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the units fragment the LocatorService.
     */
    @Override
    public final void inject(SettingsUnitsFragment fragment) {
        this.settingsUnitsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the locators preview map, LocatorService, location, map settings and task executor.
     */
    @Override
    public final void inject(LocatorsPreviewPresenter presenter) {
        this.locatorsPreviewPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Routed to the phone StoreFragmentMembersInjector.
     */
    @Override
    public final void inject(UpdatesFragment2 fragment) {
        this.updatesFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the navigation settings fragment clock, flags and the wdw service.
     */
    @Override
    public final void inject(NavigationSettingsFragment fragment) {
        this.navigationSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The ui.wdw presenter, filled from the wdw WdwPresenter service provider.
     */
    @Override
    public final void inject(WdwPresenter presenter) {
        this.wdwPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Same inputs as the ui.wdw presenter.
     */
    @Override
    public final void inject(WdwInjectedFragment fragment) {
        this.wdwInjectedFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Routed to the SettingsPresenterFactory injector, which includes the WdwStateProvider and
     * voice.
     */
    @Override
    public final void inject(SettingsPresenter presenter) {
        this.settingsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Routed to MainMenu_MembersInjector.
     */
    @Override
    public final void inject(UpdatesMenuFragment fragment) {
        this.updatesMenuFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Fills the expansion downloader notification with NotificationService.
     */
    @Override
    public final void inject(com.google.android.vending.expansion.downloader.impl.DownloadNotification vendingClient) {
        this.vendingClientMembersInjector.injectMembers(vendingClient);
    }

    /**
     * Returns the shared GeocodingService. It is created on this call if nothing has requested it
     * yet, and every later call returns the same object.
     */
    @Override
    public final GeocodingService testCor3SearchService() {
        return this.cor3SearchServiceProvider.get();
    }

    /**
     * Returns the AppBootManager singleton that the Application and other injectors also receive.
     */
    @Override
    public final AppBootManager testBootService() {
        return this.appBootManagerProvider.get();
    }

    /**
     * Returns the Multiplexer at the root of the cor3 chain.
     */
    @Override
    public final Multiplexer testCor3Mux() {
        return this.cor3MuxProvider.get();
    }

    /**
     * Returns the shared route calculation service, the same RoutingView that screens and
     * notifications receive.
     */
    @Override
    public final RoutingView testRouteCalculationService() {
        return this.routeCalculationServiceProvider.get();
    }

    /**
     * Uses the NFragment inputs plus ApkDownloader.
     */
    @Override
    public final void inject(AutomotiveSettingsListFragment fragment) {
        this.automotiveSettingsListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses exactly the NFragment inputs.
     */
    @Override
    public final void inject(SoundAlertsSettingsFragment fragment) {
        this.soundAlertsSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the NFragment inputs plus AutomotiveIllustrations. The automotive fragment methods
     * through AutomotiveStartupErrorFragment follow this pattern.
     */
    @Override
    public final void inject(AutomotiveTokenVerifyFragment fragment) {
        this.automotiveTokenVerifyFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive fragment; see the note on AutomotiveTokenVerifyFragment.
     */
    @Override
    public final void inject(AutomotiveActivationRequiredFragment fragment) {
        this.automotiveActivationRequiredFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive main menu, with AutomotiveIllustrations appended to the base fragment inputs.
     */
    @Override
    public final void inject(MainMenuFragment fragment) {
        this.mainMenuFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive recents screen, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveQuickRecentsFragment fragment) {
        this.automotiveQuickRecentsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive about screen, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveAboutFragment fragment) {
        this.automotiveAboutFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive update progress fragment. Its presenter has a separate inject overload below.
     */
    @Override
    public final void inject(AutomotiveApkUpdateProgressFragment fragment) {
        this.automotiveApkUpdateProgressFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive update error fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveApkUpdateErrorFragment fragment) {
        this.automotiveApkUpdateErrorFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive discover fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveDiscoverFragment fragment) {
        this.automotiveDiscoverFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive nearby parking fragment. NearbyParkingPresenter has its own overload.
     */
    @Override
    public final void inject(AutomotiveNearbyParkingFragment fragment) {
        this.automotiveNearbyParkingFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive discover-search fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveDiscoverSearchFragment fragment) {
        this.automotiveDiscoverSearchFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive quick-search text fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveQuickSearchTextFragment fragment) {
        this.automotiveQuickSearchTextFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive updates fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveUpdatesFragment fragment) {
        this.automotiveUpdatesFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive route planner fragment. RoutePlannerPresenter2 is injected separately.
     */
    @Override
    public final void inject(AutomotiveRoutePlannerFragment fragment) {
        this.automotiveRoutePlannerFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Routed to the injector whose arguments are ordered differently from its siblings.
     */
    @Override
    public final void inject(AutomotiveCategorySearchFragment fragment) {
        this.automotiveCategorySearchFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Automotive startup error fragment, with AutomotiveIllustrations appended.
     */
    @Override
    public final void inject(AutomotiveStartupErrorFragment fragment) {
        this.automotiveStartupErrorFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The automotive QuickSearchResultsFragment, written with its full name to tell it apart from
     * the phone class.
     */
    @Override
    public final void inject(com.sysator.automotive.ui.quick_search.QuickSearchResultsFragment fragment) {
        this.automotiveQuickSearchResultsMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the loader fragment favourites and location.
     */
    @Override
    public final void inject(QuickSearchLoaderFragment fragment) {
        this.quickSearchLoaderFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Gives the radars presenter location, orientation, map, licensing, navigation, routing and
     * traffic.
     */
    @Override
    public final void inject(AutomotiveRadarsPresenter presenter) {
        this.automotiveRadarsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the automotive warnings presenter the phone inputs plus AutomotiveIllustrations.
     */
    @Override
    public final void inject(AutomotiveLocationWarningsPresenter presenter) {
        this.automotiveLocationWarningsPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the automotive route planner presenter routing only.
     */
    @Override
    public final void inject(RoutePlannerPresenter2 presenter) {
        this.routePlannerPresenter2MembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the category search presenter the task executor and cor3 search.
     */
    @Override
    public final void inject(CategorySearchPresenter presenter) {
        this.categorySearchPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the update progress presenter the ApkDownloader and network.
     */
    @Override
    public final void inject(AutomotiveApkUpdateProgressPresenter presenter) {
        this.automotiveApkUpdateProgressPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Gives the license check fragment the LicensingApi, the startup flow controller, network and
     * flags.
     */
    @Override
    public final void inject(LicenseCheckFragment fragment) {
        this.licenseCheckFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Routed to the automotive StoreFragmentMembersInjector.
     */
    @Override
    public final void inject(AutomotiveStorePresenter presenter) {
        this.automotiveStorePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Carries the module into the constructor. No other state is kept here.
     */
    public static final class Builder {
        /**
         * Public and never assigned in this class. The caller must set it between newBuilder() and
         * constructing the component, because each Provide...Factory.create receives
         * builder.module.
         */
        public ServiceModule module;

        /**
         * The byte argument is ignored. newBuilder is the only caller in this file.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }
}
