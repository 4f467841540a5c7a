/*
 * Broadcast receiver that, on any broadcast it gets, schedules the license guarantee through
 * UpdatesService and keeps the broadcast open until that work ends.
 */
package com.sysator.common.services.updates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysator.app.Application;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import javax.inject.Inject;

import rx.Single;

public class UpdateReceiver extends BroadcastReceiver {

    private final Logger2 logger;

    // Dependencies
    @Inject UpdatesService updatesService;

    public UpdateReceiver() {
        AppLogger.Builder builder = AppLogger.forClass(this);
        builder.enabled = false;
        logger = builder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection fills updatesService and has to come before it is used a few lines below.
        Application.component().inject(this);

        logger.debug("onReceive");

        // goAsync lets the broadcast stay open after onReceive returns. It must be released with
        // finish(), which the Single below does when it ends.
        final PendingResult pending = goAsync();

        final Single scheduled = updatesService.scheduleGuaranteeLicense();
        final rx.functions.Action0 finish = pending::finish;
        // doAfterTerminate releases the pending result whether the Single succeeds or fails.
        // subscribe() starts the work, because the Single does nothing until then.
        scheduled.doAfterTerminate(finish).subscribe();
    }
}
