/*
 * Subscribes to the GPS provider and forwards each fix to SensorHub, turning a disabled provider
 * or a refused request into error codes sent through the hub. Callbacks go to the single
 * GpsListener on the looper of thread, and requestUpdates registers again only when the interval
 * differs from the last one that succeeded.
 */
package com.melrinex.alerts.config.tracking.sensors;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.config.logging.WdwLogger;

public class GpsLocationSource {
    private static final WdwLogger log = WdwLogger.getInstance();
    private static final String tag = GpsLocationSource.class.getSimpleName();

    public final LocationManager locationManager;
    private final SensorHub tracker;
    /**
     * One listener instance is reused, so each new request carries the same listener.
     */
    public final GpsListener listener = new GpsListener();
    public HandlerThread thread = new HandlerThread("WDW-"+SystemClock.uptimeMillis());


    /**
     * Copy of the most recent fix.
     */
    public Location lastLocation;

    /**
     * -1 means no request has succeeded yet, so the first call with a real interval registers.
     */
    public int interval = -1;


    GpsLocationSource(final Context context, final SensorHub tracker) {
        this.locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        this.tracker = tracker;
    }

    final void updateInterval(int newInterval) {
        this.requestUpdates(newInterval);
    }

    /**
     * Implements callback methods to receive location
     * updates.
     */
    public final class GpsListener implements LocationListener {
        @Override
        public void onLocationChanged(final Location location) {
            if (location != null) {
                try {
                    // Copies the fix, so the stored value does not follow later changes to the
                    // object passed in.
                    lastLocation = new Location(location);
                    tracker.onLocation(lastLocation);
                } catch (Exception e) {
                    log.errorWithCause(tag, "Receiving location failed.", e);
                }
            }
        }

        @Override
        public void onProviderDisabled(final String provider) {
            try {
                log.error(tag, "Location service is disabled.");
                tracker.reportError(ErrorCode.LocationServiceDisabled);
            } catch (Exception e) {
                log.errorWithCause(tag, "Disabling provider failed", e);
            }
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        }
    }


    /**
     * Request updates for location changes with provided update interval.
     *
     * @param interval INTERVAL in milliseconds
     */
    public final void requestUpdates(final int interval) {
        try {
            // Same interval as before: nothing to do.
            if (this.interval != interval) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, -1.f, listener, thread.getLooper());
                // Stored only after the request returns, so a refused request is tried again on
                // the next call with the same value.
                this.interval = interval;
            }
        } catch (SecurityException e) {
            log.error(tag, "Requesting location updates failed: " + e.getMessage());
            // A SecurityException, raised when location permission is lacking, is reported as
            // MissingPermission.
            tracker.reportError(ErrorCode.MissingPermission);
        }
    }
}
