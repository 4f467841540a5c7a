package com.melrinex.alerts.config.tracking;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;

/**
 * SDK Event listener
 * Methods to-be used to listen to various events triggered by SDK
 */
public interface TripListener
{
    /**
     * Triggered upon the devices start to the trip
     * Callback with Generated TripId, PolygonId and country code
     */
    void onTripStart(TripId tripId, String polygonId, String countryCode);

    /**
     * Triggered upon the device trip ends
     * Callback with generated TripId
     */
    void onTripEnd(TripId tripId);

    /**
     * Triggered upon the location updates within the trip
     * Callback with MotionValues
     */
    void onLocation(MotionValues motionValues);

    /**
     * Trigger the sensor updates for the gps, compass etc.
     * Callback with ErrorCodes
     */
    void onSensorChange(ErrorCode errorCode);
}
