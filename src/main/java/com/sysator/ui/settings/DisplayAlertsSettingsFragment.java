/*
 * Shows two on/off rows, one for on-screen safety camera alerts and one for the legal speed limit,
 * each tied to its alert setting through setSettings.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisplayAlertsSettingsFragment extends SettingsFragment {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_DISPLAY_MAP_VISUAL_ALERTS;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.settings_display_visual_alerts_header);
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsToggleAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    /**
     * Rebuilds the list from scratch on every call; the order here is the order shown, cameras
     * first and then the speed limit.
     */
    @Override
    public final void refresh() {
        List items = new ArrayList<>();

        SettingsToggleAdapterDelegate.Builder cameras = new SettingsToggleAdapterDelegate.Builder();
        cameras.title = getString(R.string.settings_alerts_safety_cameras_lbl);
        // The builder is given the setting object returned by onScreenSafetyCameras(), not a
        // boolean read from it here.
        items.add(cameras.setSettings(appSettings.alerts().onScreenSafetyCameras()).build());

        SettingsToggleAdapterDelegate.Builder limit = new SettingsToggleAdapterDelegate.Builder();
        limit.title = getString(R.string.settings_alerts_legal_speed_limit_lbl);
        items.add(limit.setSettings(appSettings.alerts().onScreenSpeedLimit()).build());

        listAdapter.setItems(items);
    }
}
