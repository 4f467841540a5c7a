/*
 * Maps each Navigator screen request onto FragmentNavigator calls, choosing the fragment class,
 * its argument Bundle and the back-stack policy. Store, near-by, car settings, support and startup
 * error pass DISMISS_ALL_BUT_BOTTOM, and nearby parking passes ON_TOP. Details, quick search and
 * splash take the caller's policy. Store updates and the three settings sub-pages are built as one
 * combined transaction that first shows the parent screen and then adds the child. The offer
 * screen and category search choose their fragment class from the offer's product type or a
 * feature flag.
 */
package com.sysator.common.intent;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.navigation.NavigationFragment;
import com.sysator.ui.navigation.NearbyParkingFragment;
import com.sysator.ui.near_by.CategorySearchFragment;
import com.sysator.ui.near_by.MocaCategoryFragment;
import com.sysator.ui.near_by.NearByFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;
import com.sysator.ui.route_planner.RoutePlannerFragment;
import com.sysator.ui.settings.LocatorsSelectionListFragment;
import com.sysator.ui.settings.MainSettingsFragment;
import com.sysator.ui.settings.NavigationSoundSettingsFragment;
import com.sysator.ui.settings.VoiceSettingsFragment;
import com.sysator.ui.startup.SplashFragment;
import com.sysator.ui.startup.StartupErrorFragment;
import com.sysator.ui.store.RemoveAdsFragment;
import com.sysator.ui.store.StoreFragment;
import com.sysator.ui.store.StoreOfferDetailsFragment;
import com.sysator.ui.store.StoreUpdatesLoadFragment;
import com.sysator.ui.support.HelpCenterFragment;
import com.sysator.ui.support.SupportFragment;

public final class DefaultNavigator implements Navigator {
    protected final FragmentNavigator fragmentNavigator;
    protected final TrackingService appServices;
    /**
     * Read only for the flag that showCategorySearch checks.
     */
    protected final ResourceReader featureFlags;

