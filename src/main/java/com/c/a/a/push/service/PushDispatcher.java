/*
 * Fans push events out to every registered PushCallback on the main thread. A single instance,
 * created lazily from the first context passed in, owns a Handler on that context's main looper.
 * Messages with what 1 become onRegistered calls. Messages with what 2 carry their text under the
 * "msg" key and become onMessage calls. Any other code goes to the default Handler handling.
 */
package com.c.a.a.push.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melrinex.alerts.config.logging.WdwLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Push dispatcher for multicasting push events
 */
public final class PushDispatcher {
    public static final WdwLogger log = WdwLogger.getInstance();
    public static final String TAG = PushDispatcher.class.getSimpleName();
    private static PushDispatcher instance;
    /**
     * A copy-on-write set lets listeners be added or removed from other threads while the handler
     * iterates. It also ignores duplicate callbacks.
     */
    final Set<PushCallback> listeners = new CopyOnWriteArraySet<>();
    public final Handler handler;

    private PushDispatcher(final Context context) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // registration event
                    case 1:
                        for (PushCallback listener : listeners) {
                            listener.onRegistered();
                        }
                        break;

                    // incoming message, payload stored under "msg"
                    case 2:
                        String message = msg.getData().getString("msg");
                        for (PushCallback listener : listeners) {
                            listener.onMessage(message);
                        }
                        break;

                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Thread safe singleton allocation
     *
     * @param context Application context
     * @return Dispatcher
     */
    public static PushDispatcher getInstance(final Context context) {
        // Later calls return the existing instance and ignore their context argument.
        synchronized (PushDispatcher.class) {
            if (instance == null) {
                instance = new PushDispatcher(context);
            }
            return instance;
        }
    }
}
