package com.sysator.ui.route_planner;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RouteSimulationFragmentTest {

    @Test
    public void playStartsAndStopsTheDemo() {
        RouteSimulationFragment demo = new Screens().withMapSurface().open(RouteSimulationFragment.class,
                RouteSimulationFragment.newInstance(Collections.emptyList(), 0, false), BackStackPolicy.ON_TOP);
        TextView label = demo.getView().findViewById(R.id.demo_control_txt);
        assertEquals(demo.getString(R.string.route_simulation_start_btn), label.getText().toString());

        demo.getView().findViewById(R.id.demo_control_btn).performClick();
        Screens.settle();
        assertEquals(demo.getString(R.string.route_simulation_stop_btn), label.getText().toString());

        demo.getView().findViewById(R.id.demo_control_btn).performClick();
        Screens.settle();
        assertEquals(demo.getString(R.string.route_simulation_start_btn), label.getText().toString());
    }
}
