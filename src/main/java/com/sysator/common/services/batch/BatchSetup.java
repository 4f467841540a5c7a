/*
 * Push setup entry points: start, and forwarding an activity's new intents.
 */
package com.sysator.common.services.batch;

import android.app.Activity;
import android.content.Intent;

public interface BatchSetup {
    void start();

    void onNewIntent(Activity activity, Intent intent);
}
