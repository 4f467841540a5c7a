/*
 * An immutable latitude/longitude pair in degrees; isWithin tests a closed box, so a point on a
 * shared edge lies in both neighbouring boxes.
 */
package com.melrinex.alerts.config.tracking.geo;

public final class GeoPoint
{
    final double latitude;
    final double longitude;

    public GeoPoint(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    final boolean isWithin(GeoPoint min, GeoPoint max)
    {
        return latitude >= min.latitude && latitude <= max.latitude
                && longitude >= min.longitude && longitude <= max.longitude;
    }
}
