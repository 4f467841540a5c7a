/*
 * Extends AnalyticsTrackingListener with applyOption, which takes a location mode, snapshot and
 * userMode flag, plus flush and reset.
 */
package com.sysator.common.services.analytics;

import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;

public interface TrackingCallback extends AnalyticsTrackingListener {

    void applyOption(LocationSource.Mode mode, LocationSnapshot location, boolean userMode);

    void flush();

    void reset();

}
