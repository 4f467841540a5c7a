/*
 * Broadcast receiver with an UpdatesService field filled by member injection and a logger built
 * with its enabled flag cleared.
 */
package com.sysator.common.services.updates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import javax.inject.Inject;

public class FilesUpdateReceiver extends BroadcastReceiver {

    private final Logger2 logger;

    // Dependencies
    @Inject UpdatesService updatesService;

    public FilesUpdateReceiver() {
        AppLogger.Builder builder = AppLogger.forClass(this);
        // enabled is cleared before build(), so the built logger carries that setting.
        builder.enabled = false;
        logger = builder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
