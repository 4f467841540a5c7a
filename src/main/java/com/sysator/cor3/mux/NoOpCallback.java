/*
 * Callback that discards every message, for a call whose replies nobody reads.
 */
package com.sysator.cor3.mux;

import com.sysator.json.ConfigParser;

public final class NoOpCallback implements MessageCallback {

    NoOpCallback() {
    }

    @Override
    public final void onResponse(ConfigParser cMessage) {
        // responses are ignored
    }
}
