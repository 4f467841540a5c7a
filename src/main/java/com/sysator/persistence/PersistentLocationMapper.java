/*
 * Converts between the search GeoPoint and the stored PersistentLocation, and returns null for a
 * null input in both directions.
 */
package com.sysator.persistence;

import com.sysator.common.services.search2.GeoPoint;

public final class PersistentLocationMapper {
    public static final PersistentLocation toPersistentLocation(GeoPoint geoPoint) {
        if (geoPoint != null) {
            return new PersistentLocation(geoPoint.latitude, geoPoint.longitude);
        }
        return null;
    }

    public static final GeoPoint toGeoPoint(PersistentLocation persistentLocation) {
        if (persistentLocation != null) {
            // GeoPoint's constructor is given longitude first, then latitude.
            return new GeoPoint(persistentLocation.longitude, persistentLocation.latitude);
        }
        return null;
    }
}