    public DefaultNavigator(FragmentNavigator fragmentNavigator, TrackingService appServices, ResourceReader featureFlags) {
        this.fragmentNavigator = fragmentNavigator;
        this.appServices = appServices;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void doNothing() {
    }

    @Override
    public final void showStore() {
        fragmentNavigator.openFragment(StoreFragment.class, null, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public final void showStoreUpdates() {
        final FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        // The StoreFragment show step and the StoreUpdatesLoadFragment transaction are combined
        // and performed together; DISMISS_ALL_BUT_BOTTOM applies to the store step, and the
        // updates screen is added after it.
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{fragmentNavigator.showFragment(StoreFragment.class, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM), this.fragmentNavigator.createTransaction(StoreUpdatesLoadFragment.class)}));
    }

    @Override
    public final void showQuickSearch(String query, boolean q, BackStackPolicy back) {
        // Without a query the bundle carries only the flag q. A non-null query replaces it with
        // arguments that include the query, so any non-null string counts as a query.
        Bundle bundle = QuickSearchFragment.createArguments(q);
        if (query != null) {
            bundle = QuickSearchFragment.createArgumentsWithQuery(query, q);
        }
        fragmentNavigator.openFragment(QuickSearchFragment.class, bundle, back);
    }

    @Override
    public final void showNearBy() {
        // The null is cast so the newArguments overload taking a SearchResult is chosen;
        // showNearByCategories passes the same null plus TabSelection.CATEGORIES.
        fragmentNavigator.openFragment(NearByFragment.class, NearByFragment.newArguments((SearchResult) null), BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public final void showNearByCategories() {
        fragmentNavigator.openFragment(NearByFragment.class, NearByFragment.newArguments((SearchResult) null, NearByFragment.TabSelection.CATEGORIES), BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public final void showNearbyParking() {
        // The only method here that passes ON_TOP.
        fragmentNavigator.openFragment(NearbyParkingFragment.class, null, BackStackPolicy.ON_TOP);
    }

    @Override
    public final void showCarSettings() {
        fragmentNavigator.openFragment(MainSettingsFragment.class, null, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public final void showVehicleSettings() {
        final FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        // Same two-step pattern as showStoreUpdates: MainSettingsFragment is shown as the base,
        // then VoiceSettingsFragment is added. showPreferences and showLocatorsSelection differ
        // only in the child fragment.
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{fragmentNavigator.showFragment(MainSettingsFragment.class, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM), this.fragmentNavigator.createTransaction(VoiceSettingsFragment.class)}));
    }

    @Override
    public final void showPreferences() {
        final FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{fragmentNavigator.showFragment(MainSettingsFragment.class, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM), this.fragmentNavigator.createTransaction(NavigationSoundSettingsFragment.class)}));
    }

    @Override
    public final void showLocatorsSelection() {
        final FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{fragmentNavigator.showFragment(MainSettingsFragment.class, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM), this.fragmentNavigator.createTransaction(LocatorsSelectionListFragment.class)}));
    }

    @Override
    public final void showDetails(SearchResult place, BackStackPolicy back) {
        // The two boolean arguments are (true, false) here and (false, true) in
        // showDetailsWithAlternative; that pair is the only difference between the two methods.
        fragmentNavigator.openFragment(DetailsFragment.class, DetailsFragment.newArguments(place, true, false), back);
    }

    @Override
    public final void showDetailsWithAlternative(SearchResult place, BackStackPolicy back) {
        fragmentNavigator.openFragment(DetailsFragment.class, DetailsFragment.newArguments(place, false, true), back);
    }

    @Override
    public final void showOffer(final Offer offer) {
        // Offers of the ADS product type open the remove-ads screen, and every other product type
        // opens the generic offer details. Both use the two-argument openFragment, with no
        // back-stack policy.
        if (offer.licensingOffer.productType == StoreProduct.ProductType.ADS) {
            fragmentNavigator.openFragment(RemoveAdsFragment.class, RemoveAdsFragment.createArguments(offer));
        } else {
            fragmentNavigator.openFragment(StoreOfferDetailsFragment.class, StoreOfferDetailsFragment.createArgsForOffer(offer));
        }
    }

    @Override
    public final void showSupport() {
        fragmentNavigator.openFragment(SupportFragment.class, null, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public final void showHelpCenter() {
        // Support is opened first, then the help centre on top of it.
        showSupport();
        fragmentNavigator.openFragmentOnTop(HelpCenterFragment.class);
    }

    @Override
    public final void showCategorySearch(SearchResult place, PoiCategory category) {
        // When the moca_eniro_enabled flag is set, MocaCategoryFragment is opened instead of
        // CategorySearchFragment. Both get arguments built by CategorySearchFragment.newInstance
        // from the same place and category.
        if (featureFlags.getBoolean2(R.bool.moca_eniro_enabled)) {
            fragmentNavigator.openFragment(MocaCategoryFragment.class, CategorySearchFragment.newInstance(place, category));
        } else {
            fragmentNavigator.openFragment(CategorySearchFragment.class, CategorySearchFragment.newInstance(place, category));
        }
    }

    /**
     * These two getters only report fragment classes and make no navigation call.
     */
    @Override
    public final Class<? extends NFragment> getRoutePlannerFragmentClass() {
        return RoutePlannerFragment.class;
    }

    @Override
    public final Class<? extends NFragment> getNavigationFragmentClass() {
        return NavigationFragment.class;
    }

    @Override
    public final void showSplash(BackStackPolicy back) {
        // Splash takes its back-stack policy from the caller, unlike showStartupError, which
        // hard-codes DISMISS_ALL_BUT_BOTTOM.
        fragmentNavigator.openFragment(SplashFragment.class, null, back);
    }

    @Override
    public final void showStartupError() {
        fragmentNavigator.openFragment(StartupErrorFragment.class, null, BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }
}
