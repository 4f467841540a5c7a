package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;

/**
 * One invoke id may get several messages before its final response; each of them reaches this
 * callback.
 */
public interface MessageCallback {

    /**
     * Receives a c3l message for a previously sent command. This method is
     * called on the MessageReceiver thread; the next queued message is handled
     * only after this call returns.
     */
    void onResponse(ConfigParser c3lInMessage);
}
