package com.sysator.ui.route_planner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a maneuver page to the click listener, with the pager as the view.
 */
final class ManeuversViewPager$1 extends GestureDetector.SimpleOnGestureListener {
    private final ManeuversViewPager viewPager;
    private final View.OnClickListener listener;

    ManeuversViewPager$1(ManeuversViewPager viewPager, View.OnClickListener listener) {
        this.viewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A detector only reports the tap of a gesture whose down it accepted.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onClick(viewPager);
        return true;
    }
}
