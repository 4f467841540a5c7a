/*
 * Connects the device sensors, the hotspot-tracking state machine and the app's listeners. The
 * constructor builds a SensorHub around the shared LocationProcessor. It also gives the processor
 * its callback, a HotspotIndexFactory over the waterFeatureGeoJsons array, and the hub. start
 * brings up the GPS source and the compass on their own HandlerThreads and attaches the callbacks;
 * stop tears them down and detaches the callbacks. Trip, location and sensor-error events reach
 * the app by being copied to every TripListener in the shared set.
 */
package com.melrinex.alerts.config.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.config.tracking.processing.LocationProcessor;
import com.melrinex.alerts.config.tracking.processing.ProcessorListener;
import com.melrinex.alerts.config.tracking.geo.loading.HotspotIndexFactory;
import com.melrinex.alerts.config.tracking.sensors.CompassSensor;
import com.melrinex.alerts.config.tracking.sensors.GpsLocationSource;
import com.melrinex.alerts.config.tracking.sensors.SensorHub;
import com.melrinex.alerts.config.tracking.sensors.SensorListener;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;

import java.util.HashSet;
import java.util.Set;

public final class HotspotTracker implements TrackerController
{
    private final LocationProcessor processor = new LocationProcessor();
    /**
     * Because this is a HashSet, a listener added twice is stored once and callbacks run in no
     * fixed order. A listener that adds or removes listeners from inside a callback changes the
     * set while it is being iterated.
     */
    final Set<TripListener> listeners = new HashSet<TripListener>();

    /**
     * Adapts processor events to the public TripListener interface, passing each event unchanged
     * to every registered listener.
     */
    private final ProcessorListener processorListener = new ProcessorListener()
    {
        @Override
        public final void onTripStart(final TripId tripId, final String hotspotId, final String countryCode)
        {
            for (final TripListener listener : listeners)
            {
                listener.onTripStart(tripId, hotspotId, countryCode);
            }
        }

        @Override
        public final void onTripEnd(final TripId tripId)
        {
            for (final TripListener listener : listeners)
            {
                listener.onTripEnd(tripId);
            }
        }

        @Override
        public final void onLocation(final MotionValues motionValues)
        {
            for (final TripListener listener : listeners)
            {
                listener.onLocation(motionValues);
            }
        }
    };

    /**
     * Sensor error codes arrive here and go out through each listener's onSensorChange.
     */
    private final SensorListener sensorListener = new SensorListener()
    {
        @Override
        public final void onError(final ErrorCode errorCode)
        {
            for (final TripListener listener : listeners)
            {
                listener.onSensorChange(errorCode);
            }
        }
    };

    private final SensorHub sensors;

    public HotspotTracker(final Context context, final String[] waterFeatureGeoJsons)
    {
        // The hub is built first so processor.sensors can point to it. The processor needs the
        // factory before its first fix, because it builds its index lazily from that fix.
        sensors = new SensorHub(context, processor);

        processor.listener = processorListener;
        processor.hotspotFactory = new HotspotIndexFactory(context, waterFeatureGeoJsons);
        processor.sensors = sensors;
    }

    @Override
    public final void start()
    {
        // Both callbacks are set again here because stop clears them; without this, a start after
        // a stop would track but deliver no events.
        processor.listener = processorListener;
        sensors.listener = sensorListener;

        SensorHub hub = sensors;
        GpsLocationSource gps = hub.locationSensor;
        // Each start creates a new thread, named with the uptime in milliseconds, which stop
        // quits.
        gps.thread = new HandlerThread("WDW-" + SystemClock.uptimeMillis());
        gps.thread.start();
        // Seeds the source with the last GPS fix, if any, before periodic updates are requested
        // with 1000.
        gps.lastLocation = gps.locationManager.getLastKnownLocation("gps");
        gps.requestUpdates(1000);

        CompassSensor compass = hub.sensors;
        // The ready flag, checked under the compass lock, keeps a second start from registering
        // the compass listeners twice.
        synchronized (compass)
        {
            if (!compass.ready)
            {
                compass.ready = true;
                compass.thread = new HandlerThread("WDW-" + SystemClock.uptimeMillis());
                compass.thread.start();
                compass.handler = new Handler(compass.thread.getLooper());
                compass.rotation = new float[3];
                compass.start();
            }
        }
    }

    @Override
    public final void addListener(final TripListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public final void stop()
    {
        SensorHub hub = sensors;
        GpsLocationSource gps = hub.locationSensor;
        // A SecurityException from the location manager is swallowed, so the compass is still
        // stopped and the callbacks are still cleared.
        try
        {
            gps.thread.quit();
            gps.locationManager.removeUpdates(gps.listener);
            gps.interval = -1;
        }
        catch (SecurityException e)
        {
        }

        CompassSensor compass = hub.sensors;
        synchronized (compass)
        {
            if (compass.ready)
            {
                compass.stop();
                compass.ready = false;
                compass.thread.quit();
            }
        }

        // With both callbacks cleared, events the hub or processor produce after stop no longer
        // reach any TripListener.
        processor.listener = null;
        sensors.listener = null;
    }

    @Override
    public final void removeListener(final TripListener listener)
    {
        listeners.remove(listener);
    }

}
