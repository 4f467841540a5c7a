package com.sysator.ui.settings;

final class WrongWayToggleListener implements SettingsToggleAdapterDelegate.ToggleListener {
    final WrongWaySettingsFragment $fragment;

    WrongWayToggleListener(WrongWaySettingsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onToggleChanged(boolean checked) {
        // Switching off, or switching on with usable location, applies at once. Switching on
        // without location first requests it, and nothing is stored until that request returns.
        if (!checked || WrongWaySettingsFragment.getLocationSource($fragment).isUsable()) {
            WrongWaySettingsFragment.setWrongWayEnabled($fragment, checked);
        } else {
            // Location has to be enabled first; the warning is switched on once that is granted
            WrongWaySettingsFragment.getGpsEnableRequester($fragment).requestEnable(new WrongWayPermissionCallback(this, checked));
        }
    }
}
