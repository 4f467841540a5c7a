/*
 * Contract for streaming traffic alert states and for setting the maximum alert distance in
 * metres.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.b.c.traffic.AlertObserverState;

import io.reactivex.Flowable;

public interface AlertObserver extends JsonNamedValue {

    Flowable<AlertObserverState> observe();

    void setMaxAlertDistance(int maxAlertDistanceMetres);
}
