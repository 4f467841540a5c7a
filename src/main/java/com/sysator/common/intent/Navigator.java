package com.sysator.common.intent;

import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.fragments.NFragment;

/**
 * Screen navigation entry points. DefaultNavigator maps each one to FragmentNavigator calls.
 */
public interface Navigator {

    void showStore();

    void showOffer(Offer offer);

    void showCategorySearch(SearchResult Place, PoiCategory category);

    void showDetails(SearchResult Place, BackStackPolicy back);

    void showSplash(BackStackPolicy back);

    void showQuickSearch(String query, boolean q,  BackStackPolicy back);

    void showStoreUpdates();

    void showDetailsWithAlternative(SearchResult Place, BackStackPolicy back);

    void showNearBy();

    void showNearByCategories();

    void showNearbyParking();

    void showCarSettings();

    void showVehicleSettings();

    void showPreferences();

    void showLocatorsSelection();

    void showSupport();

    void showHelpCenter();

    /**
     * These two return a fragment class and open nothing.
     */
    Class<? extends NFragment> getRoutePlannerFragmentClass();

    Class<? extends NFragment> getNavigationFragmentClass();

    /**
     * DefaultNavigator leaves this empty.
     */
    void doNothing();

    void showStartupError();

    /**
     * The licence is required and not valid. The phone has no activation screen of its own and
     * shows the startup error; the automotive navigator shows its activation screen.
     */
    default void showLicenseError() {
        showStartupError();
    }


}
