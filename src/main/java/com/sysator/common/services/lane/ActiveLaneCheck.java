/*
 * Decides which lane elements MonitorLaneSource trims from the ends of the list: true means trim.
 * invoke adapts the check to a Kotlin Function1, while the trimming code calls the static method
 * directly.
 */
package com.sysator.common.services.lane;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

final class ActiveLaneCheck extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ActiveLaneCheck instance = new ActiveLaneCheck();

    public Object invoke(Object laneData) {
        return hasNegativeFlow((LaneData) laneData);
    }

    public static boolean hasNegativeFlow(LaneData laneData) {
        Intrinsics.checkNotNullParameter(laneData, "laneData");
        boolean result;
        if (laneData instanceof LaneData.Lane) {
            result = ((LaneData.Lane) laneData).negativeFlow;
        } else {
            if (!(laneData instanceof LaneData.Divider)) {
                throw new NoWhenBranchMatchedException();
            }

            // A divider always counts as trimmable, so trimming never leaves one at either end.
            result = true;
        }

        return result;
    }

    ActiveLaneCheck() {
        super(1);
    }
}
