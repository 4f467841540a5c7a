package com.sysator.common.services.routing;

import e.l_2;

/**
 * True when either the driving flag or the navigation flag is true. init() maps true to NAVIGATION
 * location mode and false to FREEROAD.
 */
final class HighAccuracyCombiner<T, R> implements io.a.d.h {
    public static final HighAccuracyCombiner INSTANCE = new HighAccuracyCombiner<>();
    @Override
    public final Object apply(Object obj) {
        l_2 pair = (l_2) obj;
        e.f.b.i.d(pair, "<name for destructuring parameter 0>");
        boolean booleanValue = (Boolean) pair.a;
        boolean booleanValue1 = (Boolean) pair.b;
        return booleanValue || booleanValue1;
    }
}
