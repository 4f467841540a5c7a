package com.sysator.automotive.ui.navigation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveCompassButton;
import com.sysator.automotive.ui.common.views.AutomotiveFloatingSquaredButton;

/**
 * Binds the fragment's view fields and two click handlers to views from the inflated layout, and
 * undoes this in unbind. Required lookups throw when the id is missing.
 * maneuversDistancePlaceHolder uses the optional lookup, so it may be null, which the fragment
 * checks for. Clicks are debounced and forwarded to onCompassClicked and
 * onWaitingForLocationClicked. The clicked views are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are nulled.
 */
public class AutomotiveNavigationFragment_ViewBinding implements Unbinder {
    private AutomotiveNavigationFragment target;

    private View compassButtonView;
    private View waitingForGpsView;

    public AutomotiveNavigationFragment_ViewBinding(final AutomotiveNavigationFragment target, View source) {
        this.target = target;

        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.maneuversPlaceHolder = Utils.findRequiredViewAsType(source, R.id.maneuvers_place_holder, "field 'maneuversPlaceHolder'", ViewGroup.class);
        target.maneuversDistancePlaceHolder = Utils.findOptionalViewAsType(source, R.id.maneuvers_distance_place_holder, "field 'maneuversDistancePlaceHolder'", ViewGroup.class);
        target.lanesPlaceHolder = Utils.findRequiredViewAsType(source, R.id.lanes_place_holder, "field 'lanesPlaceHolder'", ViewGroup.class);
        target.bottomBarContainer = Utils.findRequiredViewAsType(source, R.id.bottom_bar_container, "field 'bottomBarContainer'", ViewGroup.class);
        target.trafficLayerBtn = Utils.findRequiredViewAsType(source, R.id.traffic_layer_btn, "field 'trafficLayerBtn'", AutomotiveFloatingSquaredButton.class);
        View view;
        // One lookup serves both the field, cast to AutomotiveCompassButton, and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.compass_mode_btn, "field 'compassButton' and method 'onCompassClicked'");
        target.compassButton = Utils.castView(view, R.id.compass_mode_btn, "field 'compassButton'", AutomotiveCompassButton.class);
        compassButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onCompassClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.map_viewer_waiting_for_gps, "field 'waitingForGpsView' and method 'onWaitingForLocationClicked'");
        target.waitingForGpsView = view;
        waitingForGpsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onWaitingForLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveNavigationFragment target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topContainer = null;
        target.maneuversPlaceHolder = null;
        target.maneuversDistancePlaceHolder = null;
        target.lanesPlaceHolder = null;
        target.bottomBarContainer = null;
        target.trafficLayerBtn = null;
        target.compassButton = null;
        target.waitingForGpsView = null;

        // Uses this object's own references, since the target's fields were nulled above.
        compassButtonView.setOnClickListener(null);
        compassButtonView = null;
        waitingForGpsView.setOnClickListener(null);
        waitingForGpsView = null;
    }
}
