/*
 * A polygon area with an id and country, used for point-in-polygon tests, bounding-box containment
 * and distance in meters. The constructor caches the polygon's bounding box for isInBox;
 * containsPoint and distanceTo walk the vertex list as consecutive edges.
 */
package com.melrinex.alerts.config.tracking.geo;

import android.location.Location;

import java.util.List;

public final class Hotspot
{
    public final String id;
    public final String countryCode;
    private final double minLat;
    private final double minLng;
    private final double maxLat;
    private final double maxLng;
    private final List<GeoPoint> polygon;
    public String label;

    public Hotspot(List<GeoPoint> polygon, final String id, final String countryCode)
    {
        this.polygon = polygon;
        this.id = id;
        this.countryCode = countryCode;
        // Starting at opposite infinities lets the first vertex set all four bounds. An empty
        // polygon keeps the infinities, and isInBox then accepts it for any box.
        double minLat = Float.POSITIVE_INFINITY;
        double minLng = Float.POSITIVE_INFINITY;
        double maxLat = Float.NEGATIVE_INFINITY;
        double maxLng = Float.NEGATIVE_INFINITY;
        for (GeoPoint point : polygon)
        {
            minLat = Math.min(minLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLat = Math.max(maxLat, point.latitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }

    /**
     * An even-odd ray test: each edge whose longitude span holds the point flips the result when
     * the point lies below that edge at its longitude. Only edges between neighbouring list
     * entries count, so the ring must repeat its first point at the end, as GeoJSON rings and the
     * quad tree's node rectangles do. The half-open span checks keep a shared vertex from flipping
     * twice, and a vertical edge (xi == xj) never passes them, so no division by zero occurs.
     */
    final boolean containsPoint(GeoPoint geo)
    {
        boolean result = false;
        for (int i = 1; i < polygon.size(); i++)
        {
            double yi = polygon.get(i).latitude;
            double xi = polygon.get(i).longitude;
            double yj = polygon.get(i - 1).latitude;
            double xj = polygon.get(i - 1).longitude;

            if ((xi <= geo.longitude && geo.longitude < xj) || (xj <= geo.longitude && geo.longitude < xi))
            {
                if (geo.latitude < (yj - yi) * (geo.longitude - xi) / (xj - xi) + yi)
                {
                    result = !result;
                }
            }
        }
        return result;
    }

    /**
     * True when the whole bounding box lies inside the closed box from min to max.
     */
    final boolean isInBox(GeoPoint min, GeoPoint max)
    {
        return minLat >= min.latitude && maxLat <= max.latitude
                && minLng >= min.longitude && maxLng <= max.longitude;
    }

    /**
     * Returns 0 for a point inside the polygon; otherwise returns the smallest distance in meters
     * to any edge.
     */
    public final double distanceTo(GeoPoint geo)
    {
        if (containsPoint(geo))
        {
            return 0;
        }

        double distance = Double.POSITIVE_INFINITY;
        for (int i = 0; i < polygon.size() - 1; i++)
        {
            GeoPoint a = polygon.get(i);
            GeoPoint b = polygon.get(i + 1);

            double da = distanceMeters(a, geo);
            double db = distanceMeters(b, geo);
            double ab = distanceMeters(b, a);

            double cFar = distanceMeters(b, geo);
            double cNear = distanceMeters(a, geo);
            double cActual = ab;

            // If the longer endpoint distance also exceeds ab and its square exceeds the sum of
            // the other two squares, the angle at the nearer endpoint is obtuse. The perpendicular
            // foot then falls outside the segment, and the nearer endpoint gives the distance.
            boolean cIsLongest = false;

            if (cFar > cActual && cFar > cNear)
            {
                cIsLongest = true;
            }
            else if (cNear > cActual && cNear > cFar)
            {
                double swap = cFar;
                cFar = cNear;
                cNear = swap;
                cIsLongest = true;
            }
            cIsLongest = cIsLongest && cFar * cFar > cActual * cActual + cNear * cNear;

            double result;
            if (cIsLongest)
            {
                result = Math.min(da, db);
            }
            else
            {
                // Otherwise t is the cross product of ab and a-to-geo divided by |ab|², treating
                // degrees as flat coordinates. Shifting latitude by t·Δlng and longitude by
                // −t·Δlat lands exactly on line ab, and the meter distance to that foot is the
                // edge distance.
                double t = ((b.latitude - a.latitude) * (geo.longitude - a.longitude) - (b.longitude - a.longitude) * (geo.latitude - a.latitude)) / ((b.latitude - a.latitude) * (b.latitude - a.latitude) + (b.longitude - a.longitude) * (b.longitude - a.longitude));
                double projectedLng = geo.longitude - (b.latitude - a.latitude) * t;
                double projectedLat = geo.latitude + t * (b.longitude - a.longitude);

                result = distanceMeters(geo, new GeoPoint(projectedLat, projectedLng));
            }

            if (result < distance)
            {
                distance = result;
            }
        }
        return distance;
    }

    /**
     * Geodesic distance in meters as computed by Location.distanceBetween, widened from its float
     * result.
     */
    private static double distanceMeters(GeoPoint p1, GeoPoint p2)
    {
        float[] results = new float[1];
        Location.distanceBetween(p1.latitude, p1.longitude,
                p2.latitude, p2.longitude,
                results);
        return results[0];
    }

}
