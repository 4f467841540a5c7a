// Stand-in for the Batch push SDK (com.batch.android, not served by Maven Central): only the members
// this app calls. No push service is reached: no token is ever received and nothing is sent.
package com.batch.android;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/** Lets the app change or drop (by returning null) the notification Batch would show for a push. */
public abstract class BatchNotificationInterceptor {

    public NotificationCompat.Builder getPushNotificationCompatBuilder(Context context, NotificationCompat.Builder defaultBuilder,
                                                                       Bundle pushIntentExtras, int notificationId) {
        return defaultBuilder;
    }
}
