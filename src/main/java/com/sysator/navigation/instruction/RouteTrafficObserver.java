/*
 * Contract for a stream of traffic event lists for the observed route.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.b.c.traffic.TrafficEvent;

import io.reactivex.Flowable;

import java.util.List;

public interface RouteTrafficObserver extends JsonNamedValue {

    Flowable<List<TrafficEvent>> observe();
}
