/*
 * Inspects each incoming Batch push before it is shown. A JSON object in the app extra that has an
 * "event" key is consumed there. A "new-files" event schedules update verification for the listed
 * files, and any other event is reported as an exception. Returning null suppresses the
 * notification; returning defaultBuilder lets it show unchanged.
 */
package com.sysator.common.services.batch;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.batch.android.BatchNotificationInterceptor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.util.JsonUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Completable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

public final class BatchPushInterceptor extends BatchNotificationInterceptor {
    private final UpdatesService updatesService;
    private final TrackingService taggingService;
    private final Logger2 logger;

    public BatchPushInterceptor(@NonNull UpdatesService updatesService, @NonNull TrackingService taggingService) {
        this.updatesService = updatesService;
        this.taggingService = taggingService;
        AppLogger.LoggerBuilder loggerBuilder = AppLogger.tag(this);
        loggerBuilder.enabled = false;
        Logger2 logger = loggerBuilder.build();
        this.logger = logger;
    }

    @Override
    public NotificationCompat.Builder getPushNotificationCompatBuilder(@NonNull Context context, @NonNull NotificationCompat.Builder defaultBuilder, @NonNull Bundle pushIntentExtras, int notificationId) {
        logger.debug("Batch notification received");
        // A payload carrying an event is handled here and shows no notification
        boolean event = false;
        // App data sits under the "com.sysator" extra. Without it, the push is shown as an ordinary
        // notification.
        String payloadJson = pushIntentExtras.getString("com.sysator");
        if (payloadJson != null) {
            try {
                JSONObject payload = new JSONObject(payloadJson);
                if (payload.has("event")) {
                    event = true;
                    // Example: {"event":"new-files","files":["a.bin"]} calls
                    // scheduleVerifyUpdates(["a.bin"]), and the method then returns null.
                    if ("new-files".equals(payload.optString("event"))) {
                        logger.debug("update intent");
                        // getJSONArray throws JSONException when "files" is missing or is not an
                        // array. The catch below handles that, so the notification is still
                        // suppressed.
                        final JSONArray filesArray = payload.getJSONArray("files");
                        final List<String> files = JsonUtils.toStringList(filesArray);
                        Single<Boolean> verification = updatesService.scheduleVerifyUpdates(files);
                        Completable verifyCompletable = RxConverters.toV2Single2(verification).ignoreElement();
                        // The verification runs after this method has returned, and its errors are
                        // only logged, so they never change the show-or-suppress decision.
                        RxUtilsKt.onErrorLogCompletableWithDefaults(verifyCompletable, "Error verifying updates", null, 14).subscribe();
                    }
                    else {
                        // Reported as non-fatal while event stays true, so an unrecognised event
                        // is still swallowed.
                        taggingService.trackException(new RuntimeException(
                                "Unknown event in batch payload: " + payload.optString("event", "null")), false);
                    }
                }


            } catch (JSONException e) {
                taggingService.trackException(e, false);
                // Malformed JSON is reported and also suppresses the notification instead of
                // showing the push as ordinary.
                event=true;
            }
        }
        if(event){
            return null;
        }
        else{
            return defaultBuilder;
        }
    }
}
