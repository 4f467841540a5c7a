/*
 * Holds one location fix with its time text, sequence number, sample count and two lists of
 * inertial samples; ReportEncoder reads each field once to build a report object.
 */
package com.melrinex.alerts.config.report.model;

import android.location.Location;

import com.melrinex.alerts.config.trip.motion.model.InertialValue;

import java.util.List;

/**
 * One location fix of a trip with the rotation and acceleration samples taken around it.
 */
public final class LocationReport {
    public final String isoTime;
    public final int sequence;
    public final int samples;
    public final Location location;
    /**
     * The constructor keeps the list references it is given, so later changes to the caller's
     * lists also show up when the report is encoded.
     */
    public final List<InertialValue> rotationValues;
    public final List<InertialValue> accelerationValues;

    public LocationReport(String isoTime, int sequence, int samples, Location location,
                          List<InertialValue> rotationValues, List<InertialValue> accelerationValues) {
        this.isoTime = isoTime;
        this.sequence = sequence;
        this.samples = samples;
        this.location = location;
        this.rotationValues = rotationValues;
        this.accelerationValues = accelerationValues;
    }
}
