/*
 * Holds one three-axis sensor sample stamped at construction with
 * SystemClock.elapsedRealtimeNanos, the clock Location.getElapsedRealtimeNanos also uses, so a
 * sample can be timed against a GPS fix.
 */
package com.melrinex.alerts.config.trip.motion.model;

import android.location.Location;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class InertialValue {

    private final long timeRecorded;
    public final float x;
    public final float y;
    public final float z;
    public long timeOffset;

    public InertialValue(float x, float y, float z) {
        timeRecorded = SystemClock.elapsedRealtimeNanos();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Positive when the sample came after the fix; nanoseconds truncate, so a sample 2,500,000 ns
     * after the fix gives 2 ms.
     */
    public final long ageInMillis(Location gpsLoc) {
        return TimeUnit.NANOSECONDS.toMillis(timeRecorded - gpsLoc.getElapsedRealtimeNanos());
    }

    @Override
    public final String toString() {
        return "InertialValue{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", timeRecorded=" + timeRecorded +
                ", offset=" + timeOffset +
                '}';
    }
}
