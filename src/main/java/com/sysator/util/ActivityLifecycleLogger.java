/*
 * Writes a debug log line for each activity lifecycle callback it overrides, tagged Activity,
 * giving the activity's local class name followed by the callback name. Its logger is built once
 * per instance with logging explicitly switched on. Each override only logs and calls nothing else
 * on the activity.
 */
package com.sysator.util;

import android.app.Activity;
import android.os.Bundle;

import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

public final class ActivityLifecycleLogger extends ActivityLifecycleAdapter {
    private final Logger2 logger;

    public ActivityLifecycleLogger() {
        AppLogger.Builder builder = AppLogger.tag("Activity");
        // Set on the builder before build(), so the built logger is created with logging on.
        builder.enabled = true;
        this.logger = builder.build();
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLocalClassName gives the class name relative to the application package, so lines
        // read like <name>.onActivityCreated; savedInstanceState is not logged.
        this.logger.debug("%s.onActivityCreated", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityStarted(Activity activity) {
        this.logger.debug("%s.onActivityStarted", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityResumed(Activity activity) {
        this.logger.debug("%s.onActivityResumed", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityPaused(Activity activity) {
        this.logger.debug("%s.onActivityPaused", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityStopped(Activity activity) {
        this.logger.debug("%s.onActivityStopped", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.logger.debug("%s.onActivitySaveInstanceState", activity.getLocalClassName());
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityDestroyed(Activity activity) {
        this.logger.debug("%s.onActivityDestroyed", activity.getLocalClassName());
    }
}
