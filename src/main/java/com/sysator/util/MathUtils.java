package com.sysator.util;

/**
 * Interpolation helpers under the name the automotive screens use; see {@link ViewAnimations}.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int scaleInt(int value, float fraction) {
        return ViewAnimations.scaleInt(value, fraction);
    }

    public static float inverseLerp(float start, float end, float value) {
        return ViewAnimations.inverseLerp(start, end, value);
    }
}
