/*
 * Ties token lookup, server registration and connectivity retries into one push client. start and
 * stop run their work on new threads. start adds this service to the shared dispatcher and then
 * registers: fetch a token, subscribe to the variant topic, POST the device to the server, then
 * listen for connectivity so an offline-to-online change retries. A dispatcher registration event
 * makes it unregister and register again, and dispatcher messages are forwarded to every
 * TokenListener. The registered flag and token are shared by these threads.
 */
package com.c.a.a.push.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.melrinex.alerts.PushConfig;
import com.melrinex.alerts.ErrorCode;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Push service implementation
 */
public class PushService implements PushCallback, PushManager {
    private static final WdwLogger log = WdwLogger.getInstance();
    /**
     * Set only by register and cleared on failure or teardown; ConnectivityReceiver reads it to
     * skip retries once registration has succeeded.
     */
    boolean registered;
    private final PushRegistrar registrar = new PushRegistrar();
    private final ConnectivityReceiver receiver;
    private final PushConfig config;
    private final Set<TokenListener> listeners = new HashSet<>();
    private final String TAG = PushService.class.getSimpleName();
    private final Context context;
    private final TokenProvider tokenProvider;
    /**
     * Last token fetched, used by stop and onRegistered to unregister; it becomes null when the
     * lookup fails.
     */
    private String token;

    public PushService(final Context context, final PushConfig config) {
        this.context = context;
        this.config = config;
        tokenProvider = new TokenProvider(this, context);
        receiver = new ConnectivityReceiver(this, context);
    }

    @Override
    public final void start() {
        // An already registered service starts no thread; calling start while a registration is
        // still running starts another attempt.
        if (!registered) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushDispatcher dispatcher = PushDispatcher.getInstance(tokenProvider.context);
                    // The token provider's listener is this service, passed in the constructor, so
                    // dispatcher events arrive here.
                    PushCallback callback = tokenProvider.listener;
                    if (callback != null) {
                        dispatcher.listeners.add(callback);
                    }
                    register();
                }
            }).start();
        }
    }

    @Override
    public final void stop() {
        // Teardown order: stop dispatcher events, stop connectivity retries, then drop the server
        // and topic registrations when registered. Each failure is logged and the next step still
        // runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushDispatcher.getInstance(tokenProvider.context).listeners.remove(tokenProvider.listener);
                try {
                    receiver.context.unregisterReceiver(receiver);
                } catch (Exception e) {
                    ConnectivityReceiver.log.warn(ConnectivityReceiver.TAG, "Receiver is already unregistered: " + e.getMessage());
                }
                // Server and topic cleanup happens only after a successful registration; otherwise
                // only the dispatcher and receiver steps run.
                if (registered) {
                    try {
                        PushRegistrar.unregister(token, config);
                    } catch (IOException e) {
                        log.error(TAG, "Failed to deregister for push messages.");
                    }
                    // Topic unsubscription runs even when the server DELETE failed, and the flag
                    // is cleared regardless.
                    TokenProvider.unsubscribe(config.variantId);
                    registered = false;
                }
            }
        }).start();
    }

    @Override
    public final void addListener(TokenListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(TokenListener listener) {
        listeners.remove(listener);
    }

    /**
     * Check for mandatory push permissions
     *
     * @return list of failed permissions
     */
    @Override
    public final List<ErrorCode> checkPermissions() {
        // Each failed check adds its own entry, so two missing permissions give two
        // MissingPermission codes; an empty list means every check passed.
        List<ErrorCode> failed = new LinkedList<>();

        if ((context.checkCallingOrSelfPermission("android.permission.INTERNET")) == PackageManager.PERMISSION_GRANTED) {
            log.debug(TAG);
        } else {
            log.error(TAG, "Location permission has not been granted.");
            failed.add(ErrorCode.MissingPermission);
        }

        if ((context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")) == PackageManager.PERMISSION_GRANTED) {
            log.debug(TAG);
        } else {
            log.error(TAG, "Network state permission has not been granted.");
            failed.add(ErrorCode.MissingPermission);
        }

        // 0 means play services are available
        final boolean result = (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0);
        if (result) {
            log.debug(TAG);
        } else {
            log.error(TAG, "Play services not available or up to date.");
            failed.add(ErrorCode.PlayServicesNotAvailable);
        }

        return failed;
    }

    /**
     * Register for push messages.
     */
    final void register() {
        try {
            // The lookup can wait up to five seconds and gives null on failure; then nothing is
            // registered and the flag keeps its previous value.
            token = TokenProvider.getToken();
            if (token != null) {
                // The topic subscription comes before the server POST, so the catch below undoes
                // it when the POST or token handling fails.
                TokenProvider.subscribe(config.variantId);
                PushRegistrar.register(token, config);
                registered = true;
            }
        } catch (IOException | JSONException | NullPointerException ex) {
            // A failure rolls back the topic subscription; the receiver registered in finally
            // retries on the next offline-to-online change.
            registered = false;
            TokenProvider.unsubscribe(config.variantId);
            log.error(TAG, "Failed to register for push messages. Will try again later: " + ex.getMessage());
        } finally {
            // Runs whether or not registration succeeded, so connectivity changes keep triggering
            // retries while registered stays false.
            receiver.register();
        }
    }

    /**
     * Drops an existing registration and registers for push messages again.
     */
    @Override
    public void onRegistered() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a previous token there is nothing to drop, so it goes straight to a
                // fresh registration.
                if (token != null) {
                    try {
                        receiver.context.unregisterReceiver(receiver);
                    } catch (Exception e) {
                        ConnectivityReceiver.log.warn(ConnectivityReceiver.TAG, "Receiver is already unregistered: " + e.getMessage());
                    }
                    try {
                        PushRegistrar.unregister(token, config);
                    } catch (IOException e) {
                        log.error(TAG, "Failed to deregister for push messages.");
                    }
                    TokenProvider.unsubscribe(config.variantId);
                    registered = false;
                }
                // Runs on this new thread because it waits on the token lookup and network calls.
                register();
            }
        }).start();
    }

    /**
     * Message received from push handler.
     *
     * @param msg Message
     */
    @Override
    public void onMessage(String msg) {
        // HashSet iteration order is unspecified; each listener gets the raw message text
        // unchanged.
        for (TokenListener listener : listeners) {
            listener.onToken(msg);
        }
    }
}
