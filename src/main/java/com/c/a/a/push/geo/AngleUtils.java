package com.c.a.a.push.geo;

/**
 * Angle utility class for heading validations
 */
public final class AngleUtils {

    /**
     * Smallest angle between two headings, 0 to 180, with the fraction dropped: 350 and 10 give
     * 20.
     */
    public static int angularDistance(double a, double b) {
        int delta = (int) Math.abs(b - a) % 360;
        return delta > 180 ? 360 - delta : delta;
    }
}
