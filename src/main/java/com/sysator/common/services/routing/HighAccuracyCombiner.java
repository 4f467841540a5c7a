/*
 * ORs driving mode with navigation mode to decide whether init switches location to NAVIGATION
 * mode. Example: (false, true) gives true; only (false, false) gives false.
 */
package com.sysator.common.services.routing;

import kotlin.Pair;

final class HighAccuracyCombiner<T, R> implements io.reactivex.functions.Function {
    public static final HighAccuracyCombiner INSTANCE = new HighAccuracyCombiner<>();
    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        boolean booleanValue = (Boolean) pair.getFirst();
        boolean booleanValue1 = (Boolean) pair.getSecond();
        return booleanValue || booleanValue1;
    }
}
