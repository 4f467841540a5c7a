/*
 * Receives the result of the GPS enable request made when the warning is switched on while
 * location is unusable.
 */
package com.sysator.ui.settings;

import com.sysator.common.base.Callback;

final class WrongWayPermissionCallback<E> implements Callback {
    final boolean $enabled;
    final WrongWayToggleListener this$0;

    WrongWayPermissionCallback(WrongWayToggleListener wrongWayToggleListener, boolean enabled) {
        this.this$0 = wrongWayToggleListener;
        this.$enabled = enabled;
    }

    @Override
    public final void onCallback(Object result) {
        // The result is cast to Boolean. A false result leaves the setting and the list unchanged.
        // A true result stores the requested state, tracks it and refreshes the list.
        Boolean granted = (Boolean) result;
        if (granted.booleanValue()) {
            WrongWaySettingsFragment.setWrongWayEnabled(this.this$0.$fragment, this.$enabled);
        }
    }
}
