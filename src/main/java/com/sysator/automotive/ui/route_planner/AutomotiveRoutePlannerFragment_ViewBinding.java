/*
 * Binds an AutomotiveRoutePlannerFragment to its inflated layout. The constructor looks up each
 * required view by id in source, checks its type and stores it in the fragment's fields, then
 * wires four buttons to fragment click methods. Those four button views are also kept here so
 * unbind() can detach their listeners. unbind() clears the fragment's view fields and this
 * binding's own references, and a second call throws IllegalStateException.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveLoadingStateView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.ui.common.NCircularProgress;
import com.sysator.ui.common.views.TouchThroughDetectorFrame;

public class AutomotiveRoutePlannerFragment_ViewBinding implements Unbinder {
    private AutomotiveRoutePlannerFragment target;

    /**
     * Kept only so unbind() can clear the listener on the navigate button; the three fields below
     * do the same for their views.
     */
    private View fabNavigateView;

    private View fabRoadbookView;

    private View actionBarAvoidsView;

    private View actionBarOptionsView;

    /**
     * Every lookup is required, so a layout lacking one of these ids, or holding a view of another
     * type, fails here at bind time rather than later on a null field. The quoted strings only
     * name the field or method in that error message.
     */
    public AutomotiveRoutePlannerFragment_ViewBinding(final AutomotiveRoutePlannerFragment target, View source) {
        this.target = target;

        target.throughDetectorFrame = Utils.findRequiredViewAsType(source, R.id.touch_detector, "field 'throughDetectorFrame'",
                TouchThroughDetectorFrame.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.originDestinationContainer = Utils.findRequiredView(source, R.id.origin_destination_container,
                "field 'originDestinationContainer'");
        target.actionBarFromText = Utils.findRequiredViewAsType(source, R.id.actionbar_from_text, "field 'actionBarFromText'", TextView.class);
        target.actionBarToText = Utils.findRequiredViewAsType(source, R.id.actionbar_to_text, "field 'actionBarToText'", TextView.class);
        target.calculatingView = Utils.findRequiredViewAsType(source, R.id.calculating_view, "field 'calculatingView'",
                AutomotiveLoadingStateView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", AutomotiveEmptyStateView.class);
        target.locationWarningsLayout = Utils.findRequiredViewAsType(source, R.id.location_warnings_layout, "field 'locationWarningsLayout'",
                ViewGroup.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.alternativesViewPager = Utils.findRequiredViewAsType(source, R.id.alternatives_view_pager, "field 'alternativesViewPager'",
                ViewPager.class);
        target.mapBox = Utils.findRequiredView(source, R.id.map_box, "field 'mapBox'");
        // One local is reused for the four click targets: it is fetched as a plain View, cast into
        // a fragment field where one exists, and remembered in this binding for unbind().
        View view;
        view = Utils.findRequiredView(source, R.id.fab_navigate_to, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(view, R.id.fab_navigate_to, "field 'fab'", FloatingActionButton.class);
        fabNavigateView = view;
        // The debouncing listener ignores further clicks on any debounced view until the re-enable
        // it posts to the main thread has run, so a quick double tap calls onFabClick() once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onFabClick();
            }
        });
        target.timeoutView = Utils.findRequiredViewAsType(source, R.id.timeout_view, "field 'timeoutView'", NCircularProgress.class);
        view = Utils.findRequiredView(source, R.id.fab_roadbook, "field 'fabRoadbook' and method 'onFabRoadbookClick'");
        target.fabRoadbook = Utils.castView(view, R.id.fab_roadbook, "field 'fabRoadbook'", FloatingActionButton.class);
        fabRoadbookView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onFabRoadbookClick();
            }
        });
        target.actionBarButtonsContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_buttons, "field 'actionBarButtonsContainer'",
                ViewGroup.class);
        // The avoids and options buttons have no fragment field; only their listeners are bound,
        // and the view reference lives solely in this binding.
        view = Utils.findRequiredView(source, R.id.actionbar_avoids, "method 'onActionBarAvoidsClick'");
        actionBarAvoidsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onActionBarAvoidsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_options, "method 'onActionBarSettingsClick'");
        actionBarOptionsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onActionBarSettingsClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind() fail
        // with IllegalStateException instead of touching the fragment again.
        AutomotiveRoutePlannerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be released even if the
        // fragment object itself is kept.
        target.throughDetectorFrame = null;
        target.toolbar = null;
        target.originDestinationContainer = null;
        target.actionBarFromText = null;
        target.actionBarToText = null;
        target.calculatingView = null;
        target.errorView = null;
        target.locationWarningsLayout = null;
        target.tabLayout = null;
        target.alternativesViewPager = null;
        target.mapBox = null;
        target.fab = null;
        target.timeoutView = null;
        target.fabRoadbook = null;
        target.actionBarButtonsContainer = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // anonymous listeners that point back at the fragment.
        fabNavigateView.setOnClickListener(null);
        fabNavigateView = null;
        fabRoadbookView.setOnClickListener(null);
        fabRoadbookView = null;
        actionBarAvoidsView.setOnClickListener(null);
        actionBarAvoidsView = null;
        actionBarOptionsView.setOnClickListener(null);
        actionBarOptionsView = null;
    }
}
