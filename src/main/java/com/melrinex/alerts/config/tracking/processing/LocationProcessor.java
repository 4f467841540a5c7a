/*
 * Turns location fixes into trip events by tracking whether the device is outside a hotspot,
 * inside one, or has stayed inside too long. onLocationUpdate builds the HotspotIndex from the
 * first fix and then runs a three-state machine. Entering a polygon starts a trip, and leaving it
 * ends the trip; 600 sampled fixes inside end it early. While outside, the distance to the nearest
 * hotspot sets the GPS interval and fast mode on the SensorHub. Fixes go to the listener, thinned
 * while stationary inside a hotspot, and every callback is skipped while listener is null.
 */
package com.melrinex.alerts.config.tracking.processing;

import android.location.Location;

import com.melrinex.alerts.config.tracking.TripId;
import com.melrinex.alerts.config.tracking.geo.GeoPoint;
import com.melrinex.alerts.config.tracking.geo.Hotspot;
import com.melrinex.alerts.config.tracking.geo.HotspotIndex;
import com.melrinex.alerts.config.tracking.geo.NearestHotspot;
import com.melrinex.alerts.config.tracking.geo.loading.HotspotIndexFactory;
import com.melrinex.alerts.config.tracking.sensors.SensorHub;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;
import com.melrinex.alerts.config.logging.WdwLogger;

import java.util.UUID;

public class LocationProcessor
{
    private static final WdwLogger LOG = WdwLogger.getInstance();
    private static final String TAG = LocationProcessor.class.getSimpleName();

    public SensorHub sensors;
    public HotspotIndexFactory hotspotFactory;

    public ProcessorListener listener;

    /**
     * currentTrip is set on entry and cleared on a normal exit. After an early end, LEAVING keeps
     * it so its timestamp can still be set.
     */
    private TrackingState state = TrackingState.OUTSIDE;
    private TripId currentTrip = null;

    /**
     * stationaryCount counts consecutive fixes without usable speed; updateCount counts the fixes
     * sampled since the trip started.
     */
    private int stationaryCount;
    private int updateCount;

    private HotspotIndex index;

    /**
     * LEAVING means the trip was already ended for lasting too long while the device is still
     * inside the polygon.
     */
    enum TrackingState {
        OUTSIDE,
        INSIDE,
        LEAVING
    }

    private void sampleLocation(MotionValues data)
    {
        Location location = data.location;
        // Location speed is in meters per second. A fix with no speed, or with 0.3 m/s or less,
        // counts as stationary.
        boolean accept = location.hasSpeed() && location.getSpeed() > 0.3F;

        if (accept)
        {
            notifyLocation(data);
            stationaryCount = 0;
        }
        else
        {
            if (stationaryCount < 60) // while stationary, report every fifth fix of the first 60
            {
                if (stationaryCount % 5 == 0)
                {
                    notifyLocation(data);
                }
            }
            // Example: 60 stationary fixes are reported at counts 0, 5, …, 55, twelve in all.
            // After that nothing is reported until a fix with speed resets the count.
            stationaryCount++;
        }
        updateCount++;
    }

