/*
 * Shows a single slider row for voice volume: the slider starts at the stored volume and each
 * reported progress value is written straight back to that setting.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolumeSettingsFragment extends SettingsFragment {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_SOUND_VOLUME;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.settings_general_volume_header);
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new VolumeSettingsAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public final void refresh() {
        // Rebuilt in full on each refresh, so the slider position always comes from the stored
        // setting rather than from the previous row.
        List items = new ArrayList<>();
        VolumeSettingsAdapterDelegate.Builder volume = new VolumeSettingsAdapterDelegate.Builder();
        volume.title = getString(R.string.settings_general_volume_lbl);
        volume.subtitle = getString(R.string.settings_general_volume_msg);
        volume.progress = appSettings.voice().volume().get();
        // Every progress report from the row goes to getItemAt, which stores it.
        volume.listener = this::getItemAt;
        items.add(volume.build());
        listAdapter.setItems(items);
    }

    /**
     * Stores the progress unchanged, so the volume setting holds whatever range the slider
     * reports; nothing here clamps it.
     */
    private void getItemAt(int progress) {
        appSettings.voice().volume().set(progress);
    }
}
