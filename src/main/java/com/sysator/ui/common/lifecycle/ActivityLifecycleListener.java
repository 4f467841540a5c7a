/*
 * Extends the platform activity lifecycle callbacks with two events, configuration changes and
 * fragment resumption, which the activity dispatches itself.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onActivityConfigurationChanged(Activity activity, Configuration newConfig);
    void onActivityFragmentsResumed(Activity activity);
}
