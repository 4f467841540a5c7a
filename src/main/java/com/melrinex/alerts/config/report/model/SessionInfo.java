/*
 * Holds four strings that ReportEncoder writes unchanged under tripUuid, deviceId, appId and
 * appSecret in each report's session object.
 */
package com.melrinex.alerts.config.report.model;

/**
 * Identifies the trip and sender of a report.
 */
public final class SessionInfo {
    public final String tripUuid;
    public final String deviceId;
    public final String appId;
    public final String appSecret;

    public SessionInfo(String tripUuid, String deviceId, String appId, String appSecret) {
        this.tripUuid = tripUuid;
        this.deviceId = deviceId;
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
