package com.sysator.ui.route_planner;

import android.content.Context;
import android.util.AttributeSet;

import com.sysator.ui.common.views.NViewPager;

/**
 * The pager of the simulation's maneuver pages (route_simulation_fragment).
 */
public class ManeuversViewPager extends NViewPager {

    public ManeuversViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
