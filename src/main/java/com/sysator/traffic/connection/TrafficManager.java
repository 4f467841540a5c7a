/*
 * Contract of the traffic service client: observer creation, configuration through parameters or
 * the itinerary-layer flag, and enable or disable, with boolean results from the remote call.
 */
package com.sysator.traffic.connection;

import com.sysator.json.JsonNamedValue;

public interface TrafficManager extends JsonNamedValue {

    TrafficConnectionObserver createConnectionObserver(String name);
    boolean setParameters(TrafficParameters params);
    boolean setHideInItineraryLayers(boolean isHide);
    boolean enable();
    boolean disable();
}
