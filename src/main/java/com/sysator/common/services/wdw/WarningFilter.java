/*
 * An RxJava predicate over a pair whose second value is a Boolean; it passes the pair only when
 * that value is true.
 */
package com.sysator.common.services.wdw;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class WarningFilter<T> implements Predicate {
    public static final WarningFilter INSTANCE = new WarningFilter();

    WarningFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        // In WdwMessagingService this Boolean is the background service's running state.
        boolean backgroundWdwRunning = ((Boolean) pair.getSecond()).booleanValue();
        return backgroundWdwRunning;
    }
}
