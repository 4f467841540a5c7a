/*
 * A coordinator layout behaviour that keeps a child's top margin equal to the app bar's visible
 * bottom edge, which is its height plus its current scroll offset. The coordinator calls
 * onDependentViewChanged when an app bar changes and onLayoutChild during layout. Both go through
 * adjustTopMargin; the layout path uses the app bar passed to the constructor.
 */
package com.sysator.ui.common.views;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FitBelowAppbarBehavior extends CoordinatorLayout.Behavior {
    /**
     * Used on layout passes, where no dependency view is passed in.
     */
    private final AppBarLayout appBarLayout;

    public FitBelowAppbarBehavior(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            return adjustTopMargin(child, (AppBarLayout) dependency);
        } else {
            return false;
        }
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        adjustTopMargin(child, appBarLayout);
        // Returning false lets the coordinator lay the child out itself, now with the updated
        // margin.
        return false;
    }

    // Moves the child's top margin to the app bar's bottom edge; returns whether it changed
    private static boolean adjustTopMargin(View child, AppBarLayout dependency) {
        int bottom = dependency.getHeight();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is zero or negative while the bar scrolls up. For example, a 200 px bar
            // scrolled by 80 px has an offset of -80, which gives a margin of 120.
            int offset = appBarBehavior.getTopAndBottomOffset();
            bottom += offset;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // setLayoutParams is only called when the margin actually changes, so repeated callbacks
        // with the same position do not request a new layout.
        if (bottom != layoutParams.topMargin) {
            layoutParams.topMargin = bottom;
            child.setLayoutParams(layoutParams);
            return true;
        }
        return false;
    }

}
