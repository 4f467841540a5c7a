/*
 * Callbacks that LocationProcessor raises for trip start, trip end and forwarded fixes;
 * HotspotTracker relays each one to its TripListeners.
 */
package com.melrinex.alerts.config.tracking.processing;

import com.melrinex.alerts.config.tracking.TripId;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;

public interface ProcessorListener
{
    void onTripStart(TripId tripId, String polygonId, String countryCode);

    void onTripEnd(TripId tripId);

    void onLocation(MotionValues motionValues);
}
