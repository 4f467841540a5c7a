/*
 * Routes incoming Android intents to map, search, routing and store screens. handleIntent filters
 * by action and either resolves the intent at once or stores it in pendingIntent.
 * showPopupIfNeeded later takes that stored intent, clears it and resolves it. Resolution runs
 * IntentParser.parse off the caller's thread, then applyResult runs on the injected scheduler and
 * turns the IntentResult kind into calls on the Navigator, PlaceSelector, RoutingView and
 * FragmentNavigator. pendingIntent is the only mutable state, and both entry points share it.
 */
package com.sysator.common.services.intent;

import android.content.Intent;
import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.ui.quick_search.EmptyQuickSearchFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;
import com.sysator.ui.store.StoreOfferDetailsFragment;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Scheduler;
import rx.Single;

public final class DefaultIntentHandler implements Destinations {

    /**
     * Holds at most one deferred intent; null means showPopupIfNeeded has nothing to resolve.
     */
    private Intent pendingIntent = null;

    private final IntentParser resolver;
    private final RoutingView navigator;
    private final PlaceSelector routeService;
    private final FragmentNavigator fragmentNavigator;
    private final Navigator mapController;
    private final TrackingService intentTracker;
    /**
     * applyResult runs on this scheduler, not on the io thread that parsed the intent.
     */
    private final Scheduler scheduler;

    public DefaultIntentHandler(IntentParser resolver,
                                RoutingView navigator,
                                PlaceSelector routeService,
                                FragmentNavigator fragmentNavigator,
                                Navigator mapController,
                                TrackingService tracker,
                                Scheduler scheduler) {
        this.resolver = resolver;
        this.navigator = navigator;
        this.routeService = routeService;
        this.fragmentNavigator = fragmentNavigator;
        this.mapController = mapController;
        this.intentTracker = tracker;
        this.scheduler = scheduler;
    }

    @Override
    public void handleIntent(Intent intent, boolean instant) {
        intentTracker.trackIntent(intent);
        // This is cleared before the action check, so any new intent, even one with an unhandled
        // action, discards an intent still waiting for showPopupIfNeeded.
        pendingIntent = null;
        final String action = intent.getAction();
        // Start and VIEW match in any letter case, so "ANDROID.INTENT.ACTION.VIEW" passes, while
        // the search and Menu actions must match exactly. A null action matches none and is
        // ignored.
        if ("com.sysator.mi9.action.Start".equalsIgnoreCase(action)
                || Intent.ACTION_VIEW.equalsIgnoreCase(action)
                || "com.google.android.gms.actions.SEARCH_ACTION".equals(action)
                || "com.sysator.mi9.action.Menu".equals(action)
        ) {
            if (instant) {
                // The subscription is not kept, and neither success nor failure leads to any
                // further callback here.
                resolveIntentAsync(intent)
                        .subscribeOn(Schedulers.io())
                        .subscribe(ignored -> { }, error -> { /* unparseable intent, nothing to apply */ });
            } else {
                // The intent is kept until showPopupIfNeeded runs. A later handleIntent call
                // replaces or clears it.
                pendingIntent = intent;
            }
        }
    }

    private Single<Void> resolveIntentAsync(final Intent intent) {
        // fromCallable defers parsing until subscription, so the caller's subscribeOn picks the
        // parsing thread. observeOn comes before doOnSuccess so that applyResult runs on the
        // injected scheduler, and the value is then reduced to Void. A parse exception skips
        // applyResult and reaches the subscriber as an error.
        return Single.fromCallable(() -> resolveIntent(intent))
                .observeOn(scheduler)
                .doOnSuccess(this::applyResult)
                .compose(RxUtils.mapSingleToVoidOperator());
    }

    private IntentResult resolveIntent(Intent intent) throws Exception {
        return resolver.parse(intent);
    }

