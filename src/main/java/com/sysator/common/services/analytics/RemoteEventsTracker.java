package com.sysator.common.services.analytics;

/**
 * Sends the app's events through the remote tracker, for the device id fetched once when
 * ServiceModule builds it.
 */
public final class RemoteEventsTracker extends NoOpAnalyticsListener {

    final AnalyticsListener remoteTracker;
    final String deviceId;

    public RemoteEventsTracker(AnalyticsListener remoteTracker, String deviceId) {
        this.remoteTracker = remoteTracker;
        this.deviceId = deviceId;
    }
}
