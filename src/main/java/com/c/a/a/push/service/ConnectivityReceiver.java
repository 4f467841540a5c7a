/*
 * Listens for connectivity broadcasts and starts a push registration attempt when the device goes
 * from offline to online. register adds this object as a receiver on its context. Each broadcast
 * is reduced to connected or not, and only a change of state reaches handleConnectivity. That
 * method starts registration on a new thread while the service is not yet registered.
 */
package com.c.a.a.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrinex.alerts.config.logging.WdwLogger;

/**
 * Push connectivity receiver
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    static final WdwLogger log = WdwLogger.getInstance();
    static final String TAG = ConnectivityReceiver.class.getSimpleName();
    final Context context;
    private final PushService service;
    /**
     * Starts false, so the first broadcast that shows a connected network counts as a transition
     * and can trigger registration.
     */
    private boolean connected = false;

    /**
     * Constructor
     *
     * @param service  Push service
     * @param ctx Context
     */
    public ConnectivityReceiver(final PushService service, final Context ctx) {
        this.context = ctx;
        this.service = service;
    }

    /**
     * Register receiver for network activity
     */
    final void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        // Without the network-state permission, info stays null and the broadcast is treated as
        // disconnected.
        if ((context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")) == PackageManager.PERMISSION_GRANTED) {
            info = manager.getActiveNetworkInfo();
        }
        if (info != null && info.isConnected()) {
            // Only the offline-to-online edge triggers work; repeated connected broadcasts just
            // keep the flag set.
            if (!connected) {
                handleConnectivity(true);
            }
            connected = true;
        } else {
            if (connected) {
                handleConnectivity(false);
            }
            connected = false;
        }
    }

    /**
     * Access network handler
     *
     * @param connected Connection state
     */
    private void handleConnectivity(boolean connected) {
        // Going offline does nothing. Registration runs off the broadcast thread because
        // PushService.register waits on the token lookup and makes HTTP calls.
        if (connected && !service.registered) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    service.register();
                }
            }).start();
        }
    }
}
