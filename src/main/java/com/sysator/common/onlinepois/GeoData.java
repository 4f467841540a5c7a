/*
 * Gson-mapped coordinates for a place: a display pair that is always present as primitive floats
 * and an optional routing pair held as boxed Floats. Equality and hashing cover all four values,
 * so two objects match only when both pairs agree.
 */
package com.sysator.common.onlinepois;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GeoData {

    /**
     * Primitive floats default to 0 when the JSON has no such field, so a missing display position
     * reads as 0, 0.
     */
    @SerializedName("display_latitude")
    float mapLatitude;

    @SerializedName("display_longitude")
    float mapLongitude;

    /**
     * Boxed, so a missing value stays null; OnlinePoisSearch builds a routing point only when both
     * routing values are non-null.
     */
    @SerializedName("routable_latitude")
    Float routingLatitude;

    @SerializedName("routable_longitude")
    Float routingLongitude;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GeoData) {
                GeoData geoData = (GeoData) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching the floatToIntBits values used in hashCode.
                if (Float.compare(this.mapLatitude, geoData.mapLatitude) == 0 && Float.compare(this.mapLongitude, geoData.mapLongitude) == 0 && Intrinsics.areEqual(this.routingLatitude, geoData.routingLatitude) && Intrinsics.areEqual(this.routingLongitude, geoData.routingLongitude)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int latitudeBits = Float.floatToIntBits(this.mapLatitude);
        int longitudeBits = Float.floatToIntBits(this.mapLongitude);
        Float routingLatitude = this.routingLatitude;
        // Each field is folded in with the usual multiply-by-31 chain, and null routing values add
        // 0.
        int result = (latitudeBits * 31 + longitudeBits) * 31 + (routingLatitude != null ? routingLatitude.hashCode() : 0);
        Float routingLongitude = this.routingLongitude;
        return result * 31 + (routingLongitude != null ? routingLongitude.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GeoData(mapLatitude=" + this.mapLatitude + ", mapLongitude=" + this.mapLongitude + ", routingLatitude=" + this.routingLatitude + ", routingLongitude=" + this.routingLongitude + ")";
    }
}
