/*
 * Joins AnalyticsListener and TrackingCallback into one type, adding no methods.
 */
package com.sysator.common.services.analytics;

public interface TrackingService extends AnalyticsListener, TrackingCallback {
}
