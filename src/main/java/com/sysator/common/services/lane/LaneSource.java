/*
 * Contract for a stream of lane rows; each emission is a full list of lanes and dividers.
 */
package com.sysator.common.services.lane;

import io.reactivex.Flowable;

import java.util.List;

public interface LaneSource {
    Flowable<List<LaneData>> getLanes();
}
