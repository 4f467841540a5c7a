// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.logger;

import android.util.Log;

/** The SDK's log switch; the local SDK logs its answers through it. */
public final class Logger {

    private static final String TAG = "Zendesk";
    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static void d(String message) {
        if (loggable) {
            Log.d(TAG, message);
        }
    }
}
