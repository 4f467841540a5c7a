/*
 * Fans each activity lifecycle callback out to every listener in its public set, passing the same
 * arguments unchanged. LifecycleAwareActivity owns one instance and calls it from its own
 * lifecycle methods. Because of that, the two extra callbacks of ActivityLifecycleListener reach
 * listeners as well.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashSet;

public final class ActivityLifecycleDispatcher implements ActivityLifecycleListener {

    /**
     * Being a HashSet, a listener added twice is called only once, and the call order between
     * listeners is not fixed. A callback must not add or remove listeners, because the HashSet
     * iterator throws ConcurrentModificationException when the set changes during a loop.
     */
    public final HashSet<ActivityLifecycleListener> listeners = new HashSet<>();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle is passed through as is; on a first creation it is null.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityFragmentsResumed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityFragmentsResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public final void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityConfigurationChanged(activity, newConfig);
        }
    }
}
