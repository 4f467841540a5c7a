package com.melrinex.alerts.config.tracking;

/**
 * SDK Tracker controller
 * Methods to-be used to start and stop SDK
 */
public interface TrackerController
{
    /**
     * Starts SDK to start capturing the device position updates
     */
    void start();

    /**
     * Subscribe to the SDK to listen to different events like position updates, trip end and ErrorCodes
     */
    void addListener(TripListener listener);

    /**
     * Stops the SDK from capturing the device positions
     */
    void stop();

    /**
     * Call this method to unsubscribe to the SDK
     */
    void removeListener(TripListener listener);
}
