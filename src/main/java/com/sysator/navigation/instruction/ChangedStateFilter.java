/*
 * Predicate for the observe() pipeline that passes an ObserverState only when its changes flag is
 * true, so states left unchanged by scan never reach subscribers.
 */
package com.sysator.navigation.instruction;

import com.sysator.navigation.instruction.TrafficEventObserver.ObserverState;
import io.reactivex.functions.Predicate;

final class ChangedStateFilter<T> implements Predicate {
    public static final ChangedStateFilter INSTANCE = new ChangedStateFilter();

    ChangedStateFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        ObserverState observerState = (ObserverState) obj;
        return observerState.changes;
    }
}
