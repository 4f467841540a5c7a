/*
 * Opens RoutePlannerFragment on a Screens host in two ways and checks how it treats its arguments.
 * With null arguments the navigator's current fragment is still the one that was below, so the
 * planner has closed itself; in NAVIGATION mode it stays open, with no tabs, an unclickable start
 * field and the avoids button hidden.
 */
package com.sysator.ui.route_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.route_planner.RoutePlannerPresenter.PlannerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutePlannerFragmentTest {

    /** The planner without a route closes (no arguments means ROUTE_PLANNER); the overview stays, read-only. */
    @Test
    public void plannerModes() {
        Screens screens = new Screens();
        NFragment below = screens.navigator.getCurrentFragment();
        // The result of open is compared with the fragment current before the call, which it
        // matches only if the planner did not stay on top.
        assertSame(below, screens.open(RoutePlannerFragment.class, null, BackStackPolicy.ON_TOP));

        RoutePlannerFragment overview = screens.open(RoutePlannerFragment.class,
                RoutePlannerFragment.createArguments(PlannerMode.NAVIGATION), BackStackPolicy.ON_TOP);
        View root = overview.getView();
        assertEquals(0, ((TabLayout) root.findViewById(R.id.tabs)).getTabCount());
        assertFalse(root.findViewById(R.id.from_text).isClickable());
        assertEquals(View.GONE, root.findViewById(R.id.avoids_btn).getVisibility());
    }
}
