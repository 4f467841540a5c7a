/*
 * Writes one log line per lifecycle callback under the tag "NActivity". Each line starts with the
 * activity's toString and names the callback. LifecycleAwareActivity registers one instance in its
 * constructor, so every activity built on it logs its lifecycle this way.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.sysator.h.log.AppLogger;
import com.sysator.util.log.Logger;

public final class LoggingActivityCallbacks implements ActivityLifecycleListener {

    private final Logger logger;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
        Logger logger = this.logger;
        // The two %s slots take "==" or "!=" and the current configuration. On a first creation
        // this reads "...onActivityCreated(savedState==null) " followed by the configuration.
        String str = activity + ".onActivityCreated(savedState%snull) %s";
        Object[] objArr = new Object[2];
        objArr[0] = savedState == null ? "==" : "!=";
        Resources resources = activity.getResources();
        objArr[1] = resources.getConfiguration();
        logger.log(str, objArr);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logger.log(activity + ".onActivityStarted()");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logger.log(activity + ".onActivityResumed()");
    }

    @Override
    public final void onActivityFragmentsResumed(Activity activity) {
        logger.log(activity + ".onActivityFragmentsResumed()");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logger.log(activity + ".onActivityPaused()");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logger.log(activity + ".onActivityStopped()");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the callback name is logged, not the bundle contents.
        logger.log(activity + ".onActivitySaveInstanceState()");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logger.log(activity + ".onActivityDestroyed()");
    }

    @Override
    public final void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
        logger.log(activity + ".onActivityConfigurationChanged()");
    }

    public LoggingActivityCallbacks() {
        Logger forTag = AppLogger.forTag("NActivity").build();
        logger = forTag;
    }
}
