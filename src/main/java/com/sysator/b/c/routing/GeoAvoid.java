package com.sysator.b.c.routing;

/**
 * An area the route calculation must avoid, sent to the engine by its name.
 */
public interface GeoAvoid {
    String getName();
}
