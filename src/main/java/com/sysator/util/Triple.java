/*
 * Immutable holder of three typed values in public final fields, each set once by the constructor.
 */
package com.sysator.util;

/**
 * Immutable triple of values.
 */
public final class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
