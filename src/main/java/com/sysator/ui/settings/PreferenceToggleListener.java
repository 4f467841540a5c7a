/*
 * Adapts a settings toggle to a boolean preference. Each toggle change is boxed and written
 * straight to the preference it was constructed with.
 */
package com.sysator.ui.settings;

import com.sysator.preferences.BooleanPreference;

public final class PreferenceToggleListener implements SettingsToggleAdapterDelegate.ToggleListener {
    public final BooleanPreference preference;

    public PreferenceToggleListener(BooleanPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onToggleChanged(boolean isChecked) {
        preference.set(Boolean.valueOf(isChecked));
    }
}
