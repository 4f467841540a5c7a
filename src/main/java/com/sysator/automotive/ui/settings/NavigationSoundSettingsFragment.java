/*
 * Shows a two-row voice settings list backed by appSettings.voice(): a navigation-instructions
 * toggle and a street-names toggle whose row is built with enabled set only while instructions are
 * on. onViewCreated installs the adapter, and populateSettings rebuilds both rows from the stored
 * values. Changing the instructions toggle writes the setting and then rebuilds the list, so the
 * second row follows it.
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

public class NavigationSoundSettingsFragment extends AutomotiveSettingsFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_sound_navigation_header);
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void populateSettings() {
        final List items = new ArrayList<>();

        // Each call creates new builders and row objects, so the list reflects the settings as
        // they are stored at the moment of the call.
        AutomotiveSettingsToggleAdapterDelegate.Builder instructionsBuilder = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        instructionsBuilder.title = getString(R.string.settings_general_navigation_instructions_lbl);
        AutomotiveSettingsToggleAdapterDelegate.Builder instructionsItem = instructionsBuilder.setSetting(appSettings.voice().navigationInstructions());
        instructionsItem.listener = this::setNavigationInstructions;
        items.add(instructionsItem.build());

        AutomotiveSettingsToggleAdapterDelegate.Builder streetNamesBuilder = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        streetNamesBuilder.title = getString(R.string.settings_sound_street_names_lbl);
        streetNamesBuilder.subtitle = getString(R.string.settings_sound_street_names_msg);
        // The shown value is derived rather than read directly: with instructions false and
        // speakStreetNames true it evaluates false && true, so the row shows off.
        streetNamesBuilder.valueSource = this::isStreetNamesEnabled;
        streetNamesBuilder.listener = this::setStreetNamesEnabled;
        // street names can only be toggled while navigation instructions are on
        streetNamesBuilder.enabled = appSettings.voice().navigationInstructions().get();
        items.add(streetNamesBuilder.build());

        listAdapter.setItems(items);
    }

    private void setNavigationInstructions(boolean enabled) {
        appSettings.voice().navigationInstructions().set(enabled);
        // The rebuild re-reads the instructions value, which updates the street-names row's
        // enabled flag and derived value; without it that row keeps what it read at its last
        // build.
        populateSettings();
    }

    private boolean isStreetNamesEnabled() {
        return appSettings.voice().navigationInstructions().get() && appSettings.voice().speakStreetNames().get();
    }
    private void setStreetNamesEnabled(boolean enabled) {
        // Only the stored flag is written and no rebuild follows, since no row's enabled state
        // depends on this value.
        appSettings.voice().speakStreetNames().set(enabled);
    }
}
