/*
 * Supplies the checked state that the background toggle row displays.
 */
package com.sysator.ui.settings;

final class SafeModeValueProvider implements SettingsToggleAdapterDelegate.CheckedSupplier {
    final WrongWaySettingsFragment $fragment;

    SafeModeValueProvider(WrongWaySettingsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final boolean getValue() {
        // True only if all three hold. For example, wdwBackground true with an unusable location
        // source gives false, so the shown state can differ from the stored one.
        return (WrongWaySettingsFragment.getAppSettings($fragment).wdw().wdwEnabled().get() && WrongWaySettingsFragment.getAppSettings($fragment).wdw().wdwBackground().get()) && WrongWaySettingsFragment.getLocationSource($fragment).isUsable();
    }
}
