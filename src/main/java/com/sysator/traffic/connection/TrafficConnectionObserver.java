/*
 * Declares the observer contract and two enums whose key strings StateReducer matches against
 * incoming messages. TrafficState keys are compared with the state string, and TmcStatus keys are
 * used as field names in the SKU object.
 */
package com.sysator.traffic.connection;

import com.sysator.json.JsonNamedValue;

import io.reactivex.Flowable;

public interface TrafficConnectionObserver extends JsonNamedValue {

    Flowable<ConnectionStateWithSkus> connectionStates();

    enum TrafficState {
        DISABLED("kTrafficManagerDisable"),
        ENABLE_AND_CONNECTING("kTrafficManagerEnableAndConnecting"),
        ENABLE_AND_ALL_CONNECTIONS_ARE_CONNECTED("kTrafficManagerEnableAndAllConnectionsAreConnected"),
        ENABLE_AND_NOT_ALL_CONNECTIONS_ARE_CONNECTED("kTrafficManagerEnableAndNotAllConnectionsAreConnected"),
        ENABLE_AND_CONNECTIONS_ARE_NOT_NEEDED("kTrafficManagerEnableAndConnectionsAreNotNeeded"),
        ENABLE_AND_NONE_CONNECTIONS_ARE_CONNECTED("kTrafficManagerEnableAndNoneConnectionsAreConnected");

        /**
         * Matched by exact string equality, so message text that differs from every key leaves the
         * state unchanged.
         */
        final String key;

        TrafficState(String key) {
            this.key = key;
        }
    }

    enum TmcStatus {
        CONNECTED("Connected"),
        NOT_CONNECTED("NotConnected"),
        NO_TMC_FILE("NoTmcFile"),
        INVALID("Invalid"),
        NOT_CONNECTED_SERVER_ERROR("NotConnectedServerError");

        /**
         * Used as the lookup name in the message's SKU object; a status whose key is absent there
         * gets no map entry.
         */
        final String key;

        TmcStatus(String key) {
            this.key = key;
        }
    }
}
