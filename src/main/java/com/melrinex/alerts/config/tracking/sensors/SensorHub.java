/*
 * Connects a GpsLocationSource and a CompassSensor to a LocationProcessor. Motion pairs from the
 * sensor poll go into two histories capped at 20 entries, and on each GPS fix the entries whose
 * ageInMillis is negative are taken out and sent with the fix as MotionValues. addMotion and
 * onLocation run on different threads and share the histories under the lock on this. Fixes are
 * forwarded and errors reported only while listener is set.
 */
package com.melrinex.alerts.config.tracking.sensors;

import android.content.Context;
import android.location.Location;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.config.tracking.processing.LocationProcessor;
import com.melrinex.alerts.config.trip.motion.model.InertialValue;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;

import java.util.LinkedList;
import java.util.List;

/**
 * This class tracks the motions of a device and especially triggers the tracking of accelerometer and orientation
 * changes.
 */
public final class SensorHub {
    private final LocationProcessor sink;
    /**
     * While null, fixes are not forwarded and errors are not reported.
     */
    public SensorListener listener;

    private final List<InertialValue> accelerations = new LinkedList<>();
    private final List<InertialValue> rotations = new LinkedList<>();

    public final CompassSensor sensors;

    public final GpsLocationSource locationSensor;


    public SensorHub(final Context context, final LocationProcessor sink) {
        this.sink = sink;
        this.locationSensor = new GpsLocationSource(context, this);
        this.sensors = new CompassSensor(context, this);
    }

    protected final void addMotion(InertialValue acceleration, InertialValue rotation) {
        synchronized (this) {
            // keep at most 20 values per history
            if (accelerations.size() >= 20) {
                accelerations.remove(0);
            }
            if (rotations.size() >= 20) {
                rotations.remove(0);
            }
            accelerations.add(acceleration);
            rotations.add(rotation);
        }
    }


    protected final void onLocation(final Location location) {
        synchronized (this) {
            if (listener != null && location != null) {
                // check if there are stale values, prune them and update offset times
                List<InertialValue> staleAccel = new LinkedList<>();
                for (InertialValue accel : accelerations) {
                    long offset = accel.ageInMillis(location);
                    if (offset < 0) {
                        accel.timeOffset = offset;
                        staleAccel.add(accel);
                    }
                }
                accelerations.removeAll(staleAccel);

                List<InertialValue> staleRot = new LinkedList<>();
                for (InertialValue rot : rotations) {
                    long offset = rot.ageInMillis(location);
                    if (offset < 0) {
                        rot.timeOffset = offset;
                        staleRot.add(rot);
                    }
                }
                rotations.removeAll(staleRot);

                // Only the entries taken out above are passed with the fix.
                MotionValues motions = new MotionValues(location, staleAccel, staleRot);

                sink.onLocationUpdate(motions);
            }
        }
    }

    public final void setGpsInterval(final int interval) {
        // Repeating the current interval does nothing in GpsLocationSource.
        locationSensor.updateInterval(interval);
    }


    /**
     * Set the activity state of the motion sensors.
     *
     * @param running Whether the sensors should run.
     */
    @SuppressWarnings("javadoc")
    public final void setRunning(final boolean running) {
        if (running) {
            sensors.start();
        } else {
            sensors.stop();
        }
    }

    protected final void reportError(final ErrorCode code) {
        // Reads listener once, so the null check and the call use the same object even if the
        // field changes in between.
        final SensorListener current = listener;
        if (current != null && code != null) {
            current.onError(code);
        }
    }
}