    /**
     * Dispatches on result.kind; a null result does nothing, and a kind that matches no branch is
     * ignored.
     */
    private void applyResult(IntentResult result) {
        if (result == null) {
            return;
        }
        // Kind 0 is the default left by the query and coordinate constructors. An address opens
        // its details; otherwise non-empty text opens quick search; with neither, nothing happens.
        if (result.kind == 0) {
            if (result.address != null) {
                mapController.showDetails(result.address, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
            } else if (!TextUtils.isEmpty(result.text)) {
                mapController.showQuickSearch(result.text, false, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
            }
        } else if (result.kind == Destinations.Kind.RESET) {
            if (navigator.isQuickRoute()) {
                routeService.reset();
            }
        } else if (result.kind == Destinations.Kind.DESTINATION) {
            // DESTINATION and QUICK_ROUTE differ only in the pushed mode. Both push before
            // onPointSelected, so the address is delivered after the mode is set.
            navigator.setRouteOptions(navigator.getRouteOptions2());
            routeService.push(PlaceSelector.SelectionMode.DESTINATION, fragmentNavigator.getCurrentFragment());
            routeService.onPointSelected(result.address);
        } else if (result.kind == Destinations.Kind.QUICK_ROUTE) {
            navigator.setRouteOptions(navigator.getRouteOptions2());
            routeService.push(PlaceSelector.SelectionMode.QUICK_ROUTE, fragmentNavigator.getCurrentFragment());
            routeService.onPointSelected(result.address);
        } else if (result.kind == Destinations.Kind.SEARCH) {
            // The second argument is true when text is null or empty, e.g. text "cafe" gives false
            // and null gives true.
            mapController.showQuickSearch(result.text, TextUtils.isEmpty(result.text), FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        } else if (result.kind == Destinations.Kind.FAVOURITES) {
            fragmentNavigator.openFragment(
                    QuickSearchFragment.class,
                    QuickSearchFragment.createArgumentsWithTab("", EmptyQuickSearchFragment.QuickSearchTab.FAVOURITES_TAB, false),
                    FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        } else if (result.kind == Destinations.Kind.NAVIGATE_HOME || result.kind == Destinations.Kind.NAVIGATE_WORK) {
            // Home and work share one path: it is like DESTINATION, but the mode is pushed before
            // the route options are reapplied.
            routeService.push(PlaceSelector.SelectionMode.DESTINATION, fragmentNavigator.getCurrentFragment());
            navigator.setRouteOptions(navigator.getRouteOptions2());
            routeService.onPointSelected(result.address);
        } else if (result.kind == Destinations.Kind.SET_HOME || result.kind == Destinations.Kind.SET_WORK) {
            // Setting home or work pushes the SET_ mode against the top fragment rather than the
            // current one. It then opens quick search with no text and the flag true; no point is
            // delivered here.
            final PlaceSelector.SelectionMode mode = result.kind == Destinations.Kind.SET_HOME ?
                    PlaceSelector.SelectionMode.SET_NAVIGATE_HOME : PlaceSelector.SelectionMode.SET_NAVIGATE_WORK;
            routeService.push(mode, fragmentNavigator.getTopFragment());
            mapController.showQuickSearch(null, true, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        } else if (result.kind == Destinations.Kind.NEARBY) {
            mapController.showNearBy();
        } else if (result.kind == Destinations.Kind.NEARBY_CATEGORIES) {
            mapController.showNearByCategories();
        } else if (result.kind == Destinations.Kind.PARKING) {
            // With a destination set the mode is CHOOSE_STOP, otherwise QUICK_ROUTE. The mode is
            // pushed before the nearby parking view opens.
            final PlaceSelector.SelectionMode mode = navigator.getDestination() != null ? PlaceSelector.SelectionMode.CHOOSE_STOP : PlaceSelector.SelectionMode.QUICK_ROUTE;
            routeService.push(mode, fragmentNavigator.getCurrentFragment());
            mapController.showNearbyParking();
        } else if (result.kind == Destinations.Kind.STORE_OFFER) {
            if (result.id != null) {
                try {
                    // The id must parse as a decimal long, so "42" opens offer 42; a null id skips
                    // the branch.
                    fragmentNavigator.openFragment(StoreOfferDetailsFragment.class, StoreOfferDetailsFragment.createArgs(Long.parseLong(result.id)), FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
                } catch (NumberFormatException nfe) {
                    // invalid offer id, nothing to open
                }
            }
        } else if (result.kind == Destinations.Kind.SHOW_DETAILS) {
            mapController.showDetails(result.address, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        } else if (result.kind == Destinations.Kind.COMMIT) {
            fragmentNavigator.commit();
        } else if (result.kind == Destinations.Kind.STORE) {
            mapController.showStore();
        } else if (result.kind == Destinations.Kind.STORE_UPDATES) {
            mapController.showStoreUpdates();
        } else if (result.kind == Destinations.Kind.CAR_SETTINGS) {
            mapController.showCarSettings();
        } else if (result.kind == Destinations.Kind.VEHICLE_SETTINGS) {
            mapController.showVehicleSettings();
        } else if (result.kind == Destinations.Kind.PREFERENCES) {
            mapController.showPreferences();
        } else if (result.kind == Destinations.Kind.LOCATORS) {
            mapController.showLocatorsSelection();
        } else if (result.kind == Destinations.Kind.SUPPORT) {
            mapController.showSupport();
        } else if (result.kind == Destinations.Kind.HELP_CENTER) {
            mapController.showHelpCenter();
        } else if (result.kind == Destinations.Kind.ADDRESS_NOT_FOUND) {
            // Opens the not-found dialog without a back stack policy; the title, message and
            // button text come from the application's string resources.
            fragmentNavigator.openFragment(
                    NDialogMessage.class,
                    NDialogMessage.buildArgs(
                            Application.d().getString(R.string.navigation_address_not_found_title),
                            Application.d().getString(R.string.address_resolution_failed_msg),
                            Application.d().getString(R.string.ok_btn),
                            "",
                            null));
        }
    }

    @Override
    public void reset() {
        // nothing now
    }

    @Override
    public Single<Boolean> showPopupIfNeeded(final FragmentNavigator fragments) {
        // pendingIntent is read when the Single is subscribed, not when this method is called, so
        // an intent stored between the call and the subscription is still seen.
        return Single.fromCallable(this::getPendingIntent)
                .flatMap((Func1<Intent, Single<? extends Boolean>>) this::processIntent);
    }

    private Intent getPendingIntent() throws Exception {
        return pendingIntent;
    }

    /**
     * A non-null intent is cleared before resolution starts, so a second subscription finds
     * nothing and emits false. Resolving emits true once applyResult has run, and a parse error
     * reaches the subscriber instead.
     */
    private Single<Boolean> processIntent(Intent intent) {
        if (intent != null) {
            pendingIntent = null;
            return resolveIntentAsync(intent)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultIntentHandler::toTrue);
        } else {
            return rx.Single.just(false); // nothing to handle.
        }
    }

    private static Boolean toTrue(Void ignored) {
        return Boolean.TRUE;
    }
}
