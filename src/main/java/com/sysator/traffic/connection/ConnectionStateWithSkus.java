/*
 * Immutable pairing of a TrafficState with string lists keyed by TmcStatus. StateReducer builds
 * one for each accepted message, and DefaultTrafficConnectionObserver emits them. Equality and
 * hash cover both fields, so two snapshots with the same state and equal map contents compare
 * equal.
 */
package com.sysator.traffic.connection;

import com.sysator.traffic.connection.TrafficConnectionObserver.TmcStatus;
import com.sysator.traffic.connection.TrafficConnectionObserver.TrafficState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class ConnectionStateWithSkus {

    final TrafficState connectionState;
    final Map<TmcStatus, List<String>> skus;

    /**
     * Both arguments must be non-null. The map is stored by reference and not copied, so later
     * changes to the caller's map show through this object and through its equals and hashCode.
     */
    public ConnectionStateWithSkus(TrafficState connectionState, Map<TmcStatus, ? extends List<String>> skus) {
        Intrinsics.checkNotNullParameter(connectionState, "connectionState");
        Intrinsics.checkNotNullParameter(skus, "skus");

        this.connectionState = connectionState;
        this.skus = (Map<TmcStatus, List<String>>) skus;
    }

    @Override public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof ConnectionStateWithSkus &&
                Intrinsics.areEqual(this.connectionState, ((ConnectionStateWithSkus) other).connectionState) &&
                Intrinsics.areEqual(this.skus, ((ConnectionStateWithSkus) other).skus);
        } else return true;
    }

    public final int hashCode() {
        int hash = (this.connectionState != null ? this.connectionState.hashCode() : 0);
        hash = hash * 31 + (this.skus != null ? this.skus.hashCode() : 0);
        return hash;
    }

    public final String toString() {
        return "TrafficConnectionStateWithSkus(connectionState=" + this.connectionState + ", skus=" + this.skus + ")";
    }
}
