/*
 * Contract for a stream of the current distance marker, absent while none is held.
 */
package com.sysator.navigation.instruction;

import com.sysator.common.base.optional.Optional;
import com.sysator.json.JsonNamedValue;
import com.sysator.b.c.traffic.DistanceMarkerState;

import io.reactivex.Flowable;

public interface DistanceMarkerObserver extends JsonNamedValue {

    Flowable<Optional<DistanceMarkerState>> observe();
}
