/*
 * Groups one location with the acceleration and rotation samples collected for it in final fields;
 * the lists are stored as passed, not copied, so later changes by the caller show through, and
 * toString prints them with their InertialValue entries.
 */
package com.melrinex.alerts.config.trip.motion.model;

import android.location.Location;

import java.util.List;

public final class MotionValues {
    public final Location location;
    public final List<InertialValue> accelerationValues;
    public final List<InertialValue> rotationValues;

    public MotionValues(Location location,
                        List<InertialValue> accelerationValues,
                        List<InertialValue> rotationValues) {
        this.location = location;
        this.accelerationValues = accelerationValues;
        this.rotationValues = rotationValues;
    }

    @Override
    public final String toString() {
        return "MotionValues{" +
                "location=" + location +
                ", accelerationValues=" + accelerationValues +
                ", rotationValues=" + rotationValues +
                '}';
    }
}
