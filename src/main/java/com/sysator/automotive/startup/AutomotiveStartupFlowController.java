/*
 * Startup flow for the automotive build. It opens the map viewer, then reads any saved trip from
 * the trip store. When a trip is found, it merges the trip's ferry, motorway and toll choices into
 * the session's route options and passes the trip's destination on to the place selector. All
 * other startup behaviour, and the fields used here, come from the superclass.
 */
package com.sysator.automotive.startup;

import com.sysator.automotive.trip.TripData;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.main.AutomotiveMapViewerFragment;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.config.ScreenConfig;
import com.sysator.ui.common.fragments.FragmentNavigator;

import java.util.List;

/**
 * Automotive {@link StartupFlowController}: opens the automotive map viewer and, when a trip was saved,
 * restores its route options and its destination.
 */
public final class AutomotiveStartupFlowController extends StartupFlowController {

    /**
     * Source of the saved trip. It is read once on each showMapViewer call.
     */
    private final TripStore tripStore;

    /**
     * Receives the restored destination, so selection starts from the saved trip rather than from
     * user input.
     */
    private final PlaceSelector placeSelectionController;

    public AutomotiveStartupFlowController(FragmentNavigator fragmentService,
                                  final TrackingService taggingService,
                                  RoutingView routeCalculationService,
                                  final Navigator flowManager,
                                  final LicensingApiRx appLicensing,
                                  final com.sysator.preferences.PreferenceGroups persistentSettings,
                                  final RenderController cor3GlRenderer,
                                  final ScreenConfig appSettings,
                                  final TrafficLicenseSource trafficTrials,
                                  final StartupHook startupConsentProvider,
                                  final List<? extends Checker> startUpActionProviders,
                                  final TripStore resumeTripService,
                                 final PlaceSelector placeSelectionController) {
        // The raw (List) cast drops the wildcard type, so the list of Checker subtypes can be
        // passed to the superclass constructor as an unchecked conversion.
        super(fragmentService,
                taggingService,
                routeCalculationService,
                flowManager,
                appLicensing,
                persistentSettings,
                cor3GlRenderer,
                appSettings,
                trafficTrials,
                startupConsentProvider,
                (List) startUpActionProviders);
        this.tripStore = resumeTripService;
        this.placeSelectionController = placeSelectionController;
    }

    @Override
    public void showMapViewer() {
        // The map viewer opens on every call, before the trip is looked at, so startup lands on
        // the map whether or not a trip exists.
        fragmentService.openFragment(AutomotiveMapViewerFragment.getFragmentClass(), null,
                FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        TripData tripData = tripStore.loadTripData();

        // A null result means no trip was saved. Route options and the selected place are then
        // left as they are.
        if (tripData != null) {
            // The current options are the base, so only the Allows part is replaced. The trip's
            // three flags and the fixed value 504 form the new Allows.
            final RouteOptions options = sessionService.getOptions();
            final RouteOptions newOptions = RouteOptions.withAllows(options,
                    new RouteOptions.Allows(tripData.useFerries, tripData.useMotorways, tripData.useTolls, 504));
            sessionService.setRouteOptions(newOptions);
            // Options are written before the destination is passed on. Swapping the two would hand
            // over the destination while the old options are still in place.
            placeSelectionController.onPointSelected(tripData.destination);
        }
    }
}
