/*
 * Declares a stream of roadbook entries picked by mode, an optional instruction id and a
 * navigation monitor; the implementation sends Mode as FromManeuver or ToManeuver.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.route.profile.RoadbookEntry;

import io.reactivex.Flowable;

public interface ManeuverInstructions extends JsonNamedValue {

    public enum Mode {
        FROM_MANEUVER,
        TO_MANEUVER
    }

    Flowable<RoadbookEntry> getInstruction(Mode mode, String instructionId, NavigationMonitor navigationMonitor);
}
