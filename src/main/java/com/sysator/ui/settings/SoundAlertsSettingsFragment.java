/*
 * Settings screen with three sound alert toggles, for traffic alerts, safety cameras and the legal
 * speed limit. onViewCreated installs an adapter with only the toggle delegate, and refresh
 * rebuilds the full list with each toggle bound to its setting through setSettings. refresh reads
 * listAdapter, so it needs onViewCreated first.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

public class SoundAlertsSettingsFragment extends SettingsFragment {

    @Override
    public final ViewName getScreen() {
        return ViewName.SETTINGS_SOUND_SOUND_ALERTS;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_sound_alerts_header);

        // One delegate is enough because refresh creates only toggle items.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public final void refresh() {
        final List<Object> items = new ArrayList<>();

        // A fresh builder for each row keeps one row's fields out of the next.
        SettingsToggleAdapterDelegate.Builder builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_alerts_traffic_lbl);
        items.add(builder.setSettings(appSettings.alerts().trafficAlerts()).build());

        builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_alerts_safety_cameras_lbl);
        items.add(builder.setSettings(appSettings.alerts().soundSafetyCameras()).build());

        builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_alerts_legal_speed_limit_lbl);
        items.add(builder.setSettings(appSettings.alerts().soundSpeedLimit()).build());

        // The whole list is replaced on each refresh.
        listAdapter.setItems(items);
    }

}
