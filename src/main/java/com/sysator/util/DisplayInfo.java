/*
 * Immutable pair of two display density integers with field-by-field equality; only densityDpi is
 * readable from outside, and dpi shows only through equals, hashCode and toString.
 */
package com.sysator.util;

public final class DisplayInfo {
    private final int dpi;
    public final int densityDpi;

    public DisplayInfo(int dpi, int densityDpi) {
        this.dpi = dpi;
        this.densityDpi = densityDpi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DisplayInfo) {
                DisplayInfo displayInfo = (DisplayInfo) other;
                if (this.dpi == displayInfo.dpi && this.densityDpi == displayInfo.densityDpi) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: dpi 2 and densityDpi 480 hash to 2*31 + 480 = 542.
        return (this.dpi * 31) + this.densityDpi;
    }

    @Override
    public final String toString() {
        return "DisplayInfo(dpi=" + this.dpi + ", densityDpi=" + this.densityDpi + ")";
    }

    /**
     * The no-argument form sets both values to 0.
     */
    private DisplayInfo() {
        this(0, 0);
    }
}
