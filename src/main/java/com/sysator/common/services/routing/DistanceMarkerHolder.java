/*
 * Wraps one DistanceMarkerObserver in a final field so it can be handed to other routing code.
 */
package com.sysator.common.services.routing;

import com.sysator.navigation.instruction.DistanceMarkerObserver;

public final class DistanceMarkerHolder {
    final DistanceMarkerObserver distanceMarkerObserver;

    public DistanceMarkerHolder(DistanceMarkerObserver distanceMarkerObserver) {
        this.distanceMarkerObserver = distanceMarkerObserver;
    }
}
