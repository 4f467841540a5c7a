/*
 * Maps each request of the Navigator interface to a fragment operation on the injected
 * FragmentNavigator, which does all of the actual stack work. Most top-level screens are opened
 * with the DISMISS_ALL_BUT_BOTTOM policy. Nested targets, such as store updates or voice settings,
 * first show their parent list and then push the child, both in one combined transaction. Some
 * methods call others, so showHelpCenter and showLocatorsSelection change whenever showSupport or
 * showCarSettings change. The route planner and navigation screens are not opened here; only their
 * classes are handed back to the caller.
 */
package com.sysator.automotive.screens;

import android.os.Bundle;

import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragment;
import com.sysator.automotive.ui.details.AutomotiveDetailsFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNavigationFragment;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragment;
import com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragment;
import com.sysator.automotive.ui.nearby.AutomotiveNearbyFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragment;
import com.sysator.automotive.ui.settings.NavigationSoundSettingsFragment;
import com.sysator.automotive.ui.settings.VoiceSettingsFragment;
import com.sysator.automotive.ui.startup.AutomotiveSplashFragment;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.store.RemoveAdsFragment;
import com.sysator.ui.store.StoreFragment;
import com.sysator.ui.store.StoreOfferDetailsFragment;
import com.sysator.ui.store.StoreUpdatesLoadFragment;
import com.sysator.ui.support.HelpCenterFragment;
import com.sysator.ui.support.SupportFragment;

public final class AutomotiveScreenNavigator implements Navigator {

    protected final FragmentNavigator fragmentNavigator;
    protected final TrackingService appServices;
    protected final ResourceReader appStorage;

    public AutomotiveScreenNavigator(final FragmentNavigator fragmentNavigator,
                                     final TrackingService appServices,
                                     final ResourceReader appStorage) {
        this.fragmentNavigator = fragmentNavigator;
        this.appServices = appServices;
        this.appStorage = appStorage;
    }

    @Override
    public void showStore() {
        fragmentNavigator.openFragment(StoreFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showStoreUpdates() {
        // Both transitions go into one combined transaction. The array order puts the store list,
        // shown with DISMISS_ALL_BUT_BOTTOM, first and the updates loader after it.
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{
                fragmentNavigator.showFragment(StoreFragment.class, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM),
                fragmentNavigator.createTransaction(StoreUpdatesLoadFragment.class)
        }));
    }

    @Override
    public void showQuickSearch(final String query,
                                final boolean voiceSearch,
                                final FragmentNavigator.BackStackPolicy backstackPolicy) {
        final Bundle args;

        // The voice-only bundle is built on every call but used only when query is null. With a
        // query, the second overload carries both the text and the voice flag.
        final Bundle voiceSearchArgs = AutomotiveQuickSearchFragment.createArguments(voiceSearch);
        if (query != null) {
            args = AutomotiveQuickSearchFragment.createArguments(query, voiceSearch);
        } else {
            args = voiceSearchArgs;
        }
        // The caller's back-stack policy is passed through unchanged, unlike most screens here,
        // which fix their own policy.
        fragmentNavigator.openFragment(AutomotiveQuickSearchFragment.class, args, backstackPolicy);
    }

