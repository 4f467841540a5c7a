// Stand-in for the Batch push SDK (com.batch.android, not served by Maven Central): only the members
// this app calls. No push service is reached: no token is ever received and nothing is sent.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

/**
 * Entry point. Keeps the configuration and push settings the app gives; the activity lifecycle
 * calls have nothing to start, as no Batch server is reached.
 */
public final class Batch {

    private static Config config;

    private Batch() {
    }

    public static synchronized void setConfig(Config newConfig) {
        config = newConfig;
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class Push {
        private static final PushChannelsManager CHANNELS_MANAGER = new PushChannelsManager();
        private static int smallIconResourceId;
        private static int notificationsColor;
        private static BatchNotificationInterceptor notificationInterceptor;

        private Push() {
        }

        /** Null: no push registration is made here, so no token was ever received. */
        public static String getLastKnownPushToken() {
            return null;
        }

        public static PushChannelsManager getChannelsManager() {
            return CHANNELS_MANAGER;
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static void setNotificationsColor(int argbColor) {
            notificationsColor = argbColor;
        }

        public static void setNotificationInterceptor(BatchNotificationInterceptor interceptor) {
            notificationInterceptor = interceptor;
        }
    }

    /** User data Batch would send; nothing is sent here. */
    public static final class User {
        private User() {
        }

        public static void trackTransaction(double amount) {
        }

        public static void trackLocation(Location location) {
        }
    }
}
