/*
 * Builds sensor-data reports from motion snapshots, with one location entry per call. buildReport
 * needs clientInfo, appId and appSecret set beforehand and returns null otherwise. The first
 * accepted snapshot becomes the time base, and each report carries a sequence number that then
 * rises by one.
 */
package com.melrinex.alerts.config;

import com.melrinex.alerts.config.report.model.LocationReport;
import com.melrinex.alerts.config.report.model.ReportCategory;
import com.melrinex.alerts.config.report.model.ReportPayload;
import com.melrinex.alerts.config.report.model.SessionInfo;
import com.melrinex.alerts.config.tracking.TripId;
import com.melrinex.alerts.config.trip.motion.model.InertialValue;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class EventReporter {

    String appId;
    String appSecret;
    SessionInfo lastReport;
    private final String deviceId;

    TripId clientInfo;
    /**
     * Locale.US keeps the digits ASCII. The constructor pins the zone to UTC, so the substring
     * below drops a '+0000' offset.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);


    MotionValues startSnapshot;


    int sequence;

    EventReporter(String newDeviceId) {
        this.deviceId = newDeviceId;
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    final ReportPayload buildReport(MotionValues motionValues) {
        if (this.clientInfo == null || this.appId == null || this.appSecret == null) {
            return null;
        }
        if (this.startSnapshot == null) {
            this.startSnapshot = motionValues;
        }
        // Only the smaller of the two sample counts is reported as the amount: 50 acceleration and
        // 48 rotation samples give 48, yet both lists are copied whole.
        int minAmount = Math.min(motionValues.accelerationValues.size(), motionValues.rotationValues.size());
        List<InertialValue> accelerationValues = new ArrayList<>();
        List<InertialValue> rotationValues = new ArrayList<>();
        for (InertialValue rot : motionValues.accelerationValues) {
            accelerationValues.add(rot);
        }
        for (InertialValue rot : motionValues.rotationValues) {
            rotationValues.add(rot);
        }
        // Timestamp is the first snapshot's wall time plus the elapsed realtime since then, in UTC
        LocationReport locationReport = new LocationReport(this.dateFormat.format(new Date(this.startSnapshot.location.getTime() + TimeUnit.NANOSECONDS.toMillis(motionValues.location.getElapsedRealtimeNanos() - this.startSnapshot.location.getElapsedRealtimeNanos()))).substring(0, 23) + 'Z', this.sequence, minAmount, motionValues.location, rotationValues, accelerationValues);
        SessionInfo sessionInfo = new SessionInfo(this.clientInfo.uuid.toString(), this.deviceId, this.appId, this.appSecret);
        this.lastReport = sessionInfo;
        ReportPayload reportPayload = new ReportPayload(sessionInfo, ReportCategory.SENSOR_DATA, Arrays.asList(locationReport));
        // The counter rises only after a report is built, so the first report carries sequence 0
        // and a null return uses up no number.
        this.sequence++;
        return reportPayload;
    }
}
