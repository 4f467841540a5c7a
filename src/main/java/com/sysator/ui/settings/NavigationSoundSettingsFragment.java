/*
 * Settings screen for spoken navigation, with two toggles: navigation instructions and street
 * names. The street names row depends on instructions: it is enabled only while instructions are
 * on, and it shows on only while both settings are on. Switching instructions writes the setting
 * and calls refresh, which rebuilds the list so the second row picks up its new state. Switching
 * street names only writes its own setting.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

public class NavigationSoundSettingsFragment extends SettingsFragment {

    @Override
    public final ViewName getScreen() {
        return ViewName.SETTINGS_SOUND_NAVIGATION;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_sound_navigation_header);

        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public final void refresh() {
        final List<Object> items = new ArrayList<>();

        SettingsToggleAdapterDelegate.Builder builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_general_navigation_instructions_lbl);
        builder = builder.setSettings(appSettings.voice().navigationInstructions());
        // Set after setSettings, so a change goes through setNavigationInstructions, which also
        // rebuilds the list.
        builder.listener = (useVoiceGuidance) -> setNavigationInstructions(useVoiceGuidance);
        items.add(builder.build());

        builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_sound_street_names_lbl);
        builder.subtitle = getString(R.string.settings_sound_street_names_msg);
        // Read through isStreetNamesEnabled, so the row shows off while instructions are off.
        builder.valueSource = () -> isStreetNamesEnabled();
        builder.listener = (useStreetNames) -> setStreetNamesEnabled(useStreetNames);
        // Captured once per refresh; the cast and unboxing assume the setting holds a non-null
        // Boolean.
        builder.enabled = ((Boolean) appSettings.voice().navigationInstructions().get());
        items.add(builder.build());

        listAdapter.setItems(items);
    }

    private void setNavigationInstructions(boolean on) {
        appSettings.voice().navigationInstructions().set(Boolean.valueOf(on));
        // Needed because the second row's enabled flag is only read during refresh.
        refresh();
    }

    private boolean isStreetNamesEnabled() {
        // Example: instructions off and speakStreetNames true give false, while the stored street
        // names choice stays true.
        return (Boolean) appSettings.voice().navigationInstructions().get()
                && (Boolean) appSettings.voice().speakStreetNames().get();
    }

    private void setStreetNamesEnabled(boolean on) {
        // The enabled flag depends only on instructions, so no refresh is needed here.
        appSettings.voice().speakStreetNames().set(Boolean.valueOf(on));
    }

}
