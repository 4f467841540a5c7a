package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.b.c.traffic.RouteObserverStateDeltas;

import io.reactivex.Flowable;

/**
 * NavigationMonitorImpl.createObserver creates these with instruction_visibility_count set to 2.
 */
public interface ItineraryObserver extends JsonNamedValue {
    /**
     * Observe the observer progress of the navigation.
     * <p>
     * The flowable will emit {@link RouteObserverStateDeltas} relevant for the current navigation
     * process.
     */
    Flowable<RouteObserverStateDeltas> observe();
}
