package com.sysator.common.services.analytics;

import com.sysator.config.ScreenConfig;

/**
 * The tracker of the remote analytics property named by the configured tracking id. ServiceModule
 * builds it only when that id is set; RemoteEventsTracker sends through it.
 */
public final class RemoteTracker extends NoOpAnalyticsListener {

    final String trackingId;

    public RemoteTracker(ScreenConfig config) {
        this.trackingId = config.getTitle().getTrackingId();
    }
}
