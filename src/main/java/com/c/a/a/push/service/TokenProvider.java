/*
 * Obtains the Firebase registration token and manages the Firebase topic subscription for a
 * variant. getToken uses reflection to check whether the linked FirebaseInstanceId class offers
 * getInstanceId, and picks the task-based lookup or the older synchronous getToken. The task-based
 * path hands the result from the completion callback to the waiting caller through an Exchanger.
 * The caller must therefore not block the thread that runs the callback, which by default is the
 * main thread. Topic calls also go through reflection and only log their failures.
 */
package com.c.a.a.push.service;

import android.content.Context;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Firebase token provider
 */
public class TokenProvider {
    final Context context;
    /**
     * The owning PushService; PushService.start adds it to the dispatcher and stop removes it.
     */
    final PushCallback listener;
    private static final WdwLogger log = WdwLogger.getInstance();
    private static final String TAG = TokenProvider.class.getSimpleName();

    protected TokenProvider(PushCallback listener, Context ctx) {
        this.listener = listener;
        this.context = ctx;
    }

    static String getToken() {
        boolean isNewerPlayServices = false;
        // Any public method named getInstanceId, whatever its parameters, selects the task-based
        // path.
        for (Method m : FirebaseInstanceId.class.getMethods()) {
            if (m.getName().equals("getInstanceId")) {
                isNewerPlayServices = true;
                break;
            }
        }
        return isNewerPlayServices ? getTokenAsync() : getTokenLegacy();
    }

    /**
     * Token lookup for Firebase versions without getInstanceId
     */
    @Deprecated
    private static String getTokenLegacy() {
        log.debug(TAG);

        try {
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
            String str = firebaseInstanceId.getToken();
            return str;
        } catch (IllegalStateException ex) {
            // Firebase throws this when the app has not been initialised for it; null tells the
            // caller to skip registration.
            log.error(TAG, "The application is not set up as a firebase application.");
            return null;
        }
    }

    /**
     * Token lookup through getInstanceId, waiting up to five seconds for the result
     */
    private static String getTokenAsync() {
        log.debug(TAG);

        // The caller offers null and the callback offers the token, so each side receives the
        // other's value.
        final Exchanger<String> exchanger = new Exchanger<>();
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenCallback(exchanger));
        try {
            // Waits at most five seconds; on timeout or interrupt the lookup gives null, and a
            // callback that arrives later times out on its own exchange and only logs.
            return exchanger.exchange(null, 5, TimeUnit.SECONDS);
        } catch (InterruptedException | TimeoutException ex) {
            log.error(TAG, "Could not retrieve the token.");
            return null;
        }
    }

    static final class TokenCallback implements OnCompleteListener<InstanceIdResult> {
        private final Exchanger<String> exchanger;

        public TokenCallback(Exchanger<String> exchanger) {
            this.exchanger = exchanger;
        }

        @Override
        public final void onComplete(Task<InstanceIdResult> task) {
            // Stays null when the task failed, so the waiting caller receives null just as it
            // would on a timeout.
            String token = null;
            if (task.isSuccessful()) {
                token = task.getResult().getToken();
            } else {
                log.error(TAG, "Getting a token did not succeed.");
            }
            try {
                // The callback also waits only five seconds for the caller, so it does not hang
                // once the caller has given up.
                exchanger.exchange(token, 5, TimeUnit.SECONDS);
            } catch (InterruptedException | TimeoutException ex) {
                log.error(TAG, "Not able to provide the token.");
            }
        }
    }

    static void subscribe(final String variant) {
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // Looked up by reflection, so a Firebase build without the method is logged here
            // instead of throwing NoSuchMethodError.
            Method mm = FirebaseMessaging.class.getMethod("subscribeToTopic", String.class);
            mm.invoke(firebaseMessaging, variant);
        } catch (IllegalAccessException ex) {
            log.error(TAG, "Firebase subscription not accessible: " + ex.getMessage());
        } catch (InvocationTargetException ex) {
            // Only causes that carry a message are logged; any other invocation failure passes
            // without a log entry.
            if (ex.getCause().getMessage() != null)
                log.error(TAG, "Firebase subscription invoke failed: " + ex.getCause().getMessage());
        } catch (NoSuchMethodException ex) {
            log.error(TAG, "Firebase subscription method not available: " + ex.getMessage());
        }
    }

    /**
     * Same handling as subscribe, calling unsubscribeFromTopic instead.
     */
    static void unsubscribe(final String variant) {
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            Method mm = FirebaseMessaging.class.getMethod("unsubscribeFromTopic", String.class);
            mm.invoke(firebaseMessaging, variant);
        } catch (IllegalAccessException ex) {
            log.error(TAG, "Firebase unsubscription not accessible: " + ex.getMessage());
        } catch (InvocationTargetException ex) {
            if (ex.getCause().getMessage() != null)
                log.error(TAG, "Firebase unsubscription invoke failed: " + ex.getCause().getMessage());
        } catch (NoSuchMethodException ex) {
            log.error(TAG, "Firebase unsubscription method not available: " + ex.getMessage());
        }
    }
}
