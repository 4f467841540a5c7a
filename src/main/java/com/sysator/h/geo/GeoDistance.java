/*
 * Wraps Android's Location.distanceBetween for GeoPoint pairs; that call fills a caller-supplied
 * float array, and the array length chooses how many results come back.
 */
package com.sysator.h.geo;

import android.location.Location;

import com.sysator.common.services.search2.GeoPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Geo distance utility.
 */
public final class GeoDistance {

    /**
     * Single instance created in the static block; the distance methods are static and do not go
     * through it.
     */
    public static final GeoDistance INSTANCE;

    private GeoDistance() {

    }

    static {
        GeoDistance instance = new GeoDistance();
        INSTANCE = instance;
    }

    /**
     * Returns distance between pointA and pointB in meters.
     */
    public static final float distanceMeters(GeoPoint pointA, GeoPoint pointB) {
        Intrinsics.checkNotNullParameter(pointA, "pointA");
        Intrinsics.checkNotNullParameter(pointB, "pointB");
        // One slot: index 0 receives the distance in meters.
        float[] results = new float[1];
        Location.distanceBetween(pointA.latitude, pointA.longitude, pointB.latitude, pointB.longitude, results);
        return results[0];
    }

    /**
     * Returns distance in meters and initial bearing between origin point and destination point.
     */
    public static final Pair<Float, Float> distanceAndBearing(GeoPoint origin, GeoPoint destination) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Two slots: index 0 gets the distance in meters and index 1 the initial bearing in
        // degrees, both boxed into the Pair.
        float[] results = new float[2];
        Location.distanceBetween(origin.latitude, origin.longitude, destination.latitude, destination.longitude, results);
        return TuplesKt.to(Float.valueOf(results[0]), Float.valueOf(results[1]));
    }
}
