package com.sysator.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.ui.Screens;
import com.sysator.ui.navigation.dialogs.LocationServicesDialog;
import com.sysator.ui.route_planner.RoutePlannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Turn-by-turn navigation started from the route planner, as the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class TurnByTurnTest {

    @Test
    public void goInThePlannerGuidesToTheDestinationAndStopEndsNavigation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.clicksEnabled();
        Screens screens = new Screens();
        RoutingView routing = Screens.field(screens.activity, "routeStateProvider");
        LocationSource location = Screens.field(screens.activity, "locationHolder");
        // what the boot does after the licence check (which the licensing stand-in refuses):
        // voice texts for the route states, then routing
        Object boot = Screens.field(screens.activity, "startupChecker");
        ((AlertRepository) Screens.field(boot, "speechInitializer")).setDetourListener(Screens.field(boot, "voiceService"));
        routing.startRouting();
        screens.withMapSurface();
        // the provider's fixes are taken on another thread: offer the fix until it arrives
        await(() -> {
            shadowOf(gps).simulateLocation(fix(48.1, 11.5));
            return location.getLocation() != null;
        });

        // a destination 371 m east; the planner computes the route, "Go" starts navigation
        PlaceSelector selector = Screens.field(screens.navigator.getCurrentFragment(), "placeSelector");
        selector.onPointSelected(new LocationSearchResult(new GeoPoint(11.505f, 48.1f)));
        await(() -> screens.navigator.getCurrentFragment() instanceof RoutePlannerFragment && routing.hasRoute());
        screens.navigator.getCurrentFragment().getView().findViewById(R.id.fab).performClick();

        // without Play services the location settings check fails: the GPS dialog asks first
        await(() -> screens.navigator.getCurrentFragment() instanceof LocationServicesDialog);
        NavigationFragment navigation = screens.navigator.getFragment(NavigationFragment.class);
        Screens.click(screens.navigator.getCurrentFragment().getView(), navigation.getString(R.string.settings_android_btn));
        await(() -> navigation.getView() != null);
        View root = navigation.getView();
        await(() -> !text(root, R.id.maneuver_distance).isEmpty() && !"--".equals(text(root, R.id.distance_to_destination)));

        assertEquals("370 m", text(root, R.id.maneuver_distance));
        assertEquals("370 m", text(root, R.id.distance_to_destination));
        // 371 m at the fix's 10 m/s
        assertEquals("1 min", text(root, R.id.current_time_to_destination));
        assertNotEquals("--", text(root, R.id.current_eta));
        // under a minute from the destination the stop button shows; it ends navigation
        await(() -> root.findViewById(R.id.stop_navigation_container).getVisibility() == View.VISIBLE);
        assertEquals(navigation.getString(R.string.stop_navigation_btn), text(root, R.id.skip_point_text));
        root.findViewById(R.id.stop_navigation_container).performClick();
        await(() -> screens.navigator.getFragment(NavigationFragment.class) == null);
        assertFalse(routing.isRouting());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (the map screen's animation may keep it from going idle) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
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
