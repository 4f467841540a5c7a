package com.sysator.utils.debug;

import com.sysator.h.log.AppLogger;

/**
 * Debug-level log lines under one shared tag.
 */
public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message, Object... args) {
        AppLogger.debug(TAG, message, args);
    }
}
