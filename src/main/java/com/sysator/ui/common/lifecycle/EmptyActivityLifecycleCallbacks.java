/*
 * Implements every ActivityLifecycleListener callback as a no-op, so subclasses override only the
 * events they need.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class EmptyActivityLifecycleCallbacks implements com.sysator.ui.common.lifecycle.ActivityLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Declared final, so no subclass can react to the fragments-resumed event;
     * LifecycleEventTracker, for one, never receives it.
     */
    @Override
    public final void onActivityFragmentsResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
