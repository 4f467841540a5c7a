package com.sysator.b.c.traffic;

/**
 * Unit in which the engine reports distance markers.
 */
public enum Cor3DistanceUnit {
    KM,
    MILES
}