    @Override
    public void showNearBy() {
        // The cast to SearchResult selects the createArguments overload that takes a search
        // result, and passes null for it.
        fragmentNavigator.openFragment(AutomotiveNearbyFragment.class, AutomotiveNearbyFragment.createArguments((SearchResult) null),
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showNearByCategories() {
        // Opens the same screen as showNearBy, but the argument bundle preselects the CATEGORIES
        // tab, again with a null first argument.
        fragmentNavigator.openFragment(AutomotiveNearbyFragment.class,
                AutomotiveNearbyFragment.createArgumentsWithTab(null, AutomotiveNearbyFragment.NearbyTab.CATEGORIES),
                FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showNearbyParking() {
        // Parking is pushed with ON_TOP, whereas the other nearby screens use
        // DISMISS_ALL_BUT_BOTTOM.
        fragmentNavigator.openFragment(AutomotiveNearbyParkingFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    @Override
    public void showCarSettings() {
        fragmentNavigator.openFragment(AutomotiveSettingsListFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showVehicleSettings() {
        // Shows the settings list and pushes voice settings after it in a single transaction, in
        // that order.
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{
                fragmentNavigator.showFragment(AutomotiveSettingsListFragment.class, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM),
                fragmentNavigator.createTransaction(VoiceSettingsFragment.class)
        }));

    }

    @Override
    public void showPreferences() {
        // Same two-step transaction as showVehicleSettings, but the child pushed after the
        // settings list is the navigation sound settings screen.
        fragmentNavigator.performTransaction(fragmentNavigator.combineTransactions(new FragmentTransitions.Transition[]{
                fragmentNavigator.showFragment(AutomotiveSettingsListFragment.class, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM),
                fragmentNavigator.createTransaction(NavigationSoundSettingsFragment.class)
        }));
    }

    @Override
    public void showLocatorsSelection() {
        // Reuses the car settings list, so any change to showCarSettings also changes this path.
        showCarSettings();
    }

    @Override
    public void showDetails(final SearchResult result, final FragmentNavigator.BackStackPolicy policy) {
        // Both detail methods open the same fragment. They differ only in the two boolean flags
        // given to DetailsFragment.newArguments: true, false here and false, true in
        // showDetailsWithAlternative.
        fragmentNavigator.openFragment(AutomotiveDetailsFragment.class, DetailsFragment.newArguments(result, true, false), policy);
    }

    @Override
    public void showDetailsWithAlternative(final SearchResult result, final FragmentNavigator.BackStackPolicy policy) {
        fragmentNavigator.openFragment(AutomotiveDetailsFragment.class, DetailsFragment.newArguments(result, false, true), policy);
    }

    @Override
    public void showOffer(final Offer offer) {
        // Offers whose licensing product type is ADS get the remove-ads screen, and every other
        // product type gets the generic offer details. Both calls use the openFragment overload
        // without a back-stack policy. offer and offer.licensingOffer are dereferenced, so neither
        // may be null.
        if (offer.licensingOffer.productType == StoreProduct.ProductType.ADS) {
            fragmentNavigator.openFragment(RemoveAdsFragment.class, RemoveAdsFragment.createArguments(offer));
        } else {
            fragmentNavigator.openFragment(StoreOfferDetailsFragment.class, StoreOfferDetailsFragment.createArgsForOffer(offer));
        }
    }

    @Override
    public void showSupport() {
        fragmentNavigator.openFragment(SupportFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showHelpCenter() {
        // Order matters: showSupport first opens the support screen with DISMISS_ALL_BUT_BOTTOM,
        // and only then is the help center pushed on top of it.
        showSupport();
        fragmentNavigator.openFragmentOnTop(HelpCenterFragment.class);
    }

    @Override
    public void showCategorySearch(final SearchResult searchArea, final PoiCategory category) {
        fragmentNavigator.openFragment(AutomotiveCategorySearchFragment.class, AutomotiveCategorySearchFragment.createArguments(searchArea, category));
    }

    @Override
    public void showSplash(final FragmentNavigator.BackStackPolicy policy) {
        // The splash screen takes the caller's policy, so startup code decides how the existing
        // stack is treated.
        fragmentNavigator.openFragment(AutomotiveSplashFragment.class, null, policy);
    }

    @Override
    public Class<? extends NFragment> getRoutePlannerFragmentClass() {
        // Returns only the class; the caller decides how and when to open it.
        return AutomotiveRoutePlannerFragment.class;
    }

    @Override
    public Class<? extends NFragment> getNavigationFragmentClass() {
        return AutomotiveNavigationFragment.class;
    }

    @Override
    public void doNothing() {
        // Pushes the activation-required screen on top of the current stack. showLicenseError
        // opens the same screen with DISMISS_ALL_BUT_BOTTOM instead.
        fragmentNavigator.openFragmentOnTop(AutomotiveActivationRequiredFragment.class);
    }

    @Override
    public void showLicenseError() {
        // doNothing() pops this screen again once the licence is in place.
        fragmentNavigator.openFragment(AutomotiveActivationRequiredFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }

    @Override
    public void showStartupError() {
        fragmentNavigator.openFragment(AutomotiveStartupErrorFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
    }
}
