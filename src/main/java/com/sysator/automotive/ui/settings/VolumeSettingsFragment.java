/*
 * Shows a settings screen with a single volume row. The row's position is read from the voice
 * volume preference, and each change is written straight back to it. onViewCreated sets up the
 * toolbar and an adapter holding only the volume delegate; populateSettings puts the one row into
 * it.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.settings.adapter.AutomotiveVolumeSettingsAdapterDelegate;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolumeSettingsFragment extends AutomotiveSettingsFragment {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_SOUND_VOLUME;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackToolbar(R.string.settings_general_volume_header);

        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveVolumeSettingsAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void populateSettings() {
        final List<Object> data = new ArrayList<>();

        final AutomotiveVolumeSettingsAdapterDelegate.VolumeRowBuilder volumeRow = new AutomotiveVolumeSettingsAdapterDelegate.VolumeRowBuilder();
        // The stored volume is cast to Integer, so the preference must hold an Integer when the
        // row is built.
        volumeRow.progress = (Integer) appSettings.voice().volume().get();
        volumeRow.listener = this::getItemAt;
        data.add(volumeRow.build());

        listAdapter.setItems(data);
    }

    /**
     * Receives each value reported by the volume row and stores it in the voice volume preference
     * unchanged.
     */
    private void getItemAt(final int value) {
        appSettings.voice().volume().set(value);
    }
}
