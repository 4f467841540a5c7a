/*
 * Handles clicks on the notification permission row by opening the notification settings through
 * the fragment's launcher and then reporting the click to tracking.
 */
package com.sysator.ui.settings;

import android.view.View;

final class WrongWayPermissionClickListener implements View.OnClickListener {
    final WrongWaySettingsFragment $fragment;

    WrongWayPermissionClickListener(WrongWaySettingsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View view) {
        WrongWaySettingsFragment.getIntentLauncher($fragment).openNotificationSettings();
        $fragment.trackingService.onNotificationPermissionClicked();
    }
}
