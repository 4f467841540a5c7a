/*
 * Builds the sound alerts settings screen as a list of toggle rows bound to the alert settings.
 * The traffic warning row appears only when the injected TrafficLicenseSource reports traffic as
 * installed, and safety camera and speed limit rows always follow. The service is injected in
 * onAttach, which the fragment lifecycle runs before onViewCreated. populateSettings reads both
 * that service and the adapter built in onViewCreated.
 */
package com.sysator.automotive.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsToggleAdapterDelegate;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundAlertsSettingsFragment extends AutomotiveSettingsFragment {

    /**
     * Filled by field injection in onAttach and read in populateSettings to decide whether the
     * traffic row is shown.
     */
    @Inject
    TrafficLicenseSource alertsService;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_sound_alerts_header);
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before the view exists, so alertsService is set by the time the list is populated.
        Application.getAppComponent().inject(this);
    }


    /**
     * The installed check blocks the calling thread until observeInstalled completes, and single()
     * throws if it emits no value or more than one. The list is built only when exactly one answer
     * arrives.
     */
    @Override
    public final void populateSettings() {
        //All the settings entries
        List settings = new ArrayList<>();

        // Traffic warnings are only listed when traffic is installed
        if (alertsService.observeInstalled().toBlocking().single().booleanValue()) {
            // Reached only when the emitted value is true. Otherwise the list has two rows instead
            // of three.
            AutomotiveSettingsToggleAdapterDelegate.Builder trafficWarnings = new AutomotiveSettingsToggleAdapterDelegate.Builder();
            trafficWarnings.title = getString(R.string.settings_alerts_traffic_lbl);
            settings.add(trafficWarnings.setSetting(appSettings.alerts().trafficAlerts()).build());
        }

        //Safety cameras warnings
        AutomotiveSettingsToggleAdapterDelegate.Builder safetyCamWarnings = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        safetyCamWarnings.title = getString(R.string.settings_alerts_safety_cameras_lbl);
        // Binds soundSafetyCameras, the audible variant; the visual alerts screen uses the same
        // label for a different setting.
        settings.add(safetyCamWarnings.setSetting(appSettings.alerts().soundSafetyCameras()).build());

        //Speed limit warnings
        AutomotiveSettingsToggleAdapterDelegate.Builder legalSpeedLimit = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        legalSpeedLimit.title = getString(R.string.settings_alerts_legal_speed_limit_lbl);
        settings.add(legalSpeedLimit.setSetting(appSettings.alerts().soundSpeedLimit()).build());

        // When present, the traffic row comes first, followed by safety cameras and the legal
        // speed limit.
        this.listAdapter.setItems(settings);
    }

}
