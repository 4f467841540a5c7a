/*
 * Holds an immutable pair of int limits, min and max, stored as given.
 */
package com.sysator.common.services.address;

public final class Bounds {
    public final int min;
    public final int max;

    public Bounds(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
