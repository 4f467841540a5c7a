/*
 * Declares the contract for starting activities, intent senders and permission requests as rx
 * Singles, along with the result types they emit and ActivityResultHandler, the callback surface
 * through which an activity forwards its resume, activity-result and permission-result events.
 */
package com.sysator.common.intent;

import android.content.Intent;
import android.content.IntentSender;

import java.util.Set;

import rx.Single;

public interface ActivityLauncher {
    /**
     * Returns the request code under which behavior is stored; that same code is what
     * unregisterResultCallback takes to drop it.
     */
    int registerResultCallback(rx.functions.Action1<ActivityResult> behavior);

    void unregisterResultCallback(int requestCode);

    Single<ActivityResult> launchIntent(Intent intent);

    Single<ActivityResult> launchIntentSender(IntentSender intentSender);

    Single<PermissionResult> requestPermissions(String... permissions);

    interface ActivityResultHandler {
        void onResume();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        ActivityLauncher getLauncher();
    }

    final class ActivityResult {
        public final Intent data;
        public final int requestCode;
        public final int resultCode;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    final class PermissionDeniedException extends RuntimeException {
    }

    final class PermissionResult {
        /**
         * True only when every requested permission was granted; grantedPermissions holds just the
         * granted ones.
         */
        public final boolean allGranted;
        public final Set<String> grantedPermissions;

        public PermissionResult(Set<String> set, boolean allGranted) {
            this.grantedPermissions = set;
            this.allGranted = allGranted;
        }
    }
}
