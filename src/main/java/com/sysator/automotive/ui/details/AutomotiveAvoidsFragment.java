/*
 * Lets the user toggle avoidance of tolls, highways and ferries in a dialog and hands the choice
 * back as new route options. newArguments packs the incoming RouteOptions under "route_options",
 * and onViewCreated adds a single done button and presets the three switches from those options.
 * Pressing the button calls onOptionSelected, which reads the switches, delivers a bundle under
 * "changed" and then dismisses the dialog.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.util.BundleArgs;

import java.util.Collections;

public class AutomotiveAvoidsFragment extends AutomotiveAbstractDialog {

    @BindView(R.id.switch_avoid_tolls)
    SwitchCompat switchAvoidTolls;
    @BindView(R.id.switch_avoid_highways)
    SwitchCompat switchAvoidHighways;
    @BindView(R.id.switch_avoid_ferry)
    SwitchCompat switchAvoidFerry;
    @BindView(R.id.dialog_container_for_buttons)
    LinearLayout containerForOptions;

    public static Bundle newArguments(RouteOptions routeOptions) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("route_options", routeOptions)
                .bundle;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_avoids_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addOptionButtons(containerForOptions, Collections.singletonList(
                new Option(getString(R.string.done_btn_uppercase))
        ));

        // Arguments are expected to come from newArguments; if the key is absent the cast yields
        // null and the switches keep their layout defaults.
        RouteOptions ro = (RouteOptions) getArguments().getSerializable("route_options");
        if (ro != null) {
            // Each switch is checked only when the matching allows field is Boolean.TRUE, so a
            // null or false value leaves it unchecked.
            switchAvoidTolls.setChecked(ro.allows.tolls == Boolean.TRUE);
            switchAvoidHighways.setChecked(ro.allows.motorways == Boolean.TRUE);
            switchAvoidFerry.setChecked(ro.allows.ferries == Boolean.TRUE);
        }
    }

    @Override
    public final void onOptionSelected(String tag, int index) {
        // The delivered options are built anew: mode is always FASTEST and vehicle always CAR,
        // whatever was passed in, and only the three switch states come from the user.
        deliverResult(
                new BundleArgs.BundleBuilder()
                        .putSerializable("changed", new RouteOptions(
                                RouteOptions.RouteMode.FASTEST,
                                RouteOptions.VehicleType.CAR,
                                new RouteOptions.Allows(
                                        switchAvoidFerry.isChecked(),
                                        switchAvoidHighways.isChecked(),
                                        switchAvoidTolls.isChecked(),
                                        (byte) 0),
                                (byte) 0)).bundle
        );
        // Dismissal follows delivery so the result is sent before the dialog goes away.
        requestDismiss();
    }

}
