/*
 * Handles a flip of the background toggle row by storing the new state in the wdwBackground
 * setting and then reporting it to tracking.
 */
package com.sysator.ui.settings;

final class SafeModeToggleListener implements SettingsToggleAdapterDelegate.ToggleListener {
    final WrongWaySettingsFragment $fragment;

    SafeModeToggleListener(WrongWaySettingsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onToggleChanged(boolean checked) {
        // Unlike setWrongWayEnabled, nothing here calls refresh, so the list is not rebuilt after
        // this write.
        WrongWaySettingsFragment.getAppSettings($fragment).wdw().wdwBackground().set(Boolean.valueOf(checked));
        $fragment.trackingService.onWrongWaySafeModeToggled(checked);
    }
}
