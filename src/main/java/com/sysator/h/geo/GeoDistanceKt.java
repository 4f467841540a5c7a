package com.sysator.h.geo;

import com.sysator.common.services.search2.GeoPoint;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

/**
 * PointA - point B distance kotlin extension function.
 */
public final class GeoDistanceKt {

    /**
     * Distance in meters between receiver and other point.
     */
    public static final float minus(GeoPoint receiver, GeoPoint other) {
        Intrinsics.checkNotNullParameter(receiver, "$this$minus");
        Intrinsics.checkNotNullParameter(other, "other");
        return GeoDistance.distanceMeters(receiver, other);
    }

    /**
     * The same as {@link #minus(GeoPoint, GeoPoint)}: distance in meters between the two points.
     */
    public static final float distanceBetween(GeoPoint receiver, GeoPoint other) {
        return minus(receiver, other);
    }

    /**
     * Keeps the previous point while the next one is closer than the threshold.
     */
    public static final class NearestSelector<T1, T2, R> implements BiFunction<GeoPoint, GeoPoint, GeoPoint> {

        public NearestSelector(Number threshold) {
            this.threshold = threshold;
        }

        @Override
        public final GeoPoint apply(GeoPoint prev, GeoPoint next) {
            Intrinsics.checkNotNullParameter(prev, "prev");
            Intrinsics.checkNotNullParameter(next, "next");
            boolean isNear;
            // Prev is kept only when the distance in meters is strictly below the threshold, so a
            // point exactly at the threshold replaces prev. The Number is compared as a double, so
            // any numeric type works.
            if (GeoDistanceKt.minus(prev, next) < this.threshold.doubleValue()) {
                isNear = true;
            } else {
                isNear = false;
            }

            if (isNear) {
                return prev;
            } else {
                return next;
            }
        }

        final Number threshold;
    }
}
