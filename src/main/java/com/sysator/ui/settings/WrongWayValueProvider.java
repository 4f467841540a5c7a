/*
 * Gives the warning toggle its checked state. It is true only when wdwEnabled is set and location
 * is usable, so a stored true shows as unchecked while location is unusable.
 */
package com.sysator.ui.settings;

final class WrongWayValueProvider implements SettingsToggleAdapterDelegate.CheckedSupplier {
    final WrongWaySettingsFragment $fragment;

    WrongWayValueProvider(WrongWaySettingsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final boolean getValue() {
        return WrongWaySettingsFragment.getAppSettings($fragment).wdw().wdwEnabled().get() && WrongWaySettingsFragment.getLocationSource($fragment).isUsable();
    }
}