    public final void onLocationUpdate(MotionValues data)
    {
        // The first usable fix builds the index around its location; until a factory is set, fixes
        // only produce a warning.
        if (index == null && data.location != null && hotspotFactory != null)
        {
            // INITIAL CREATION OF DATA STRUCTURE
            Location location = data.location;
            index = hotspotFactory.createIndex(location);
        }

        if (index != null && data.location != null)
        {
            switch (state)
            {
                case OUTSIDE:
                    Hotspot hotspot = index.findHotspot(new GeoPoint(data.location.getLatitude(), data.location.getLongitude()));

                    // check whether the new location lies inside a polygon
                    if (hotspot != null)
                    {
                        String hotspotId = hotspot.id;
                        String countryCode = hotspot.countryCode;
                        // EVENT: Outside -> Inside Polygon
                        updateCount = 0;
                        state = TrackingState.INSIDE;
                        currentTrip = new TripId(UUID.randomUUID());
                        if (listener != null)
                        {
                            listener.onTripStart(currentTrip, hotspotId, countryCode);
                        }
                        // Distance 0 selects the 1000 interval with fast mode on for the trip.
                        setGpsInterval(0);
                        sampleLocation(data);
                    }
                    else
                    {
                        // rebuild data structure
                        HotspotIndex rebuilt = hotspotFactory.createIndex(data.location);
                        // While outside, every fix rebuilds the index around the new location
                        // before the nearest search runs.
                        index = rebuilt;
                        // update gps evaluation frequency
                        // EVENT: Location Updated, while outside Polygon
                        GeoPoint point = new GeoPoint(data.location.getLatitude(), data.location.getLongitude());
                        // seed the nearest match with the first hotspot, then refine it through the tree
                        if (rebuilt.nearestMatch == null && rebuilt.firstHotspot != null)
                        {
                            rebuilt.nearestMatch = new NearestHotspot(rebuilt.firstHotspot, rebuilt.firstHotspot.distanceTo(point));
                        }
                        if (rebuilt.nearestMatch != null)
                        {
                            // The distance is measured again for the current point before the tree
                            // search, because findNearest replaces the match only with something
                            // strictly closer.
                            rebuilt.nearestMatch.distance = rebuilt.nearestMatch.hotspot.distanceTo(point);
                            rebuilt.nearestMatch = rebuilt.root.findNearest(rebuilt.nearestMatch, point);
                        }
                        NearestHotspot nearest = rebuilt.nearestMatch;
                        if (nearest != null)
                        {
                            if (LOG.level <= 4)
                            {
                                new StringBuilder("Distance to next hotspot: ").append(nearest.distance);
                                LOG.debug(TAG);
                            }
                            setGpsInterval(nearest.distance);
                        }
                        else
                        {
                            LOG.warn(TAG, "Data structure not initialized. Lowering update gps update frequency.");
                            // With no hotspot to measure, MAX_VALUE falls in the last band: 81000
                            // with fast mode off.
                            setGpsInterval(Integer.MAX_VALUE);
                        }
                        // Fixes outside hotspots are forwarded as well, without thinning.
                        notifyLocation(data);
                    }
                    break;
                case LEAVING:
                    hotspot = index.findHotspot(new GeoPoint(data.location.getLatitude(), data.location.getLongitude()));

                    if (hotspot == null)
                    {
                        // Leaving after an early end only records the exit time; onTripEnd was
                        // already sent, so it is not sent again.
                        currentTrip.timestamp = data.location.getTime();
                        state = TrackingState.OUTSIDE;
                    }
                    else
                    {
                        // Fixes still inside keep reaching onLocation, without thinning.
                        notifyLocation(data);
                    }
                    break;
                case INSIDE:
                    hotspot = index.findHotspot(new GeoPoint(data.location.getLatitude(), data.location.getLongitude()));

                    if (hotspot == null)
                    {
                        // Normal exit: the fix time is stored as the trip's end before onTripEnd.
                        // The GPS interval stays as it is until the next fix outside resets it.
                        state = TrackingState.OUTSIDE;
                        currentTrip.timestamp = data.location.getTime();

                        notifyTripEnd(currentTrip);
                        currentTrip = null;
                    }
                    else
                    {
                        // The entry fix plus 599 sampled inside fixes bring updateCount to 600, so
                        // the next inside fix ends the trip.
                        if (updateCount >= 600)
                        {
                            // EVENT: Location Updated, inside Polygon for too many updates
                            state = TrackingState.LEAVING;
                            notifyTripEnd(currentTrip);
                            // 5880 sits on the upper edge of the third band, giving 9000 with fast
                            // mode off.
                            setGpsInterval(5880.0);
                            LOG.warn(TAG, "Device is in same hot spot area for a long time. WDW-SDK stops reporting data.");
                        }
                        else
                        {
                            // EVENT: Location Updated, inside Polygon
                            sampleLocation(data);
                        }
                    }
                    break;
            }
        }
        else
        {
            if (index == null)
            {
                LOG.warn(TAG, "Data structure not yet initialized.");
            }
        }
    }

    /**
     * Maps meters to the nearest hotspot onto an interval and fast mode, with each upper bound
     * inclusive. Up to 420 gives 1000 with fast mode on, up to 840 gives 3000, up to 5880 gives
     * 9000, and anything beyond gives 81000. Example: 600 m yields 3000 with fastMode false.
     */
    private void setGpsInterval(double distance)
    {
        int seconds;
        boolean fastMode = true;
        if (distance <= 420.0)
        {
            seconds = 1000; // 1 second
        }
        else if (distance > 420 && distance <= 840)
        {
            seconds = 3000; // 3 seconds
            fastMode = false;
        }
        else if (distance > 840.0 && distance <= 5880.0)
        {
            seconds = 9000; // 9 seconds
            fastMode = false;
        }
        else
        {
            seconds = 81000; // 81 seconds
            fastMode = false;
        }

        // Without a hub the interval is chosen but not applied.
        if (sensors != null)
        {
            sensors.setGpsInterval(seconds);
            sensors.setRunning(fastMode);
        }
        if (LOG.level <= 4)
        {
            "GPS Interval: ".concat(String.valueOf(seconds));
            LOG.debug(TAG);
        }
    }

    private void notifyTripEnd(TripId tripId)
    {
        // A null check is needed because HotspotTracker.stop clears listener.
        if (listener != null)
        {
            listener.onTripEnd(tripId);
        }
    }

    private void notifyLocation(MotionValues motionValues)
    {
        if (listener != null)
        {
            listener.onLocation(motionValues);
        }
    }

}
