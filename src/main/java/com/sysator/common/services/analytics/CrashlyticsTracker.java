/*
 * Forwards app logs and errors to Firebase Crashlytics. initialize starts the default FirebaseApp
 * and plants a log tree, so each loggable message becomes a Crashlytics log line, and a throwable
 * at priority 5 or above is recorded as an exception. Exceptions, custom keys and screen names
 * also go to the Crashlytics singleton, which needs the FirebaseApp that initialize sets up.
 */
package com.sysator.common.services.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sysator.h.log.AppLogger;

import java.util.Locale;

/**
 * Tracker for {@link FirebaseCrashlytics}
 */
public final class CrashlyticsTracker extends NoOpAnalyticsListener {

    @Override
    public final void initialize(Context context) {
        FirebaseApp.initializeApp(context);
        AppLogger.plant(new AppLogger.LogTree() {

            @Override
            public final void log(int priority, String tag, String message, Throwable throwable) {
                if (!TextUtils.isEmpty(message)) {
                    // Example: tag "Net" and message "timeout" are logged as "Net timeout". Empty
                    // or null messages are skipped.
                    FirebaseCrashlytics.getInstance().log(String.format(Locale.US, "%s %s", tag, message));
                }
                if (throwable != null && priority >= 5) FirebaseCrashlytics.getInstance().recordException(throwable);
            }

            @Override
            public final boolean isLoggable(int priority) {
                // Messages below priority 3 never reach log().
                return priority >= 3;
            }
        });
    }

    @Override
    public final void trackException(Throwable throwable, boolean isFatal) {
        // isFatal is ignored, so every throwable passed here goes through recordException the same
        // way.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public final void setProperty(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    @Override
    public final void trackScreen(AnalyticsKeys.ViewName viewName) {
        // A null screen is ignored. Otherwise the label is stored under the custom key "screen"
        // through setProperty.
        if (viewName != null) setProperty("screen", viewName.label);
    }
}
