/*
 * A mutable best match with its distance in meters, updated in place by findNearest.
 */
package com.melrinex.alerts.config.tracking.geo;

public final class NearestHotspot {

    public Hotspot hotspot;
    public double distance;

    public NearestHotspot(Hotspot hotspot, double distance)
    {
        this.hotspot = hotspot;
        this.distance = distance;
    }

}
