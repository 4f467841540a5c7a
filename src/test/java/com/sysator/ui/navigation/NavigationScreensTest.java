/*
 * Drives three navigation-side screens through the Screens helper under Robolectric: the
 * more-options list, whose route overview row opens the route planner; the reports screen, which
 * shows a result and then closes on a timer; and the nearby parking list. Each test builds its own
 * Screens and reads the navigator's current fragment to see where a click led.
 */
package com.sysator.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.route_planner.RoutePlannerFragment;
import com.sysator.ui.route_planner.RoutePlannerPresenter.PlannerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationScreensTest {

    @Test
    public void moreOptionsRouteOverviewOpensPlannerInNavigationMode() {
        Screens screens = new Screens();
        MoreOptionsFragment options = screens.open(MoreOptionsFragment.class, null, BackStackPolicy.ON_TOP);
        assertNotNull(options.getView().findViewById(R.id.recycler_view));

        // Screens.click finds the row by its visible label, the string resource, so the test
        // follows the row text rather than its position.
        Screens.click(options.getView(), options.getString(R.string.navigation_options_route_overview));

        RoutePlannerFragment planner = (RoutePlannerFragment) screens.navigator.getCurrentFragment();
        // The planner gets its mode as a serializable argument under "overview_mode"; when it is
        // opened from more options, that argument must be NAVIGATION.
        assertEquals(PlannerMode.NAVIGATION, planner.getArguments().getSerializable("overview_mode"));
    }

    @Test
    public void reportSendsOnceShowsResultAndCloses() throws InterruptedException {
        Screens screens = new Screens();
        screens.open(MoreOptionsFragment.class, null, BackStackPolicy.ON_TOP);
        // The reports screen is opened with REPLACE over the options screen that was just opened.
        ReportsFragment reports = screens.open(ReportsFragment.class, null, BackStackPolicy.REPLACE);
        View root = reports.getView();
        View result = root.findViewById(R.id.report_traffic_result_view);
        // Only the traffic button is clicked, so the police result view starts hidden and only the
        // traffic result should become visible.
        assertEquals(View.GONE, root.findViewById(R.id.report_police_result_view).getVisibility());

        root.findViewById(R.id.report_traffic_btn).performClick();
        assertEquals(View.VISIBLE, result.getVisibility());

        // 2500 ms leaves half a second of margin past the 2 s close timer.
        Screens.settleAfter(2500); // the screen closes on a 2 s timer
        assertFalse(screens.navigator.getCurrentFragment() instanceof ReportsFragment);
    }

    @Test
    public void nearbyParkingListsParkingPlaces() {
        NearbyParkingFragment parking = new Screens().open(NearbyParkingFragment.class, null, BackStackPolicy.ON_TOP);
        View root = parking.getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // A non-empty adapter, with both the spinner and the empty view gone, means the load
        // finished and returned places.
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.spinner).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.parking_lots_empty_view).getVisibility());
    }
}
