/*
 * A stateless singleton function that converts an Optional holding a traffic DistanceMarkerState
 * into the roadbook DistanceMarkerState. It returns null when the Optional is empty.
 */
package com.sysator.common.services.routing;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.roadbook.DistanceMarkerState;

import kotlin.jvm.functions.Function1;

final class OptionalDistanceMarkerMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final OptionalDistanceMarkerMapper INSTANCE = new OptionalDistanceMarkerMapper();

    OptionalDistanceMarkerMapper() {
        super(1);
    }

    public final Object invoke(Object object) {
        Optional optional = (Optional) object;
        // orNull turns an empty Optional into null. That null then goes to the null result below
        // rather than into the constructor.
        com.sysator.b.c.traffic.DistanceMarkerState it = (com.sysator.b.c.traffic.DistanceMarkerState) optional.orNull();
        if (it != null) {
            return new DistanceMarkerState(it);
        }
        return null;
    }
}
