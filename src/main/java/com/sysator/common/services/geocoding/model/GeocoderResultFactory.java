/*
 * Converts an Android Address into a GeocoderResult, computing the distance from the caller's
 * position when one is given and joining all address lines into one string.
 */
package com.sysator.common.services.geocoding.model;

import android.location.Address;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.h.geo.GeoDistanceKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class GeocoderResultFactory {

    private GeocoderResultFactory() {
    }

    public static final GeocoderResultFactory INSTANCE = new GeocoderResultFactory();

    public static final GeocoderResult fromAndroidAddress(final Address address, final GeoPoint currentLocation) {
        final GeoPoint geoPoint = new GeoPoint(address.getLongitude(), address.getLatitude());
        // The id is the decimal hash of the address's text, so two addresses whose toString values
        // are equal get the same id.
        final String id = String.valueOf(address.toString().hashCode());
        final String title = address.getThoroughfare();
        GeoPoint coordinate = new GeoPoint(address.getLongitude(), address.getLatitude());
        final Float distance = currentLocation != null ? Float.valueOf(GeoDistanceKt.minus(currentLocation, geoPoint)) : null;
        final IntRange intRange = new IntRange(0, address.getMaxAddressLineIndex());
        final Function1<Integer, CharSequence> transform = index -> address.getAddressLine(index);
        final CharSequence separator = ", ";
        // The range includes getMaxAddressLineIndex, which Android returns as -1 when there are no
        // lines, so an empty range gives an empty string. With limit -1 nothing is cut, so the
        // lines "1 Main St" and "Springfield" join to "1 Main St, Springfield".
        final String mFullAddress = CollectionsKt.joinToString(intRange, separator, "", "", -1, "...", transform);
        return new GeocoderResult(id, title, coordinate, distance, mFullAddress);
    }

}
