/*
 * Declares the Dagger component for the app's object graph. Dagger generates its implementation,
 * and the @Singleton scope keeps one instance of each singleton-scoped binding per component
 * instance. The four no-argument methods hand out graph objects directly, while each one-argument
 * inject method fills the @Inject members of an object that already exists. ComponentInjector
 * collects every one-argument method into a map keyed by parameter class. For a given target it
 * tries the exact class, then each superclass in turn. AutomotiveComponent extends this interface,
 * so a lookup on it also sees these methods.
 */
package com.sysator.app.di;

import android.view.View;

import com.google.android.vending.expansion.downloader.impl.DownloadNotification;
import com.sysator.app.Application;
import com.sysator.automotive.ui.main_menu.UpdatesMenuFragment;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.advertisement.banner.AdBannerView;
import com.sysator.common.services.notification.BackgroundDownloadsAndroidService;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.notification.BackgroundWdwAndroidService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.AppBootManagerImpl;
import com.sysator.common.services.updates.FilesUpdateReceiver;
import com.sysator.common.services.updates.GuaranteeLicenseJob;
import com.sysator.common.services.updates.UpdateReceiver;
import com.sysator.common.services.updates.VerifyUpdatesJob;
import com.sysator.common.services.wdw.WdwMessagingService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopFactoryJni;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.details.DetailsPresenter;
import com.sysator.ui.image_loader.glide.NlifeGlideModule;
import com.sysator.ui.main.MapViewerPresenter;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.ui.meo_login.MeoLoginWebFragment;
import com.sysator.ui.meo_startup_consent.MeoGdprFragment;
import com.sysator.ui.navigation.NavigationSettingsFragment;
import com.sysator.ui.navigation.NavigationStatePresenter;
import com.sysator.ui.navigation.presenters.ArrivalDistancePresenter;
import com.sysator.ui.navigation.presenters.BetterRoutePresenter;
import com.sysator.ui.navigation.presenters.CardPresenter;
import com.sysator.ui.navigation.presenters.FeatureTogglePresenter;
import com.sysator.ui.navigation.presenters.LaneGuidancePresenter;
import com.sysator.ui.navigation.presenters.NavigationHeaderPresenter;
import com.sysator.ui.navigation.presenters.NavigationInfoPresenter;
import com.sysator.ui.navigation.presenters.RemainingDistancePresenter;
import com.sysator.ui.navigation.presenters.StopButtonPresenter;
import com.sysator.ui.near_by.CategoriesPresenter;
import com.sysator.ui.near_by.DiscoverFragment2;
import com.sysator.ui.near_by.DiscoverSearchFragment2;
import com.sysator.ui.near_by.NearByPresenter;
import com.sysator.ui.onboard.OnboardMapSelectorFragment2;
import com.sysator.ui.onboard.OnboardMapSelectorPresenter;
import com.sysator.ui.quick_search.CombinedSearchPresenter;
import com.sysator.ui.quick_search.FavouritesPresenter;
import com.sysator.ui.quick_search.QuickSearchResultsFragment;
import com.sysator.ui.quick_search.QuickSearchTextPresenter;
import com.sysator.ui.quick_search.RecentsSelectPresenter;
import com.sysator.ui.quick_search.ResultsPageFragment;
import com.sysator.ui.route_planner.LocationWarningsPresenter;
import com.sysator.ui.route_planner.RoadbookPresenter;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.ui.route_planner.RouteSimulationPresenter;
import com.sysator.ui.settings.DeveloperSettingsFragment;
import com.sysator.ui.settings.LegalSettingsFragment;
import com.sysator.ui.settings.LicensedFilesFragment;
import com.sysator.ui.settings.LocatorsPreviewPresenter;
import com.sysator.ui.settings.SettingsPresenter;
import com.sysator.ui.settings.SettingsUnitsFragment;
import com.sysator.ui.settings.WrongWaySettingsFragment;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductStatusFragment;
import com.sysator.ui.store.StoreFrontPageFragment;
import com.sysator.ui.store.StoreHomeFragment;
import com.sysator.ui.store.StoreLoadOsmCatalogPresenter;
import com.sysator.ui.store.StoreOfferDetailsPresenter;
import com.sysator.ui.store.UpdatesFragment2;
import com.sysator.ui.support.AttachmentRequestFragment;
import com.sysator.ui.support.HelpCenterFragment2;
import com.sysator.ui.support.KnowledgeBaseArticleFragment;
import com.sysator.ui.support.SupportFragment2;
import com.sysator.ui.support.SupportInfoFragment;
import com.sysator.ui.support.SupportStatusFragment;
import com.sysator.ui.wdw.WdwInjectedFragment;
import com.sysator.ui.wdw.WdwPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface AppComponent {

    /**
     * The key is the Application class exactly. An Application subclass with no method of its own
     * is matched here through the superclass walk, and Dagger then fills only the members that
     * Application and its supertypes declare.
     */
    void inject(Application application);

    /**
     * ComponentInjector's map keeps only one-parameter methods, so these four zero-argument
     * methods cannot be reached through ComponentInjector.inject and must be called on the
     * component itself.
     */
    Multiplexer testCor3Mux();
    GeocodingService testCor3SearchService();
    RoutingView testRouteCalculationService();
    AppBootManager testBootService();

    void inject(BasePresenter<Object> presenter);

    // Android API framework components
    void inject(BackgroundDownloadsAndroidService backgroundDownloadsAndroidService);
    void inject(BackgroundNavigationAndroidService backgroundNavigationAndroidService);
    void inject(BackgroundWdwAndroidService backgroundWdwAndroidService);
    void inject(GuaranteeLicenseJob guaranteeLicenseJob);
    /**
     * FilesUpdateReceiver and UpdateReceiver are separate keys. Even if one extends the other, the
     * subclass resolves to its own method, because the exact class is tried before any superclass.
     */
    void inject(FilesUpdateReceiver filesUpdateReceiver);
    void inject(UpdateReceiver updateReceiver);
    void inject(VerifyUpdatesJob verifyUpdatesJob);

    // ad components
    void inject(AdBannerView<View> adBannerView);
    /**
     * AdBannerView<View> erases to the raw AdBannerView key, as BasePresenter does. NBanner has
     * its own entry, so it is matched here first even if it is an AdBannerView subclass.
     */
    void inject(NBanner nBanner);

    /**
     * Matched like every other method: an instance of DownloadNotification, or of a subclass without its own
     * method, lands here.
     */
    void inject(DownloadNotification obj);

    //Meo Access
    void inject(MeoLoginWebFragment meoLoginWebFragment);
    void inject(MeoGdprFragment meoGdprFragment);

    void inject(WdwMessagingService target);
    void inject(AtPlayLoopFactoryJni atPlayLoopFactoryJni);

    // App core
    void inject(AppBootManagerImpl service);

    /**
     * Declaration order and grouping have no effect on matching, because the lookup map is keyed
     * by class, so reordering these methods changes nothing at run time.
     */
    void inject(MainActivity mainActivity);
    void inject(NFragment fragment);
    void inject(DetailsPresenter detailsPresenter);
    void inject(SettingsUnitsFragment presenter);
    void inject(WdwInjectedFragment wdwInjectedFragment);
    /**
     * The presenter and the fragment are separate keys, and injecting one never fills the other's
     * fields.
     */
    void inject(OnboardMapSelectorPresenter onboardMapSelectorPresenter);
    void inject(OnboardMapSelectorFragment2 fragment);
    void inject(CategoriesPresenter categoriesPresenter);
    void inject(MapViewerPresenter mapViewerPresenter);
    void inject(NearByPresenter nearByPresenter);

    void inject(DiscoverFragment2 fragment);
    void inject(SupportStatusFragment supportStatusFragment);

    // Automotive
    void inject(UpdatesMenuFragment updatesMenuFragment);
    /**
     * Although this class comes from the automotive package, it is declared on the base component,
     * so it is injectable through AppComponent and, by inheritance, through AutomotiveComponent.
     */
    void inject(NearbyParkingPresenter nearbyParkingPresenter);
    void inject(DiscoverSearchFragment2 discoverSearchFragment2);
    void inject(NlifeGlideModule nlifeGlideModule);

    // Navigation
    void inject(NavigationStatePresenter navigationStatePresenter);

    void inject(NavigationSettingsFragment navigationSettingsFragment);

    void inject(BetterRoutePresenter betterRoutePresenter);
    void inject(LaneGuidancePresenter laneGuidancePresenter);

    void inject(CardPresenter cardPresenter);
    void inject(NavigationInfoPresenter navigationInfoPresenter);
    void inject(NavigationHeaderPresenter navigationHeaderInfoPresenter);
    void inject(FeatureTogglePresenter featureTogglePresenter);
    void inject(StopButtonPresenter stopButtonPresenter);
    void inject(RemainingDistancePresenter remainingDistancePresenter);
    void inject(ArrivalDistancePresenter arrivalDistancePresenter);

    // Search
    void inject(QuickSearchTextPresenter quickSearchTextPresenter);
    void inject(FavouritesPresenter favouritesPresenter);
    void inject(RecentsSelectPresenter recentsSearchPresenter);
    /**
     * This is the class from com.sysator.ui.quick_search. AutomotiveComponent injects a same-named
     * class from another package, and the two are separate keys in the lookup.
     */
    void inject(QuickSearchResultsFragment quickSearchResultsFragment);
    void inject(ResultsPageFragment resultsPageFragment);
    void inject(CombinedSearchPresenter combinedSearchPresenter);

    // Route planner
    void inject(LocationWarningsPresenter locationWarningsPresenter);
    void inject(RoadbookPresenter roadbookPresenter);
    void inject(RoutePlannerPresenter routePlannerPresenter);
    void inject(RouteSimulationPresenter routeSimulationPresenter);

    // Settings
    void inject(DeveloperSettingsFragment developerSettingsFragment);
    void inject(LocatorsPreviewPresenter locatorsPreviewPresenter);
    void inject(SettingsPresenter settingsPresenter);
    void inject(LegalSettingsFragment legalSettingsFragment);
    void inject(LicensedFilesFragment licensedFilesFagment);
    void inject(WrongWaySettingsFragment wrongWaySettingsFragment);

    // store
    void inject(StoreLoadOsmCatalogPresenter storeLoadOsmCatalogPresenter);
    void inject(StoreOfferDetailsPresenter storeOfferDetailsPresenter);
    void inject(ProductStatusFragment fragment);
    void inject(StoreFrontPageFragment fragment);
    void inject(StoreHomeFragment storeHomeFragment2);
    void inject(ProductListPresenter productListPresenter);
    void inject(UpdatesFragment2 updatesFragment2);

    // support
    void inject(KnowledgeBaseArticleFragment knowledgeBaseArticleFragment2);
    /**
     * Like every method on this interface, the support targets are inherited by
     * AutomotiveComponent, so they resolve through either component's injector.
     */
    void inject(AttachmentRequestFragment attachmentRequestFragment);
    void inject(HelpCenterFragment2 helpCenterFragment2);
    void inject(SupportFragment2 supportFragment2);
    void inject(SupportInfoFragment supportInfoFragment);

    // wdw
    void inject(WdwPresenter wdwPresenter);
}
