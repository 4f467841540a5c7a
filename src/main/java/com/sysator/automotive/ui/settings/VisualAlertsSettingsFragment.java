/*
 * Builds the visual alerts settings screen as a back toolbar over a list of two toggle rows. The
 * rows bind the on-screen safety camera and speed limit settings. They reuse the labels of the
 * sound alerts screen but bind different setting objects. populateSettings fills the adapter built
 * in onViewCreated, so it depends on that setup having run first.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsToggleAdapterDelegate;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class VisualAlertsSettingsFragment extends AutomotiveSettingsFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_display_visual_alerts_header);
        // Only toggle rows are added below, but the plain-row delegate is registered as well,
        // matching the other settings screens.
        listAdapter = new DelegationAdapter.Builder()
            .addDelegate(new AutomotiveSettingsAdapterDelegate())
            .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
            .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void populateSettings() {
        //All the settings entries
        List settings = new ArrayList<>();

        // Safety cameras
        AutomotiveSettingsToggleAdapterDelegate.Builder toggleSafetyCameras = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        toggleSafetyCameras.title = getString(R.string.settings_alerts_safety_cameras_lbl);
        // onScreenSafetyCameras is the visual counterpart of the soundSafetyCameras setting
        // toggled elsewhere.
        settings.add(toggleSafetyCameras.setSetting(appSettings.alerts().onScreenSafetyCameras()).build());

        AutomotiveSettingsToggleAdapterDelegate.Builder toggleLegalSpeedLimits = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        toggleLegalSpeedLimits.title = getString(R.string.settings_alerts_legal_speed_limit_lbl);
        // Same label as the sound speed limit row, but bound to onScreenSpeedLimit, so the two
        // toggles change separate settings.
        settings.add(toggleLegalSpeedLimits.setSetting(appSettings.alerts().onScreenSpeedLimit()).build());

        // Replaces the adapter's items with the safety camera row followed by the speed limit row.
        this.listAdapter.setItems(settings);
    }

}
