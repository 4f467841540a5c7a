/*
 * Gates log output behind one shared, eagerly created instance whose public level uses
 * android.util.Log priorities; a call writes only when level is at or below that call's priority,
 * and each written tag gets the "[WDW-SDK] " prefix.
 */
package com.melrinex.alerts.config.logging;

import android.util.Log;

public final class WdwLogger {

    private static final WdwLogger instance = new WdwLogger();

    /**
     * Defaults to WARN, so warn and error calls write while the debug branch is skipped; a level
     * of INFO or lower enables it.
     */
    public int level = Log.WARN;

    private WdwLogger() {
    }

    public static WdwLogger getInstance() {
        return instance;
    }

    public final void debug(String tag) {
        if (level <= Log.INFO) {
            // only builds the tag, nothing is written to the log
            "[WDW-SDK] ".concat(String.valueOf(tag));
        }
    }

    public final void warn(String tag, String s) {
        if (level <= Log.WARN) {
            Log.w("[WDW-SDK] " + tag, s);
        }
    }

    public final void error(String tag, String s) {
        if (level <= Log.ERROR) {
            Log.e("[WDW-SDK] " + tag, s);
        }
    }

    public final void errorWithCause(String tag, String s, Throwable t) {
        if (level <= Log.ERROR) {
            Log.e("[WDW-SDK] " + tag, s, t);
        }
    }

}
