/*
 * Shows a settings screen with two switch rows for speed-limit alerts, one shown on screen and one
 * played as sound. onViewCreated installs the list adapter. refresh later rebuilds every row from
 * the current alert preferences and hands the rows to that adapter, so it relies on the adapter
 * already being set. Flipping a switch runs a handler that reads the switch's checked state and
 * writes it back to the matching preference.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpeedAlertsFragment extends SettingsFragment {
    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.SETTINGS_ALERTS_SPEED;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_alerts_legal_speed_limit_header);

        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsAdapterDelegate())
                .addDelegate(new SettingsHeaderAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void refresh() {
        // A fresh list is built on each call, and setItems below replaces the adapter's previous
        // rows, so the switches show the values stored at refresh time.
        final List settings = new ArrayList<>();

        final SettingsAdapterDelegate.SettingsRowBuilder onScreenRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        onScreenRow.title = getString(R.string.settings_alerts_on_screen_lbl);
        final SettingsAdapterDelegate.SettingsRowBuilder onScreenToggleRow =
                onScreenRow.withToggle(((Boolean) appSettings.alerts().onScreenSpeedLimit().get()).booleanValue());
        onScreenToggleRow.clickListener = this::onAlertsOnScreenToggled;
        settings.add(onScreenToggleRow.build());

        final SettingsAdapterDelegate.SettingsRowBuilder soundRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        soundRow.title = getString(R.string.settings_alerts_sound_lbl);
        final SettingsAdapterDelegate.SettingsRowBuilder soundToggleRow =
                soundRow.withToggle(((Boolean) appSettings.alerts().soundSpeedLimit().get()).booleanValue());
        soundToggleRow.clickListener = this::onNavigationClicked;
        settings.add(soundToggleRow.build());

        listAdapter.setItems(settings);
    }

    private void onAlertsOnScreenToggled(View view) {
        // Casts the clicked view to CompoundButton; a view of any other type throws
        // ClassCastException.
        CompoundButton compoundButton = (CompoundButton) view;
        appSettings.alerts().onScreenSpeedLimit().set(Boolean.valueOf(compoundButton.isChecked()));
    }

    private void onNavigationClicked(View view) {
        CompoundButton compoundButton = (CompoundButton) view;
        // Writes the sound switch's checked state to soundSpeedLimit; this is the handler wired to
        // the sound row above.
        appSettings.alerts().soundSpeedLimit().set(Boolean.valueOf(compoundButton.isChecked()));
    }
}
