package com.sysator.common.services.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tracker for {@link FirebaseAnalytics}
 */
public final class FirebaseTracker extends NoOpAnalyticsListener {

    private final String segmentId;
    private FirebaseAnalytics analytics;

    public FirebaseTracker(String segmentId) {
        // only the last 36 characters of the segment id are kept
        this.segmentId = segmentId != null && segmentId.length() > 36 ? segmentId.substring(segmentId.length() - 36) : segmentId;
    }

    @Override
    public final void initialize(Context context) {
        FirebaseAnalytics firebaseAnalytics = analytics = FirebaseAnalytics.getInstance(context);
        // With no segment id, no user id is set.
        if (segmentId != null) {
            // sets the user id on the measurement client
            firebaseAnalytics.setUserId(segmentId);
        }
    }

    @Override
    public final void setAdSegmentId(String segmentId) {
        // analytics is assigned only in initialize, so this requires initialize to have run.
        analytics.setUserProperty("ad_segment_id", segmentId);
    }
}
