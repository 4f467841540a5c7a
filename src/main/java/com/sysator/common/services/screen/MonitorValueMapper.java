/*
 * Maps each route observer state to its distance to the next instruction, which the brightness
 * controller then compares with its auto-dimming distance.
 */
package com.sysator.common.services.screen;

import com.sysator.common.services.roadbook.RouteObserverState;

import rx.functions.Func1;

final class MonitorValueMapper<T, R> implements Func1 {
    public static final MonitorValueMapper INSTANCE = new MonitorValueMapper();

    MonitorValueMapper() {
    }

    @Override
    public final Object call(Object obj) {
        return ((RouteObserverState) obj).getDistanceToInstruction();
    }
}
