/*
 * Folds each filtered message into the previous ConnectionStateWithSkus for the scan in
 * DefaultTrafficConnectionObserver. A message with no readable state string leaves the old
 * snapshot unchanged. Otherwise the state is replaced, and the per-status string lists are
 * replaced too when the message carries them.
 */
package com.sysator.traffic.connection;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.traffic.connection.TrafficConnectionObserver.TmcStatus;
import com.sysator.traffic.connection.TrafficConnectionObserver.TrafficState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

final class StateReducer<T1, T2, R> implements BiFunction {

    public static final StateReducer INSTANCE = new StateReducer();

    StateReducer() {
        super();
    }

    @Override
    public Object apply(Object o, Object o1) {
        ConnectionStateWithSkus oldState = (ConnectionStateWithSkus) o;
        ConfigParser cMessage = (ConfigParser) o1;
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(cMessage, "cMessage");

        // A plain string carries only the state; a list carries the state first and then the SKUs
        String connectionStateString = cMessage.asString();
        JsonObject skus = null;
        // If the message is neither a string nor a non-empty list, oldState is returned as is, and
        // scan emits that same snapshot again.
        if (connectionStateString == null) {
            JsonArray arr = cMessage.asList();
            if (arr != null && arr.size() > 0) {
                connectionStateString = arr.getString(0);
                if (connectionStateString == null) {
                    return oldState;
                }
                skus = arr.getObject();
            } else {
                return oldState;
            }
        }

        // An unrecognised state string keeps the previous state instead of failing. For example, a
        // first entry of kTrafficManagerDisable yields DISABLED, while an unknown string keeps
        // whatever oldState had.
        TrafficState connectionState = oldState.connectionState;
        for (TrafficState state : TrafficState.values()) {
            if (Intrinsics.areEqual(state.key, connectionStateString)) {
                connectionState = state;
                break;
            }
        }

        // Without an SKU object the old map is reused. With one, the map is rebuilt from scratch,
        // so statuses missing from the message drop out instead of keeping their old lists.
        Map<TmcStatus, List<String>> newSkus = oldState.skus;
        if (skus != null) {
            EnumMap<TmcStatus, List<String>> skusCopy = new EnumMap<>(TmcStatus.class);
            for (TmcStatus tmcStatus : TmcStatus.values()) {
                JsonArray statusSkus = skus.getArray(tmcStatus.key);
                if (statusSkus != null) {
                    ArrayList<String> localizedSkus = new ArrayList<>(statusSkus.size());
                    // Non-string entries are skipped, so a status array like ["A", 5] becomes the
                    // list ["A"].
                    for (Object s : statusSkus) {
                        if (s instanceof String) {
                            localizedSkus.add((String) s);
                        }
                    }
                    skusCopy.put(tmcStatus, localizedSkus);
                }
            }
            newSkus = skusCopy;
        }

        return new ConnectionStateWithSkus(connectionState, newSkus);
    }
}
