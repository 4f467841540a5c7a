/*
 * Function for the observe() pipeline that turns each ObserverState into its currentEvents list,
 * which is the value subscribers receive.
 */
package com.sysator.navigation.instruction;

import com.sysator.navigation.instruction.TrafficEventObserver.ObserverState;
import io.reactivex.functions.Function;

final class CurrentEventsMapper<T, R> implements Function {
    public static final CurrentEventsMapper INSTANCE = new CurrentEventsMapper();

    CurrentEventsMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        ObserverState observerState = (ObserverState) obj;
        return observerState.currentEvents;
    }
}
