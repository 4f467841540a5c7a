package com.sysator.automotive;

import static com.sysator.automotive.AutomotiveHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.startup.AutomotiveStartupFlowController;
import com.sysator.automotive.trip.PersistentTripStore;
import com.sysator.automotive.trip.TripData;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.navigation.AutomotiveNavigationFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.preferences.AppPreferences;
import com.sysator.preferences.StringPreference;
import com.sysator.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Job 11: turn-by-turn navigation on the car head unit, started from the route planner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "car")
public class AutomotiveTurnByTurnTest {

    interface Condition {
        boolean holds() throws Exception;
    }

    /** The car variant past the boot's licence check (by the boot's own calls), with a GPS fix at 48.1, 11.5. */
    static AutomotiveHost startWithFix() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.clicksEnabled();
        // frames no longer move the clock: the planner's 10 s countdown ring would otherwise
        // run its course in one idle and start navigation before the test taps the button
        ShadowChoreographer.setPaused(true);
        AutomotiveHost host = AutomotiveHost.start();
        RoutingView routing = (RoutingView) field(host.activity, "routeStateProvider");
        LocationSource location = (LocationSource) field(host.activity, "locationHolder");
        // what the boot does after the licence check (which the licensing stand-in refuses):
        // voice texts for the route states, then routing
        Object boot = field(host.activity, "startupChecker");
        ((AlertRepository) field(boot, "speechInitializer")).setDetourListener((SpeechService) field(boot, "voiceService"));
        routing.startRouting();
        AutomotiveScreensTest.surfaceSized(host);
        // the provider's fixes are taken on another thread: offer the fix until it arrives
        await(() -> {
            shadowOf(gps).simulateLocation(fix(48.1, 11.5));
            return location.getLocation() != null;
        });
        return host;
    }

    /** Chooses the destination; the planner computes the route and its button starts navigation. */
    static void navigateTo(AutomotiveHost host, String title, double lon) throws Exception {
        RoutingView routing = (RoutingView) field(host.activity, "routeStateProvider");
        PlaceSelector selector = (PlaceSelector) field(field(host.activity, "startupFlowController"), "placeSelectionController");
        selector.onPointSelected(AutomotiveScreensTest.place(title, lon, 48.1));
        await(() -> host.fragments.getCurrentFragment() instanceof AutomotiveRoutePlannerFragment && routing.hasRoute());
        host.fragments.getCurrentFragment().getView().findViewById(R.id.fab_navigate_to).performClick();
        await(() -> host.fragments.getCurrentFragment() instanceof AutomotiveNavigationFragment);
    }

    @Test
    public void navigateFromThePlannerShowsManeuverAndArrivalAndConfirmedStopEndsIt() throws Exception {
        AutomotiveHost host = startWithFix();
        RoutingView routing = (RoutingView) field(host.activity, "routeStateProvider");
        // a destination 371 m east
        navigateTo(host, "Harbour", 11.505);
        AutomotiveNavigationFragment navigation = (AutomotiveNavigationFragment) host.fragments.getCurrentFragment();
        View root = navigation.getView();
        View maneuver = root.findViewById(R.id.maneuvers_distance_place_holder);
        await(() -> !text(maneuver, R.id.maneuver_distance).isEmpty() && !"--".equals(text(root, R.id.distance_to_destination)));

        assertEquals("370 m", text(maneuver, R.id.maneuver_distance));
        assertEquals("370 m", text(root, R.id.distance_to_destination));
        // 371 m at the fix's 10 m/s
        assertEquals("1 min", text(root, R.id.current_time_to_destination));
        assertNotEquals("--", text(root, R.id.current_eta));

        stopNavigation(host);
        assertFalse(routing.isRouting());
    }

    /** Stop asks first; OK ends navigation. */
    static void stopNavigation(AutomotiveHost host) throws Exception {
        host.fragments.getCurrentFragment().getView().findViewById(R.id.stop_navigation).performClick();
        await(() -> host.fragments.getCurrentFragment() instanceof AutomotiveDialogMessage);
        ViewGroup options = host.fragments.getCurrentFragment().getView().findViewById(R.id.dialog_container_for_buttons);
        options.getChildAt(2).performClick();
        await(() -> host.fragments.getFragment(AutomotiveNavigationFragment.class) == null);
    }

    // The trip being navigated is kept; the next start restores the last one with its allowances.
    @Test
    public void navigatedTripsAreStoredAndTheNextStartResumesTheLast() throws Exception {
        AutomotiveHost host = startWithFix();
        RoutingView routing = (RoutingView) field(host.activity, "routeStateProvider");
        // the boot's own call after the licence check, then the start flow's map
        ((TripStore) field(field(host.activity, "startupChecker"), "automotiveService")).save();
        ((AutomotiveStartupFlowController) field(host.activity, "startupFlowController")).showMapViewer();
        StringPreference trip = new AppPreferences().persistentTrip().tripData();

        navigateTo(host, "Harbour", 11.505);
        await(() -> trip.get().contains("Harbour"));
        stopNavigation(host);
        // tolls avoided, as the planner's avoid options set them
        routing.setRouteOptions(RouteOptions.withAllows(routing.getOptions(), new RouteOptions.Allows(true, true, false, 504)));
        navigateTo(host, "Station", 11.51);
        await(() -> trip.get().contains("Station"));

        // the next start builds its store as ServiceModule does and reads it at the boot's save()
        TripStore next = new PersistentTripStore(new AppPreferences(), true, routing);
        next.save();
        TripData resumed = next.loadTripData();
        assertEquals("Station", resumed.destination.getTitle());
        assertFalse(resumed.useTolls);
        assertTrue(resumed.useMotorways);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (the map's animation may keep it from going idle) until the condition holds. */
    private static void await(Condition condition) throws Exception {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (!condition.holds()) {
            throw new AssertionError("condition not met in 20 s");
        }
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setSpeed(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return location;
    }
}
