/*
 * Holds an immutable longitude/latitude pair as floats. It writes itself as a compact JSON array
 * and formats as a latitude-first string with six decimals. equals compares both floats through
 * Float.compare, and hashCode is built from the same float bits.
 */
package com.sysator.common.services.search2;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonPoint;
import com.sysator.json.JsonString;
import com.sysator.json.JsonValue;
import com.sysator.text.TextHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class GeoPoint implements JsonValue, Serializable {
    public final float longitude;
    public final float latitude;

    public GeoPoint(float longitude, float latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * JsonPoint x becomes longitude and y becomes latitude.
     */
    public GeoPoint(JsonPoint jsonPoint) {
        this.latitude = jsonPoint.y;
        this.longitude = jsonPoint.x;
    }

    /**
     * Narrows to float, which keeps about seven significant digits; for example, 13.123456789 is
     * stored as roughly 13.123457.
     */
    public GeoPoint(double longitude, double latitude) {
        this((float) longitude, (float) latitude);
    }

    @Override
    public String toString() {
        return formatCoordinates();
    }

    @Override
    public void appendTo(StringBuilder sb, int indent) {
        // The indent is ignored, so the point is always written on one line.
        appendTo(sb);
    }

    @Override
    public void appendTo(StringBuilder sb) {
        // Writes an array tagged "C", followed by longitude and then latitude.
        JsonArray.of(new JsonString("C"), longitude, latitude).appendTo(sb);
    }

    public JsonPoint toLatLng() {
        return new JsonPoint(longitude, latitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoPoint geoPoint = (GeoPoint) o;

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(geoPoint.longitude, longitude) != 0) return false;
        return Float.compare(geoPoint.latitude, latitude) == 0;
    }

    @Override
    public int hashCode() {
        // Both zeros fail the != test, so +0.0f and -0.0f both hash to 0. Equal points still hash
        // alike, because equals only separates more cases.
        int result = (longitude != +0.0f ? Float.floatToIntBits(longitude) : 0);
        result = 31 * result + (latitude != +0.0f ? Float.floatToIntBits(latitude) : 0);
        return result;
    }

    public String formatCoordinates() {
        // A new format is built on each call and its separator is forced to '.', so
        // GeoPoint(13.4f, 52.5f) gives "52.500000, 13.400000" in any locale, latitude first.
        final DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        final DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return TextHelper.formatLocal("%s, %s", decimalFormat.format(latitude), decimalFormat.format(longitude));
    }
}
