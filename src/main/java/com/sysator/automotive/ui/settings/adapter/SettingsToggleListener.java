/*
 * Adapts the change callback of a toggle row to a boolean preference, writing the new checked
 * state to it each time the toggle reports a change.
 */
package com.sysator.automotive.ui.settings.adapter;

import com.sysator.preferences.BooleanPreference;

public final class SettingsToggleListener implements AutomotiveSettingsToggleAdapterDelegate.ToggleListener {

   public final BooleanPreference preference;

   public SettingsToggleListener(BooleanPreference preference) {
      this.preference = preference;
   }

   @Override
   public final void onToggleChanged(boolean checked) {
      this.preference.set(Boolean.valueOf(checked));
   }
}
