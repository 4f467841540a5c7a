/*
 * Extends the app component with inject methods for the automotive screens and presenters.
 * Class.getMethods on this interface also returns the inherited AppComponent methods, so a
 * ComponentInjector built for it resolves these targets and every target of the base component.
 * Dagger generates a separate implementation for it, and that implementation's singleton bindings
 * are not shared with an AppComponent instance.
 */
package com.sysator.app.di;

import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateErrorFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressFragment;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenter;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragment;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment;
import com.sysator.automotive.ui.authentication.LicenseCheckFragment;
import com.sysator.automotive.ui.main.AutomotiveRadarsPresenter;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragment;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverFragment;
import com.sysator.automotive.ui.nearby.AutomotiveDiscoverSearchFragment;
import com.sysator.automotive.ui.nearby.category.CategorySearchPresenter;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment;
import com.sysator.automotive.ui.quick_search.QuickSearchLoaderFragment;
import com.sysator.automotive.ui.quick_search.QuickSearchResultsFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenter;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.automotive.ui.route_planner.routes.RoutePlannerPresenter2;
import com.sysator.automotive.ui.settings.AutomotiveAboutFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragment;
import com.sysator.automotive.ui.settings.SoundAlertsSettingsFragment;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment;
import com.sysator.automotive.ui.store.AutomotiveStorePresenter;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component @Singleton
public interface AutomotiveComponent extends AppComponent {

    /**
     * Methods are listed alphabetically by simple name, and as on the base interface, the order
     * has no effect on lookup.
     */
    void inject(AutomotiveAboutFragment fragment);
    void inject(AutomotiveActivationRequiredFragment fragment);
    void inject(AutomotiveApkUpdateErrorFragment target);
    void inject(AutomotiveApkUpdateProgressFragment automotiveApkUpdateProgressFragment);
    void inject(AutomotiveApkUpdateProgressPresenter automotiveApkUpdateProgressPresenter);
    void inject(AutomotiveCategorySearchFragment fragment);
    void inject(AutomotiveDiscoverFragment fragment);
    void inject(AutomotiveDiscoverSearchFragment fragment);
    void inject(AutomotiveLocationWarningsPresenter presenter);
    void inject(AutomotiveNearbyParkingFragment fragment);
    void inject(AutomotiveQuickRecentsFragment fragment);
    void inject(AutomotiveQuickSearchTextFragment fragment);
    void inject(AutomotiveRadarsPresenter automotiveRadarsPresenter);
    void inject(AutomotiveRoutePlannerFragment automotiveRoutePlannerFragment);
    void inject(AutomotiveSettingsListFragment fragment);
    void inject(AutomotiveStartupErrorFragment startupErrorView);
    void inject(AutomotiveStorePresenter presenter);
    void inject(AutomotiveTokenVerifyFragment achievementsPreviewFragment);
    void inject(AutomotiveUpdatesFragment updatesFragment2);
    void inject(CategorySearchPresenter presenter);
    void inject(LicenseCheckFragment fragment);
    void inject(MainMenuFragment mainMenuFragment);
    void inject(QuickSearchLoaderFragment quickSearchLoaderFragment);
    /**
     * This class has the same simple name as the base component's QuickSearchResultsFragment but
     * is a different class, so the two map to different keys and neither hides the other. It
     * resolves only through this component's injector, since AppComponent has no method for it.
     */
    void inject(QuickSearchResultsFragment quickSearchResultsFragment);
    void inject(RoutePlannerPresenter2 routePlannerPresenter2);
    void inject(SoundAlertsSettingsFragment soundAlertsSettingsFragment);
}
