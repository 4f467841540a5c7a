package com.sysator.ui.main;

/**
 * Where a route starts. {@link #current()} stands for the device's position at the time the route
 * is calculated, not for a point fixed now.
 */
public final class RouteOrigin {

    private static final RouteOrigin CURRENT = new RouteOrigin();

    private RouteOrigin() {
    }

    public static RouteOrigin current() {
        return CURRENT;
    }
}
