package com.melrinex.alerts.config.push;

import com.melrinex.alerts.WarningEvent;

public interface WrongWayListener {
    /**
     * Called only when the status changes, possibly on the location thread.
     */
    void onWrongWayChanged(WarningEvent eventType);
}
