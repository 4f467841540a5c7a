/*
 * Maps a State onto a StateResult field by field, using its primary name as both name and title
 * and wrapping its coordinate in a new GeoPoint.
 */
package com.sysator.common.services.geocoding.model;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.address.place.State;

public final class StateResultFactory {

    private StateResultFactory() {
    }

    public static StateResult toStateResult(State state) {
        return new StateResult(state.id, state.primaryName, state.primaryName,
                state.areaAddress, state.formattedAreaAddress,
                state.formattedAddress, state.rank, new GeoPoint(state.coordinate),
                state.distance, state.abbreviation);
    }

    public static final StateResultFactory INSTANCE = new StateResultFactory();
}
