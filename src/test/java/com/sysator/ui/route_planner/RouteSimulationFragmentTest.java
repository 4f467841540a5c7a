/*
 * Tests the route simulation screen in two ways. The first opens it alone on a map surface with an
 * empty maneuver list and toggles the demo button, checking the label switches between start and
 * stop. The second builds the full activity with location permission and GPS on, feeds a fix,
 * picks destinations through the current fragment's place selector, and for each route reads the
 * roadbook maneuvers, opens the simulation from the roadbook and waits for it to reach the last
 * maneuver. await polls a condition while advancing both the main looper and real time.
 */
package com.sysator.ui.route_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ManeuverAdapterDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RouteSimulationFragmentTest {

    @Test
    public void playStartsAndStopsTheDemo() {
        // An empty maneuver list is enough here, since only the play button's label is checked.
        RouteSimulationFragment demo = new Screens().withMapSurface().open(RouteSimulationFragment.class,
                RouteSimulationFragment.newInstance(Collections.emptyList(), 0, false), BackStackPolicy.ON_TOP);
        TextView label = demo.getView().findViewById(R.id.demo_control_txt);
        assertEquals(demo.getString(R.string.route_simulation_start_btn), label.getText().toString());

        demo.getView().findViewById(R.id.demo_control_btn).performClick();
        // Settling lets the click's posted work run before the label is read.
        Screens.settle();
        assertEquals(demo.getString(R.string.route_simulation_stop_btn), label.getText().toString());

        demo.getView().findViewById(R.id.demo_control_btn).performClick();
        Screens.settle();
        assertEquals(demo.getString(R.string.route_simulation_start_btn), label.getText().toString());
    }

    /** Past the boot's licence check: the planner's roadbook lists the route's maneuvers, its simulate row plays them through. */
    @Test
    public void roadbookSimulateRowPlaysTheRouteThrough() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.clicksEnabled();
        Screens screens = new Screens();
        RoutingView routing = Screens.field(screens.activity, "routeStateProvider");
        LocationSource location = Screens.field(screens.activity, "locationHolder");
        Object boot = Screens.field(screens.activity, "startupChecker");
        ((AlertRepository) Screens.field(boot, "speechInitializer")).setDetourListener(Screens.field(boot, "voiceService"));
        routing.startRouting();
        screens.withMapSurface();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated again on each poll until the location source holds a location.
        await(() -> {
            shadowOf(gps).simulateLocation(fix);
            return location.getLocation() != null;
        });

        // a destination 60 m east; then one 50 m east through a via point 40 m north of the start
        PlaceSelector selector = Screens.field(screens.navigator.getCurrentFragment(), "placeSelector");
        // GeoPoint takes longitude first here: 0.0008° of longitude at 48.1° latitude is 0.0008 ×
        // 111320 m × cos 48.1° ≈ 0.0008 × 111320 × 0.668 ≈ 60 m east.
        selector.onPointSelected(new LocationSearchResult(new GeoPoint(11.5008f, 48.1f)));
        // A straight 60 m leg gives one maneuver, the destination.
        List<String> first = simulate(screens, 1);
        // 0.00067 × 111320 × 0.668 ≈ 50 m east of the start.
        selector.onPointSelected(new LocationSearchResult(new GeoPoint(11.50067f, 48.1f)));
        // The via stop is set only once the planner for the new destination is current.
        await(() -> screens.navigator.getCurrentFragment() instanceof RoutePlannerFragment);
        // Moving 0.00036° in latitude is 0.00036 × 111320 m ≈ 40 m north.
        routing.setStop(new LocationSearchResult(new GeoPoint(11.5f, 48.10036f)));
        ((RoutePlannerFragment) screens.navigator.getCurrentFragment()).getPresenter().requestRefresh();
        List<String> second = simulate(screens, 2);
        assertEquals(Arrays.asList("Destination"), first);
        // Through the via point the route gains one maneuver before the destination.
        assertEquals(Arrays.asList("Go ahead", "Destination"), second);
    }

    /** Waits for the planner's roadbook to list the route's maneuvers, opens it by the route's row and plays its simulate row to the end. */
    private static List<String> simulate(Screens screens, int maneuvers) throws Exception {
        await(() -> screens.navigator.getCurrentFragment() instanceof RoutePlannerFragment);
        View planner = screens.navigator.getCurrentFragment().getView();
        RecyclerView list = planner.findViewById(R.id.roadbook_list);
        List<String> texts = new ArrayList<>();
        // texts is cleared on each poll so entries from a partly filled roadbook are not counted
        // twice; the wait ends when the maneuver rows equal the expected count.
        await(() -> {
            texts.clear();
            for (Object item : ((DelegationAdapter) list.getAdapter()).items) {
                // Only maneuver rows are counted; other row kinds in the adapter are skipped.
                if (item instanceof ManeuverAdapterDelegate.ManeuverItem) {
                    texts.add(((RoadbookEntryOld) Screens.field(item, "entry")).translatedManeuver);
                }
            }
            return texts.size() == maneuvers;
        });
        // The planner must have a location by now, so its waiting layout is not shown.
        assertFalse(planner.findViewById(R.id.waiting_for_location_layout).isShown());
        planner.findViewById(R.id.route_navigate_container).performClick();
        Screens.settle();
        Screens.click(list, "Run simulation");
        RouteSimulationFragment demo = (RouteSimulationFragment) screens.navigator.getCurrentFragment();
        // The simulation pager holds exactly one page per roadbook maneuver.
        assertEquals(maneuvers, demo.maneuverViewPager.getAdapter().getCount());
        // The last page is index maneuvers - 1, for example 1 for the two-maneuver route, so
        // reaching it means playback ran to the end.
        await(() -> demo.maneuverViewPager.getCurrentItem() == maneuvers - 1);
        return texts;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each advancing the main looper's clock by 50 ms and then sleeping 50
        // ms of real time for background threads.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a success on the last round still
        // passes.
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }
}
